// Stand-in for the ad SDK's wrapper of a ds, held in A.
package com.google.android.gms.internal.ads;

public final class op0 {
    public final Object A;

    public op0(Object a) {
        this.A = a;
    }
}
