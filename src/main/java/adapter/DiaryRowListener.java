/*
 * Per-row click handler that reaches the diary screen through the holder's activity field. It
 * either opens the edit dialog or queues a delete on the screen's executor, which keeps the
 * database write off the UI thread.
 */
package adapter;

import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import app.solvedex.ui.DiaryHolder;
import app.solvedex.ui.DiarySaveTask;
import timetable.model.DiaryEntry;

/**
 * Function 0 opens the entry dialog for the row's entry; any other value deletes the entry
 * (DiarySaveTask 0) on the screen's executor.
 */
public final class DiaryRowListener implements View.OnClickListener {
    public final DiaryHolder holder;
    public final DiaryEntry entry;
    public final int function;

    public DiaryRowListener(DiaryHolder holder, DiaryEntry entry, int function) {
        this.holder = holder;
        this.entry = entry;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        activity_manage_diary activity = holder.activity;
        // The adapter passes 1 for the delete button, but only 0 is tested, so every other value
        // also deletes.
        switch (function) {
            case 0:
                activity.showEntryDialog(entry);
                break;
            default:
                activity.executor.execute(new DiarySaveTask(activity, entry, 0));
        }
    }
}
