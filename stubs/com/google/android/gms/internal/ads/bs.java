// Stand-in for an ad SDK value holder: E is the string o00 reads.
package com.google.android.gms.internal.ads;

public final class bs {
    public final String E;

    public bs(String e) {
        this.E = e;
    }
}
