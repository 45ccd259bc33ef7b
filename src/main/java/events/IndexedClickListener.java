/*
 * Click handler that calls the activity's showDialog with id 999 on every click, whichever view
 * was clicked.
 */
package events;

import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

/**
 * Index 4 is the diary's date header: a click opens the date picker dialog (id 999).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final activity_manage_diary activity;

    public IndexedClickListener(int index, activity_manage_diary activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // showDialog goes through the activity's managed dialogs, so the activity's onCreateDialog
        // must handle id 999.
        activity.showDialog(999);
    }
}
