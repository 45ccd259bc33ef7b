/*
 * Generic wrapper with one final DAO field; view models reach the DAO through it directly.
 */
package app.solvedex.viewmodel;

import timetable.dao.DiaryEntryDao;

/**
 * The data source of one view model: its DAO, which runs every read and write.
 */
public final class Repository<D extends DiaryEntryDao> {
    public final D dao;

    public Repository(D dao) {
        this.dao = dao;
    }
}
