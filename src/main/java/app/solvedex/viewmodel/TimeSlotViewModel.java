/*
 * View model over TimeSlotDaoImpl, the days table DAO. getTimeSlots returns one timetable's Day
 * rows ordered by id, and LoadedDataTask takes their count as the grid's slot count. An unknown id
 * gives an empty list.
 */
package app.solvedex.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import app.solvedex.data.TimeSlotDaoImpl;
import timetable.model.Day;

/**
 * The Day rows: the time labels of a timetable's slot rows.
 */
public final class TimeSlotViewModel extends AndroidViewModel {
    public final Repository<TimeSlotDaoImpl> repository;

    public TimeSlotViewModel(Application application) {
        super(application);
        repository = new Repository<>(AppDatabase.getInstance(application).dayDao());
    }

    /**
     * Blocks, so it must run off the main thread.
     */
    public ArrayList<Day> getTimeSlots(long timetableId) {
        return repository.dao.getByTimetableId(timetableId);
    }
}
