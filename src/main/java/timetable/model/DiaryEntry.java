/*
 * Plain mutable row with three text columns and an int id, with no logic of its own.
 */
package timetable.model;

/**
 * A row of diary_entry.
 */
public class DiaryEntry extends BaseEntity {
    public String date;
    public String content;
    public String tags;
    public int id;
}
