/*
 * Writes a subject off the UI thread. Mode 0 updates the subject through the DAO and then posts a
 * SubjectsRefreshTask to the UI thread; any other mode deletes the subject.
 */
package app.solvedex.ui;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

import timetable.model.Subject;

/**
 * Updates or deletes a subject without blocking the activity UI.
 */
public final class TimetableWriteTask implements Runnable {

    public final activity_subjects activity;
    public final Subject subject;
    public final int mode;

    public TimetableWriteTask(activity_subjects activity, Subject subject, int mode) {
        this.activity = activity;
        this.subject = subject;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                activity.subjectsViewModel.repository.dao.update(this.subject);
                // The refresh is posted only after the update returns, so it sees the written row.
                this.activity.runOnUiThread(new SubjectsRefreshTask(this.activity));
                return;
            default:
                // Unlike the update branch, nothing is posted to the UI thread after the delete.
                activity.subjectsViewModel.repository.dao.delete(this.subject);
                return;
        }
    }
}
