// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK. Ads are not
// rebuilt: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
