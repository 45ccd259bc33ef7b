// Stand-in for an ad SDK value holder: G is the string o00 reads.
package com.google.android.gms.internal.ads;

public final class qs {
    public final String G;

    public qs(String g) {
        this.G = g;
    }
}
