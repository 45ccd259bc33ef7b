/*
 * Supplies SQL and binding for a subjects row: type 0 deletes by id, and any other value rewrites
 * subjectName and id in the row whose id matches.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import timetable.model.Subject;
import persistence.StatementAdapter;
import sqlite.BindableStatement;

public final class SubjectDeleteUpdateAdapter extends StatementAdapter {
    public final int type;

    public SubjectDeleteUpdateAdapter(AppDatabase database, int type) {
        super(database, 0);
        this.type = type;
    }

    @Override
    public String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM `subjects` WHERE `id` = ?";
            default:
                // Placeholder 1 is the name, 2 the new id and 3 the WHERE id.
                return "UPDATE OR ABORT `subjects` SET `subjectName` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public void bind(BindableStatement statement, Object entity) {
        switch (type) {
            case 0:
                bindEntity(statement, (Subject) entity);
                break;
            default:
                bindEntity(statement, (Subject) entity);
                break;
        }
    }

    public void bindEntity(BindableStatement statement, Subject subject) {
        switch (type) {
            case 0:
                statement.bindLong(1, subject.id);
                break;
            default:
                String value = subject.subjectName;
                // A null subjectName binds SQL NULL; bindText takes the value before the index.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(value, 1);
                }

                // The same id fills both slots. Example: id 3 gives SET …, `id` = 3 WHERE `id` =
                // 3, so only the name can change.
                statement.bindLong(2, subject.id);
                statement.bindLong(3, subject.id);
        }
    }
}
