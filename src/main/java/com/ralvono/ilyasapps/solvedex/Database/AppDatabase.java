/*
 * The app's SQLite database at version 1, with five tables. Each table is reached through one DAO,
 * built in the constructor and returned by its getter. getInstance creates a single instance
 * lazily from the application context and keeps it in a static field. It is synchronized, so two
 * threads cannot build two databases.
 */
package com.ralvono.ilyasapps.solvedex.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.solvedex.data.TimeSlotDaoImpl;
import persistence.BaseDatabase;
import timetable.dao.DiaryEntryDaoImpl;
import timetable.dao.SubjectDao;
import timetable.dao.TimeSlotDao;
import timetable.dao.TimeTableDao;

/**
 * The app's one database, with one DAO per table.
 */
public final class AppDatabase extends BaseDatabase {
    public static AppDatabase instance;

    private final TimeTableDao timetableDao;
    private final SubjectDao subjectDao;
    private final DiaryEntryDaoImpl diaryEntryDao;
    private final TimeSlotDao lessonDao;
    private final TimeSlotDaoImpl dayDao;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public AppDatabase(Context context) {
        // These names match the tables created in onCreate, and SubjectViewModel observes subjects
        // by the same name, so renaming a table means changing all three places.
        super(context, "solvedex.db", 1, new String[]{"time_tables", "subjects", "diary_entry", "time_slots", "days"});
        timetableDao = new TimeTableDao(this);
        subjectDao = new SubjectDao(this);
        diaryEntryDao = new DiaryEntryDaoImpl(this);
        lessonDao = new TimeSlotDao(this);
        dayDao = new TimeSlotDaoImpl(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every id uses AUTOINCREMENT, so SQLite never reuses a deleted row's id. time_slots and
        // days refer to a timetable only through a plain timetable_id column with no foreign key
        // constraint, so their rows have to be deleted separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_tables` (`schoolName` TEXT, `classGrade` TEXT, `weekDays` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subjects` (`subjectName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `diary_entry` (`date` TEXT, `content` TEXT, `tags` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_slots` (`subjectName` TEXT, `day` TEXT, `timetable_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `days` (`label` TEXT, `timetable_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    /**
     * Version 1 is the only schema so far.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public TimeTableDao timetableDao() {
        return timetableDao;
    }

    public SubjectDao subjectDao() {
        return subjectDao;
    }

    public DiaryEntryDaoImpl diaryEntryDao() {
        return diaryEntryDao;
    }

    public TimeSlotDao lessonDao() {
        return lessonDao;
    }

    public TimeSlotDaoImpl dayDao() {
        return dayDao;
    }
}
