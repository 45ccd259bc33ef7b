/*
 * Array adapter for spinners of subjects. ArrayAdapter would show each item's toString in the
 * platform's simple text rows, so getView and getDropDownView both overwrite the text with the
 * subject's name. The selected item stays the Subject object.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import timetable.model.Subject;

/**
 * Spinner adapter of the timetable grid's cells: each row shows a subject's name, and the
 * selected item is the Subject itself.
 */
public final class SubjectAdapter extends ArrayAdapter<Subject> {

    public SubjectAdapter(Context context, List<Subject> subjects) {
        super(context, android.R.layout.simple_spinner_item, subjects);
        // Sets the layout for the open list; getDropDownView casts its result to TextView.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).subjectName);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).subjectName);
        return view;
    }
}
