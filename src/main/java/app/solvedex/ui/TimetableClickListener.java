/*
 * Handles the timetable editor's buttons. Action 0 appends one time-slot row to the grid. Any
 * other action validates the input and queues TimetableSaveTask with code 2 to insert a new
 * timetable or code 1 to update the loaded one.
 */
package app.solvedex.ui;

import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;

public final class TimetableClickListener implements View.OnClickListener {
    public final int action;
    public final activity_add_timetable activity;

    public TimetableClickListener(activity_add_timetable activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        activity_add_timetable activity = this.activity;
        switch(this.action) {

            //Add row button
            case 0:
                // Post-increment returns the old count. With slotCount 3, maxNoOfRows is 3 and
                // slotCount becomes 4; the grid grows to 6 rows and the new row goes at index 5,
                // the last one, keeping the grid at slotCount + 2 rows.
                int maxNoOfRows = activity.slotCount++;
                activity.timetableGrid.setRowCount(maxNoOfRows + 3);
                activity.addTimeSlotRow(maxNoOfRows + 2);
                break;

            //Save button
            default:
                if(activity.timetable == null){
                    // Invalid input queues nothing. Saving runs on backgroundExecutor because the
                    // task does database work.
                    if(activity.isInputValid()) activity.backgroundExecutor.execute(new TimetableSaveTask(activity, 2));
                }else{
                    if(activity.isInputValid()) activity.backgroundExecutor.execute(new TimetableSaveTask(activity, 1));
                }
        }
    }
}
