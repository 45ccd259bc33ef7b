package timetable.dao;

import android.accounts.Account;
import android.database.Cursor;

import java.util.ArrayList;

import d4.f_2;
import f6.j_2;
import o.b_2;
import o1.c0_2;
import o1.e_2;
import o1.y_2;
import r4.a_2;
import timetable.model.BaseEntity;
import timetable.model.Timetable;

/**
 * Fields are typed Object because they serve two uses. The DAO methods cast them to the database
 * and statement adapters, while createSyncRequest casts the same fields to an account, strings and
 * an a_2.
 */
public final class TimeTableDao implements DiaryEntryDao {
    public Object database;
    public Object deleteAdapter;
    public Object insertAdapter;
    public Object removeAdapter;
    public Object updateAdapter;

    /**
     * Only mode 3 sets a field. Every other mode leaves all fields null.
     */
    public TimeTableDao(int mode) {
        if (mode != 3) {
            return;
        }
        this.removeAdapter = a_2.b;
    }

    @Override
    public final void delete(BaseEntity baseEntity) {
        Timetable timetable = (Timetable) baseEntity;
        y_2 db = (y_2) this.database;
        db.b();
        // The call in finally runs even when the statement throws.
        db.c();
        try {
            ((e_2) this.removeAdapter).t(timetable);
            db.m();
        } finally {
            db.j();
        }
    }

    @Override
    public final ArrayList getAll() {
        c0_2 query = c0_2.a("select * from time_tables", 0);
        y_2 db = (y_2) this.database;
        db.b();
        Cursor cursor = j_2.A(db, query);
        try {
            // Columns are looked up by name, so the SELECT * column order does not matter.
            int schoolNameIndex = l1.e_2.r(cursor, "schoolName");
            int classGradeIndex = l1.e_2.r(cursor, "classGrade");
            int weekDaysIndex = l1.e_2.r(cursor, "weekDays");
            int idIndex = l1.e_2.r(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Timetable timetable = new Timetable();
                // A null column stays null on the Timetable.
                String str = null;
                timetable.schoolName = cursor.isNull(schoolNameIndex) ? null : cursor.getString(schoolNameIndex);
                timetable.classGrade = cursor.isNull(classGradeIndex) ? null : cursor.getString(classGradeIndex);
                if (!cursor.isNull(weekDaysIndex)) {
                    str = cursor.getString(weekDaysIndex);
                }
                timetable.weekDays = str;
                // id is read as an int to match the field bound on write.
                timetable.id = cursor.getInt(idIndex);
                arrayList.add(timetable);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.b();
        }
    }

    @Override
    public final void update(BaseEntity baseEntity) {
        Timetable timetable = (Timetable) baseEntity;
        y_2 db = (y_2) this.database;
        db.b();
        db.c();
        try {
            ((e_2) this.updateAdapter).u(timetable);
            db.m();
        } finally {
            db.j();
        }
    }

    public final f_2 createSyncRequest() {
        // Each cast throws ClassCastException unless the field holds that type. A field left null
        // is passed on as null.
        return new f_2((Account) this.database, (b_2) this.insertAdapter, (String) this.updateAdapter, (String) this.deleteAdapter, (a_2) this.removeAdapter);
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        y_2 db = (y_2) this.database;
        db.b();
        db.c();
        try {
            ((e_2) this.insertAdapter).v(arrayList);
            db.m();
        } finally {
            db.j();
        }
    }

    @Override
    public final void insert(BaseEntity baseEntity) {
        Timetable timetable = (Timetable) baseEntity;
        y_2 db = (y_2) this.database;
        db.b();
        db.c();
        try {
            ((e_2) this.deleteAdapter).t(timetable);
            db.m();
        } finally {
            db.j();
        }
    }

    public TimeTableDao() {}
}
