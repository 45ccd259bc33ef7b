/*
 * Thin wrapper over a platform SQLiteStatement, which the write adapters bind and run. Each method
 * forwards directly to the statement, except that bindText takes the value before the position.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled write statement. Positions count from 1 like SQL placeholders.
 */
public final class BindableStatement {
    public final SQLiteStatement statement;

    public BindableStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindText(String value, int index) {
        // The adapters bind null through bindNull instead, so only non-null strings reach this
        // method.
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        // Returns the number of rows changed, which StatementAdapter.run widens to long.
        return statement.executeUpdateDelete();
    }
}
