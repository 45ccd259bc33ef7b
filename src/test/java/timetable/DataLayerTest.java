/*
 * Tests AppDatabase under Robolectric through its DAOs and the view models' repositories: insert,
 * update, list and delete for each table, the screen queries that filter by timetable id or diary
 * date, LiveData reloads after writes, and the rollback of a failing batch. Every database call is
 * sent to the single BG thread and waited on, since a direct call on the test thread throws
 * IllegalStateException, as aThrowingWriteCommitsNothing shows. Each test opens its database in
 * open() and closes it in close().
 */
package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Application;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.solvedex.viewmodel.DiaryViewModel;
import app.solvedex.viewmodel.EntryViewModel;
import app.solvedex.viewmodel.SubjectViewModel;
import app.solvedex.viewmodel.TimeSlotViewModel;
import app.solvedex.viewmodel.TimetableViewModel;
import persistence.PooledQuery;
import persistence.StatementAdapter;
import queries.QueryRunner;
import sqlite.BindableStatement;
import timetable.dao.DiaryEntryDao;
import timetable.model.BaseEntity;
import timetable.model.Day;
import timetable.model.DiaryEntry;
import timetable.model.Lesson;
import timetable.model.Subject;
import timetable.model.Timetable;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * One thread, so queued work runs in submit order; get() blocks the test until the work ends
     * and rethrows a failure wrapped in ExecutionException.
     */
    static final ExecutorService BG = Executors.newSingleThreadExecutor();
    Application app;
    AppDatabase db;

    @Before
    public void open() {
        // Cleared before getInstance so that this test does not get back the instance the previous
        // test closed.
        AppDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Runs the work on BG and waits: bg returns a result for reads, and run below is for writes.
     */
    static <T> T bg(Callable<T> work) throws Exception {
        return BG.submit(work).get();
    }

    static void run(Runnable work) throws Exception {
        BG.submit(work).get();
    }

    /**
     * The order must match rows and texts in the first test, so that index i pairs each entity
     * class with its DAO.
     */
    static DiaryEntryDao[] daos(AppDatabase d) {
        return new DiaryEntryDao[]{d.timetableDao(), d.subjectDao(), d.diaryEntryDao(), d.lessonDao(), d.dayDao()};
    }

    @Test
    public void everyTableInsertsUpdatesListsDeletesAndOutlivesTheInstance() throws Exception {
        BaseEntity[] rows = {new Timetable(), new Subject(), new DiaryEntry(), new Lesson(), new Day()};
        String[] texts = {"schoolName", "subjectName", "content", "subjectName", "label"};
        for (int i = 0; i < rows.length; i++) {
            BaseEntity row = rows[i];
            // The text column and id are reached by reflection through public fields, so one loop
            // serves all five entity classes.
            Field text = row.getClass().getField(texts[i]);
            row.getClass().getField("id").setInt(row, 7);
            DiaryEntryDao dao = daos(db)[i];
            text.set(row, "first");
            run(() -> dao.insert(row));
            text.set(row, "second");
            run(() -> dao.update(row));
            // A second AppDatabase made with new, not getInstance, reads the rows back, showing
            // the update reached storage and not only this instance.
            AppDatabase fresh = new AppDatabase(app);
            List stored = bg(daos(fresh)[i]::getAll);
            fresh.close();
            assertEquals(row.getClass().getSimpleName(), 1, stored.size());
            assertEquals("second", text.get(stored.get(0)));
            assertEquals(7, row.getClass().getField("id").getInt(stored.get(0)));
            run(() -> dao.delete(row));
            assertEquals(0, bg(dao::getAll).size());
        }
    }

    /** Saved and queried the way the add, view and diary screens do it. */
    @Test
    public void screenQueriesReturnTheRowsOfOneTimetableOrDate() throws Exception {
        TimetableViewModel timetables = new TimetableViewModel(app);
        TimeSlotViewModel days = new TimeSlotViewModel(app);
        EntryViewModel lessons = new EntryViewModel(app);
        long[] ids = new long[2];
        for (int t = 0; t < 2; t++) {
            Timetable timetable = new Timetable();
            timetable.schoolName = "school" + t;
            // Inserts through the DAO's insertAdapter by hand (acquire, bind, executeInsert,
            // release) to get the new row id, which the day and lesson rows need as timetableId.
            ids[t] = bg(() -> {
                StatementAdapter adapter = (StatementAdapter) timetables.repository.dao.insertAdapter;
                BindableStatement statement = adapter.acquire();
                adapter.bind(statement, timetable);
                long id = statement.executeInsert();
                adapter.release(statement);
                return id;
            });
            ArrayList<Day> dayRows = new ArrayList<>();
            ArrayList<Lesson> lessonRows = new ArrayList<>();
            for (String label : new String[]{"8:00", "9:00"}) {
                Day day = new Day();
                day.timetableId = ids[t];
                // The timetable index is appended, so timetable 1's labels are "8:001" and
                // "9:001".
                day.label = label + t;
                dayRows.add(day);
                Lesson lesson = new Lesson();
                lesson.timetableId = ids[t];
                lesson.subjectName = label + t;
                lessonRows.add(lesson);
            }
            run(() -> days.repository.dao.insertAll(dayRows));
            run(() -> lessons.repository.dao.insertAll(lessonRows));
        }
        // One bind argument: index 1 is the first ? in the SQL.
        PooledQuery byId = PooledQuery.acquire("SELECT * FROM time_tables WHERE id = ?", 1);
        byId.bindLong(1, ids[1]);
        assertEquals("school1", bg(() -> {
            android.database.Cursor cursor = QueryRunner.query(db, byId);
            cursor.moveToFirst();
            String school = cursor.getString(cursor.getColumnIndexOrThrow("schoolName"));
            cursor.close();
            return school;
        }));
        // For this data the rows come back in insert order: 9:00 is the second time slot, and 8:00
        // is the first lesson.
        assertEquals("9:001", bg(() -> days.getTimeSlots(ids[1])).get(1).label);
        assertEquals("8:001", bg(() -> lessons.getEntries(ids[1])).get(0).subjectName);

        // Both delete statements are bound to timetable 0 and run in a transaction;
        // setTransactionSuccessful before endTransaction is what commits the delete.
        for (StatementAdapter delete : new StatementAdapter[]{(StatementAdapter) lessons.repository.dao.deleteByTimetableStatement,
                days.repository.dao.deleteByTimetableStatement}) {
            run(() -> {
                BindableStatement statement = delete.acquire();
                statement.bindLong(1, ids[0]);
                db.beginTransaction();
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                db.endTransaction();
                delete.release(statement);
            });
        }
        // Timetable 0 is left with nothing, while timetable 1 keeps its 2 slots and 2 lessons, so
        // the delete touched only rows with the bound id.
        assertEquals(0, bg(() -> days.getTimeSlots(ids[0])).size() + bg(() -> lessons.getEntries(ids[0])).size());
        assertEquals(4, bg(() -> days.getTimeSlots(ids[1])).size() + bg(() -> lessons.getEntries(ids[1])).size());

        DiaryViewModel diary = new DiaryViewModel(app);
        ArrayList<DiaryEntry> entries = new ArrayList<>();
        // Two of the three entries share 01-Jan-2024, so diaryCount gives 2 for that date.
        for (String date : new String[]{"01-Jan-2024", "02-Jan-2024", "01-Jan-2024"}) {
            DiaryEntry entry = new DiaryEntry();
            entry.date = date;
            entries.add(entry);
        }
        run(() -> diary.repository.dao.insertAll(entries));
        assertEquals(2, diaryCount("01-Jan-2024"));
        // bindNull makes the condition date = NULL, which SQL never treats as true, so the count
        // is 0.
        assertEquals(0, diaryCount(null));
    }

    int diaryCount(String date) throws Exception {
        PooledQuery query = PooledQuery.acquire("SELECT * FROM diary_entry WHERE date = ?", 1);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindText(date, 1);
        }
        return bg(() -> {
            android.database.Cursor cursor = QueryRunner.query(db, query);
            int count = cursor.getCount();
            cursor.close();
            query.release();
            return count;
        });
    }

    /**
     * Waits on an empty task submitted to db.tracker.executor, then runs the main looper's queued
     * tasks, so that any reload the tracker started has reached the observers before the test
     * asserts.
     */
    void settle() throws Exception {
        db.tracker.executor.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void liveSubjectsReloadOnlyAfterACommittedWriteToTheirTable() throws Exception {
        SubjectViewModel vm = new SubjectViewModel(app);
        Subject math = new Subject();
        math.subjectName = "Math";
        run(() -> vm.repository.dao.insert(math));
        List<List> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and each value the LiveData emits is appended
        // to seen.
        vm.getSubjects().observeForever(seen::add);
        settle();
        assertEquals(1, seen.get(0).size());

        // A committed insert into the subject table brings a second emission holding both rows.
        run(() -> vm.repository.dao.insert(new Subject()));
        settle();
        assertEquals(2, seen.size());
        assertEquals(2, seen.get(1).size());

        // Neither a write to another table nor a batch that throws on its null element brings a
        // new emission, so seen stays at 2.
        run(() -> db.diaryEntryDao().insert(new DiaryEntry()));
        assertThrows(ExecutionException.class, () -> run(() -> vm.repository.dao.insertAll(new ArrayList(Arrays.asList(math, null)))));
        settle();
        assertEquals(2, seen.size());
    }

    @Test
    public void aThrowingWriteCommitsNothing() throws Exception {
        Timetable timetable = new Timetable();
        // The null after a valid row makes insertAll throw partway, and the count of 0 below shows
        // the first row was rolled back too.
        ArrayList rows = new ArrayList(Arrays.asList(timetable, null));
        assertThrows(ExecutionException.class, () -> run(() -> db.timetableDao().insertAll(rows)));
        assertEquals(0, bg(db.timetableDao()::getAll).size());
        // On the test thread, without BG, getAll throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> db.timetableDao().getAll());
    }
}
