/*
 * Reads and writes Timetable rows of the time_tables table. Each write checks that it is off the
 * main thread, wraps one StatementAdapter call in a transaction, and marks the transaction
 * successful only if the call returned. getAll maps every row to a Timetable. The public fields
 * are untyped and are also filled by the int constructor and read by createSyncRequest, so which
 * methods work depends on how the instance was built and what its fields hold.
 */
package timetable.dao;

import android.accounts.Account;
import android.database.Cursor;

import androidx.collection.ArraySet;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import cursors.CursorColumns;

import d4.f_2;
import queries.QueryRunner;
import persistence.PooledQuery;
import persistence.StatementAdapter;
import persistence.BaseDatabase;
import r4.a_2;
import timetable.model.BaseEntity;
import timetable.model.Timetable;

public final class TimeTableDao implements DiaryEntryDao {
    public Object database;
    public Object insertOneAdapter;
    public Object insertAdapter;
    public Object removeAdapter;
    public Object updateAdapter;

    /**
     * Only mode 3 stores a_2.b in removeAdapter; every other mode leaves all fields null.
     */
    public TimeTableDao(int mode) {
        if (mode != 3) {
            return;
        }
        this.removeAdapter = a_2.b;
    }

    /**
     * insert() runs insertOneAdapter and delete() runs removeAdapter, so each method gets the
     * statement its name says.
     */
    public TimeTableDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new TimeTableInsertAdapter(database, 0);
        this.insertOneAdapter = new TimeTableInsertAdapter(database, 1);
        this.removeAdapter = new TimeTableModifyAdapter(database, 0);
        this.updateAdapter = new TimeTableModifyAdapter(database, 1);
    }

    @Override
    public final void delete(BaseEntity baseEntity) {
        Timetable timetable = (Timetable) baseEntity;
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.removeAdapter).handle(timetable);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // With no ORDER BY, SQLite guarantees no row order, so callers must not rely on the list
        // being sorted by id.
        PooledQuery query = PooledQuery.acquire("select * from time_tables", 0);
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        Cursor cursor = QueryRunner.query(db, query);
        try {
            int schoolNameIndex = CursorColumns.indexOrThrow(cursor, "schoolName");
            int classGradeIndex = CursorColumns.indexOrThrow(cursor, "classGrade");
            int weekDaysIndex = CursorColumns.indexOrThrow(cursor, "weekDays");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            ArrayList timetables = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Timetable timetable = new Timetable();
                String weekDays = null;
                // NULL text columns stay null on the Timetable, and id is read as an int.
                timetable.schoolName = cursor.isNull(schoolNameIndex) ? null : cursor.getString(schoolNameIndex);
                timetable.classGrade = cursor.isNull(classGradeIndex) ? null : cursor.getString(classGradeIndex);
                if (!cursor.isNull(weekDaysIndex)) {
                    weekDays = cursor.getString(weekDaysIndex);
                }
                timetable.weekDays = weekDays;
                timetable.id = cursor.getInt(idIndex);
                timetables.add(timetable);
            }
            return timetables;
        } finally {
            // Runs even if mapping a row throws, so the cursor is closed and the pooled query is
            // returned.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void update(BaseEntity baseEntity) {
        Timetable timetable = (Timetable) baseEntity;
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.updateAdapter).write(timetable);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * This needs database to hold an Account, insertAdapter an ArraySet, updateAdapter and
     * insertOneAdapter Strings, and removeAdapter an a_2 or null. Any other values make these
     * casts throw ClassCastException.
     */
    public final f_2 createSyncRequest() {
        return new f_2((Account) this.database, (ArraySet) this.insertAdapter, (String) this.updateAdapter, (String) this.insertOneAdapter, (a_2) this.removeAdapter);
    }

    @Override
    public final void insertAll(ArrayList timetables) {
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.insertAdapter).writeAll(timetables);
            db.setTransactionSuccessful();
        } finally {
            // Ends the transaction even when writeAll throws, leaving it unmarked as successful.
            db.endTransaction();
        }
    }

    @Override
    public final void insert(BaseEntity baseEntity) {
        Timetable timetable = (Timetable) baseEntity;
        BaseDatabase db = (BaseDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((StatementAdapter) this.insertOneAdapter).handle(timetable);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Leaves every field null.
     */
    public TimeTableDao() {}
}
