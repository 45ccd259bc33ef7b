// Stand-in for an ad SDK value holder: F is the string o00 reads.
package com.google.android.gms.internal.ads;

public final class ds {
    public final String F;

    public ds(String f) {
        this.F = f;
    }
}
