/*
 * Plain mutable row whose fields DayInsertAdapter binds in the order label, timetableId, id.
 */
package timetable.model;

/**
 * A row of days: the time label of one slot row of a timetable's grid.
 */
public class Day extends BaseEntity {
    public String label;
    public long timetableId;
    public int id;
}
