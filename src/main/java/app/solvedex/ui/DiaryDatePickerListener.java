/*
 * Opens a DatePickerDialog preset to the shared Calendar's year, month and day. The chosen date
 * goes to a DatePickerListener built with the dateView and dateFormat passed in at construction.
 */
package app.solvedex.ui;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvono.ilyasapps.solvedex.activity_manage_diary;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DiaryDatePickerListener implements View.OnClickListener {
    public final TextView dateView;
    public final SimpleDateFormat dateFormat;
    public final activity_manage_diary activity;
    public final Calendar calendar;

    public DiaryDatePickerListener (activity_manage_diary activity, TextView dateView, SimpleDateFormat dateFormat, Calendar calendar) {
        this.dateView = dateView;
        this.dateFormat = dateFormat;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view){
        BaseActivity activity = this.activity;

        //Show datepicker dialog
        OnDateSetListener listener = new DatePickerListener(dateView, dateFormat);
        // activity.self serves as the dialog's context, so the activity's onCreate must already
        // have set it.
        Context context = activity.self;
        Calendar calendar = this.calendar;
        // Calendar.MONTH is zero-based, as the dialog expects, so it is passed unchanged. The
        // calendar is read again on each click.
        DatePickerDialog pickerDialog = new DatePickerDialog(context, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }
}
