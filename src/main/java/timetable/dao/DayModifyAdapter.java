/*
 * Update-or-delete adapter for Day rows, built with kind 0, so each run returns the number of rows
 * changed. variant selects both the SQL and how many placeholders bind fills.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import persistence.StatementAdapter;
import sqlite.BindableStatement;
import timetable.model.Day;

/**
 * Statement adapter for days. Variant 0 deletes by id. Any other value updates every column of the
 * row matched on id.
 */
public final class DayModifyAdapter extends StatementAdapter {
    public final int variant;

    public DayModifyAdapter(AppDatabase database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `days` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `days` SET `label` = ?,`timetable_id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(BindableStatement statement, Object entity) {
        Day day = (Day) entity;
        switch (variant) {
            case 0:
                // The delete has only one placeholder, so only the id is bound before returning.
                statement.bindLong(1, day.id);
                return;
            default:
                if (day.label == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(day.label, 1);
                }
                statement.bindLong(2, day.timetableId);
                // The id comes last because it fills the WHERE placeholder after the two SET
                // columns. An id that matches no row changes nothing and the run returns 0.
                statement.bindLong(3, day.id);
        }
    }
}
