/*
 * A single Runnable whose mode selects its job. Mode 0 runs on a worker thread: it queries
 * diary_entry for activity.selectedDate, maps each row into a DiaryEntry and posts the list to the
 * UI thread in a DiaryListRunnable with code 14. Every other mode only calls refreshDiaryEntries
 * on the activity.
 */
package app.solvedex.ui;

import android.database.Cursor;

import app.solvedex.tasks.DiaryListRunnable;
import com.ralvono.ilyasapps.solvedex.activity_manage_diary;
import timetable.dao.DiaryEntryDaoImpl;
import timetable.model.DiaryEntry;

import java.util.ArrayList;

import cursors.CursorColumns;
import persistence.BaseDatabase;
import persistence.PooledQuery;
import queries.QueryRunner;

/**
 * Loads the diary entries for the selected date, or refreshes the diary list.
 */
public final class DiaryLoadTask implements Runnable {

    public final activity_manage_diary activity;
    public final int mode;

    public DiaryLoadTask(activity_manage_diary activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Modes 1, 2 and any unknown mode all run the same refresh.
        switch (this.mode) {
            case 1:
                activity.refreshDiaryEntries();
                return;
            case 2:
                activity.refreshDiaryEntries();
                return;
            default:
                activity.refreshDiaryEntries();
                return;
            case 0: {
                activity_manage_diary diaryActivity = activity;
                DiaryEntryDaoImpl dao = diaryActivity.diaryViewModel.repository.dao;
                String selectedDate = diaryActivity.selectedDate;
                // The pooled statement takes one argument and must be released, which the finally
                // block does.
                PooledQuery query = PooledQuery.acquire("SELECT * FROM diary_entry WHERE date = ?", 1);
                // A null date binds SQL NULL, and "date = NULL" matches no rows, so the list comes
                // back empty.
                if (selectedDate == null) {
                    query.bindNull(1);
                } else {
                    query.bindText(selectedDate, 1);
                }
                ((BaseDatabase) dao.database).assertNotMainThread();
                Cursor cursor = QueryRunner.query((BaseDatabase) dao.database, query);
                ArrayList<DiaryEntry> entries;
                try {
                    // Column indexes are looked up by name once, before the loop, not on every
                    // row.
                    int dateIndex = CursorColumns.indexOrThrow(cursor, "date");
                    int contentIndex = CursorColumns.indexOrThrow(cursor, "content");
                    int tagsIndex = CursorColumns.indexOrThrow(cursor, "tags");
                    int idIndex = CursorColumns.indexOrThrow(cursor, "id");
                    // The row count presizes the list, so adding entries never needs to grow it.
                    entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DiaryEntry entry = new DiaryEntry();
                        // Checking isNull first keeps NULL text columns as null in the entry.
                        entry.date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        entry.content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        entry.tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        entry.id = cursor.getInt(idIndex);
                        entries.add(entry);
                    }
                } finally {
                    // The cursor is closed and the query released even if mapping throws, and in
                    // that case no list is posted.
                    cursor.close();
                    query.release();
                }
                // The list is built on this thread and handed to the UI thread, which is where the
                // activity's views may be touched.
                diaryActivity.runOnUiThread(new DiaryListRunnable(diaryActivity, 14, entries));
                return;
            }
        }
    }
}
