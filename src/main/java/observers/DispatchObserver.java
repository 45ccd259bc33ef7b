/*
 * Observer for the subject list on the add-timetable screen. It loads the subjects into the
 * activity's spinner options, then rebuilds the grid, or, with no subjects, shows a dialog whose
 * buttons are TimetableDialogListener objects with codes 1 and 0.
 */
package observers;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;

import java.util.List;

import app.solvedex.ui.TimetableDialogListener;
import timetable.model.Subject;

/**
 * Turns each subject list into the grid's spinner options and rebuilds the grid. With no subjects
 * it asks first: the positive button opens the subjects screen, the negative one builds the grid
 * with the blank option only.
 */
public final class DispatchObserver implements Observer {
    public final int action;
    public final activity_add_timetable activity;

    public DispatchObserver(int action, activity_add_timetable activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // Unchecked cast: a value that is not a List throws ClassCastException here, and a null
        // value passes the cast but fails at isEmpty at the latest.
        List<Subject> subjects = (List<Subject>) t;
        activity_add_timetable activity = this.activity;
        // Runs on both branches and before the dialog, so a grid built later from the dialog uses
        // options from this list.
        activity.loadSubjectOptions(subjects);
        if (subjects.isEmpty()) {
            // The grid is not cleared on this branch; rebuilding in the empty case is left to the
            // dialog's buttons.
            new AlertDialog.Builder(activity).setTitle("No Subjects").setMessage("Add subjects first to fill the timetable.").setPositiveButton("Add Subjects", new TimetableDialogListener(activity, 1)).setNegativeButton("Continue", new TimetableDialogListener(activity, 0)).show();
        } else {
            activity.timetableGrid.removeAllViews();
            activity.buildGrid();
        }
    }
}
