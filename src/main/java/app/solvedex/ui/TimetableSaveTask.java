/*
 * Runs timetable persistence for the editor screen, choosing its step from function. Codes 0, 1
 * and 2 do database work off the main thread: 0 loads subjects, slots and entries for the current
 * timetable and hands them to a LoadedDataTask, 2 inserts a new timetable, and 1 replaces an
 * existing timetable's slots and entries. The insert and update paths then post a new
 * TimetableSaveTask with code 3 or 4 through runOnUiThread, and those codes show a toast and
 * finish the screen.
 */
package app.solvedex.ui;

import android.content.Context;
import android.widget.Toast;

import com.ralvono.ilyasapps.solvedex.activity_add_timetable;

import java.util.ArrayList;

import app.solvedex.data.TimeSlotDaoImpl;
import app.solvedex.tasks.LoadedDataTask;
import app.solvedex.viewmodel.EntryViewModel;
import app.solvedex.viewmodel.TimeSlotViewModel;
import persistence.BaseDatabase;
import persistence.StatementAdapter;
import sqlite.BindableStatement;
import timetable.dao.TimeSlotDao;

public final class TimetableSaveTask implements Runnable {
    public final int function;
    public final activity_add_timetable activity;

    public TimetableSaveTask(activity_add_timetable activity, int function) {
        this.function = function;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity_add_timetable activity = this.activity;
        switch(this.function) {

            //Load the stored data of the timetable and hand it to the UI thread
            case 0: {
                // Requires activity.timetable to be set, since its id selects the slots and
                // entries. The lists go to the UI thread as LoadedDataTask code 1.
                ArrayList subjects = activity.subjectViewModel.repository.dao.getAll();
                ArrayList timeSlots = activity.timeSlotViewModel.getTimeSlots(activity.timetable.id);
                ArrayList entries = activity.entryViewModel.getEntries(activity.timetable.id);
                activity.runOnUiThread(new LoadedDataTask(activity, subjects, timeSlots, entries, 1));
                break;
            }

            //Insert timetable if not exists
            case 2: {
                long timetableId = activity.saveTimetable();
                // A timetableId of -1 skips saving slots and entries, and the screen stays open
                // with its input.
                if(timetableId != -1){
                    // The labels are read from the screen and stored on the activity before the
                    // slots and entries are written under the new id.
                    activity.timeSlotLabels = activity.readTimeSlotLabels();
                    activity.saveTimeSlots(timetableId);
                    activity.saveEntries(timetableId);
                    activity.runOnUiThread(new TimetableSaveTask(activity, 3));
                }
                break;
            }

            //Update timetable if exists
            case 1: {
                // The returned id is not used; the rest of this case keys everything by the
                // already loaded activity.timetable.id.
                activity.saveTimetable();

                //Remove the stored time slots of the timetable inside a transaction
                TimeSlotViewModel timeSlotViewModel = activity.timeSlotViewModel;
                long timeSlotTimetableId = activity.timetable.id;
                TimeSlotDaoImpl timeSlotDao = timeSlotViewModel.repository.dao;
                BaseDatabase timeSlotDb = timeSlotDao.database;
                timeSlotDb.assertNotMainThread();
                StatementAdapter timeSlotStatement = timeSlotDao.deleteByTimetableStatement;
                BindableStatement timeSlotQuery = timeSlotStatement.acquire();
                // Index 1 binds the delete statement's first placeholder to this timetable's id.
                timeSlotQuery.bindLong(1, timeSlotTimetableId);
                try {
                    timeSlotDb.beginTransaction();
                    try {
                        timeSlotQuery.executeUpdateDelete();
                        // setTransactionSuccessful is reached only when the delete returns
                        // normally. endTransaction runs either way, and the outer finally returns
                        // the statement to its adapter even if the transaction fails.
                        timeSlotDb.setTransactionSuccessful();
                    } finally {
                        timeSlotDb.endTransaction();
                    }
                } finally {
                    timeSlotStatement.release(timeSlotQuery);
                }

                //Remove the stored entries of the timetable inside a transaction
                EntryViewModel entryViewModel = activity.entryViewModel;
                // This delete runs in its own transaction, separate from the time-slot delete
                // above, with the same acquire, bind, execute and release steps.
                long entryTimetableId = activity.timetable.id;
                TimeSlotDao entryDao = entryViewModel.repository.dao;
                Object entryDb = entryDao.database;
                ((BaseDatabase) entryDb).assertNotMainThread();
                StatementAdapter entryStatement = (StatementAdapter) entryDao.deleteByTimetableStatement;
                BindableStatement entryQuery = entryStatement.acquire();
                entryQuery.bindLong(1, entryTimetableId);
                try {
                    ((BaseDatabase) entryDb).beginTransaction();
                    try {
                        entryQuery.executeUpdateDelete();
                        ((BaseDatabase) entryDb).setTransactionSuccessful();
                    } finally {
                        ((BaseDatabase) entryDb).endTransaction();
                    }
                } finally {
                    entryStatement.release(entryQuery);
                }

                // With both tables cleared for this id, the labels are read again and the slots
                // and entries are saved afresh under the same id.
                activity.timeSlotLabels = activity.readTimeSlotLabels();
                activity.saveTimeSlots(activity.timetable.id);
                activity.saveEntries(activity.timetable.id);
                activity.runOnUiThread(new TimetableSaveTask(activity, 4));
                break;
            }

            //Exit after inserting tt
            case 3: {
                // Codes 3 and 4 use Toast and finish, so the cases above post them through
                // runOnUiThread.
                Context context = activity.self;
                Toast.makeText(context,"Timetable added successfully.", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            }

            //Exit after updating tt
            default: {
                Toast.makeText(activity.self,"Timetable updated successfully.", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }
}
