/*
 * LiveData observer for the timetable list screen: each delivery replaces the contents of the
 * activity's timetables list and updates the adapter and the empty-text view.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ralvono.ilyasapps.solvedex.activity_timetable;

import java.util.List;

/**
 * Puts each delivered timetable list into the list screen's rows; the empty text shows when there
 * are none.
 */
public final class TimetablesObserver implements Observer<List> {
    public final activity_timetable activity;

    public TimetablesObserver(activity_timetable activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List rows) {
        activity_timetable activity = this.activity;
        // Cleared and refilled in place, so anything holding activity.timetables sees the new
        // rows; a null delivery would throw at addAll.
        activity.timetables.clear();
        activity.timetables.addAll(rows);
        activity.timetableAdapter.notifyDataSetChanged();
        // The empty text is toggled on every delivery, so it hides again as soon as a non-empty
        // list arrives.
        activity.emptyTextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
