/*
 * One RecyclerView adapter serves two screens, chosen by the type given at construction: 0 binds
 * Subject rows and any other value binds Timetable rows. getItemViewType returns that fixed type
 * for every position, so onCreateViewHolder inflates one layout for the whole list. RowHolder only
 * wraps the row view, so bind looks child views up again each time. items and owner are untyped:
 * type 0 needs Subjects and a SubjectsObserver, and any other type needs Timetables and a
 * View.OnClickListener. Otherwise the casts in onBindViewHolder throw ClassCastException.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ilyasapps.solvedex.R;

import java.util.List;

import app.solvedex.ui.SubjectClickListener;
import app.solvedex.ui.SubjectsObserver;
import timetable.model.Subject;
import timetable.model.Timetable;

/**
 * Type 0 lists subjects (name, edit and delete buttons; the owner is a SubjectsObserver holding
 * the subjects screen). Type 1 lists timetables (school and class); a row click goes to the owner,
 * a View.OnClickListener that finds the row's Timetable in the view's tag.
 */
public final class SubjectListState extends RecyclerView.Adapter<SubjectListState.RowHolder> {
    /**
     * Read by position on every bind; replacing it needs a notify call on the UI thread.
     */
    public List items;
    public final Object owner;
    public final int type;

    public SubjectListState(List items, Object owner, int type) {
        this.items = items;
        this.owner = owner;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_subject : R.layout.item_timetable;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        View row = holder.itemView;
        switch (type) {
            case 0:
                Subject subject = (Subject) items.get(position);
                SubjectsObserver observer = (SubjectsObserver) owner;
                ((TextView) row.findViewById(R.id.subjectNameText)).setText(subject.subjectName);
                row.findViewById(R.id.editSubjectButton).setOnClickListener(new SubjectClickListener(observer.activity, subject, 0));
                row.findViewById(R.id.deleteSubjectButton).setOnClickListener(new SubjectClickListener(observer.activity, subject, 1));
                break;
            default:
                Timetable timetable = (Timetable) items.get(position);
                ((TextView) row.findViewById(R.id.schoolNameText)).setText(timetable.schoolName);
                ((TextView) row.findViewById(R.id.classGradeText)).setText(timetable.classGrade);
                // One owner listener serves every row, so the tag is how it learns which timetable
                // was clicked.
                row.setTag(timetable);
                row.setOnClickListener((View.OnClickListener) owner);
        }
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
