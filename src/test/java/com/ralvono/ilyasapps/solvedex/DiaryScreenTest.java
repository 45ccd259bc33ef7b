/*
 * Drives the diary activity under Robolectric against its real database. The tests check that the
 * list shows only the selected date's entries, that day stepping and date pickers change that
 * date, and that add, edit and delete reach both storage and the list. Each test clears
 * AppDatabase.instance, seeds rows through dao() on the BG thread, then calls start(). After any
 * action that writes or reloads, settle() has to run before header(), rows() or stored() are read,
 * because the activity works on its own executor and posts its results to the main looper.
 */
package com.ralvono.ilyasapps.solvedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;
import timetable.dao.DiaryEntryDao;
import timetable.model.DiaryEntry;

@RunWith(RobolectricTestRunner.class)
public class DiaryScreenTest {
    /**
     * Dates are compared as text, so header(), day() and the stored dates only match if all of
     * them go through this one formatter and the default locale.
     */
    final SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    final String today = fmt.format(new Date());
    activity_manage_diary a;

    /**
     * A single shared thread runs the test's database calls away from the test thread, which
     * Robolectric treats as the UI thread.
     */
    static final ExecutorService BG = Executors.newSingleThreadExecutor();

    @Before
    public void reset() {
        // Without this, getInstance would return the previous test's database, and its rows would
        // leak into this test's lists and counts.
        AppDatabase.instance = null;
    }

    DiaryEntryDao dao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).diaryEntryDao();
    }

    <T> T bg(Callable<T> c) throws Exception {
        // Blocking on get() means each call finishes before the test goes on, and any exception it
        // throws surfaces here wrapped in an ExecutionException.
        return BG.submit(c).get();
    }

    void store(String date, String content) throws Exception {
        DiaryEntry e = new DiaryEntry();
        e.date = date;
        e.content = content;
        // The DAO is fetched inside the background task, so it comes from the same instance the
        // activity will use after reset().
        bg(() -> { dao().insert(e); return null; });
    }

    List<DiaryEntry> stored() throws Exception {
        return bg(() -> dao().getAll());
    }

    void start() throws Exception {
        a = Robolectric.buildActivity(activity_manage_diary.class).setup().get();
        settle();
    }

    void settle() throws Exception {
        // Each round waits on an empty task, which returns only after all earlier work on the
        // activity's executor, then idles the main looper to run what that work posted. Three
        // rounds cover work that posts further work, up to three hops.
        for (int i = 0; i < 3; i++) {
            a.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    String day(int y, int m, int d) {
        // Months are zero-based as in GregorianCalendar, so day(2024, 1, 29) is 29 February 2024.
        return fmt.format(new GregorianCalendar(y, m, d).getTime());
    }

    String header() {
        return ((TextView) a.findViewById(R.id.textViewSelectedDate)).getText().toString();
    }

    /** The content of each shown row. */
    List<String> rows() {
        RecyclerView rv = a.findViewById(R.id.recyclerViewDiary);
        // The list is measured and laid out by hand so that RecyclerView creates its child views.
        // Only rows that fit in 480 by 800 are returned.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.textViewEntryContent)).getText().toString());
        }
        return out;
    }

    void pick(int y, int m, int d) {
        // This reads the latest dialog, so it must follow the click that opened a
        // DatePickerDialog. Setting the date and pressing the positive button acts as a user's
        // pick.
        DatePickerDialog p = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        p.updateDate(y, m, d);
        p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    AlertDialog openEntryDialog() {
        a.findViewById(R.id.fabAddDiaryEntry).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void save(AlertDialog d, String text) throws Exception {
        ((TextView) d.findViewById(R.id.editTextContent)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void listShowsOnlyTheSelectedDatesEntries() throws Exception {
        store(today, "mine");
        store(day(2001, 0, 1), "other");
        start();
        assertEquals(today, header());
        assertEquals(List.of("mine"), rows());
    }

    @Test
    public void previousAndNextDayCrossMonthEnd() throws Exception {
        store(day(2024, 2, 1), "march");
        start();
        // The date is set directly and not picked. "Next" from 29 February 2024 must land on 1
        // March, and two "previous" steps from there reach 28 February, which has no entries.
        a.selectedDate = day(2024, 1, 29);
        a.findViewById(R.id.buttonNextDate).performClick();
        settle();
        assertEquals(day(2024, 2, 1), header());
        assertEquals(List.of("march"), rows());
        a.findViewById(R.id.buttonPreviousDate).performClick();
        a.findViewById(R.id.buttonPreviousDate).performClick();
        settle();
        assertEquals(day(2024, 1, 28), header());
        assertEquals(List.of(), rows());
    }

    @Test
    public void pickedDatesBecomeTheDateUsed() throws Exception {
        store(day(2023, 11, 31), "eve");
        start();
        a.findViewById(R.id.textViewSelectedDate).performClick();
        pick(2023, 11, 31);
        settle();
        assertEquals(day(2023, 11, 31), header());
        assertEquals(List.of("eve"), rows());

        AlertDialog d = openEntryDialog();
        d.findViewById(R.id.tvSelectedDate).performClick();
        pick(2022, 6, 4);
        save(d, "picked");
        // Index 1 is used because "eve" was stored first and comes back as row 0 in getAll's
        // order, so the new entry is second.
        assertEquals(day(2022, 6, 4), stored().get(1).date);
    }

    @Test
    public void addStoresTextForTheDialogDateAndRejectsEmpty() throws Exception {
        start();
        // Saving empty text must show the toast and store nothing.
        save(openEntryDialog(), "");
        assertEquals("Please write diary.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());

        AlertDialog d = openEntryDialog();
        assertEquals(today, ((TextView) d.findViewById(R.id.tvSelectedDate)).getText().toString());
        save(d, "hello");
        assertEquals(today, stored().get(0).date);
        assertEquals(List.of("hello"), rows());
    }

    @Test
    public void editShowsEntryAndUpdates() throws Exception {
        store(today, "old");
        start();
        // The result is discarded; the call only lays out the list so that getChildAt(0) exists.
        rows();
        ((RecyclerView) a.findViewById(R.id.recyclerViewDiary)).getChildAt(0).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("old", ((TextView) d.findViewById(R.id.editTextContent)).getText().toString());
        assertEquals(today, ((TextView) d.findViewById(R.id.tvSelectedDate)).getText().toString());
        save(d, "new");
        assertEquals("new", stored().get(0).content);
        assertEquals(List.of("new"), rows());
    }

    @Test
    public void deleteRemovesEntry() throws Exception {
        store(today, "gone");
        start();
        rows();
        ((RecyclerView) a.findViewById(R.id.recyclerViewDiary)).getChildAt(0)
                .findViewById(R.id.buttonDeleteEntry).performClick();
        settle();
        assertEquals(0, stored().size());
        assertEquals(List.of(), rows());
    }
}
