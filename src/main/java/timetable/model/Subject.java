/*
 * Plain mutable row that SubjectDao.getAll fills from the subjectName and id columns.
 */
package timetable.model;

/**
 * A row of subjects.
 */
public class Subject extends BaseEntity {
    public String subjectName;
    public int id;
}
