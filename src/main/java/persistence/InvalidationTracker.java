/*
 * Records which tables a database write touched and reloads the LiveData queries that read them.
 * install creates a temp log table plus INSERT, UPDATE and DELETE triggers for each table.
 * createLiveData registers each new query. refresh drains the log after a transaction and queues
 * each affected, observed query on a single-thread executor.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Temporary triggers log the name of each table that a write changes. A rolled back write takes
 * its log rows with it, so after a transaction only committed writes are found in the log.
 */
public final class InvalidationTracker {
    public final String[] tables;
    /** One thread, so the live queries reload one at a time in the order they were asked for. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Weak keys let a LiveQuery that nothing else holds drop out without being removed; the set is
     * not thread-safe, so each access locks on it.
     */
    public final Set<LiveQuery> liveQueries = Collections.newSetFromMap(new WeakHashMap<>());

    public InvalidationTracker(String[] tables) {
        this.tables = tables;
    }

    public void install(SQLiteDatabase db) {
        // name is the primary key and the triggers use INSERT OR IGNORE, so a table written many
        // times in one transaction is logged once.
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS modified_tables (name TEXT PRIMARY KEY)");
        for (String table : tables) {
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                // Example: a table t gets triggers named t_INSERT, t_UPDATE and t_DELETE, each
                // logging 't' after its operation.
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `" + table + "_" + operation + "` AFTER " + operation
                        + " ON `" + table + "` BEGIN INSERT OR IGNORE INTO modified_tables VALUES ('" + table + "'); END");
            }
        }
    }

    /**
     * A LiveData that runs callable on the executor when it gets its first observer, and again
     * after each committed write to one of tables while it is observed.
     */
    public <T> LiveData<T> createLiveData(String[] tables, Callable<T> callable) {
        // The tables passed here, not the tracker's own list, decide which logged writes reload
        // this query.
        LiveQuery<T> liveQuery = new LiveQuery<>(tables, callable, executor);
        synchronized (liveQueries) {
            liveQueries.add(liveQuery);
        }
        return liveQuery;
    }

    /**
     * Reads and clears the log in one transaction, then reloads the observed live queries over a
     * logged table.
     */
    public void refresh(SQLiteDatabase db) {
        // The changed names are first copied out of the cursor, so the log can be cleared before
        // any query is queued.
        Set<String> modified = new HashSet<>();
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery("SELECT name FROM modified_tables", null);
            try {
                while (cursor.moveToNext()) {
                    modified.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            // Clearing the log makes the next refresh report only writes that come after this one.
            db.execSQL("DELETE FROM modified_tables");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Queries run on the executor, not here, so the calling thread only queues them; a query
        // with no active observer is skipped.
        synchronized (liveQueries) {
            for (LiveQuery liveQuery : liveQueries) {
                for (String table : liveQuery.tables) {
                    if (modified.contains(table) && liveQuery.hasActiveObservers()) {
                        executor.execute(liveQuery);
                        // break, so a query that reads two changed tables is queued only once.
                        break;
                    }
                }
            }
        }
    }
}
