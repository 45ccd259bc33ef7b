/*
 * Handles clicks on the diary screen's date bar. Function 0 moves the selected date back one day,
 * 1 moves it forward, and any other value opens the dialog for a new entry. A date move parses
 * activity.selectedDate with activity.dateFormatPattern, shifts it, writes it back and reloads the
 * list through refreshDiaryEntries.
 */
package app.solvedex.ui;

import android.view.View;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.logging.NotificationSender;

public final class DiaryDateClickListener implements View.OnClickListener {
    public final int function;
    public final activity_manage_diary activity;

    public DiaryDateClickListener(activity_manage_diary activity, int function) {
        this.function = function;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity_manage_diary activity = this.activity;
        switch (function) {

            //Previous day button
            case 0:
                String selectedDate = activity.selectedDate;
                //Decrease one day and refresh diary list
                DateFormat dateFormat = new SimpleDateFormat(activity.dateFormatPattern, Locale.getDefault());
                Calendar previousDate = Calendar.getInstance();
                try {
                    previousDate.setTime(dateFormat.parse(selectedDate));
                } catch (Exception e) {
                    // Reached when parsing fails. The Calendar keeps the current time, so the new
                    // selected date becomes yesterday relative to today, not relative to the old
                    // value.
                    String tag = activity.tag;
                    NotificationSender.showError(tag, e);
                }
                // Calendar.DATE arithmetic rolls over month and year ends, so stepping back from
                // the first of a month yields the last day of the month before.
                previousDate.add(Calendar.DATE, -1);
                // Formatting with the same pattern and default locale used for parsing keeps
                // selectedDate in one string shape across moves.
                activity.selectedDate = dateFormat.format(previousDate.getTime());
                activity.refreshDiaryEntries();
                break;

            //Next day button
            case 1:
                String nextDate = activity.selectedDate;
                //Increase one day and refresh diary list
                DateFormat nextDateFormat = new SimpleDateFormat(activity.dateFormatPattern, Locale.getDefault());
                Calendar next = Calendar.getInstance();
                try {
                    next.setTime(nextDateFormat.parse(nextDate));
                } catch (Exception e) {
                    // As in the previous-day case, a parse failure makes the step start from
                    // today, which gives tomorrow.
                    String tag = activity.tag;
                    NotificationSender.showError(tag, e);
                }
                next.add(Calendar.DATE, 1);
                activity.selectedDate = nextDateFormat.format(next.getTime());
                activity.refreshDiaryEntries();
                break;

            //Add button
            default:
                // null means there is no existing entry, so the dialog adds a new one.
                activity.showEntryDialog(null);
        }
    }
}
