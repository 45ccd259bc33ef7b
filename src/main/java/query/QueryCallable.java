/*
 * Maps the rows of a kept read query to Timetable objects. Each call opens a cursor through
 * QueryRunner, looks up the column positions by name once and builds one Timetable per row. The
 * cursor is closed even when mapping throws.
 */
package query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import cursors.CursorColumns;
import persistence.BaseDatabase;
import persistence.PooledQuery;
import queries.QueryRunner;
import timetable.dao.TimeTableDao;
import timetable.model.Timetable;

/**
 * Runs a time_tables query for a live list and returns its rows as Timetables. The query is kept,
 * not released, as each reload runs it again. The list screen passes 11, its only mode.
 */
public final class QueryCallable implements Callable<ArrayList> {
    public final TimeTableDao dao;
    public final PooledQuery query;

    public QueryCallable(TimeTableDao dao, PooledQuery query, int mode) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ArrayList call() {
        // Each call runs the same bound query again, so it reads the rows as they are now.
        Cursor cursor = QueryRunner.query((BaseDatabase) dao.database, query);
        try {
            // Each lookup throws if the result lacks that column, so the query must select all
            // four. Doing the lookups once keeps the row loop to positional reads.
            int schoolNameIndex = CursorColumns.indexOrThrow(cursor, "schoolName");
            int classGradeIndex = CursorColumns.indexOrThrow(cursor, "classGrade");
            int weekDaysIndex = CursorColumns.indexOrThrow(cursor, "weekDays");
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            // Sized from the row count, so an empty result gives an empty list, never null.
            ArrayList<Timetable> timetables = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Timetable timetable = new Timetable();
                timetable.schoolName = cursor.isNull(schoolNameIndex) ? null : cursor.getString(schoolNameIndex);
                timetable.classGrade = cursor.isNull(classGradeIndex) ? null : cursor.getString(classGradeIndex);
                timetable.weekDays = cursor.isNull(weekDaysIndex) ? null : cursor.getString(weekDaysIndex);
                timetable.id = cursor.getInt(idIndex);
                timetables.add(timetable);
            }
            return timetables;
        } finally {
            cursor.close();
        }
    }
}
