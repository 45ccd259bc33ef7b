// Stand-in for the ad SDK's adapter holder: B is its yx, or null.
package com.google.android.gms.internal.ads;

public final class u80 {
    public final Object B;

    public u80(Object b) {
        this.B = b;
    }
}
