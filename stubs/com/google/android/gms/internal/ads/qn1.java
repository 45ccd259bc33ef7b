// Stand-in for an R8-merged play-services-ads internal class (com.google.android.gms.internal.ads.qn1)
// that one constructor builds for several kinds; the app only creates kind 12 (a clock) and keeps it
// in the shared field A.
package com.google.android.gms.internal.ads;

public class qn1 {
    public static qn1 A;

    public final int kind;

    public qn1(int kind) {
        this.kind = kind;
    }
}
