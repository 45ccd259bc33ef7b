/*
 * Builds and binds the single-row SQL for the time_slots table: variant 0 deletes a row by id, and
 * any other variant updates all four columns of the row with the Lesson's id.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import persistence.StatementAdapter;
import sqlite.BindableStatement;
import timetable.model.Lesson;

public final class TimeSlotModifyAdapter extends StatementAdapter {
    public final int variant;

    public TimeSlotModifyAdapter(AppDatabase database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Any variant other than 0 falls through to the UPDATE, so variant 1 is never checked
        // exactly.
        switch (variant) {
            case 0:
                return "DELETE FROM `time_slots` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `time_slots` SET `subjectName` = ?,`day` = ?,`timetable_id` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(BindableStatement statement, Object entity) {
        switch (variant) {
            case 0:
                bindEntity(statement, (Lesson) entity);
                return;
            default:
                bindEntity(statement, (Lesson) entity);
                return;
        }
    }

    public final void bindEntity(BindableStatement statement, Lesson entity) {
        switch (variant) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                String subjectName = entity.subjectName;
                if (subjectName == null) {
                    statement.bindNull(1);
                } else {
                    // bindText takes the value first and the index second, the reverse of bindLong
                    // and bindNull.
                    statement.bindText(subjectName, 1);
                }
                String day = entity.day;
                if (day == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(day, 2);
                }
                statement.bindLong(3, entity.timetableId);
                // The id fills both the SET id at position 4 and the WHERE id at position 5, so
                // the row is found and keeps its own id; for example, id 7 binds 7 twice.
                statement.bindLong(4, entity.id);
                statement.bindLong(5, entity.id);
                return;
        }
    }
}
