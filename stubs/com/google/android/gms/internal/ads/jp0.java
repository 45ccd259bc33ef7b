// Stand-in for the ad SDK's endpoint holder: B is a bs when z is 0, else a qs.
package com.google.android.gms.internal.ads;

public final class jp0 {
    public final int z;
    public final Object B;

    public jp0(int z, Object b) {
        this.z = z;
        this.B = b;
    }
}
