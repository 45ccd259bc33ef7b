/*
 * Lists the saved timetables and offers a button to create one. onCreate builds the list view with
 * a SubjectListState adapter over the timetables list and wires the create button. It then opens a
 * live query on the time_tables table through the database's tracker, and TimetablesObserver
 * receives each result while the activity is active. An ad is loaded last.
 */
package com.ralvono.ilyasapps.solvedex;

import android.app.Application;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import adapter.SubjectListState;
import listener.TimetableItemListener;
import observer.TimetablesObserver;
import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.TimetableCreateListener;

import java.util.ArrayList;

import query.QueryCallable;

import timetable.dao.TimeTableDao;

import persistence.BaseDatabase;
import persistence.PooledQuery;

public class activity_timetable extends BaseActivity {


    public SubjectListState timetableAdapter;

    public RecyclerView timetableList;

    /**
     * Raw list object that is handed to the adapter as its data.
     */
    public ArrayList timetables;

    public TextView emptyTextView;

    public Button createTimetableButton;
    /**
     * Set to 0 in the static block and passed as the second argument when the query is acquired.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }





    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_timetable);

        createTimetableButton = findViewById(R.id.createTimetableButton);


        timetableList = findViewById(R.id.timetableListView);


        timetableList.setLayoutManager(new LinearLayoutManager(this));

        emptyTextView = findViewById(R.id.emptyTextView);

        createTimetableButton = findViewById(R.id.createTimetableButton);

        timetables = new ArrayList();

        // Built on the timetables list with index 1; the subjects screen uses the same adapter
        // class with index 0.
        timetableAdapter = new SubjectListState(timetables, new TimetableItemListener(16, this), 1);


        timetableList.setAdapter(timetableAdapter);

        createTimetableButton.setOnClickListener(new TimetableCreateListener(this));




        Application application = getApplication();

        AppDatabase.getInstance(application).timetableDao();

        TimeTableDao timetableDao = AppDatabase.getInstance(application).timetableDao();

        // Selects every row of time_tables; QueryCallable runs this statement, and the tracker
        // re-runs it whenever that table is reported as changed.
        PooledQuery statement = PooledQuery.acquire("SELECT * FROM time_tables", DEFAULT_INDEX);

        // Live query that is refreshed whenever the time_tables table changes
        ((BaseDatabase) timetableDao.database).tracker.createLiveData(new String[]{"time_tables"}, new QueryCallable(timetableDao, statement, 11)).observe(this, new TimetablesObserver(this));

        // Called after the list and query are set up, with this activity as argument.
        loadAd(this);

    }

}
