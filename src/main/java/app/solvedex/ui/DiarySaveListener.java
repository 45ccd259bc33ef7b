/*
 * Saves the diary text when the dialog button is pressed. Empty input shows a toast and saves
 * nothing. An existing entry is edited in place and queued as an update; with no entry, a new one
 * is built and queued as an insert. The date comes from the dialog's date TextView, and the
 * database work runs on activity.executor through DiarySaveTask.
 */
package app.solvedex.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import timetable.model.DiaryEntry;

public final class DiarySaveListener implements DialogInterface.OnClickListener{
    public final EditText view;
    public final activity_manage_diary activity;
    public final DiaryEntry entry;
    public final TextView text;

    public DiarySaveListener(activity_manage_diary activity, EditText view, DiaryEntry entry, TextView text) {
        this.activity = activity;
        this.view = view;
        this.entry = entry;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity_manage_diary activity = this.activity;
        String name = this.view.getText().toString();
        // Only exactly empty text is rejected; content made only of whitespace passes and is
        // saved.
        if (!name.isEmpty()) {
            DiaryEntry entry = this.entry;
            TextView text = this.text;
            if (entry != null) {
                //Update diary entry
                entry.date = text.getText().toString();
                entry.content = name;
                // The entry object is changed here on the UI thread before the background update
                // runs. Code 1 selects update in DiarySaveTask, and code 2 below selects insert.
                activity.executor.execute(new DiarySaveTask(activity, entry, 1));
            } else {
                //Add diary entry
                DiaryEntry diaryEntry = new DiaryEntry();
                diaryEntry.date = text.getText().toString();
                diaryEntry.content = name;
                activity.executor.execute(new DiarySaveTask(activity, diaryEntry, 2));
            }
        }else{
            Toast.makeText(activity, "Please write diary.", Toast.LENGTH_SHORT).show();
        }
    }
}
