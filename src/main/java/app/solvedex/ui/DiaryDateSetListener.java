/*
 * Turns the picked day into the diary screen's selectedDate string, formatted with its
 * dateFormatPattern, and reloads the entries for that day.
 */
package app.solvedex.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DiaryDateSetListener implements DatePickerDialog.OnDateSetListener{
    public final activity_manage_diary activity;

    public DiaryDateSetListener(activity_manage_diary activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day){
        activity_manage_diary activity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // store the values selected into a Calendar instance
        calendar.set(year, month, day);
        // The picker's month is zero-based like Calendar's, so set above took it unchanged. The
        // time of day stays at the current time, and the string shows only the fields that
        // dateFormatPattern includes.
        activity.selectedDate = new SimpleDateFormat(activity.dateFormatPattern, Locale.getDefault()).format(calendar.getTime());
        activity.refreshDiaryEntries();
    }
}
