/*
 * Click handler for timetable list rows: it reads the Timetable stored as the clicked view's tag
 * and starts the view screen with it as an extra.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_timetable;
import com.ralvono.ilyasapps.solvedex.activity_view_timetable;

import timetable.model.Timetable;

/**
 * A timetable row's click: opens the view screen with the row's Timetable (the view's tag) in the
 * "timetable" extra. The list screen passes 16, its only mode.
 */
public final class TimetableItemListener implements View.OnClickListener {
    public final activity_timetable activity;

    public TimetableItemListener(int mode, activity_timetable activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, activity_view_timetable.class);
        // The row's tag must hold a Timetable: another type throws ClassCastException here, and a
        // null tag puts a null extra.
        intent.putExtra("timetable", (Timetable) view.getTag());
        activity.startActivity(intent);
    }
}
