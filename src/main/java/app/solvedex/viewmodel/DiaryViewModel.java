/*
 * View model holding a Repository over the diary entry DAO of the database singleton. All
 * instances share that DAO because getInstance returns one database.
 */
package app.solvedex.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import timetable.dao.DiaryEntryDaoImpl;

/**
 * The diary entries.
 */
public final class DiaryViewModel extends AndroidViewModel {
    public final Repository<DiaryEntryDaoImpl> repository;

    public DiaryViewModel(Application application) {
        super(application);
        repository = new Repository<>(AppDatabase.getInstance(application).diaryEntryDao());
    }
}
