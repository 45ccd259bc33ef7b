/*
 * Plain mutable row that QueryCallable fills from the schoolName, classGrade, weekDays and id
 * columns.
 */
package timetable.model;

import java.io.Serializable;

/**
 * A row of time_tables. Serializable, as it travels in the "timetable" extra.
 */
public class Timetable extends BaseEntity implements Serializable {
    public String schoolName;
    public String classGrade;
    public String weekDays;
    public int id;
}
