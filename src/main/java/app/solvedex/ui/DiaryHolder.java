/*
 * Holds a single final reference to the diary activity and has no behavior.
 */
package app.solvedex.ui;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

public final class DiaryHolder {
    public final activity_manage_diary activity;

    public DiaryHolder (activity_manage_diary activity) {
        this.activity = activity;
    }
}
