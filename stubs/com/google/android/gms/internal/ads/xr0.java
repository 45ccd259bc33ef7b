// Stand-in for the ad SDK's request configuration: r turns on the ad format allow-list, d is the
// ad request.
package com.google.android.gms.internal.ads;

import requests.AdRequest;

public final class xr0 {
    public final boolean r;
    public final AdRequest d;

    public xr0(boolean r, AdRequest d) {
        this.r = r;
        this.d = d;
    }
}
