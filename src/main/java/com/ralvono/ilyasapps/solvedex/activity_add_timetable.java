/*
 * Screen for creating or editing a timetable laid out as a grid. Row 0 holds day headers, column 0
 * holds editable time labels and every other cell is a subject spinner. onCreate wires the views,
 * view models and buttons. With a Timetable extra it enters edit mode and submits a task to the
 * single background thread; otherwise it observes the subject list. buildGrid and addTimeSlotRow
 * read subjectOptions and, in edit mode, timeSlots and entriesByDay, so these must be set before
 * the grid is built. The save helpers read cells back by child index and write rows through the
 * DAOs. saveTimetable must run off the main thread.
 */
package com.ralvono.ilyasapps.solvedex;

import adapters.SubjectAdapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.FieldExtractor;
import app.solvedex.ui.TimetableClickListener;
import app.solvedex.ui.TimetableSaveTask;
import app.solvedex.ui.ViewFocusOnTouchListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.ItemSelectedListener;

import observers.DispatchObserver;

import persistence.BaseDatabase;
import persistence.StatementAdapter;

import sqlite.BindableStatement;

import app.solvedex.viewmodel.EntryViewModel;
import app.solvedex.viewmodel.SubjectViewModel;
import app.solvedex.viewmodel.TimeSlotViewModel;
import app.solvedex.viewmodel.TimetableViewModel;
import timetable.dao.TimeTableDao;
import timetable.model.Day;
import timetable.model.Lesson;
import timetable.model.Subject;
import timetable.model.Timetable;

import app.solvedex.util.ColumnUtils;

public class activity_add_timetable extends BaseActivity {

    public EditText schoolNameField, classGradeField;
    public Spinner weekDaySpinner;
    public Button addSlotButton, saveButton;
    public GridLayout timetableGrid;

    public int dayCount = 5; // Default visible days
    /**
     * Number of time-slot rows below the header row.
     */
    public int slotCount = 8;

    /**
     * A single worker, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public TimetableViewModel timetableViewModel;
    public SubjectViewModel subjectViewModel;
    public TimeSlotViewModel timeSlotViewModel;
    public EntryViewModel entryViewModel;

    /**
     * Stored slot labels for edit mode. Slot n uses the entry at index n - 1.
     */
    public List<Day> timeSlots;
    public List<Lesson> entries;

    public Timetable timetable;

    /**
     * Lessons keyed by the day labels from ColumnUtils.labels. Each list is indexed by slot - 1
     * and is read only in edit mode.
     */
    public HashMap<String, List<Lesson>> entriesByDay;

    /**
     * saveTimeSlots creates one Day from each string in this list.
     */
    public ArrayList<String> timeSlotLabels;
    /**
     * Index 0 is the blank subject added by loadSubjectOptions, so spinner position 0 means no
     * subject.
     */
    public ArrayList<Subject> subjectOptions;
    public boolean firstLoad = true;

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_table);

        schoolNameField = findViewById(R.id.schoolNameInput);
        classGradeField = findViewById(R.id.classGradeInput);
        weekDaySpinner = findViewById(R.id.weekDaysInput);
        addSlotButton = findViewById(R.id.addTimeSlotButton);
        saveButton = findViewById(R.id.saveTimetableButton);
        timetableGrid = findViewById(R.id.timetableGrid);
        // One extra row and one extra column hold the headers and time labels. Example: 8 slots
        // and 5 days give 9 rows by 6 columns.
        timetableGrid.setRowCount(slotCount + 1);
        timetableGrid.setColumnCount(dayCount + 1);
        weekDaySpinner.setOnItemSelectedListener(new ItemSelectedListener(1, this));
        // Initialize ViewModels
        timetableViewModel = new ViewModelProvider(this).get(TimetableViewModel.class);
        subjectViewModel = new ViewModelProvider(this).get(SubjectViewModel.class);
        timeSlotViewModel = new ViewModelProvider(this).get(TimeSlotViewModel.class);
        entryViewModel = new ViewModelProvider(this).get(EntryViewModel.class);

        addSlotButton.setOnClickListener(new TimetableClickListener(this, 0));
        saveButton.setOnClickListener(new TimetableClickListener(this, 1));

        // --- EDIT MODE SUPPORT ---
        if ((timetable = (Timetable) getIntent().getSerializableExtra("timetable")) != null) {
            setTitle("Edit Time Table");
            saveButton.setText("Update Time Table");
            weekDaySpinner.setVisibility(View.GONE);
            schoolNameField.setText(timetable.schoolName);
            classGradeField.setText(timetable.classGrade);

                // Kind 0 runs on backgroundExecutor, off the main thread.
                TimetableSaveTask loadTask = new TimetableSaveTask(this, 0);
                backgroundExecutor.submit(loadTask);

        } else {
            // --- OBSERVE subjects ---
            subjectViewModel.getSubjects()
                    .observe(this, new DispatchObserver(15, this));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tasks already submitted still run, then the worker thread ends.
        backgroundExecutor.shutdown();
    }

    /**
     * Text is trimmed first, so input made only of spaces counts as empty.
     */
    public final boolean isInputValid() {
        String school = schoolNameField.getText().toString().trim();
        String grade = classGradeField.getText().toString().trim();
        // getSelectedItem must return a non-null item, or toString throws.
        String selectedDay = weekDaySpinner.getSelectedItem().toString();

        if (school.isEmpty() || grade.isEmpty()) {
            Toast.makeText(this, "Please enter school name and class grade.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Adds grid row slot, where slot is counted from 1. Column 0 gets a time field and columns 1
     * to dayCount get spinners, added left to right. As long as rows are added in order after the
     * header, the child at slot * (dayCount + 1) + column is that cell, which is what the save
     * helpers rely on.
     */
    public final void addTimeSlotRow(final int slot) {

        String[] currentDays = ColumnUtils.labels(dayCount);

        for (int day = 0; day <= dayCount; day++) {
            View cell;
            if (day == 0) {
                EditText timeInput = new EditText(activity_add_timetable.this);
                timeInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                timeInput.setGravity(Gravity.CENTER);
                timeInput.setPadding(8, 8, 8, 8);
                timeInput.setBackgroundResource(R.drawable.border_drawable_white);

                // Slots 1 to 8 get fixed hour labels, and any other slot falls back to 8:00-9:00.
                String hourRange = switch (slot) {
                    case 1 -> "8:00-9:00";
                    case 2 -> "9:00-10:00";
                    case 3 -> "10:00-11:00";
                    case 4 -> "11:00-12:00";
                    case 5 -> "12:00-1:00";
                    case 6 -> "1:00-2:00";
                    case 7 -> "2:00-3:00";
                    case 8 -> "3:00-4:00";
                    default -> "8:00-9:00";
                };
                timeInput.setText(hourRange);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.rowSpec = GridLayout.spec(slot);
                params.columnSpec = GridLayout.spec(day);
                params.setGravity(Gravity.FILL);
                timeInput.setLayoutParams(params);

                // In edit mode, a stored label replaces the default when one exists at slot - 1.
                // Example: slot 3 uses timeSlots.get(2), and a missing entry keeps the default.
                if (timetable != null) {
                    Day timeSlot = null;
                    if (timeSlots.size() > (slot - 1)) timeSlot = timeSlots.get(slot - 1);
                    if (timeSlot != null) timeInput.setText(timeSlot.label);
                }
                cell = timeInput;
            } else {
                Spinner subjectSpinner = new Spinner(activity_add_timetable.this);
                subjectSpinner.setGravity(Gravity.CENTER);
                subjectSpinner.setPadding(8, 8, 8, 8);
                subjectSpinner.setBackgroundResource(R.drawable.border_drawable_white);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.rowSpec = GridLayout.spec(slot);
                params.columnSpec = GridLayout.spec(day);
                params.setGravity(Gravity.FILL);
                subjectSpinner.setLayoutParams(params);

                SubjectAdapter adapter = new SubjectAdapter(activity_add_timetable.this, subjectOptions);
                subjectSpinner.setAdapter(adapter);

                // Restore selection in edit mode
                if (timetable != null) {
                    // Fetch the lesson for this day and slot from entriesByDay
                    String lessonSubject = null;
                    if (entriesByDay != null) {
                        // Column 1 maps to the first label. The key must equal the day strings
                        // used to build entriesByDay, or no lesson is found.
                        List<Lesson> dayEntries = entriesByDay.get(currentDays[day - 1]);
                        if (dayEntries != null && dayEntries.size() > (slot - 1)) {
                            lessonSubject = dayEntries.get(slot - 1).subjectName;
                        }
                    }
                    // The blank option 0 when no subject matches
                    int pos = 0;
                    int count = 0;
                    while (count < subjectOptions.size()) {
                        String subjectName = subjectOptions.get(count).subjectName;
                        // Names are trimmed before the comparison and empty names are skipped, so
                        // the blank option never matches. A null lessonSubject leaves pos at 0.
                        if (subjectName != null && !subjectName.isEmpty() && subjectName.trim().equals(lessonSubject)) {
                            pos = count;
                            break;
                        }
                        count++;
                    }
                    subjectSpinner.setSelection(pos);
                }
                subjectSpinner.setOnTouchListener(new ViewFocusOnTouchListener());
                cell = subjectSpinner;
            }
            timetableGrid.addView(cell);
        }
    }

    /**
     * Adds the header row, then rows 1 to slotCount, so the grid's children are in row-major
     * order. Calling this again without clearing the grid appends a second set of children and
     * shifts every index the save helpers compute.
     */
    public final void buildGrid() {

        String[] days = ColumnUtils.labels(dayCount);
        for (int j = 0; j <= dayCount; j++) {
            TextView hText = new TextView(activity_add_timetable.this);
            hText.setGravity(Gravity.CENTER);
            hText.setPadding(8, 8, 8, 8);
            hText.setBackgroundResource(R.drawable.header_drawable);
            hText.setEnabled(false);
            hText.setTextColor(getColor(R.color.black));
            // Column 0 is titled Time, and day column j shows days[j - 1].
            hText.setText(j == 0 ? "Time" : days[j - 1]);
            GridLayout.LayoutParams params2 = new GridLayout.LayoutParams();
            params2.rowSpec = GridLayout.spec(0);
            params2.columnSpec = GridLayout.spec(j);
            params2.setGravity(Gravity.FILL);
            hText.setLayoutParams(params2);
            timetableGrid.addView(hText);
        }

        for (int i = 1; i <= slotCount; i++) {
            addTimeSlotRow(i);
        }
    }

    // --- SAVE TIMETABLE TO DAO ---
    public final long saveTimetable() {
        String schoolName = schoolNameField.getText().toString().trim();
        String className = classGradeField.getText().toString().trim();
        String weekDay = weekDaySpinner.getSelectedItem().toString();

        // Add mode inserts a new row and returns its generated id. Edit mode updates the loaded
        // timetable and returns the id it already had.
        if (timetable == null) {
            // Add mode
            Timetable newTT = new Timetable();
            newTT.schoolName = schoolName;
            newTT.classGrade = className;
            newTT.weekDays = weekDay;
            // Insert inside a database transaction
            TimeTableDao dao = timetableViewModel.repository.dao;
            ((BaseDatabase) dao.database).assertNotMainThread();
            ((BaseDatabase) dao.database).beginTransaction();
            long newId;
            // The statement is released before the transaction ends, and endTransaction runs even
            // if the insert throws. The insert is committed only when setTransactionSuccessful is
            // reached.
            try {
                StatementAdapter adapter = (StatementAdapter) dao.insertAdapter;
                BindableStatement statement = adapter.acquire();
                try {
                    adapter.bind(statement, newTT);
                    newId = statement.executeInsert();
                } finally {
                    adapter.release(statement);
                }
                ((BaseDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((BaseDatabase) dao.database).endTransaction();
            }
            return newId;
        } else {
            // Edit mode
            timetable.schoolName = schoolName;
            timetable.classGrade = className;
            timetableViewModel.repository.dao.update(timetable);
            return timetable.id;
        }
    }

    // --- SAVE TIME SLOTS ---
    public final void saveTimeSlots(long timetableId) {

        // Creates one Day per string in timeSlotLabels, in list order. An empty list still calls
        // insertAll with nothing to insert.
        List<Day> timeSlots = new ArrayList<>();
        for (String label : timeSlotLabels) {
            Day slot = new Day();
            slot.timetableId = timetableId;
            slot.label = label;
            timeSlots.add(slot);
        }
        // Save time slots
        timeSlotViewModel.repository.dao.insertAll((ArrayList) timeSlots);
    }

    // --- SAVE ENTRIES ---
    public final void saveEntries(long timetableId) {

        // Each cell is located as child i * columnCount + j, matching the order in which buildGrid
        // adds views. Example: with 6 columns, row 2 column 3 is child 15.
        for (int i = 1; i < timetableGrid.getRowCount(); i++) {
            List<Lesson> dayEntries = new ArrayList<>();
            for (int j = 1; j < timetableGrid.getColumnCount(); j++) {
                View view = timetableGrid.getChildAt(i * timetableGrid.getColumnCount() + j);
                // Children that are not spinners are skipped. A null selection still produces a
                // lesson, just with no subject name.
                if (view instanceof Spinner) {
                    Spinner spinner = (Spinner) view;
                    Subject selectedSubject = (Subject) spinner.getSelectedItem();

                    Lesson entry = new Lesson();
                    if (selectedSubject != null) {
                        entry.subjectName = selectedSubject.subjectName;
                    }
                    // The day name comes from the column position, not from ColumnUtils: column 1
                    // is Monday and any column past 7 becomes Unknown Day.
                    String day = switch (j) {
                        case 1 -> "Monday";
                        case 2 -> "Tuesday";
                        case 3 -> "Wednesday";
                        case 4 -> "Thursday";
                        case 5 -> "Friday";
                        case 6 -> "Saturday";
                        case 7 -> "Sunday";
                        default -> "Unknown Day";
                    };
                    entry.day = day;
                    // The id is narrowed to int, so values above Integer.MAX_VALUE wrap.
                    entry.timetableId = (int) timetableId;

                    dayEntries.add(entry); // Add the entry to the list
                }
            }
            // One insertAll call per row. A row with no spinners still calls it with an empty
            // list.
            entryViewModel.repository.dao.insertAll((ArrayList) dayEntries);
        }
    }

    // --- HELPERS FOR SAVE/EDIT ---
    public final ArrayList<String> readTimeSlotLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (int row = 1; row < timetableGrid.getRowCount(); row++) {
            // Column 0 of row r is child r * columnCount. Rows whose first child is not an
            // EditText are skipped, so the list can be shorter than the number of slot rows.
            View view = timetableGrid.getChildAt(row * timetableGrid.getColumnCount());
            if (view instanceof EditText) {
                labels.add(((EditText) view).getText().toString());
            }
        }
        return labels;
    }

    /**
     * Rebuilds the options with a blank subject (id 0) first, followed by the given subjects
     * sorted by the FieldExtractor key. The list is sorted in place, so the caller's list is
     * reordered too.
     */
    public final void loadSubjectOptions(List<Subject> subjectList) {
        subjectOptions = new ArrayList<>();
        Subject blank = new Subject();
        blank.id = 0;
        blank.subjectName = "";
        subjectOptions.add(blank);
        // Sort subjects
        subjectList.sort(Comparator.comparing(new FieldExtractor()));
        subjectOptions.addAll(subjectList);
    }
}
