/*
 * A layout callback that schedules the banner ad once the ad container has been laid out. On the
 * first pass it flags the BaseActivity, stores a log builder tagged AdShower in the activity's
 * adLog, and posts the activity's showAdRunnable.
 */
package app.solvedex.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewTreeObserver;

import app.frames.NativeLibraryInfoBuilder;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final Activity activity;
    public final BaseActivity baseActivity;

    public AdLayoutListener(BaseActivity baseActivity, Activity activity) {
        this.baseActivity = baseActivity;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout(){
        // Only the first layout pass schedules the ad
        if(!baseActivity.adPlaced){
            baseActivity.adPlaced = true;
            NativeLibraryInfoBuilder adLog = new NativeLibraryInfoBuilder();
            adLog.tag = "AdShower";
            adLog.baseActivity = baseActivity.self;
            adLog.activity = activity;
            baseActivity.adLog = adLog;

            // new Handler() binds to this thread's looper, which is the UI thread for layout
            // callbacks. post runs the ad task after the current layout pass finishes, not inside
            // it.
            Handler handler = new Handler();
            handler.post(baseActivity.showAdRunnable);
        }
    }
}
