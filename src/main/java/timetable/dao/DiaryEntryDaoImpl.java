/*
 * Stores diary entries in an AppDatabase through four statement adapters created once in the
 * constructor. Each write method asserts it is off the main thread, opens a transaction, runs one
 * adapter and marks success. It ends the transaction in finally, so a thrown exception leaves the
 * transaction unmarked. getAll runs a pooled SELECT and maps every cursor row to a DiaryEntry.
 * sendSessionRequest casts the same fields to other types and sends one custom tabs binder
 * transaction.
 */
package timetable.dao;

import android.app.PendingIntent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import cursors.CursorColumns;
import customtabs.SessionCallback;
import customtabs.SessionService;
import customtabs.SessionServiceProxy;
import customtabs.SessionTransactionCodes;
import timetable.model.BaseEntity;
import timetable.model.DiaryEntry;
import persistence.BaseDatabase;
import persistence.PooledQuery;
import persistence.StatementAdapter;
import queries.QueryRunner;

public final class DiaryEntryDaoImpl implements DiaryEntryDao {
    /**
     * The fields are typed Object, so every use casts them. The constructor stores the AppDatabase
     * here.
     */
    public Object database;
    public Object insertListAdapter;
    public Object deleteAdapter;
    public Object insertAdapter;
    public Object updateAdapter;

    public DiaryEntryDaoImpl(AppDatabase database) {
        this.database = database;
        // Insert type 0 is INSERT OR REPLACE (used by insertAll) and type 1 is INSERT OR ABORT
        // (used by insert). The delete/update adapter uses 0 for DELETE and 1 for UPDATE.
        this.insertListAdapter = new DiaryEntryInsertAdapter(database, 0);
        this.insertAdapter = new DiaryEntryInsertAdapter(database, 1);
        this.deleteAdapter = new DiaryEntryDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new DiaryEntryDeleteUpdateAdapter(database, 1);
    }

    @Override
    public void delete(BaseEntity entity) {
        DiaryEntry entry = (DiaryEntry) entity;
        ((BaseDatabase) database).assertNotMainThread();
        ((BaseDatabase) database).beginTransaction();

        // setTransactionSuccessful runs only if the adapter call returns normally; endTransaction
        // runs in every case.
        try {
            ((StatementAdapter) deleteAdapter).handle(entry);
            ((BaseDatabase) database).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) database).endTransaction();
        }
    }

    @Override
    public ArrayList getAll() {
        // The query has no bind arguments, hence 0. It goes back to the pool in the finally block
        // after the cursor closes.
        PooledQuery query = PooledQuery.acquire("SELECT * FROM diary_entry", 0);
        ((BaseDatabase) database).assertNotMainThread();
        Cursor cursor = QueryRunner.query((BaseDatabase) database, query);

        ArrayList entries;
        try {
            // Column indexes are resolved once, before the loop, rather than per row.
            int dateIndex = CursorColumns.indexOrThrow(cursor, "date");
            int contentIndex = CursorColumns.indexOrThrow(cursor, "content");
            int tagsIndex = CursorColumns.indexOrThrow(cursor, "tags");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            // getCount sizes the list up front. An empty table yields an empty list, not null.
            entries = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                DiaryEntry entry = new DiaryEntry();
                String value;
                // Each nullable text column is checked with isNull first, so SQL NULL becomes a
                // Java null.
                if (cursor.isNull(dateIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(dateIndex);
                }

                entry.date = value;
                if (cursor.isNull(contentIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(contentIndex);
                }

                entry.content = value;
                if (cursor.isNull(tagsIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(tagsIndex);
                }

                entry.tags = value;
                // id gets no null check; it is read straight as an int.
                entry.id = cursor.getInt(idIndex);
                entries.add(entry);
            }
        } finally {
            // The cursor is closed before the query is released, whether the loop finished or
            // threw.
            cursor.close();
            query.release();
        }

        return entries;
    }

    /**
     * Goes through the type-1 adapter's write, where delete uses handle. The statement keys on
     * entry.id.
     */
    @Override
    public void update(BaseEntity entity) {
        DiaryEntry entry = (DiaryEntry) entity;
        ((BaseDatabase) database).assertNotMainThread();
        ((BaseDatabase) database).beginTransaction();

        try {
            ((StatementAdapter) updateAdapter).write(entry);
            ((BaseDatabase) database).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) database).endTransaction();
        }
    }

    /**
     * Puts the PendingIntent under the custom tabs SESSION_ID extra when it is non-null. It then
     * sends one binder transaction while holding a lock on the database field.
     */
    public void sendSessionRequest(String packageName) {
        Bundle extras = new Bundle();
        PendingIntent sessionId = (PendingIntent) deleteAdapter;
        if (sessionId != null) {
            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }

        Object lock = database;
        synchronized (lock) {
            try {
                SessionCallback service = (SessionCallback) insertListAdapter;
                IInterface callback = (SessionService) updateAdapter;
                SessionServiceProxy proxy = (SessionServiceProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Hand-written binder call on the remote custom tabs service
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Parcel layout: interface token, callback binder or null, package name, then
                    // 1 as a non-null marker followed by the Bundle.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(packageName);
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    if (!proxy.remote.transact(8, data, reply, 0)) {
                        int failureCode = SessionTransactionCodes.failureCode;
                    }
                    // readException rethrows any exception the remote side recorded; the int
                    // result is then read and discarded.
                    reply.readException();
                    reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, reply first, whether or not the call
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException e) {
                // A RemoteException ends the method silently, so the caller gets no failure
                // signal.
                return;
            }
        }
    }

    @Override
    public void insertAll(ArrayList diaryEntries) {
        ((BaseDatabase) database).assertNotMainThread();
        ((BaseDatabase) database).beginTransaction();

        // The whole list goes through the INSERT OR REPLACE adapter inside one transaction, which
        // is marked successful only after every row is written.
        try {
            ((StatementAdapter) insertListAdapter).writeAll(diaryEntries);
            ((BaseDatabase) database).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) database).endTransaction();
        }
    }

    @Override
    public void insert(BaseEntity entity) {
        DiaryEntry entry = (DiaryEntry) entity;
        ((BaseDatabase) database).assertNotMainThread();
        ((BaseDatabase) database).beginTransaction();

        // Unlike insertAll, this path uses INSERT OR ABORT, so an existing id makes the insert
        // fail instead of replacing the row.
        try {
            ((StatementAdapter) insertAdapter).handle(entry);
            ((BaseDatabase) database).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) database).endTransaction();
        }
    }
}
