/*
 * Tests the subjects activity's list, add, rename and delete against a fresh database for each
 * test. store() inserts on a throwaway thread and then calls settle(), because the list follows a
 * live query that reloads on db.tracker.executor and delivers through the main looper. launch()
 * sets screen, which settle() also needs so it can wait on the activity's own executor. shown()
 * lays out the list and reads its rows, while stored() reads names straight from the DAO.
 */
package com.ralvono.ilyasapps.solvedex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import timetable.model.Subject;

@RunWith(RobolectricTestRunner.class)
public class SubjectsScreenTest {
    AppDatabase db;
    activity_subjects screen;

    @Before
    public void open() {
        // Clearing forces getInstance to build a new database, so no rows carry over between
        // tests. db holds the same instance the screen will use.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    void store(String... names) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String name : names) {
                Subject s = new Subject();
                s.subjectName = name;
                db.subjectDao().insert(s);
            }
        }).get();
        settle();
    }

    /** Waits for the screen's writes, then the live list's reload, then what the UI thread got. */
    void settle() throws Exception {
        // Idling first runs anything the last click posted to the main thread, so any write that
        // work queues is already on the executor the next line waits on.
        shadowOf(getMainLooper()).idle();
        // screen is still null when store() runs before launch(), so only the reload and the
        // looper are waited on then.
        if (screen != null) screen.executor.submit(() -> { }).get();
        db.tracker.executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    List<String> stored() throws Exception {
        List<String> names = new ArrayList<>();
        // Names come back in getAll's order, which the rename and delete tests expect to match
        // insertion order.
        for (Object s : Executors.newSingleThreadExecutor().submit(db.subjectDao()::getAll).get()) {
            names.add(((Subject) s).subjectName);
        }
        return names;
    }

    RecyclerView list() {
        RecyclerView rv = screen.findViewById(R.id.subjectsRecyclerView);
        // A fixed 800 by 2000 size gives every stored row room, so shown() sees all subjects.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 2000);
        return rv;
    }

    List<String> shown() {
        RecyclerView rv = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.subjectNameText)).getText().toString());
        }
        return names;
    }

    void launch() throws Exception {
        screen = Robolectric.buildActivity(activity_subjects.class).setup().get();
        settle();
    }

    void confirmName(String name) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void listShowsStoredSubjectsAndFollowsChanges() throws Exception {
        store("Maths");
        launch();
        assertEquals(List.of("Maths"), shown());
        // Storing a second subject without relaunching checks that the open screen follows
        // database changes.
        store("Physics");
        assertEquals(List.of("Maths", "Physics"), shown());
    }

    @Test
    public void addStoresTheTypedSubject() throws Exception {
        launch();
        screen.findViewById(R.id.addSubjectButton).performClick();
        confirmName("Chemistry");
        assertEquals(List.of("Chemistry"), stored());
        assertEquals(List.of("Chemistry"), shown());
    }

    @Test
    public void renameUpdatesThatSubject() throws Exception {
        store("Maths", "Art");
        launch();
        // Row 0 is "Maths", the first subject inserted.
        list().getChildAt(0).findViewById(R.id.editSubjectButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maths", ((EditText) shadowOf(dialog).getView()).getText().toString());
        confirmName("Algebra");
        assertEquals(List.of("Algebra", "Art"), stored());
        assertEquals(List.of("Algebra", "Art"), shown());
    }

    @Test
    public void deleteRemovesThatSubject() throws Exception {
        store("Maths", "Art");
        launch();
        list().getChildAt(0).findViewById(R.id.deleteSubjectButton).performClick();
        settle();
        assertEquals(List.of("Art"), stored());
        assertEquals(List.of("Art"), shown());
    }
}
