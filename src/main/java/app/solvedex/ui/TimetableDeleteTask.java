/*
 * Deletes a timetable in two stages. Mode 0 runs on the executor, deletes activity.timetable
 * through the DAO, then posts a mode-1 copy of itself to the UI thread. Any other mode shows a
 * toast, finishes the activity and dismisses the confirmation dialog.
 */
package app.solvedex.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ralvono.ilyasapps.solvedex.activity_view_timetable;


/**
 * Deletes the selected timetable, then reports it and closes the screen.
 */
public final class TimetableDeleteTask implements Runnable {

    public final DeleteDialogListener owner;
    public final DialogInterface dialog;
    public final int mode;

    public TimetableDeleteTask(DeleteDialogListener owner, DialogInterface dialog, int mode) {
        this.owner = owner;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                activity_view_timetable activity = this.owner.activity;
                activity.viewModel.repository.dao.delete(activity.timetable);
                // Toasts and finish() belong on the UI thread, so the second stage is posted there
                // with the same owner and dialog.
                activity.runOnUiThread(new TimetableDeleteTask(this.owner, this.dialog, 1));
                return;
            default:
                Toast.makeText(this.owner.activity.self, "Timetable deleted successfully!", Toast.LENGTH_SHORT).show();
                this.owner.activity.finish();
                // The dialog is dismissed only after the deletion, so it stays visible while the
                // delete runs.
                this.dialog.dismiss();
                return;
        }
    }
}
