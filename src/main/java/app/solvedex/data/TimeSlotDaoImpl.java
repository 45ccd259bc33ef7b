/*
 * Data access for the days table, written by hand against AppDatabase. Reads build a pooled query,
 * run it through QueryRunner and map each cursor row to a Day in read(). Writes delegate to
 * statement adapters created once in the constructor. Every method first asserts that it is not on
 * the main thread, so callers must use a background executor. Each write opens a transaction,
 * marks it successful only after the adapter returns and ends it in finally, so an exception rolls
 * the write back.
 */
package app.solvedex.data;

import android.database.Cursor;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import cursors.CursorColumns;
import persistence.PooledQuery;
import persistence.StatementAdapter;
import queries.QueryRunner;
import timetable.dao.DayInsertAdapter;
import timetable.dao.DayModifyAdapter;
import timetable.dao.DiaryEntryDao;
import timetable.dao.TimetableRowsDeleteAdapter;
import timetable.model.BaseEntity;
import timetable.model.Day;

/**
 * The Day rows (the time labels of a timetable's slot rows), table days. Each write runs in its
 * own transaction.
 */
public final class TimeSlotDaoImpl implements DiaryEntryDao {
    public final AppDatabase database;
    public final StatementAdapter insertListAdapter;
    public final StatementAdapter insertAdapter;
    public final StatementAdapter updateAdapter;
    public final StatementAdapter deleteAdapter;
    public final StatementAdapter deleteByTimetableStatement;

    /**
     * The adapters are built once here and reused by every call.
     */
    public TimeSlotDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertListAdapter = new DayInsertAdapter(database, 0);
        this.insertAdapter = new DayInsertAdapter(database, 1);
        this.updateAdapter = new DayModifyAdapter(database, 1);
        this.deleteAdapter = new DayModifyAdapter(database, 0);
        this.deleteByTimetableStatement = new TimetableRowsDeleteAdapter(database, 1);
    }

    @Override
    public ArrayList getAll() {
        return read(PooledQuery.acquire("SELECT * FROM days", 0));
    }

    /**
     * The Days of one timetable in the order they were stored, which is the slot row order.
     */
    public ArrayList<Day> getByTimetableId(long timetableId) {
        PooledQuery query = PooledQuery.acquire("SELECT * FROM days WHERE timetable_id = ? ORDER BY id", 1);
        // The SQLite bind index counts from 1, so 1 is the single placeholder.
        query.bindLong(1, timetableId);
        return read(query);
    }

    public ArrayList<Day> read(PooledQuery query) {
        database.assertNotMainThread();
        Cursor cursor = QueryRunner.query(database, query);
        try {
            // Column indexes are resolved once by name before the loop, so the mapping holds
            // whatever column order SELECT * returns.
            int labelIndex = CursorColumns.indexOrThrow(cursor, "label");
            int timetableIdIndex = CursorColumns.indexOrThrow(cursor, "timetable_id");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            // Sized from the row count so the list does not grow while it fills; a query with no
            // rows returns an empty list.
            ArrayList<Day> days = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Day day = new Day();
                // label is nullable in the schema, so NULL stays null. timetable_id and id are NOT
                // NULL columns and are read without a check.
                day.label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                day.timetableId = cursor.getLong(timetableIdIndex);
                day.id = cursor.getInt(idIndex);
                days.add(day);
            }
            return days;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query is returned to
            // its pool on every path.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(ArrayList days) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertListAdapter.writeAll(days);
            // Reached only if writeAll returned. Without it endTransaction rolls back, so either
            // the whole list is stored or none of it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(BaseEntity entity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(BaseEntity entity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            updateAdapter.write(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(BaseEntity entity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
