package app.solvedex.ui;

import androidx.lifecycle.b0_2;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

import java.util.List;

import app.solvedex.state.SubjectListState;
import timetable.model.Subject;

/**
 * Pushes updated subject lists into the subjects adapter.
 */
public final class SubjectsObserver implements b0_2 {

    public final activity_subjects activity;

    public SubjectsObserver(activity_subjects activity) {
        this.activity = activity;
    }

    @Override
    public void p(Object t) {
        // The observed value must be a list. Any other type throws ClassCastException here.
        List<Subject> subjects = (List<Subject>) t;

        SubjectListState state = this.activity.subjectsAdapter;
        // The list is stored before state.a.b() runs, so that call sees the new list.
        state.subjects = subjects;
        state.a.b();
    }
}
