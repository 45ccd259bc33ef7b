// Stand-in for the ad SDK's signal result: the signals as JSON array text, a status code (1 built,
// 2 not built) and extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zm0 {
    public final String a;
    public final int b;
    public final Bundle c;

    public zm0(String signals, int code, Bundle extras) {
        this.a = signals;
        this.b = code;
        this.c = extras;
    }
}
