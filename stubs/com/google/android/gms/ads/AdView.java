// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK. Ads are not
// rebuilt: this is a plain View that shows nothing and only counts the ad requests it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public int requestCount;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        requestCount++;
    }
}
