/*
 * Bulk delete adapter built with kind 0, so handle returns how many rows were removed. The entity
 * it binds is a timetable id rather than a model object.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import persistence.StatementAdapter;
import sqlite.BindableStatement;

/**
 * Deletes the rows of one timetable: type 0 its Lessons (time_slots), any other type its Days.
 * Placeholder 1 takes the timetable id.
 */
public final class TimetableRowsDeleteAdapter extends StatementAdapter {
    public final int type;

    public TimetableRowsDeleteAdapter(AppDatabase database, int type) {
        super(database, 0);
        this.type = type;
    }

    @Override
    public String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM `time_slots` WHERE `timetable_id` = ?";
            default:
                return "DELETE FROM `days` WHERE `timetable_id` = ?";
        }
    }

    @Override
    public void bind(BindableStatement statement, Object timetableId) {
        // The argument must be a boxed Long. An Integer throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        statement.bindLong(1, (Long) timetableId);
    }
}
