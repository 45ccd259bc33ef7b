/*
 * Handles clicks on the home screen's tiles, with each listener built for a fixed position.
 * Position 0 opens the subjects screen, 1 the timetable, 2 the diary manager, and any other value
 * SecondaryActivity.
 */
package app.solvedex.ui;

import android.content.Intent;
import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_home;
import com.ralvono.ilyasapps.solvedex.activity_manage_diary;
import com.ralvono.ilyasapps.solvedex.activity_subjects;
import com.ralvono.ilyasapps.solvedex.activity_timetable;

public final class HomeClickListener implements View.OnClickListener{
    public final int position;
    public final activity_home activity;

    public HomeClickListener(activity_home activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
        activity_home activity = this.activity;
        Intent intent;

        // Each case uses activity.self as the Intent context, so that field must be set before a
        // tile is clicked. A position outside 0 to 2, negative ones included, reaches the default
        // case.
        switch(position){
            case 0: {
                intent = new Intent(activity.self, activity_subjects.class);
                activity.startActivity(intent);
                break;
            }

            case 1: {
                intent = new Intent(activity.self, activity_timetable.class);
                activity.startActivity(intent);
                break;
            }

            case 2: {
                intent = new Intent(activity.self, activity_manage_diary.class);
                activity.startActivity(intent);
                break;
            }

            default: {
                intent = new Intent(activity.self, SecondaryActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
