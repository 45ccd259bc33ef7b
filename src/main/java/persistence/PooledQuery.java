/*
 * Holds a read query's SQL and argument values and also acts as the cursor factory for that query.
 * acquire fills a pooled or new instance, and the bind methods store values by position. The
 * database then calls newCursor, which binds those values onto the compiled query. release hands
 * the instance back to the shared pool.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.ArrayDeque;

/**
 * A read query and its bound values, indexed from 1 like SQL placeholders. Released queries go
 * back to the pool that acquire takes from.
 */
public final class PooledQuery implements SQLiteDatabase.CursorFactory {
    /**
     * Shared by all threads, and every access is inside synchronized (pool). push and poll both
     * work at the head, so the most recently released query is reused first.
     */
    public static final ArrayDeque<PooledQuery> pool = new ArrayDeque<>();
    public String sql;
    public Object[] bindings;

    public static PooledQuery acquire(String sql, int argCount) {
        PooledQuery query;
        synchronized (pool) {
            query = pool.poll();
        }
        if (query == null) {
            query = new PooledQuery();
        }
        query.sql = sql;
        // A fresh array on every acquire, so values from an earlier use never carry over.
        // Positions that are never bound stay null and are bound as NULL.
        query.bindings = new Object[argCount];
        return query;
    }

    public void bindLong(int index, long value) {
        // Position 1 goes to slot 0. A position of 0, or one above argCount, throws
        // ArrayIndexOutOfBoundsException.
        bindings[index - 1] = value;
    }

    public void bindNull(int index) {
        bindings[index - 1] = null;
    }

    public void bindText(String value, int index) {
        bindings[index - 1] = value;
    }

    public void release() {
        // Only the bindings are cleared. The instance must not be used after release, since
        // another thread may acquire it and refill it.
        bindings = null;
        synchronized (pool) {
            pool.push(this);
        }
    }

    /**
     * Binds each value with its own type before the cursor runs the query.
     */
    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // The bind methods store only null, Long or String, which is why the final String cast
        // holds. For example, {5L, null, "a"} becomes bindLong(1, 5), bindNull(2), bindString(3,
        // "a").
        for (int i = 0; i < bindings.length; i++) {
            Object value = bindings[i];
            if (value == null) {
                query.bindNull(i + 1);
            } else if (value instanceof Long) {
                query.bindLong(i + 1, (Long) value);
            } else {
                query.bindString(i + 1, (String) value);
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
