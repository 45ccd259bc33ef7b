// Stand-in for the ad SDK's cache interface that o00 kind 1 reads.
package com.google.android.gms.internal.ads;

public interface yx {
    Object U0();
}
