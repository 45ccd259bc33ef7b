package app.solvedex.ui;

import java.util.function.Function;

import app.solvedex.model.Subject;

/**
 * Maps each Subject to its name field. A null Subject throws.
 */
public final class FieldExtractor extends Object implements Function<Subject, Object> {
    @Override
    public final Object apply(Subject current) {
        return current.name;
    }
}
