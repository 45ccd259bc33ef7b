/*
 * Starts activity_add_timetable with a plain intent that has no timetable extra. The edit path in
 * TimetableEditDeleteListener puts one under the key timetable.
 */
package app.solvedex.ui;

import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;
import com.ralvono.ilyasapps.solvedex.activity_timetable;

/**
 * The timetables list's create button: opens the add screen with no timetable.
 */
public final class TimetableCreateListener implements View.OnClickListener {
    public final activity_timetable activity;

    public TimetableCreateListener(activity_timetable activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, activity_add_timetable.class));
    }
}
