/*
 * A Function that maps a Subject to its subjectName string.
 */
package app.solvedex.ui;

import java.util.function.Function;

import timetable.model.Subject;

public final class FieldExtractor implements Function<Subject, String> {
    @Override
    public final String apply(Subject current) {
        return current.subjectName;
    }
}
