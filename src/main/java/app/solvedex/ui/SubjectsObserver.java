package app.solvedex.ui;

import androidx.lifecycle.Observer;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

import java.util.List;

import adapter.SubjectListState;
import timetable.model.Subject;

/**
 * Pushes updated subject lists into the subjects adapter.
 */
public final class SubjectsObserver implements Observer {

    public final activity_subjects activity;

    public SubjectsObserver(activity_subjects activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // The observed value must be a list. Any other type throws ClassCastException here.
        List<Subject> subjects = (List<Subject>) t;

        SubjectListState adapter = this.activity.subjectsAdapter;
        // The list is stored before adapter.notifyDataSetChanged() runs, so that call sees the new list.
        adapter.items = subjects;
        adapter.notifyDataSetChanged();
    }
}
