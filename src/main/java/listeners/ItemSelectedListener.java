/*
 * Resizes the add-timetable screen's grid when the week-days spinner changes: the chosen label is
 * parsed into the activity's dayCount, the grid is emptied, its column count is set and buildGrid
 * refills it.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;

import app.solvedex.util.ColumnUtils;

/**
 * The week-days spinner: a chosen count becomes dayCount and the grid is rebuilt with that many
 * day columns. The spinner's own first selection only repeats the default and is skipped.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final activity_add_timetable activity;

    public ItemSelectedListener(int action, activity_add_timetable activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity_add_timetable activity = this.activity;
        // firstLoad must start true on the activity; the first callback only clears it, so every
        // later selection rebuilds the grid, even a repeat of the same item.
        if (activity.firstLoad) {
            activity.firstLoad = false;
            return;
        }
        activity.dayCount = ColumnUtils.parseCount(parent.getItemAtPosition(position).toString());
        // Views are removed before buildGrid runs, so the grid is filled from empty and old cells
        // are not kept.
        activity.timetableGrid.removeAllViews();
        // One column more than the day count: a dayCount of 5 gives 6 columns.
        activity.timetableGrid.setColumnCount(activity.dayCount + 1);
        activity.buildGrid();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
