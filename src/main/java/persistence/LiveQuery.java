/*
 * A LiveData that recomputes its value whenever it becomes active. onActive hands this object to
 * the executor, and run then calls the callable on that thread and posts the result.
 */
package persistence;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The LiveData of InvalidationTracker.createLiveData. Each run calls the query off the main thread
 * and posts its result.
 */
public final class LiveQuery<T> extends LiveData<T> implements Runnable {
    public final String[] tables;
    public final Callable<T> callable;
    public final Executor executor;

    public LiveQuery(String[] tables, Callable<T> callable, Executor executor) {
        this.tables = tables;
        this.callable = callable;
        this.executor = executor;
    }

    @Override
    protected void onActive() {
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            postValue(callable.call());
        } catch (Exception e) {
            // A failing query is rethrown unchecked on the executor's thread, so no value is
            // posted for that run.
            throw new RuntimeException("Exception while computing database live data.", e);
        }
    }
}
