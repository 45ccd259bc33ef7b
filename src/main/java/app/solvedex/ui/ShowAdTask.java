/*
 * Builds a default ad request with no extra settings and starts loading it into the activity's
 * adView, which must already be set when this runs.
 */
package app.solvedex.ui;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads the banner ad into the activity's adView once the ad container has been laid out.
 */
public final class ShowAdTask implements Runnable {
    public final BaseActivity activity;

    public ShowAdTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
    }
}
