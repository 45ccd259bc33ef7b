/*
 * Data access for the subjects table. It reads all rows into Subject objects and writes through
 * four statement adapters built once in the constructor. Every method first asserts that it is off
 * the main thread. Each write wraps one adapter call so that a throw skips
 * setTransactionSuccessful while endTransaction still runs in finally.
 */
package timetable.dao;

import android.database.Cursor;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import cursors.CursorColumns;
import persistence.PooledQuery;
import persistence.StatementAdapter;
import queries.QueryRunner;
import timetable.model.BaseEntity;
import timetable.model.Subject;

/**
 * The subjects table. Each write runs in its own transaction.
 */
public final class SubjectDao implements DiaryEntryDao {
    public final AppDatabase database;
    public final StatementAdapter insertListAdapter;
    public final StatementAdapter insertAdapter;
    public final StatementAdapter updateAdapter;
    public final StatementAdapter deleteAdapter;

    public SubjectDao(AppDatabase database) {
        this.database = database;
        // The adapters are built once and reused, but each still compiles a new statement on every
        // call. insertAll uses the first of them and insert the second.
        this.insertListAdapter = new SubjectInsertAdapter(database, 0);
        this.insertAdapter = new SubjectInsertAdapter(database, 1);
        this.updateAdapter = new SubjectDeleteUpdateAdapter(database, 1);
        this.deleteAdapter = new SubjectDeleteUpdateAdapter(database, 0);
    }

    @Override
    public ArrayList getAll() {
        // There are no placeholders, so the bindings array is empty.
        PooledQuery query = PooledQuery.acquire("SELECT * FROM subjects", 0);
        database.assertNotMainThread();
        Cursor cursor = QueryRunner.query(database, query);
        try {
            int subjectNameIndex = CursorColumns.indexOrThrow(cursor, "subjectName");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            // Pre-sized to the row count, so an empty table yields an empty list.
            ArrayList<Subject> subjects = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Subject subject = new Subject();
                subject.subjectName = cursor.isNull(subjectNameIndex) ? null : cursor.getString(subjectNameIndex);
                subject.id = cursor.getInt(idIndex);
                subjects.add(subject);
            }
            return subjects;
        } finally {
            cursor.close();
            // Released only after the cursor is closed, and in finally, so the pool gets the query
            // back even when a column lookup throws.
            query.release();
        }
    }

    @Override
    public void insertAll(ArrayList subjects) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // One compiled statement is reused for every subject, all within this one transaction.
            // If any item throws, the transaction is never marked successful.
            insertListAdapter.writeAll(subjects);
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
            // handle returns the new row id, which is discarded here.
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
            // write drops the row count, so an entity whose id matches no row returns without any
            // sign.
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
            // The count of deleted rows returned by handle is ignored.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
