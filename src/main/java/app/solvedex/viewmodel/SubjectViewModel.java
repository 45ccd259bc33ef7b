/*
 * View model over the subject DAO. At construction it builds one LiveData through the database's
 * tracker, which watches the subjects table and uses the DAO's getAll as its query. Every caller
 * of getSubjects receives that same instance.
 */
package app.solvedex.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ralvono.ilyasapps.solvedex.Database.AppDatabase;

import java.util.ArrayList;

import timetable.dao.SubjectDao;

/**
 * The subjects, also as a live list.
 */
public final class SubjectViewModel extends AndroidViewModel {
    public final Repository<SubjectDao> repository;
    public final LiveData<ArrayList> subjects;

    public SubjectViewModel(Application application) {
        super(application);
        repository = new Repository<>(AppDatabase.getInstance(application).subjectDao());
        subjects = repository.dao.database.tracker.createLiveData(new String[]{"subjects"}, repository.dao::getAll);
    }

    /**
     * Every subject, delivered again after each committed write to the subjects table.
     */
    public LiveData<ArrayList> getSubjects() {
        return subjects;
    }
}
