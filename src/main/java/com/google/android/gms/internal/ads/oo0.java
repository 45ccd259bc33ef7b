/*
 * Builds asynchronous signal results for an ad request. f either returns an immediate result
 * carrying an empty JSON array, or runs a z10 task on executor a. The first path is taken when the
 * request config is restricted to listed build variants and the current one is not listed. c walks
 * a map of hl0 fetchers and calls b once for each, passing the Bundle that the config stores under
 * that fetcher's name. b runs an ml1 task on a and can bound it with a timeout on scheduler b. It
 * then hands the future, together with Throwable.class and an hm for the signal name, to ds0.S1.
 */
package com.google.android.gms.internal.ads;

import adsconfig.AdsConfig;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import requests.RequestFormat;

import util.AsyncResult;

public final class oo0 implements yo0 {

    public final ScheduledExecutorService b;
    public final String i;
   
    public final v31 a;
    public final el0 c;

    public final Context d;
    public final ke0 h;
    public final xr0 e;
   
    public final cl0 f;
    public final yc0 g;

    public oo0(ov executor, 
                             ScheduledExecutorService scheduler, 
                             String adUnit, 
                             el0 signalProvider, 
                             Context context,
                             xr0 requestConfig, 
                             cl0 dataSource, 
                             yc0 configProvider,
                             ke0 requestBuilder) {
        this.a = executor;
        this.b = scheduler;

        this.i = adUnit;
        this.c = signalProvider;
        this.d = context;
        this.e = requestConfig;

        this.f = dataSource;
        this.g = configProvider;
        this.h = requestBuilder;
    }

    
    /**
     * Each call starts a new task, so calling this twice for one signal runs the work twice.
     */
    public final n31 b(String signalName, List adapters, Bundle bundle, boolean z, boolean z2) {
        ml1 task = new ml1(this, signalName, adapters, bundle, z, z2);
        v31 contextExecutor = this.a;

        n31 signalFuture = n31.r(ds0.G2(task, contextExecutor));
        
        // The timeout applies only while flag li.p1 is false. Its length comes from li.i1 and is
        // taken as milliseconds.
        if (!(Boolean) AdsConfig.instance.flags.a(li.p1)) {
            long duration = (Long) AdsConfig.instance.flags.a(li.i1);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            ScheduledExecutorService scheduledExecutorService = this.b;          

            signalFuture = (n31) ds0.Q2(signalFuture, duration, unit, scheduledExecutorService);
        }

        return ds0.S1(signalFuture, Throwable.class, new hm(signalName, 3), contextExecutor);
    }

    
    @Override
    public final int a() {
        return 32;
    }

    
    @Override
    public final AsyncResult f() {
        xr0 config = this.e;

        if (config.r) {
            String buildVariant = RequestFormat.format(RequestFormat.of(config.d));
            String allowedBuilds = (String) AdsConfig.instance.flags.a(li.v1);
            // The allow list is split on commas and matched exactly. Example: "a,b" allows a and
            // b, but "a, b" keeps the space, so b does not match.
            if (!Arrays.asList(allowedBuilds.split(",")).contains(buildVariant)) {
                // The result carries "[]" as its JSON text, the value 2 and an empty Bundle.
                return ds0.x2(new zm0(
                    new JSONArray().toString(), 
                    2, 
                    new Bundle()
                ));
            }
        }

        return ds0.G2(new z10(19, this), this.a);
    }

    public final void c(ArrayList jsonSignals, Map channelMap) {
        for (Map.Entry entry : (Set<Map.Entry>) channelMap.entrySet()) {
            hl0 fetcher = (hl0) entry.getValue();
            String name = fetcher.a;

            Bundle params = null;
            // Params stay null when the config has no bundle L or L has no entry for this name.
            Bundle configBundle = this.e.d.L;
            if (configBundle != null) {
                params = configBundle.getBundle(name);
            }

            n31 sig = b(name, Collections.singletonList(fetcher.e), params, fetcher.b, fetcher.c);
            // Futures are appended in the map's iteration order.
            jsonSignals.add(sig);
        }
    }
}
