/*
 * Runs a pooled read query on the readable database. The query itself is passed as the cursor
 * factory, so its stored values are bound when the cursor is built.
 */
package queries;

import android.database.Cursor;

import persistence.BaseDatabase;
import persistence.PooledQuery;

public final class QueryRunner {
    /**
     * The cursor over the query's rows, with the query's values bound. The caller closes it.
     */
    public static Cursor query(BaseDatabase database, PooledQuery query) {
        return database.getReadableDatabase().rawQueryWithFactory(query, query.sql, null, null);
    }
}
