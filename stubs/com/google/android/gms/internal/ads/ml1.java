// Stand-in for the ad SDK's task that collects one adapter's signal: it asks the first adapter
// of the list (a Callable) and returns {"name", "signal"} as JSON.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ml1 implements Callable<Object> {
    private final String name;
    private final List adapters;

    public ml1(oo0 source, String name, List adapters, Bundle extras, boolean z, boolean z2) {
        this.name = name;
        this.adapters = adapters;
    }

    @Override
    public Object call() throws Exception {
        return new JSONObject().put("name", name).put("signal", ((Callable) adapters.get(0)).call());
    }
}
