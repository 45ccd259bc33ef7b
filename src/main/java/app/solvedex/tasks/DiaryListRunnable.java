/*
 * Hands a background load's result to the UI thread. It replaces the diary adapter's list with the
 * loaded entries and tells the RecyclerView to rebind every row. It must be posted to the UI
 * thread, because it touches the adapter and its views directly.
 */
package app.solvedex.tasks;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import java.util.List;

import adapter.DiaryAdapter;
import timetable.model.DiaryEntry;

/**
 * Runs on the UI thread: puts the loaded entries of the selected date into the diary adapter.
 */
public final class DiaryListRunnable implements Runnable {
    public final activity_manage_diary activity;
    public final int index;
    public final List<DiaryEntry> entries;

    public DiaryListRunnable(activity_manage_diary activity, int index, List<DiaryEntry> entries) {
        this.activity = activity;
        this.index = index;
        this.entries = entries;
    }

    @Override
    public final void run() {
        DiaryAdapter adapter = activity.diaryAdapter;
        // The list is stored before notifyDataSetChanged runs, so the rows bind the new list.
        adapter.entries = entries;
        adapter.notifyDataSetChanged();
    }
}
