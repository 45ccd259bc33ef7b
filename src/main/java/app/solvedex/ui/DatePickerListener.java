/*
 * Formats the date picked in a DatePickerDialog with the supplied SimpleDateFormat and writes the
 * text into the given TextView.
 */
package app.solvedex.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Receives date selection events from the calendar dialog.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final TextView dateView;
    public final SimpleDateFormat dateFormat;

    public DatePickerListener(TextView dateView, SimpleDateFormat dateFormat) {
        this.dateView = dateView;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based like the picker's month, so the value passes through
        // unchanged. The time of day stays that of getInstance().
        calendar.set(year, month, dayOfMonth);
        Date pickedDate = calendar.getTime();
        String date = dateFormat.format(pickedDate);
        dateView.setText(date);
    }
}
