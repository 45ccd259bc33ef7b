/*
 * Supplies SQL and binding for inserting diary_entry rows. Type 0 replaces a conflicting row, and
 * any other type aborts on conflict. Both types bind the same four parameters in the same order.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import timetable.model.DiaryEntry;
import persistence.StatementAdapter;
import sqlite.BindableStatement;

public final class DiaryEntryInsertAdapter extends StatementAdapter {
    public final int type;

    public DiaryEntryInsertAdapter(AppDatabase database, int type) {
        super(database, 1);
        this.type = type;
    }

    @Override
    public String createQuery() {
        switch (type) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so the database can assign the key when
                // id is an integer primary key. Example: id 0 is stored as NULL, while id 12 is
                // stored as 12.
                return "INSERT OR REPLACE INTO `diary_entry` (`date`,`content`,`tags`,`id`) VALUES (?,?,?,nullif(?, 0))";
            default:
                // With OR ABORT, a constraint conflict such as an existing id makes the statement
                // fail and keeps the old row.
                return "INSERT OR ABORT INTO `diary_entry` (`date`,`content`,`tags`,`id`) VALUES (?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public void bind(BindableStatement statement, Object entity) {
        switch (type) {
            case 0:
                bindEntity(statement, (DiaryEntry) entity);
                break;
            default:
                bindEntity(statement, (DiaryEntry) entity);
                break;
        }
    }

    /**
     * The two branches bind identically; only the SQL returned by createQuery differs between
     * types.
     */
    public void bindEntity(BindableStatement statement, DiaryEntry entry) {
        switch (type) {
            case 0:
                String value = entry.date;
                // Each nullable text field binds NULL when it is null; bindText takes the value
                // first, then the 1-based index.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(value, 1);
                }

                value = entry.content;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(value, 2);
                }

                value = entry.tags;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(value, 3);
                }

                // id is bound as a long even when it is 0; the nullif in the SQL does the
                // conversion, not this code.
                statement.bindLong(4, entry.id);
                break;
            default:
                value = entry.date;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(value, 1);
                }

                value = entry.content;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(value, 2);
                }

                value = entry.tags;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(value, 3);
                }

                statement.bindLong(4, entry.id);
        }
    }
}
