package timetable.dao;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import o1.e_2;
import s1.h_2;
import timetable.model.Lesson;

/**
 * Statement adapter for time_slots. Variant 0 deletes by id. Any other value updates every column
 * of the row matched on id.
 */
public final class TimeSlotModifyAdapter extends e_2 {
    public final int variant;

    public TimeSlotModifyAdapter(AppDatabase database, int variant) {
        super(database, 0);
        this.variant = variant;
    }

    @Override
    public final String m() {
        switch (variant) {
            case 0:
                return "DELETE FROM `time_slots` WHERE `id` = ?";
            default:
                // The id appears twice. Placeholder 4 sets the new id and placeholder 5 selects
                // the row, and both are bound from the same field, so the key is left unchanged.
                return "UPDATE OR ABORT `time_slots` SET `subjectName` = ?,`day` = ?,`timetable_id` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void s(h_2 statement, Object entity) {
        switch (variant) {
            case 0:
                bindEntity(statement, (Lesson) entity);
                return;
            default:
                bindEntity(statement, (Lesson) entity);
                return;
        }
    }

    public final void bindEntity(h_2 statement, Lesson entity) {
        switch (variant) {
            case 0:
                statement.q(1, entity.id);
                return;
            default:
                String str = entity.subjectName;
                // A null string is bound as SQL NULL rather than as text.
                if (str == null) {
                    statement.k(1);
                } else {
                    statement.x(str, 1);
                }
                String str2 = entity.day;
                if (str2 == null) {
                    statement.k(2);
                } else {
                    statement.x(str2, 2);
                }
                statement.q(3, entity.timetableId);
                statement.q(4, entity.id);
                statement.q(5, entity.id);
                return;
        }
    }
}
