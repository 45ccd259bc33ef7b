package timetable.dao;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;
import java.util.TreeMap;

import f6.j_2;
import i4.b_2;
import parcels.g_2;
import o1.c0_2;
import o1.e_2;
import o1.y_2;
import timetable.model.BaseEntity;
import timetable.model.Lesson;

/**
 * Fields are typed Object because the two constructors fill them with unrelated values. The field
 * names only hold for the database constructor.
 */
public final class TimeSlotDao implements DiaryEntryDao {
    public final Object database;
    public final Object insertAdapter;
    public Object deleteAdapter;
    public final Object refreshCallable;
    public Object removeAdapter;
    public final Object updateAdapter;

    public TimeSlotDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new TimeSlotInsertAdapter(database, 0);
        this.updateAdapter = new TimeSlotInsertAdapter(database, 1);
        this.deleteAdapter = new TimeSlotModifyAdapter(database, 0);
        this.removeAdapter = new TimeSlotModifyAdapter(database, 1);
        this.refreshCallable = new l2.f_2(this, database, 2);
    }

    @Override
    public final void delete(BaseEntity baseEntity) {
        Lesson lesson = (Lesson) baseEntity;
        y_2 db = (y_2) this.database;
        // The last call sits in finally so it runs even when the statement throws.
        db.b();
        db.c();
        try {
            ((e_2) this.removeAdapter).t(lesson);
            db.m();
        } finally {
            db.j();
        }
    }

    @Override
    public final ArrayList getAll() {
        c0_2 query = c0_2.a("SELECT * FROM time_slots", 0);
        y_2 db = (y_2) this.database;
        db.b();
        Cursor cursor = j_2.A(db, query);
        try {
            // Column positions are looked up by name once, so reading rows does not depend on the
            // column order of SELECT *.
            int subjectNameIndex = l1.e_2.r(cursor, "subjectName");
            int dayIndex = l1.e_2.r(cursor, "day");
            int timetableIdIndex = l1.e_2.r(cursor, "timetable_id");
            int idIndex = l1.e_2.r(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Lesson lesson = new Lesson();
                // Null columns stay null on the Lesson instead of becoming empty strings.
                String str = null;
                lesson.subjectName = cursor.isNull(subjectNameIndex) ? null : cursor.getString(subjectNameIndex);
                if (!cursor.isNull(dayIndex)) {
                    str = cursor.getString(dayIndex);
                }
                lesson.day = str;
                // timetable_id is read as a long and id as an int, matching how the update adapter
                // binds them.
                lesson.timetableId = cursor.getLong(timetableIdIndex);
                lesson.id = cursor.getInt(idIndex);
                arrayList.add(lesson);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.b();
        }
    }

    @Override
    public final void update(BaseEntity baseEntity) {
        Lesson lesson = (Lesson) baseEntity;
        y_2 db = (y_2) this.database;
        db.b();
        db.c();
        try {
            ((e_2) this.updateAdapter).u(lesson);
            db.m();
        } finally {
            db.j();
        }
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
        Lesson lesson = (Lesson) baseEntity;
        y_2 db = (y_2) this.database;
        db.b();
        db.c();
        try {
            ((e_2) this.deleteAdapter).t(lesson);
            db.m();
        } finally {
            db.j();
        }
    }

    public TimeSlotDao(Context context, String str) {
        // In this form the fields hold an application context, the given string, an empty sorted
        // map and a report label. No statement adapters are created.
        this.database = context.getApplicationContext();
        this.insertAdapter = str;
        this.updateAdapter = new TreeMap();
        String packageName = context.getPackageName();
        try {
            // The label is the package name and the version name joined by a dash, e.g. "pkg" and
            // "2.1" give "pkg-2.1". If the lookup fails, it becomes "pkg-missing".
            str = packageName + '-' + b_2.a(context).d(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            g_2.e("Unable to get package version name for reporting", e);
            str = String.valueOf(packageName).concat("-missing");
        }
        this.refreshCallable = str;
    }
}
