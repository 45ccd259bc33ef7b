/*
 * Insert adapter for Lesson rows in time_slots, run as an insert that returns the new row id.
 * createQuery picks replace or abort by variant, and bind fills four placeholders from one Lesson.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import persistence.StatementAdapter;
import sqlite.BindableStatement;
import timetable.model.Lesson;

/**
 * Insert adapter for time_slots. Variant 0 replaces a row whose key already exists. Any other
 * value aborts the statement on a conflict.
 */
public final class TimeSlotInsertAdapter extends StatementAdapter {
    public final int variant;

    public TimeSlotInsertAdapter(AppDatabase database, int variant) {
        super(database, 1);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL, so a new Lesson gets a generated id.
                return "INSERT OR REPLACE INTO `time_slots` (`subjectName`,`day`,`timetable_id`,`id`) VALUES (?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR ABORT INTO `time_slots` (`subjectName`,`day`,`timetable_id`,`id`) VALUES (?,?,?,nullif(?, 0))";
        }
    }

    /**
     * Both variants bind the same way: the strings in column order, null as SQL NULL, then the
     * timetable id and the id.
     */
    @Override
    public final void bind(BindableStatement statement, Object entity) {
        Lesson lesson = (Lesson) entity;
        // Null strings go through bindNull, because bindText forwards to the statement's
        // bindString.
        if (lesson.subjectName == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(lesson.subjectName, 1);
        }
        if (lesson.day == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(lesson.day, 2);
        }
        statement.bindLong(3, lesson.timetableId);
        // The id lands in the nullif placeholder. For example, a Lesson with id 7 under variant 0
        // replaces row 7 if it exists, and under any other variant the statement aborts on that
        // conflict.
        statement.bindLong(4, lesson.id);
    }
}
