/*
 * Click handler for the timetable view screen, with one instance per button. The edit path hands
 * the shown timetable to the add screen inside the intent. The delete path only asks: the dialog's
 * two buttons each get a DeleteDialogListener, and the delete happens there.
 */
package app.solvedex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;
import com.ralvono.ilyasapps.solvedex.activity_view_timetable;

import timetable.model.Timetable;

/**
 * Opens the timetable editor, or asks to confirm deleting the timetable.
 */
public final class TimetableEditDeleteListener implements View.OnClickListener {

    public final activity_view_timetable activity;
    public final Timetable timetable;
    public final int mode;

    public TimetableEditDeleteListener(activity_view_timetable activity, Timetable timetable, int mode) {
        this.activity = activity;
        this.timetable = timetable;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 opens the editor with this timetable. Any other value asks for delete
        // confirmation first.
        switch (this.mode) {
            case 0:
                activity_view_timetable activity = this.activity;
                Intent intent = new Intent(activity, activity_add_timetable.class);
                // An intent extra must be Parcelable or Serializable, and the started screen
                // receives it marshalled, not as this same object.
                intent.putExtra("timetable", timetable);
                activity.startActivity(intent);
                return;
            default:
                // Confirm passes mode 1 and Cancel passes mode 0. DeleteDialogListener dismisses
                // on 0 and deletes on anything else.
                new AlertDialog.Builder(this.activity).setTitle("Delete Table").setMessage("Are you sure to delete the table?").setPositiveButton("Confirm", new DeleteDialogListener(this.activity, 1)).setNegativeButton("Cancel", new DeleteDialogListener(this.activity, 0)).show();
                return;
        }
    }
}
