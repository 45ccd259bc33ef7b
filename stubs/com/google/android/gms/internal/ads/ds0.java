// Stand-in for the ad SDK's merged static helpers: hash spreading, a null check and the future
// helpers (like Guava's Futures.submit, withTimeout, catching and immediateFuture).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.AsyncResult;

public final class ds0 {
    /** Spreads the high bits of the object's hash into the low ones, which hash tables mask. */
    public static int s0(Object target) {
        int hash = target.hashCode();
        return hash ^ (hash >>> 16);
    }

    /** Throws NullPointerException when value is null. */
    public static void b1(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Runs task on executor; the future gets its result or its failure. */
    public static n31 G2(Callable task, Executor executor) {
        n31 future = new n31();
        executor.execute(() -> {
            try {
                future.complete(task.call());
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }

    /** The future's outcome, or a TimeoutException when it is not done within the time. */
    public static n31 Q2(n31 future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        n31 result = new n31();
        // Reaching the timeout leaves future running here, while Guava's withTimeout cancels it.
        ScheduledFuture<?> timer = scheduler.schedule(
                () -> result.completeExceptionally(new TimeoutException()), time, unit);
        future.whenComplete((value, failure) -> {
            timer.cancel(false);
            if (failure != null) {
                result.completeExceptionally(failure);
            } else {
                result.complete(value);
            }
        });
        return result;
    }

    /** The future's outcome; a failure of the given type is replaced by the fallback's value,
     * computed on executor. */
    public static n31 S1(n31 future, Class<? extends Throwable> type, hm fallback,
            Executor executor) {
        n31 result = new n31();
        future.whenComplete((value, failure) -> {
            if (failure == null) {
                result.complete(value);
            } else if (!type.isInstance(failure)) {
                result.completeExceptionally(failure);
            } else {
                executor.execute(() -> {
                    try {
                        result.complete(fallback.a(failure));
                    } catch (Throwable t) {
                        result.completeExceptionally(t);
                    }
                });
            }
        });
        return result;
    }

    /** A future already done with value. */
    public static AsyncResult x2(Object value) {
        n31 future = new n31();
        future.complete(value);
        return future;
    }
}
