/*
 * Background half of adding a subject. It calls insert on the DAO reached through the activity's
 * view model, so it must run on the executor and not on the UI thread. It touches no views itself.
 */
package app.solvedex.ui;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

import timetable.model.Subject;

/**
 * Stores a new subject off the UI thread; the live subject list then shows it.
 */
public final class SubjectInsertTask implements Runnable {
    public final activity_subjects activity;
    public final Subject subject;

    public SubjectInsertTask(activity_subjects activity, Subject subject) {
        this.activity = activity;
        this.subject = subject;
    }

    @Override
    public final void run() {
        activity.subjectsViewModel.repository.dao.insert(subject);
    }
}
