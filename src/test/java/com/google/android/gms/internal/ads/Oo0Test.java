/*
 * Tests oo0's signal gathering with flags put into the shared AdsConfig map. source() builds one
 * around an executor wrapper that counts every task before handing it on, so a test can see
 * whether any work was scheduled. It also passes a channel map, an allow-list setting and an ad
 * format. Flags are set again before each test because the second test changes them, and the
 * scheduler is shut down after each test.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adsconfig.AdsConfig;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import requests.AdRequest;
import util.AsyncResult;

@RunWith(RobolectricTestRunner.class)
public class Oo0Test {
    private final Map<String, Object> flags = AdsConfig.instance.flags.values;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final AtomicInteger runs = new AtomicInteger();

    private oo0 source(Executor executor, boolean allowList, String format, Map channels) {
        // Counting happens before delegation, so runs reflects every task handed to the executor
        // even if it later fails.
        return new oo0(new ov(task -> {
            runs.incrementAndGet();
            executor.execute(task);
        }), scheduler, "unit", new el0(channels), null,
                new xr0(allowList, new AdRequest(format, new Bundle())), null, null, null);
    }

    @Before
    public void setFlags() {
        flags.put(li.v1, "banner,native");
        flags.put(li.p1, true);
        flags.put(li.i1, 60_000L);
    }

    @After
    public void stop() {
        scheduler.shutdownNow();
    }

    @Test
    public void fSkipsUnlistedFormatsElseGathersOneSignalPerChannel() throws Exception {
        Map channels = new LinkedHashMap();
        channels.put("k1", new hl0("a", (Callable) () -> 1, false, false));
        channels.put("k2", new hl0("b", (Callable) () -> 2, true, true));
        // With the allow-list on and a format absent from the v1 flag's list, the result is
        // already done. It holds an empty JSON array and a count equal to the two channels, and
        // nothing ran on the executor.
        AsyncResult skipped = source(Runnable::run, true, "video", channels).f();
        assertTrue(skipped.isDone());
        assertEquals("[]", ((zm0) skipped.get()).a);
        assertEquals(2, ((zm0) skipped.get()).b);
        assertEquals(0, runs.get());
        String built = "[{\"name\":\"a\",\"signal\":1},{\"name\":\"b\",\"signal\":2}]";
        // A listed format, or the allow-list off, gathers one entry per channel in the map's
        // insertion order.
        assertEquals(built, ((zm0) source(Runnable::run, true, "native", channels).f().get()).a);
        assertEquals(built, ((zm0) source(Runnable::run, false, "video", channels).f().get()).a);
    }

    @Test
    public void bFallsBackWhenTheSignalFailsOrTimesOut() throws Exception {
        ExecutorService pool = Executors.newCachedThreadPool();
        oo0 source = source(pool, false, "native", null);
        List failing = Collections.singletonList((Callable) () -> {
            throw new IllegalStateException();
        });
        List slow = Collections.singletonList((Callable) () -> {
            Thread.sleep(500);
            return "late";
        });
        // A callable that throws leaves only the name in the result.
        assertEquals("{\"name\":\"n\"}", source.b("n", failing, null, false, false).get().toString());
        // With the i1 flag at 1, the 500 ms callable's value is still expected while p1 is true.
        // Once p1 is false, only the name is expected.
        flags.put(li.i1, 1L);
        assertEquals("{\"name\":\"n\",\"signal\":\"late\"}",
                source.b("n", slow, null, false, false).get().toString());
        flags.put(li.p1, false);
        assertEquals("{\"name\":\"n\"}", source.b("n", slow, null, false, false).get().toString());
        pool.shutdownNow();
    }
}
