/*
 * Base class for the DAO write adapters. A subclass supplies the SQL and the binding of one
 * entity; this class compiles the SQL on the writable database, binds, runs the statement
 * according to kind and closes it in finally. handle and write compile one statement per entity,
 * while writeAll reuses a single statement for a whole list.
 */
package persistence;

import sqlite.BindableStatement;

/**
 * One compiled statement for entities. kind 1 is an INSERT, whose run returns the new row id; any
 * other kind is an UPDATE or DELETE, whose run returns the number of rows changed.
 */
public abstract class StatementAdapter {
    public final BaseDatabase database;
    public final int kind;

    public StatementAdapter(BaseDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public abstract String createQuery();

    public abstract void bind(BindableStatement statement, Object entity);

    public BindableStatement acquire() {
        // Nothing is cached, so every acquire compiles a new statement.
        return new BindableStatement(database.getWritableDatabase().compileStatement(createQuery()));
    }

    public void release(BindableStatement statement) {
        statement.statement.close();
    }

    public long handle(Object entity) {
        BindableStatement statement = acquire();
        try {
            bind(statement, entity);
            return run(statement);
        } finally {
            release(statement);
        }
    }

    public void write(Object entity) {
        handle(entity);
    }

    /**
     * One statement, bound and run once per entity in list order.
     */
    public void writeAll(Iterable entities) {
        BindableStatement statement = acquire();
        try {
            for (Object entity : entities) {
                bind(statement, entity);
                // Each bind overwrites the previous entity's values at the same positions, so bind
                // must set every placeholder every time. Each run's result is dropped.
                run(statement);
            }
        } finally {
            release(statement);
        }
    }

    public long run(BindableStatement statement) {
        return kind == 1 ? statement.executeInsert() : statement.executeUpdateDelete();
    }
}
