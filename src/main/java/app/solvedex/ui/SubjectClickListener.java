/*
 * Click handler for the subjects screen, built per row button, or with a null subject for adding.
 * Mode 0 builds a one-field dialog whose confirm button is a SubjectSaveListener sharing the same
 * EditText and subject, so the typed name reaches the save step. Any other mode queues the delete
 * on the activity's executor.
 */
package app.solvedex.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

import timetable.model.Subject;

/**
 * Mode 0 opens the name dialog: adding when there is no subject, renaming it otherwise. Any other
 * mode deletes the subject (TimetableWriteTask 1).
 */
public final class SubjectClickListener implements View.OnClickListener {
    public final activity_subjects activity;
    public final Subject subject;
    public final int mode;

    public SubjectClickListener(activity_subjects activity, Subject subject, int mode) {
        this.activity = activity;
        this.subject = subject;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        activity_subjects activity = this.activity;
        switch (this.mode) {
            case 0:
                EditText nameInput = new EditText(activity);
                String title = "Add Subject";
                String positiveLabel = "Save";
                // The input is prefilled and the labels change only when editing; with a null
                // subject the dialog starts empty.
                if (subject != null) {
                    nameInput.setText(subject.subjectName);
                    title = "Edit Subject";
                    positiveLabel = "Update";
                }
                // Cancel has no listener, so it only dismisses the dialog.
                new AlertDialog.Builder(activity).setTitle(title).setView(nameInput).setPositiveButton(positiveLabel, new SubjectSaveListener(activity, nameInput, subject)).setNegativeButton("Cancel", null).show();
                return;
            default:
                activity.executor.execute(new TimetableWriteTask(activity, subject, 1));
        }
    }
}
