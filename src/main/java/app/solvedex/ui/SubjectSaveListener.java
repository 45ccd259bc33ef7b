/*
 * Confirm handler of the subject name dialog, which reads the EditText when the button is pressed.
 * An existing subject is renamed in place before its update is queued, so the object the list
 * adapter holds already carries the new name. A null subject instead leads to a new Subject queued
 * for insert. Both writes go through the activity's executor, and an empty name is stored as it
 * is.
 */
package app.solvedex.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ralvono.ilyasapps.solvedex.activity_subjects;

import timetable.model.Subject;

/**
 * The name dialog's confirm: without a subject it adds one, with one it renames it
 * (TimetableWriteTask 0).
 */
public final class SubjectSaveListener implements DialogInterface.OnClickListener {
    public final activity_subjects activity;
    public final EditText nameInput;
    public final Subject subject;

    public SubjectSaveListener(activity_subjects activity, EditText nameInput, Subject subject) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.subject = subject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity_subjects activity = this.activity;
        String name = nameInput.getText().toString();
        if (subject != null) {
            subject.subjectName = name;
            activity.executor.execute(new TimetableWriteTask(activity, subject, 0));
        } else {
            Subject newSubject = new Subject();
            newSubject.subjectName = name;
            activity.executor.execute(new SubjectInsertTask(activity, newSubject));
        }
    }
}
