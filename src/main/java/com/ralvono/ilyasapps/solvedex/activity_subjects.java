/*
 * Shows the subject list and opens subject editing from an add button. onCreate gives the
 * RecyclerView an initially empty SubjectListState adapter. It then subscribes a SubjectsObserver
 * to the view model's subjects LiveData. A single worker thread is kept for background work and
 * shut down in onDestroy.
 */
package com.ralvono.ilyasapps.solvedex;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solvedex.ui.SubjectClickListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.SubjectListState;
import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.SubjectsObserver;

import app.solvedex.viewmodel.SubjectViewModel;

public class activity_subjects extends BaseActivity {

    /**
     * Set to 0 in the static block and passed to the adapter as its index.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public SubjectViewModel subjectsViewModel;
    public SubjectListState subjectsAdapter;

    /**
     * Single worker thread; its tasks run one at a time, in submit order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_subjects);

        // Starts empty; it gets its own SubjectsObserver, separate from the one registered on the
        // LiveData below.
        subjectsAdapter = new SubjectListState(new ArrayList<>(), new SubjectsObserver(this), DEFAULT_INDEX);

        RecyclerView recyclerView = findViewById(R.id.subjectsRecyclerView);

        recyclerView.setAdapter(subjectsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        subjectsViewModel = new ViewModelProvider(this).get(SubjectViewModel.class);

        // Registered with this activity as lifecycle owner, so updates arrive only while it is
        // started, and the observer is removed when it is destroyed.
        subjectsViewModel.getSubjects().observe(this, new SubjectsObserver(this));

        // Passes null and index 0 to the listener.
        findViewById(R.id.addSubjectButton).setOnClickListener(new SubjectClickListener(this, null, 0));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tasks already submitted still run, then the worker thread ends.
        executor.shutdown();
    }

}
