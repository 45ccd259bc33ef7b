// Stand-in for the ad SDK's background executor: runs tasks on the executor it is given.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ov implements v31 {
    private final Executor executor;

    public ov(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
