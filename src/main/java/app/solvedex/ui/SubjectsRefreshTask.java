/*
 * Rebinds every subjects row on the UI thread from the list the adapter already holds; it loads
 * nothing itself.
 */
package app.solvedex.ui;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

/**
 * UI step after a subject update: the renamed row is redrawn from the adapter's list.
 */
public final class SubjectsRefreshTask implements Runnable {
    public final activity_subjects activity;

    public SubjectsRefreshTask(activity_subjects activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.subjectsAdapter.notifyDataSetChanged();
    }
}
