/*
 * Plain mutable row whose fields TimeSlotInsertAdapter binds in the order subjectName, day,
 * timetableId, id.
 */
package timetable.model;

/**
 * A grid cell: a row of time_slots, the subject of one day in one slot row of a timetable.
 */
public class Lesson extends BaseEntity {
    public String subjectName;
    public String day;
    public long timetableId;
    public int id;
}
