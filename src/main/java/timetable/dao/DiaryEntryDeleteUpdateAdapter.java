/*
 * Supplies SQL and parameter binding for a diary_entry row, chosen by type: 0 deletes by id, and
 * any other value updates all columns of the row whose id matches.
 */
package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import timetable.model.DiaryEntry;
import persistence.StatementAdapter;
import sqlite.BindableStatement;

public final class DiaryEntryDeleteUpdateAdapter extends StatementAdapter {
    public final int type;

    public DiaryEntryDeleteUpdateAdapter(AppDatabase database, int type) {
        super(database, 0);
        this.type = type;
    }

    @Override
    public String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM `diary_entry` WHERE `id` = ?";
            default:
                // Positions 1 to 4 take the new values and 5 takes the WHERE id, matching the
                // order in which bindEntity fills them.
                return "UPDATE OR ABORT `diary_entry` SET `date` = ?,`content` = ?,`tags` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    /**
     * Both branches cast to DiaryEntry and call bindEntity, which switches on type again.
     */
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

    public void bindEntity(BindableStatement statement, DiaryEntry entry) {
        switch (type) {
            case 0:
                statement.bindLong(1, entry.id);
                break;
            default:
                String value = entry.date;
                // A null field binds SQL NULL. Note that bindText takes the value before the
                // 1-based index.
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

                // id fills both the SET slot and the WHERE slot. Example: entry.id 7 gives SET …,
                // `id` = 7 WHERE `id` = 7, so the key stays the same, and a missing row means
                // nothing is updated.
                statement.bindLong(4, entry.id);
                statement.bindLong(5, entry.id);
        }
    }
}
