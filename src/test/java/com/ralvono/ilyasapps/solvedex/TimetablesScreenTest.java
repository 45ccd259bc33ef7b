/*
 * A single test walks the timetables activity. Its rows follow the stored timetables live, a row
 * click opens the view screen with that timetable as a serializable extra, the create button opens
 * the editor, and removing every timetable shows the empty text. write() inserts or deletes on a
 * throwaway thread, then waits on the tracker's executor and idles the main looper, so the live
 * list has reloaded before the next assertion.
 */
package com.ralvono.ilyasapps.solvedex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timetable.model.Timetable;

@RunWith(RobolectricTestRunner.class)
public class TimetablesScreenTest {
    AppDatabase db;

    /**
     * Passing true inserts t and false deletes it. t is returned unchanged.
     */
    Timetable write(boolean insert, Timetable t) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            if (insert) db.timetableDao().insert(t); else db.timetableDao().delete(t);
        }).get();
        db.tracker.executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        return t;
    }

    static Timetable timetable(String school, String grade) {
        Timetable t = new Timetable();
        t.schoolName = school;
        t.classGrade = grade;
        t.weekDays = "5";
        return t;
    }

    @Test
    public void listFollowsTheStoredTimetablesAndOpensScreens() throws Exception {
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        write(true, timetable("North School", "5A"));
        activity_timetable screen = Robolectric.buildActivity(activity_timetable.class).setup().get();
        // This timetable is inserted after setup, so the second row appears only if the list
        // follows database changes.
        write(true, timetable("South School", "6B"));
        RecyclerView list = screen.findViewById(R.id.timetableListView);
        // The list is laid out at a fixed size so both rows are created; row 1 is the second
        // timetable inserted.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, screen.emptyTextView.getVisibility());
        View row = list.getChildAt(1);
        assertEquals("South School", ((TextView) row.findViewById(R.id.schoolNameText)).getText().toString());
        assertEquals("6B", ((TextView) row.findViewById(R.id.classGradeText)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(activity_view_timetable.class.getName(), opened.getComponent().getClassName());
        assertEquals("6B", ((Timetable) opened.getSerializableExtra("timetable")).classGrade);
        screen.createTimetableButton.performClick();
        assertEquals(activity_add_timetable.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The list is copied first because each write() lets the reload change screen.timetables
        // while the loop runs. The rows came from the database, so each one carries the id that
        // delete needs.
        for (Object t : screen.timetables.toArray()) write(false, (Timetable) t);
        assertEquals(0, screen.timetableAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.emptyTextView.getVisibility());
    }
}
