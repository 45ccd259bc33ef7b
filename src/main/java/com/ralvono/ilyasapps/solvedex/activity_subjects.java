package com.ralvono.ilyasapps.solvedex;

import android.os.Bundle;

import androidx.activity.result.d_2;
import androidx.lifecycle.b1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.l_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.SubjectListState;
import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.SubjectsObserver;

import viewmodel.SubjectsViewModel;

public class activity_subjects extends BaseActivity {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public SubjectsViewModel subjectsViewModel;
    public SubjectListState subjectsAdapter;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_subjects);

        // The adapter starts with an empty list. Separate SubjectsObserver instances are built for
        // the adapter and for the view model's subject list, and each holds this activity.
        subjectsAdapter = new SubjectListState(new ArrayList<>(), new SubjectsObserver(this), DEFAULT_INDEX);

        RecyclerView recyclerView = findViewById(R.id.subjectsRecyclerView);

        recyclerView.setAdapter(subjectsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        subjectsViewModel = (SubjectsViewModel) new d_2((b1_2) this).k(SubjectsViewModel.class);

        subjectsViewModel.getSubjects().d(this, new SubjectsObserver(this));

        findViewById(R.id.addSubjectButton).setOnClickListener(new l_2(4, this));

    }

}
