/*
 * SQLiteOpenHelper base that ties an InvalidationTracker to one database. onOpen installs the
 * tracker's log table and triggers on each opened connection, and the transaction methods wrap the
 * writable database, with endTransaction telling the tracker to refresh. Subclasses supply the
 * table names the tracker watches.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

/**
 * One SQLite database file. The DAOs wrap each write in beginTransaction, setTransactionSuccessful
 * and endTransaction; when the outermost transaction ends, tracker reloads the live queries over
 * the tables that a committed write changed.
 */
public abstract class BaseDatabase extends SQLiteOpenHelper {
    public final InvalidationTracker tracker;

    public BaseDatabase(Context context, String name, int version, String[] tables) {
        super(context, name, null, version);
        // Only writes to the tables named here are logged, so only they can reload live queries.
        this.tracker = new InvalidationTracker(tables);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Temp tables and temp triggers live only as long as the connection, so they are created
        // again on every open; IF NOT EXISTS makes a repeat harmless.
        tracker.install(db);
    }

    /**
     * Database calls block, so they must not run on the main thread.
     */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        // Calls may nest; SQLite commits only when the outermost transaction ends, and only if
        // every level was marked successful.
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * Commits when setTransactionSuccessful was reached, else rolls back.
     */
    public void endTransaction() {
        SQLiteDatabase db = getWritableDatabase();
        db.endTransaction();
        // A nested endTransaction leaves db inside a transaction, so refresh runs once, after the
        // outermost commit or rollback; a rollback also drops the log rows it wrote.
        if (!db.inTransaction()) {
            tracker.refresh(db);
        }
    }
}
