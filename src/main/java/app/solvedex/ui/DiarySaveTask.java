/*
 * Performs one diary write in the background, chosen by function: 0 deletes, 1 updates and any
 * other value inserts, each through the diary DAO. After the write it posts a DiaryLoadTask to the
 * UI thread with code 1, 3 or 2 respectively, since views can only be touched on that thread.
 */
package app.solvedex.ui;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import timetable.model.DiaryEntry;

public final class DiarySaveTask implements Runnable{
    public final int function;
    public final DiaryEntry entry;
    public final activity_manage_diary activity;

    public DiarySaveTask(activity_manage_diary activity, DiaryEntry entry, int function) {
        this.function = function;
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void run() {
        DiaryEntry entry = this.entry;
        activity_manage_diary activity = this.activity;
        // Any value other than 0 or 1 falls through to insert.
        switch(function){
            case 0:
                activity.diaryViewModel.repository.dao.delete(entry);
                activity.runOnUiThread(new DiaryLoadTask(activity, 1));
                break;
            case 1: //update
                activity.diaryViewModel.repository.dao.update(entry);
                activity.runOnUiThread(new DiaryLoadTask(activity, 3));
                break;
            default: //insert
                activity.diaryViewModel.repository.dao.insert(entry);
                activity.runOnUiThread(new DiaryLoadTask(activity, 2));
        }
    }
}
