// Stand-in for the ad SDK's merged task class. Kind 19, the only one used, builds oo0's signal:
// one signal per channel of its el0, gathered into a JSON array.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;

public final class z10 implements Callable<Object> {
    private final Object source;

    public z10(int kind, Object source) {
        this.source = source;
    }

    @Override
    public Object call() throws Exception {
        oo0 signals = (oo0) source;
        ArrayList futures = new ArrayList();
        signals.c(futures, signals.c.a);
        JSONArray json = new JSONArray();
        for (Object future : futures) {
            json.put(((n31) future).get());
        }
        return new zm0(json.toString(), 1, new Bundle());
    }
}
