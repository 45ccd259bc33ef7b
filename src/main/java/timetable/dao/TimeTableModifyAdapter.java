/*
 * Builds and binds the single-row SQL for the time_tables table: variant 0 deletes by id, and any
 * other variant rewrites schoolName, classGrade, weekDays and id of the row that matches the
 * Timetable's id.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import persistence.StatementAdapter;
import sqlite.BindableStatement;
import timetable.model.Timetable;

public final class TimeTableModifyAdapter extends StatementAdapter {
    public final int variant;

    public TimeTableModifyAdapter(AppDatabase database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `time_tables` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT makes SQLite abort the statement and undo its changes if a
                // constraint, such as a duplicate id, fails.
                return "UPDATE OR ABORT `time_tables` SET `schoolName` = ?,`classGrade` = ?,`weekDays` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(BindableStatement statement, Object entity) {
        // Both branches cast to Timetable and call bindEntity, which then picks the parameters by
        // variant.
        switch (variant) {
            case 0:
                bindEntity(statement, (Timetable) entity);
                return;
            default:
                bindEntity(statement, (Timetable) entity);
                return;
        }
    }

    public final void bindEntity(BindableStatement statement, Timetable entity) {
        switch (variant) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                String schoolName = entity.schoolName;
                // A null text field is bound as SQL NULL instead of being passed to bindText.
                if (schoolName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(schoolName, 1);
                }
                String classGrade = entity.classGrade;
                if (classGrade == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(classGrade, 2);
                }
                String weekDays = entity.weekDays;
                if (weekDays == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(weekDays, 3);
                }
                // Positions 4 and 5 both take id: the SET keeps the id unchanged and the WHERE
                // selects the row, so a Timetable with id 3 updates only row 3.
                statement.bindLong(4, entity.id);
                statement.bindLong(5, entity.id);
                return;
        }
    }
}
