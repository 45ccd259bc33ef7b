/*
 * Shows the diary entries for one chosen date in a list, and lets the user move between dates and
 * add or edit entries. onCreate wires the views, the view model, an initially empty adapter and
 * the click listeners. It then sets selectedDate to today and calls refreshDiaryEntries, which
 * writes the date into the header and queues a DiaryLoadTask on a single worker thread.
 * showEntryDialog builds one dialog for both adding and editing, passing the entry (or null) on to
 * DiarySaveListener. onCreateDialog supplies a date picker for id 999 whose result goes to
 * dateSetListener. The helper objects all receive this activity and can reach its public fields.
 */
package com.ralvono.ilyasapps.solvedex;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.DiaryAdapter;
import events.IndexedClickListener;
import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.DiaryDateClickListener;
import app.solvedex.ui.DiaryDatePickerListener;
import app.solvedex.ui.DiaryDateSetListener;
import app.solvedex.ui.DiaryHolder;
import app.solvedex.ui.DiaryLoadTask;
import app.solvedex.ui.DiarySaveListener;
import app.solvedex.ui.DismissListener;

import app.logging.NotificationSender;

import app.solvedex.viewmodel.DiaryViewModel;

import timetable.model.DiaryEntry;

public class activity_manage_diary extends BaseActivity {



    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity and kept
     * across configuration changes.
     */
    public DiaryViewModel diaryViewModel;

    /**
     * Header text; refreshDiaryEntries overwrites it with selectedDate on every refresh.
     */
    public TextView selectedDateView;

    /**
     * The date being viewed, as text in dateFormatPattern; set to today in onCreate before the
     * first refresh reads it.
     */
    public String selectedDate;


    /**
     * Two-digit day, abbreviated month name and four-digit year; the month name follows the
     * default locale, so parsing depends on the same locale that formatted the text.
     */
    public final String dateFormatPattern = "dd-MMM-yyyy";


    public RecyclerView diaryRecyclerView;

    /**
     * Set to 0 in the static block and used as the index of the first date-button listener.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public DiaryAdapter diaryAdapter;
    /**
     * One worker thread, so load tasks run off the main thread, one at a time and in submit order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Updates the header on the calling thread first, then only queues the load, so the list may
     * briefly still show the previous date's entries.
     */
    public final void refreshDiaryEntries() {


        selectedDateView.setText(selectedDate);

        DiaryLoadTask diaryLoadTask = new DiaryLoadTask(this, 0);
        executor.submit(diaryLoadTask);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_diary);

        ImageButton previousDateButton = findViewById(R.id.buttonPreviousDate);
        ImageButton nextDateButton = findViewById(R.id.buttonNextDate);
        selectedDateView = findViewById(R.id.textViewSelectedDate);
        FloatingActionButton fabAddEntry = findViewById(R.id.fabAddDiaryEntry);

        diaryRecyclerView = findViewById(R.id.recyclerViewDiary);

        diaryViewModel = new ViewModelProvider(this).get(DiaryViewModel.class);
        // Starts with an empty list, which the loading code is left to fill; two separate
        // DiaryHolder objects bound to this activity are handed in.
        diaryAdapter = new DiaryAdapter(
                new ArrayList<>(),
                new DiaryHolder(this),
                new DiaryHolder(this)
        );

        diaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        diaryRecyclerView.setAdapter(diaryAdapter);

        selectedDateView.setOnClickListener(new IndexedClickListener(4, this));

        // The previous, next and add buttons share one listener class and are told apart only by
        // the index 0, 1 or 2.
        previousDateButton.setOnClickListener(new DiaryDateClickListener(this, DEFAULT_INDEX));

        nextDateButton.setOnClickListener(new DiaryDateClickListener(this,1));

        fabAddEntry.setOnClickListener(new DiaryDateClickListener(this,2));


        // Must come before refreshDiaryEntries, which shows and loads this value.
        selectedDate =  new SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(new Date());

        refreshDiaryEntries();

    }



    /**
     * With a null entry the dialog adds an entry dated today; with an entry it switches to edit
     * mode, filling in the content and the entry's own date.
     */
    public final void showEntryDialog(DiaryEntry entry) {

        // Inflated without a parent because the AlertDialog supplies the container once setView is
        // called.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_add_diary_entry, null);

        EditText editTextContent = view.findViewById(R.id.editTextContent);

        TextView tvSelectedDate = view.findViewById(R.id.tvSelectedDate);


        // The same Calendar goes to the date picker listener and to the parsing step below, so
        // both act on one date value.
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());

        String defaultDate = sdf.format(calendar.getTime());

        tvSelectedDate.setText(defaultDate);

        tvSelectedDate.setOnClickListener(new DiaryDatePickerListener(this, tvSelectedDate, sdf, calendar));

        String title = "Add Diary Entry";

        String positiveLabel = "Save";

        if (entry != null) {

            editTextContent.setText(entry.content);

            SimpleDateFormat sdfParse = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());

            // A null or empty stored date skips parsing, so the dialog keeps today's date.
            if (entry.date != null && !entry.date.isEmpty()) {

                try {

                    // Text that does not match the pattern throws; the error is reported and the
                    // field keeps today's date.
                    Date parsedDate = sdfParse.parse(entry.date);

                    calendar.setTime(parsedDate);

                    tvSelectedDate.setText(sdf.format(calendar.getTime()));

                } catch (Exception e) {

                    NotificationSender.showError(tag, e);
                }

            }

            // The labels change only in edit mode; add mode keeps the defaults set above.
            positiveLabel = "Update";

            title = "Edit Diary Entry";


        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(view)


                .setTitle(title)

                .setPositiveButton(positiveLabel, new DiarySaveListener(this, editTextContent, entry, tvSelectedDate))

                .setNegativeButton("Cancel", new DismissListener());

                AlertDialog dialog = builder.create();

                dialog.show();
    }


    /**
     * Only id 999 produces a dialog; any other id returns null.
     */
    @Override
    public final Dialog onCreateDialog(int id) {

        // Dialog id of the date picker
        if (id == 999) {

            Calendar calendar = Calendar.getInstance();

            // The month is zero-based, as DatePickerDialog expects. The picker starts on today,
            // not on selectedDate.
            return new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        }

        return null;
    }

    /**
     * Initialised when the activity object is constructed, before onCreate, so it is already set
     * whenever onCreateDialog uses it.
     */
    public final DiaryDateSetListener dateSetListener = new DiaryDateSetListener(this);
}
