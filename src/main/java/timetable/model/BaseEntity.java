package timetable.model;

/**
 * The common type of the rows that every DAO inserts, updates and deletes.
 */
public abstract class BaseEntity {
}
