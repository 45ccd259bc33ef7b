/*
 * Handles the timetable editor's dialog buttons. Action 0 closes the dialog and builds the grid;
 * any other action opens the subjects screen and then closes the dialog.
 */
package app.solvedex.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;
import com.ralvono.ilyasapps.solvedex.activity_subjects;

public final class TimetableDialogListener implements DialogInterface.OnClickListener{
    public final int action;
    public final activity_add_timetable activity;

    public TimetableDialogListener(activity_add_timetable activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        activity_add_timetable activity = this.activity;
        switch(action){
            case 0:
                dialog.dismiss();
                activity.buildGrid();
                break;

            default:
                // activity.self is the Intent context, so the editor must already have set it.
                Intent intent = new Intent(activity.self, activity_subjects.class);
                activity.startActivity(intent);
                dialog.dismiss();
        }
    }
}
