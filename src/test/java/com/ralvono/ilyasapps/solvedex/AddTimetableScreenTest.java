/*
 * Drives activity_add_timetable against a fresh AppDatabase. The screen lays out a grid whose rows
 * after row 0 each start with an editable time label followed by one subject spinner per weekday.
 * Saving stores the timetable, one Day per row after row 0 and one Lesson per cell, and editing
 * replaces the stored rows. Database calls run off the main thread through bg, and waitFor
 * advances the main looper until a condition on the screen holds.
 */
package com.ralvono.ilyasapps.solvedex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import timetable.model.Day;
import timetable.model.Lesson;
import timetable.model.Subject;
import timetable.model.Timetable;

@RunWith(RobolectricTestRunner.class)
public class AddTimetableScreenTest {
    AppDatabase db;

    @Before
    public void open() {
        // Clearing the cached instance makes getInstance build a new database for this test
        // instead of returning the one closed after the previous test.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Runs the work on a new thread and blocks for its result, so database calls stay off the main
     * thread that the screen uses.
     */
    static <T> T bg(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 500 rounds: each round advances the looper 20 ms so posted callbacks run, then
        // sleeps 10 ms so background work can progress. The final assert fails if the condition
        // never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    void storeSubjects(String... names) throws Exception {
        for (String name : names) {
            Subject subject = new Subject();
            subject.subjectName = name;
            bg(() -> { db.subjectDao().insert(subject); return null; });
        }
    }

    static activity_add_timetable open(Timetable timetable, int cells) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_add_timetable.class);
        if (timetable != null) intent.putExtra("timetable", timetable);
        activity_add_timetable a = Robolectric.buildActivity(activity_add_timetable.class, intent).setup().get();
        waitFor(() -> a.timetableGrid.getChildCount() == cells);
        return a;
    }

    static EditText label(activity_add_timetable a, int row) {
        // Children are laid out row by row, so row r's label is at r times the column count, and
        // its day d spinner is d places after it.
        return (EditText) a.timetableGrid.getChildAt(row * a.timetableGrid.getColumnCount());
    }

    static Spinner cell(activity_add_timetable a, int row, int day) {
        return (Spinner) a.timetableGrid.getChildAt(row * a.timetableGrid.getColumnCount() + day);
    }

    static void save(activity_add_timetable a, String school, String grade) throws Exception {
        a.schoolNameField.setText(school);
        a.classGradeField.setText(grade);
        a.saveButton.performClick();
        waitFor(a::isFinishing);
    }

    List<Lesson> lessons() throws Exception {
        return bg(() -> db.lessonDao().getAll());
    }

    List<Day> days() throws Exception {
        return bg(() -> db.dayDao().getAll());
    }

    /** Stores a 6-day timetable through the screen: row 1 labelled 7:30, Monday Art, Saturday of row 2 Math. */
    activity_add_timetable addSixDays() throws Exception {
        storeSubjects("Math", "Art");
        // Five weekdays give 6 columns over 9 rows. Picking weekday option 1 widens the grid to 7
        // columns so that Saturday appears.
        activity_add_timetable a = open(null, 6 * 9);
        a.weekDaySpinner.setSelection(1);
        waitFor(() -> a.timetableGrid.getChildCount() == 7 * 9);
        label(a, 1).setText("7:30");
        // Spinner option 0 is the blank subject. In the order the screen lists the stored
        // subjects, option 1 is Art and option 2 is Math.
        cell(a, 1, 1).setSelection(1);
        cell(a, 2, 6).setSelection(2);
        save(a, "North School", "5B");
        return a;
    }

    @Test
    public void addStoresTimetableOneDayPerRowAndOneLessonPerCell() throws Exception {
        addSixDays();
        assertEquals("Timetable added successfully.", ShadowToast.getTextOfLatestToast());
        Timetable t = (Timetable) bg(() -> db.timetableDao().getAll()).get(0);
        assertEquals("North School 5B 6", t.schoolName + " " + t.classGrade + " " + t.weekDays);
        List<Day> days = days();
        // Rows 1 to 8 become 8 days, the first with the typed label and the second keeping its
        // default label. 8 rows times 6 days give 48 lessons, stored row by row.
        assertEquals(8, days.size());
        assertEquals("7:30 9:00-10:00 " + t.id, days.get(0).label + " " + days.get(1).label + " " + days.get(1).timetableId);
        List<Lesson> lessons = lessons();
        assertEquals(48, lessons.size());
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        for (int i = 0; i < 48; i++) {
            assertEquals(names[i % 6], lessons.get(i).day);
            assertEquals(t.id, lessons.get(i).timetableId);
        }
        // Index 0 is row 1 Monday, index 1 is row 1 Tuesday with no subject, and index 11 is row 2
        // Saturday.
        assertEquals("Art||Math", lessons.get(0).subjectName + "|" + lessons.get(1).subjectName + "|" + lessons.get(11).subjectName);
    }

    @Test
    public void blankSchoolOrClassStoresNothing() throws Exception {
        storeSubjects("Math");
        activity_add_timetable a = open(null, 6 * 9);
        // An empty school and a whitespace-only class are both rejected.
        for (String[] input : new String[][]{{"", "5B"}, {"North", "  "}}) {
            a.schoolNameField.setText(input[0]);
            a.classGradeField.setText(input[1]);
            a.saveButton.performClick();
            assertEquals("Please enter school name and class grade.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, bg(() -> db.timetableDao().getAll()).size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void addedSlotRowIsSavedWithTheOthers() throws Exception {
        storeSubjects("Math");
        activity_add_timetable a = open(null, 6 * 9);
        a.addSlotButton.performClick();
        assertEquals(6 * 10, a.timetableGrid.getChildCount());
        // The new row is row 9 of a 6-column grid, so its label is child 54 and its Friday spinner
        // is 5 places later.
        EditText added = (EditText) a.timetableGrid.getChildAt(6 * 9);
        added.setText("4:00-5:00");
        ((Spinner) a.timetableGrid.getChildAt(6 * 9 + 5)).setSelection(1);
        save(a, "North", "5B");
        assertEquals(9, days().size());
        assertEquals("4:00-5:00", days().get(8).label);
        List<Lesson> lessons = lessons();
        // Nine rows times five days give 45 lessons, and the last one is the new row's Friday.
        assertEquals(45, lessons.size());
        assertEquals("Math Friday", lessons.get(44).subjectName + " " + lessons.get(44).day);
    }

    @Test
    public void withNoSubjectsTheDialogOpensSubjectsOrBuildsTheEmptyGrid() throws Exception {
        // With no stored subjects the grid stays empty until the dialog is answered. The positive
        // button opens activity_subjects, and the negative one builds the default grid with only
        // the blank option in each spinner.
        activity_add_timetable a = open(null, 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity_subjects.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Reset so that the latest dialog found next belongs to the second screen.
        ShadowAlertDialog.reset();
        activity_add_timetable b = open(null, 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(6 * 9, b.timetableGrid.getChildCount());
        assertEquals(1, cell(b, 8, 5).getCount());
    }

    @Test
    public void editShowsStoredRowsAndUpdateReplacesThem() throws Exception {
        addSixDays();
        Timetable stored = (Timetable) bg(() -> db.timetableDao().getAll()).get(0);
        // Passing the stored timetable opens the screen for editing with six weekdays, which gives
        // 7 columns.
        activity_add_timetable a = open(stored, 7 * 9);
        assertEquals("North School|5B|7:30", a.schoolNameField.getText() + "|" + a.classGradeField.getText() + "|" + label(a, 1).getText());
        assertEquals("Art", ((Subject) cell(a, 1, 1).getSelectedItem()).subjectName);
        assertEquals("Math", ((Subject) cell(a, 2, 6).getSelectedItem()).subjectName);
        List<Integer> oldDayIds = new ArrayList<>();
        for (Day d : days()) oldDayIds.add(d.id);

        cell(a, 1, 1).setSelection(2);
        save(a, "North School", "6A");
        assertEquals("Timetable updated successfully.", ShadowToast.getTextOfLatestToast());
        List<Timetable> all = bg(() -> db.timetableDao().getAll());
        assertEquals(1, all.size());
        assertEquals(stored.id + " 6A 6", all.get(0).id + " " + all.get(0).classGrade + " " + all.get(0).weekDays);
        List<Day> days = days();
        assertEquals(8, days.size());
        // The timetable keeps its id, but the first day's id is new, showing the day rows were
        // stored again.
        assertTrue(!oldDayIds.contains(days.get(0).id));
        List<Lesson> lessons = lessons();
        assertEquals(48, lessons.size());
        assertEquals("Math|Math", lessons.get(0).subjectName + "|" + lessons.get(11).subjectName);
        // A row with no stored lesson starts on the blank option.
        a.addSlotButton.performClick();
        assertEquals("", ((Subject) ((Spinner) a.timetableGrid.getChildAt(7 * 9 + 1)).getSelectedItem()).subjectName);
    }
}
