/*
 * Shows diary entries in a RecyclerView, one inflated row per entry with its date, its content and
 * a delete button. Rows are read from the entries list by position, so whoever replaces that list
 * (DiaryListRunnable swaps the field and then notifies) must do it on the UI thread. Each bind
 * attaches new DiaryRowListener objects carrying the bound entry: function 0 for the row click and
 * 1 for the delete button. A recycled row therefore always acts on the entry it currently shows.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ilyasapps.solvedex.R;

import java.util.List;

import app.solvedex.ui.DiaryHolder;
import timetable.model.DiaryEntry;

/**
 * Diary entry rows with date and text. A row click opens the entry for editing through
 * editHolder's screen; the row's delete button deletes it through deleteHolder's screen.
 */
public final class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.EntryRow> {
    /**
     * Not copied: the adapter reads the caller's list directly, so a change to it shows only after
     * a notify call.
     */
    public List<DiaryEntry> entries;
    public final DiaryHolder editHolder;
    public final DiaryHolder deleteHolder;

    public DiaryAdapter(List<DiaryEntry> entries, DiaryHolder editHolder, DiaryHolder deleteHolder) {
        this.entries = entries;
        this.editHolder = editHolder;
        this.deleteHolder = deleteHolder;
    }

    @Override
    public EntryRow onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_entry, parent, false);
        return new EntryRow(view);
    }

    @Override
    public void onBindViewHolder(EntryRow row, int position) {
        DiaryEntry entry = entries.get(position);
        row.dateView.setText(entry.date);
        row.contentView.setText(entry.content);
        // New listeners on every bind replace the ones left from the row's previous entry.
        row.itemView.setOnClickListener(new DiaryRowListener(editHolder, entry, 0));
        row.deleteButton.setOnClickListener(new DiaryRowListener(deleteHolder, entry, 1));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static final class EntryRow extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView contentView;
        public final ImageButton deleteButton;

        public EntryRow(View view) {
            super(view);
            dateView = view.findViewById(R.id.textViewEntryDate);
            contentView = view.findViewById(R.id.textViewEntryContent);
            deleteButton = view.findViewById(R.id.buttonDeleteEntry);
        }
    }
}
