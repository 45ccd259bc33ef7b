/*
 * View model over the DAO that AppDatabase.lessonDao() returns, typed TimeSlotDao. getEntries adds
 * nothing of its own and forwards the timetable id straight to that DAO.
 */
package app.solvedex.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import timetable.dao.TimeSlotDao;
import timetable.model.Lesson;

/**
 * The Lessons: the grid cells of a timetable.
 */
public final class EntryViewModel extends AndroidViewModel {
    public final Repository<TimeSlotDao> repository;

    public EntryViewModel(Application application) {
        super(application);
        repository = new Repository<>(AppDatabase.getInstance(application).lessonDao());
    }

    /**
     * Blocks, so it must run off the main thread.
     */
    public ArrayList<Lesson> getEntries(long timetableId) {
        return repository.dao.getByTimetableId(timetableId);
    }
}
