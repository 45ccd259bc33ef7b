/*
 * View model that only exposes the timetable DAO of the database singleton through its repository;
 * callers run the queries themselves.
 */
package app.solvedex.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import timetable.dao.TimeTableDao;

/**
 * The timetables.
 */
public final class TimetableViewModel extends AndroidViewModel {
    public final Repository<TimeTableDao> repository;

    public TimetableViewModel(Application application) {
        super(application);
        repository = new Repository<>(AppDatabase.getInstance(application).timetableDao());
    }
}
