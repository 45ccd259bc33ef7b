/*
 * Runs on the UI thread after a background load and applies the results to activity_add_timetable
 * in a fixed order. First it groups the lessons by day, then it sets the subject spinner options,
 * the day and slot counts and the grid size, and last it calls buildGrid, which reads all of them.
 * Both grid dimensions are one larger than the counts: with "6" stored week days and 4 Day rows,
 * the grid has 5 rows and 7 columns.
 */
package app.solvedex.tasks;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.solvedex.util.ColumnUtils;
import timetable.model.Lesson;

/**
 * Edit mode, on the UI thread: fills the add screen's grid from the stored subjects, Day rows and
 * Lessons of its timetable. The grid has one row per stored Day and the stored week-day count.
 */
public final class LoadedDataTask implements Runnable {
    public final activity_add_timetable activity;
    public final ArrayList subjects;
    public final ArrayList timeSlots;
    public final ArrayList entries;
    public final int mode;

    public LoadedDataTask(activity_add_timetable activity, ArrayList subjects, ArrayList timeSlots, ArrayList entries, int mode) {
        this.activity = activity;
        this.subjects = subjects;
        this.timeSlots = timeSlots;
        this.entries = entries;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity_add_timetable activity = this.activity;
        activity.timeSlots = timeSlots;
        activity.entries = entries;
        // Lessons are grouped by day name in stored order, so a day's i-th lesson fills row i.
        activity.entriesByDay = new HashMap<>();
        for (Object entry : entries) {
            Lesson lesson = (Lesson) entry;
            List<Lesson> dayEntries = activity.entriesByDay.get(lesson.day);
            if (dayEntries == null) {
                dayEntries = new ArrayList<>();
                activity.entriesByDay.put(lesson.day, dayEntries);
            }
            dayEntries.add(lesson);
        }
        activity.loadSubjectOptions(subjects);
        // parseCount throws NumberFormatException when weekDays is not a whole number and
        // NullPointerException when it is null.
        activity.dayCount = ColumnUtils.parseCount(activity.timetable.weekDays);
        activity.slotCount = timeSlots.size();
        activity.timetableGrid.setRowCount(activity.slotCount + 1);
        activity.timetableGrid.setColumnCount(activity.dayCount + 1);
        activity.buildGrid();
    }
}
