// Stand-in for the ad SDK's signal channel: name a, adapter e (a Callable giving the signal) and
// two flags passed on to the signal task.
package com.google.android.gms.internal.ads;

public final class hl0 {
    public final String a;
    public final Object e;
    public final boolean b;
    public final boolean c;

    public hl0(String name, Object adapter, boolean b, boolean c) {
        this.a = name;
        this.e = adapter;
        this.b = b;
        this.c = c;
    }
}
