/*
 * Handles a dialog button on the timetable screen. Mode 0 only dismisses the dialog; any other
 * mode starts a TimetableDeleteTask on the activity's executor, so the deletion runs off the UI
 * thread.
 */
package app.solvedex.ui;

import android.content.DialogInterface;

import com.ralvono.ilyasapps.solvedex.activity_view_timetable;

/**
 * Handles destructive timetable confirmation and cancellation.
 */
public final class DeleteDialogListener implements DialogInterface.OnClickListener {

    public final activity_view_timetable activity;
    public final int mode;

    public DeleteDialogListener(activity_view_timetable activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            default:
                // The dialog stays open here, and the delete task dismisses it once the deletion
                // has completed.
                activity.executor.execute(new TimetableDeleteTask(this, dialog, 0));
                return;
            case 0:
                dialog.dismiss();
                return;
        }
    }
}
