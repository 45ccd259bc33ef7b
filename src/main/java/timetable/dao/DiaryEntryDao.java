/*
 * Data-access contract for diary entries: read all rows, insert one or many, update, and delete.
 */
package timetable.dao;

import java.util.ArrayList;

import timetable.model.BaseEntity;

public interface DiaryEntryDao {
    ArrayList getAll();

    void insertAll(ArrayList diaryEntries);

    void insert(BaseEntity entity);

    void update(BaseEntity entity);

    void delete(BaseEntity entity);
}
