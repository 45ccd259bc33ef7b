/*
 * Supplies SQL and binding for inserting subjects rows. Type 0 uses INSERT OR REPLACE and any
 * other value uses INSERT OR ABORT; both bind subjectName, then id.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import timetable.model.Subject;
import persistence.StatementAdapter;
import sqlite.BindableStatement;

public final class SubjectInsertAdapter extends StatementAdapter {
    public final int type;

    public SubjectInsertAdapter(AppDatabase database, int type) {
        super(database, 1);
        this.type = type;
    }

    @Override
    public String createQuery() {
        switch (type) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL so the database may pick the key. Any
                // other id is inserted as given, and under OR REPLACE it replaces an existing row
                // with that id.
                return "INSERT OR REPLACE INTO `subjects` (`subjectName`,`id`) VALUES (?,nullif(?, 0))";
            default:
                // OR ABORT makes the statement fail on a conflicting id instead of overwriting the
                // row.
                return "INSERT OR ABORT INTO `subjects` (`subjectName`,`id`) VALUES (?,nullif(?, 0))";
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

    /**
     * Both branches bind identically: a null name becomes SQL NULL, and the id goes to position 2
     * even when it is 0.
     */
    public void bindEntity(BindableStatement statement, Subject subject) {
        switch (type) {
            case 0:
                String value = subject.subjectName;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(value, 1);
                }

                statement.bindLong(2, subject.id);
                break;
            default:
                value = subject.subjectName;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(value, 1);
                }

                statement.bindLong(2, subject.id);
        }
    }
}
