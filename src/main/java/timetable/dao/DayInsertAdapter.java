/*
 * Insert adapter for Day rows, run as an insert whose result is the new row id. createQuery picks
 * the SQL by variant, and bind fills label, timetable id and id in placeholder order.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import persistence.StatementAdapter;
import sqlite.BindableStatement;
import timetable.model.Day;

/**
 * Insert adapter for days. Variant 0 replaces a row whose key already exists. Any other value
 * aborts the statement on a conflict.
 */
public final class DayInsertAdapter extends StatementAdapter {
    public final int variant;

    public DayInsertAdapter(AppDatabase database, int variant) {
        super(database, 1);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL, so a new Day gets a generated id.
                return "INSERT OR REPLACE INTO `days` (`label`,`timetable_id`,`id`) VALUES (?,?,nullif(?, 0))";
            default:
                return "INSERT OR ABORT INTO `days` (`label`,`timetable_id`,`id`) VALUES (?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(BindableStatement statement, Object entity) {
        Day day = (Day) entity;
        // A null label is bound with bindNull, because bindText forwards to the statement's
        // bindString.
        if (day.label == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(day.label, 1);
        }
        statement.bindLong(2, day.timetableId);
        statement.bindLong(3, day.id);
    }
}
