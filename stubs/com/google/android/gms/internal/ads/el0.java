// Stand-in for the ad SDK's signal channel source: a holds the channels, name to hl0.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class el0 {
    public final Map a;

    public el0(Map channels) {
        this.a = channels;
    }
}
