/*
 * Loads and draws a timetable in two stages. Mode 0 runs off the UI thread: it reads the timetable
 * row by id, takes the column count from weekDays, and fetches time slots and lessons through view
 * models. It stores all of that on the activity, then posts a mode-1 copy of itself to the UI
 * thread. Any other mode rebuilds the GridLayout from that stored state: a header row of day
 * names, then one row per time slot with a label cell followed by lesson cells. The drawing stage
 * reads fields that mode 0 wrote, so it must run after a successful load.
 */
package app.solvedex.ui;

import android.database.Cursor;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralvono.ilyasapps.solvedex.R;
import com.ralvono.ilyasapps.solvedex.activity_view_timetable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.solvedex.util.ColumnUtils;
import app.solvedex.viewmodel.EntryViewModel;
import app.solvedex.viewmodel.TimeSlotViewModel;
import cursors.CursorColumns;
import persistence.BaseDatabase;
import persistence.PooledQuery;
import queries.QueryRunner;
import timetable.dao.TimeTableDao;
import timetable.model.Day;
import timetable.model.Lesson;
import timetable.model.Timetable;

/**
 * Loads timetable rows and draws the schedule grid from saved slots.
 */
public final class TimetableLoadTask implements Runnable {

    public final activity_view_timetable activity;
    public final Timetable timetable;
    public final int mode;

    public TimetableLoadTask(activity_view_timetable activity, Timetable timetable, int mode) {
        this.activity = activity;
        this.timetable = timetable;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            default: {
            activity_view_timetable activity = this.activity;
            // In the drawing stage this timetable is the one loaded by mode 0, not the one first
            // passed in.
            activity.setTitle(timetable.schoolName + " - Timetable");
            activity.schoolNameView.setText(timetable.schoolName);
            activity.classGradeView.setText(timetable.classGrade);
            // Each resume draws the grid anew, so the cells of the last drawing go first.
            activity.timetableGrid.removeAllViews();
            // Each count gets one extra, for the time column and for the header row. For example,
            // 5 days and 6 slots give a 6-column by 7-row grid.
            activity.timetableGrid.setColumnCount(activity.columnCount + 1);
            activity.timetableGrid.setRowCount(activity.rowCount + 1);
            ViewGroup timetableGrid = activity.timetableGrid;
            ArrayList<Lesson> lessons = activity.lessons;
            // Grid column i, for i of 1 or more, shows dayNames[i - 1], so the array must hold at
            // least columnCount labels.
            String[] dayNames = ColumnUtils.labels(activity.columnCount);
            // Header row: a "Time" column followed by one column per day
            for(int i = 0; i <= activity.columnCount; i++) {
                TextView header = new TextView(activity);
                header.setGravity(Gravity.CENTER);
                header.setPadding(8, 8, 8, 8);
                header.setBackgroundResource(R.drawable.header_drawable);
                header.setTextColor(activity.getColor(R.color.black));
                header.setText(i == 0 ? "Time" : dayNames[i - 1]);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Header cells sit in row 0, and FILL gravity stretches each one over its grid
                // cell.
                params.rowSpec = GridLayout.spec(0);
                params.columnSpec = GridLayout.spec(i);
                params.setGravity(Gravity.FILL);
                header.setLayoutParams(params);

                timetableGrid.addView(header);
            }

            HashMap<String, List<Lesson>> lessonsByDay = new HashMap<>();
            for (String day : dayNames) {
                // Every day starts with an empty bucket, so each day column gets a list even when
                // it has no lessons.
                lessonsByDay.put(day, new ArrayList<>());
            }
            // Within a day, lessons keep the order of activity.lessons. Row i shows the i-th
            // lesson of that day; lessons are not matched by time.
            for (Lesson lesson : lessons) {
                List<Lesson> dayLessons = lessonsByDay.get(lesson.day);
                // Lessons whose day matches no label have no bucket and are left out of the grid.
                if (dayLessons != null) {
                    dayLessons.add(lesson);
                }
            }
            // Grid row i draws time slot rows[i - 1], since row 0 holds the headers.
            for (int i = 1; i <= activity.rowCount; i++) {
                for (int j = 0; j <= activity.columnCount; j++) {
                    TextView cell = new TextView(activity);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(8, 8, 8, 8);
                    cell.setBackgroundResource(R.drawable.border_drawable);
                    String text;
                    if (j == 0) {
                        // The first column shows the label of the time slot.
                        text = ((Day) activity.rows.get(i - 1)).label;
                    } else {
                        List<Lesson> dayLessons = lessonsByDay.get(dayNames[j - 1]);
                        // Days with fewer lessons than rows get blank cells. For example, with 2
                        // Monday lessons and rowCount 4, rows 1 and 2 show subjects and rows 3 and
                        // 4 are empty. Lessons beyond rowCount are never shown.
                        if (dayLessons != null && dayLessons.size() > i - 1) {
                            text = dayLessons.get(i - 1).subjectName;
                        } else {
                            text = "";
                        }
                    }
                    cell.setText(text);

                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.rowSpec = GridLayout.spec(i);
                    params.columnSpec = GridLayout.spec(j);
                    params.setGravity(Gravity.FILL);
                    cell.setLayoutParams(params);

                    timetableGrid.addView(cell);
                }
            }
            return;
            }
            case 0: {
            activity_view_timetable activity = this.activity;
            long timetableId = this.timetable.id;
            TimeTableDao dao = activity.viewModel.repository.dao;
            PooledQuery query = PooledQuery.acquire("SELECT * FROM time_tables WHERE id = ?", 1);
            // The id comes from the timetable passed in, and the query selects the stored row with
            // that id.
            query.bindLong(1, timetableId);
            ((BaseDatabase) dao.database).assertNotMainThread();
            Cursor cursor = QueryRunner.query((BaseDatabase) dao.database, query);
            Timetable loadedTimetable;
            try {
                int schoolNameIndex = CursorColumns.indexOrThrow(cursor, "schoolName");
                int classGradeIndex = CursorColumns.indexOrThrow(cursor, "classGrade");
                int weekDaysIndex = CursorColumns.indexOrThrow(cursor, "weekDays");
                int idIndex = CursorColumns.indexOrThrow(cursor, "id");
                loadedTimetable = null;
                // Only the first row is read. With no row the result stays null, nothing is posted
                // and the grid is not redrawn.
                if (cursor.moveToFirst()) {
                    loadedTimetable = new Timetable();
                    loadedTimetable.schoolName = cursor.isNull(schoolNameIndex) ? null : cursor.getString(schoolNameIndex);
                    loadedTimetable.classGrade = cursor.isNull(classGradeIndex) ? null : cursor.getString(classGradeIndex);
                    loadedTimetable.weekDays = cursor.isNull(weekDaysIndex) ? null : cursor.getString(weekDaysIndex);
                    loadedTimetable.id = cursor.getInt(idIndex);
                }
            } finally {
                cursor.close();
                query.release();
            }
            if (loadedTimetable != null) {
                activity.timetable = loadedTimetable;
                // The number of day columns is derived from the stored weekDays string.
                activity.columnCount = ColumnUtils.parseCount(loadedTimetable.weekDays);
                // ViewModelProvider scoped to the activity returns the same instance for the same
                // owner on later calls.
                activity.timeSlotViewModel = new ViewModelProvider(activity).get(TimeSlotViewModel.class);
                activity.entryViewModel = new ViewModelProvider(activity).get(EntryViewModel.class);

                // Slots and lessons are fetched synchronously on this worker thread.
                ArrayList<Day> days = activity.timeSlotViewModel.getTimeSlots(loadedTimetable.id);
                ArrayList<Lesson> lessons = activity.entryViewModel.getEntries(loadedTimetable.id);

                activity.rows = days;
                // The number of grid rows equals the number of loaded time slots.
                activity.rowCount = days.size();
                activity.lessons = lessons;

                // All activity fields are written before this post, so the drawing stage sees the
                // new state.
                activity.runOnUiThread(new TimetableLoadTask(activity, loadedTimetable, 1));
            }
            return;
            }
        }
    }
}
