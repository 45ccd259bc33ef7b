/*
 * Reads and writes Lesson rows of the time_slots table through a BaseDatabase held in database.
 * Each write method checks that it is off the main thread, opens a transaction, hands the entity
 * to one prebuilt StatementAdapter, and marks the transaction successful only if that adapter
 * returned. The reads run a pooled query and map each cursor row to a Lesson. A second constructor
 * reuses the same fields for an application context, a string, a TreeMap and a package-version
 * label. Because the data-access methods cast database to BaseDatabase, they apply only to
 * instances built by the AppDatabase constructor.
 */
package timetable.dao;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.google.android.gms.common.wrappers.Wrappers;
import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import cursors.CursorColumns;

import java.util.ArrayList;
import java.util.TreeMap;

import queries.QueryRunner;
import parcels.ReportingLog;
import persistence.PooledQuery;
import persistence.StatementAdapter;
import persistence.BaseDatabase;
import timetable.model.BaseEntity;
import timetable.model.Lesson;

public final class TimeSlotDao implements DiaryEntryDao {
    public final Object database;
    public final Object insertAdapter;
    public Object insertOneAdapter;
    public final Object deleteByTimetableStatement;
    public Object removeAdapter;
    public final Object updateAdapter;

    public TimeSlotDao(AppDatabase database) {
        this.database = database;
        // insertAll runs insertAdapter through writeAll, and insert runs insertOneAdapter through
        // handle. updateAdapter holds the UPDATE variant 1 of TimeSlotModifyAdapter, and
        // removeAdapter holds its DELETE-by-id variant 0.
        this.insertAdapter = new TimeSlotInsertAdapter(database, 0);
        this.updateAdapter = new TimeSlotModifyAdapter(database, 1);
        this.insertOneAdapter = new TimeSlotInsertAdapter(database, 1);
        this.removeAdapter = new TimeSlotModifyAdapter(database, 0);
        this.deleteByTimetableStatement = new TimetableRowsDeleteAdapter(database, 0);
    }

    @Override
    public final void delete(BaseEntity baseEntity) {
        Lesson lesson = (Lesson) baseEntity;
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.removeAdapter).handle(lesson);
            db.setTransactionSuccessful();
        } finally {
            // Reached even when the adapter throws, in which case setTransactionSuccessful was
            // skipped.
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        PooledQuery query = PooledQuery.acquire("SELECT * FROM time_slots", 0);
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        Cursor cursor = QueryRunner.query(db, query);
        try {
            // Column positions are resolved by name once, before the loop, rather than for every
            // row.
            int subjectNameIndex = CursorColumns.indexOrThrow(cursor, "subjectName");
            int dayIndex = CursorColumns.indexOrThrow(cursor, "day");
            int timetableIdIndex = CursorColumns.indexOrThrow(cursor, "timetable_id");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            // Sized to the row count so the list does not grow while it fills.
            ArrayList lessons = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Lesson lesson = new Lesson();
                String day = null;
                // A NULL subjectName or day stays null on the Lesson instead of being read as a
                // string, while timetable_id and id are read as numbers directly.
                lesson.subjectName = cursor.isNull(subjectNameIndex) ? null : cursor.getString(subjectNameIndex);
                if (!cursor.isNull(dayIndex)) {
                    day = cursor.getString(dayIndex);
                }
                lesson.day = day;
                lesson.timetableId = cursor.getLong(timetableIdIndex);
                lesson.id = cursor.getInt(idIndex);
                lessons.add(lesson);
            }
            return lessons;
        } finally {
            // The cursor is closed and the query returned to its pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * The Lessons of one timetable in the order they were stored.
     */
    public final ArrayList<Lesson> getByTimetableId(long timetableId) {
        PooledQuery query = PooledQuery.acquire("SELECT * FROM time_slots WHERE timetable_id = ? ORDER BY id", 1);
        query.bindLong(1, timetableId);
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        Cursor cursor = QueryRunner.query(db, query);
        try {
            int subjectNameIndex = CursorColumns.indexOrThrow(cursor, "subjectName");
            int dayIndex = CursorColumns.indexOrThrow(cursor, "day");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            ArrayList<Lesson> lessons = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Lesson lesson = new Lesson();
                lesson.subjectName = cursor.isNull(subjectNameIndex) ? null : cursor.getString(subjectNameIndex);
                lesson.day = cursor.isNull(dayIndex) ? null : cursor.getString(dayIndex);
                // Copied from the argument instead of read from the row, since the WHERE clause
                // keeps only rows with this timetable_id.
                lesson.timetableId = timetableId;
                lesson.id = cursor.getInt(idIndex);
                lessons.add(lesson);
            }
            return lessons;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void update(BaseEntity baseEntity) {
        Lesson lesson = (Lesson) baseEntity;
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.updateAdapter).write(lesson);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList lessons) {
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.insertAdapter).writeAll(lessons);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insert(BaseEntity baseEntity) {
        Lesson lesson = (Lesson) baseEntity;
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.insertOneAdapter).handle(lesson);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the application context, the str argument and an empty TreeMap, then reuses str for a
     * label made of package name and version name: package a.b with versionName 2.1 gives a.b-2.1.
     */
    public TimeSlotDao(Context context, String str) {
        this.database = context.getApplicationContext();
        this.insertAdapter = str;
        this.updateAdapter = new TreeMap();
        String packageName = context.getPackageName();
        try {
            str = packageName + '-' + Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ReportingLog.error("Unable to get package version name for reporting", e);
            // If the package cannot be found, the label becomes the package name plus -missing,
            // for example a.b-missing.
            str = String.valueOf(packageName).concat("-missing");
        }
        this.deleteByTimetableStatement = str;
    }
}
