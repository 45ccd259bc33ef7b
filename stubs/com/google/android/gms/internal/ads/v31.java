// Stand-in for the ad SDK's executor service type (like Guava's ListeningExecutorService).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface v31 extends Executor {
}
