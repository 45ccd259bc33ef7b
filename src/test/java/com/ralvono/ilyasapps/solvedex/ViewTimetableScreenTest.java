/*
 * Tests the timetable viewer against a fresh database seeded with one timetable, two time rows and
 * three lessons. It covers the header and grid shown, reloading after an edit, deleting with
 * confirmation, and sharing as PNG or PDF through a content URI. open() seeds on a background
 * thread, passes the stored row as the "timetable" extra, and keeps the ActivityController so
 * tests can drive pause, stop, restart and resume. close() closes the database after each test.
 */
package com.ralvono.ilyasapps.solvedex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import timetable.model.Day;
import timetable.model.Lesson;
import timetable.model.Timetable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ViewTimetableScreenTest.PdfWriter.class)
public class ViewTimetableScreenTest {
    /** Stands in for the device's native PDF writer, which Robolectric lacks: one page of the given size. */
    @Implements(PdfDocument.class)
    public static class PdfWriter {
        /**
         * Holds the width and height of the latest started page so that nativeWriteTo can write
         * them into the MediaBox. It is static, so only the last page's size survives.
         */
        static String box;
        @Implementation protected long nativeCreateDocument() { return 1; }
        @Implementation protected static long nativeStartPage(long d, int w, int h, int l, int t, int r, int b) { box = w + " " + h; return 1; }
        @Implementation protected void nativeWriteTo(long d, OutputStream out, byte[] chunk) throws Exception {
            // The written text carries only the MediaBox that the PDF share test reads back; chunk
            // is never used.
            out.write(("%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 " + box + "] >> endobj\n%%EOF").getBytes());
        }
    }

    AppDatabase db;
    Timetable stored;
    ActivityController<activity_view_timetable> screen;

    void bg(Runnable work) throws Exception {
        Executors.newSingleThreadExecutor().submit(work).get();
    }

    void settle() throws Exception {
        // The first idle lets lifecycle or click work queue its loads on the executor, the wait
        // finishes them, and the second idle delivers their results to the views.
        shadowOf(getMainLooper()).idle();
        screen.get().executor.submit(() -> {}).get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs inside bg(). One Day is inserted per label, and lessons are read as pairs of day and
     * subject, so ("Monday","Math","Tuesday","Bio","Monday","Art") gives Monday Math and Art, and
     * Tuesday Bio. An odd count throws at lessons[i + 1].
     */
    void addRows(String[] days, String... lessons) {
        for (String label : days) {
            Day day = new Day();
            day.label = label;
            day.timetableId = stored.id;
            db.dayDao().insert(day);
        }
        for (int i = 0; i < lessons.length; i += 2) {
            Lesson lesson = new Lesson();
            lesson.day = lessons[i];
            lesson.subjectName = lessons[i + 1];
            lesson.timetableId = stored.id;
            db.lessonDao().insert(lesson);
        }
    }

    List<String> cells() {
        List<String> texts = new ArrayList<>();
        // Cell texts are returned in the grid's child order.
        for (int i = 0; i < screen.get().timetableGrid.getChildCount(); i++) {
            texts.add(((TextView) screen.get().timetableGrid.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Before
    public void open() throws Exception {
        AppDatabase.instance = null;
        // FileProvider keeps each authority's folders across tests, while each test gets its own app folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        bg(() -> {
            Timetable t = new Timetable();
            t.schoolName = "Oak School";
            t.classGrade = "7B";
            t.weekDays = "2";
            db.timetableDao().insert(t);
            // The table was empty, so get(0) is the row just inserted, now carrying the generated
            // id that the days and lessons need as timetableId.
            stored = (Timetable) db.timetableDao().getAll().get(0);
            addRows(new String[]{"8:00", "9:00"}, "Monday", "Math", "Tuesday", "Bio", "Monday", "Art");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_view_timetable.class).putExtra("timetable", stored);
        screen = Robolectric.buildActivity(activity_view_timetable.class, intent).setup();
        settle();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void showsTheStoredTimetableWithBlanksForShortDays() {
        assertEquals("Oak School - Timetable", screen.get().getTitle().toString());
        assertEquals("Oak School", screen.get().schoolNameView.getText().toString());
        assertEquals("7B", screen.get().classGradeView.getText().toString());
        // Trace: the header is Time, Monday, Tuesday. The 8:00 row takes each day's first lesson,
        // Math and Bio. The 9:00 row takes Monday's second lesson, Art, and a blank because
        // Tuesday has only one.
        assertEquals(Arrays.asList("Time", "Monday", "Tuesday", "8:00", "Math", "Bio", "9:00", "Art", ""), cells());
    }

    @Test
    public void editOpensTheEditorAndComingBackShowsOnlyTheNewGrid() throws Exception {
        screen.get().editButton.performClick();
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(activity_add_timetable.class.getName(), started.getComponent().getClassName());
        assertEquals(stored.id, ((Timetable) started.getSerializableExtra("timetable")).id);
        // The activity is stopped before the rows change, so the restart and resume that follow
        // must reload. The expected grid then holds only the new 10:00 row, blank for Monday and
        // Chemistry for Tuesday.
        screen.pause().stop();
        bg(() -> {
            for (Day day : db.dayDao().getByTimetableId(stored.id)) db.dayDao().delete(day);
            for (Lesson lesson : db.lessonDao().getByTimetableId(stored.id)) db.lessonDao().delete(lesson);
            addRows(new String[]{"10:00"}, "Tuesday", "Chemistry");
        });
        screen.restart().resume();
        settle();
        assertEquals(Arrays.asList("Time", "Monday", "Tuesday", "10:00", "", "Chemistry"), cells());
    }

    @Test
    public void comingBackSetsTheHeaderTextsOnTheUiThread() throws Exception {
        List<Thread> writers = new ArrayList<>();
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Records the thread behind each text change. The assertion expects exactly two
            // changes, one per header view, both on the main looper's thread.
            public void afterTextChanged(Editable s) { writers.add(Thread.currentThread()); }
        };
        screen.get().schoolNameView.addTextChangedListener(watcher);
        screen.get().classGradeView.addTextChangedListener(watcher);
        screen.pause().resume();
        settle();
        assertEquals(Arrays.asList(getMainLooper().getThread(), getMainLooper().getThread()), writers);
    }

    @Test
    public void deleteAsksFirstThenDeletesAndCloses() throws Exception {
        screen.get().deleteButton.performClick();
        // Declining must leave the activity running. Confirming afterwards must delete the
        // timetable, finish the activity and show the toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(screen.get().isFinishing());
        screen.get().deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.get().isFinishing());
        assertEquals("Timetable deleted successfully!", ShadowToast.getTextOfLatestToast());
        // The check runs on a background thread, and a failed assertion there surfaces through
        // get() as an ExecutionException.
        bg(() -> assertTrue(db.timetableDao().getAll().isEmpty()));
    }

    byte[] share(TextView button, String type) throws Exception {
        // The click must start a chooser that wraps an ACTION_SEND. Its EXTRA_STREAM is opened
        // through the activity's content resolver and read whole.
        button.performClick();
        Intent chooser = shadowOf(screen.get()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.get().getContentResolver().openInputStream(stream)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void shareImageSendsAPngOfHeaderAndGrid() throws Exception {
        byte[] png = share(screen.get().shareImageButton, "image/png");
        // ISO-8859-1 maps each byte to one char, so the first four bytes can be compared with the
        // PNG signature's start.
        assertEquals("\u0089PNG", new String(png, 0, 4, "ISO-8859-1"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeByteArray fills only outWidth and outHeight.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(png, 0, png.length, size);
        assertEquals(screen.get().timetableGrid.getWidth(), size.outWidth);
        // The image must be as wide as the grid and exactly 170 pixels taller.
        assertEquals(screen.get().timetableGrid.getHeight() + 170, size.outHeight);
    }

    @Test
    public void sharePdfSendsAPdfPageOfThatImage() throws Exception {
        String pdf = new String(share(screen.get().sharePdfButton, "application/pdf"), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF"));
        int width = screen.get().timetableGrid.getWidth();
        int height = screen.get().timetableGrid.getHeight() + 170;
        // The page size recorded by nativeStartPage must equal the image size from the PNG test.
        assertTrue(pdf.contains("/MediaBox [0 0 " + width + " " + height + "]"));
    }
}
