// Stand-in for the ad SDK's chainable future (like Guava's FluentFuture).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

import util.AsyncResult;

public class n31 extends CompletableFuture<Object> implements AsyncResult {
    /** The future as an n31; every AsyncResult here is one (ds0 makes them). */
    public static n31 r(AsyncResult future) {
        // Casts instead of wrapping as Guava's FluentFuture.from does, so any other future throws
        // here.
        return (n31) future;
    }
}
