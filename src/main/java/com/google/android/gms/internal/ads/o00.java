/*
 * Supplies a value chosen by the kind a, read from the source object b. Kinds 2 and 4 run the same
 * steps: they take a string from the bs or qs held by a jp0, choosing by its z tag. Kind 3 takes a
 * string from the ds inside an op0. Each of these strings goes through ds0.b1 before it is
 * returned. Kind 0 ignores the source, and any kind outside 0 to 4 yields DefaultValue.value.
 */
package com.google.android.gms.internal.ads;

import adsinfo.DefaultValue;
import adsinternal.AdsServices;

public final class o00 implements yj1 {
    public final int a;
    public final Object b;

    public o00(int kind, Object source) {
        this.a = kind;
        this.b = source;
    }


    // Each kind supplies a different value
    @Override
    public final Object f() {
        int tag = a;
        Object src = b;
        switch (tag) {
            case 0: {
                return AdsServices.instance.service;
            }
            case 1: {
                // Returns null when the adapter holds no yx.
                u80 adapter = (u80) src;
                yx theirCache = (yx) adapter.B;
                return theirCache != null ? theirCache.U0() : null;
            }
            case 2: {
                jp0 impl = (jp0) src;
                String url;

                // A z of 0 means B holds a bs, and any other z means a qs. If B holds the other
                // type, the cast throws ClassCastException.
                switch (impl.z) {
                    case 0:
                        bs endpoint = (bs) impl.B;
                        url = endpoint.E;
                        break;

                    default:
                        qs endpoint2 = (qs) impl.B;
                        url = endpoint2.G;
                        break;
                }

                ds0.b1(url);
                return url;
            }
            case 3: {
                op0 wrapper = (op0) src;
                ds impl2 = (ds) wrapper.A;
                String videoId = impl2.F;
                ds0.b1(videoId);
                return videoId;
            }
            case 4: {
                jp0 impl3 = (jp0) src;
                String vid;

                switch (impl3.z) {
                    case 0:
                        bs endpoint3 = (bs) impl3.B;
                        vid = endpoint3.E;
                        break;
                    default:
                        qs endpoint4 = (qs) impl3.B;
                        vid = endpoint4.G;
                        break;
                }

                ds0.b1(vid);
                return vid;
            }
        }
        return DefaultValue.value;
    }
}
