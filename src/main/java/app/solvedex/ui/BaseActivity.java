/*
 * An abstract base for the app's screens that adds a time-limited screen-dim wake lock, a banner
 * ad slot and a rate/share options menu. onCreate sets self and acquires the wake lock, and
 * onDestroy releases it. loadAd swaps a fresh AdView into R.id.adLayout and registers an
 * AdLayoutListener, which later sets adPlaced and posts showAdRunnable. Failures in these paths
 * are reported through NotificationSender.showError with the class tag and do not propagate.
 */
package app.solvedex.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvono.ilyasapps.solvedex.R;

import app.frames.NativeLibraryInfoBuilder;
import app.logging.NotificationSender;
import app.solvedex.util.callApps;

public abstract class BaseActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public AdView adView;
    /**
     * Set to this in onCreate and null before then. AdLayoutListener, openMarket and shareApp read
     * it, so they depend on onCreate having run.
     */
    public BaseActivity self;
    /**
     * Stays false until the first layout of the ad container. AdLayoutListener then flips it, so
     * each activity instance schedules the ad once.
     */
    public boolean adPlaced;
    public NativeLibraryInfoBuilder adLog;
    public final ShowAdTask showAdRunnable;
    public final String tag;
    public PowerManager.WakeLock wakelock;
    public BaseActivity() {
        tag = "BaseActivity";
        adPlaced = false;
        // Built here with this, so the ad task exists before onCreate and is the single task that
        // every AdLayoutListener of this activity posts.
        showAdRunnable = new ShowAdTask(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        self = this;
        String tag = this.tag;
        try {
            // Any failure here, such as a null PowerManager, is reported and can leave wakelock
            // null, which is why onDestroy checks for null.
            PowerManager pm = (PowerManager) self.getSystemService(Context.POWER_SERVICE);
            int flag = PowerManager.SCREEN_DIM_WAKE_LOCK;
            wakelock = pm.newWakeLock(flag, tag);
            // 10 * 60 * 1000 = 600000 ms. The timed acquire releases the lock by itself when it
            // expires, and onDestroy releases it when the screen goes first.
            long timeout = 10*60*1000L /*10 minutes*/;
            wakelock.acquire(timeout);
        } catch (Exception e) {
            NotificationSender.showError(tag, e);
        }
    }

    @Override
    public void onDestroy() {
        // isHeld guards the release because the 10-minute timed acquire may already have let the
        // lock go, and releasing an unheld wake lock throws.
        if (wakelock != null && wakelock.isHeld()) wakelock.release();
        super.onDestroy();
    }

    public final void loadAd(Activity activity){
        try {
            LinearLayout adLayoutView = findViewById(R.id.adLayout);
            // Clearing first keeps repeated loadAd calls from stacking AdViews. If the layout has
            // no adLayout view, the null result fails here and the error lands in the catch.
            adLayoutView.removeAllViews();
            adView = new AdView(this);
            adLayoutView.addView(adView);
            ViewTreeObserver vto = adLayoutView.getViewTreeObserver();
            // Showing the ad waits for the container's global layout, which AdLayoutListener
            // handles using the caller's activity.
            vto.addOnGlobalLayoutListener(new AdLayoutListener(this, activity));
        } catch (Exception e) {
            NotificationSender.showError(tag, e);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent){}

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id){}

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        try {
            int itemId = item.getItemId();
            // rate opens the store page, share opens the share sheet, and any other item goes to
            // the superclass. true is returned for the two handled items even when they throw.
            if(itemId != R.id.rate){
                if(itemId != R.id.share){
                    return super.onOptionsItemSelected(item);
                }else{
                    this.shareApp();
                }
            }else{
                this.openMarket();
            }
        } catch (Exception e) {
            NotificationSender.showError(tag, e);
        }
        return true;
    }

    public final void openMarket() {
        try {
            //Open market if it is installed in device
            String marketPrefix = "market://details?id=";
            Uri uri = Uri.parse(marketPrefix + self.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page out of this app's back stack once the user leaves
            // it. NEW_DOCUMENT with MULTIPLE_TASK opens the page in a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(goToMarket);
        }catch (ActivityNotFoundException e){
            //Open market through browser if it is not installed in device
            Boolean isPlayStoreInstalled = callApps.enabled;
            // Reached only when no app handles the market scheme; the same details page then opens
            // over HTTP in whatever app handles web links.
            String url = "http://play.google.com/store/apps/details?id=" + self.getPackageName();
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e){
            NotificationSender.showError(tag, e);
        }
    }

    public final void shareApp() {
        try{
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            String referer = "https://play.google.com/store/apps/details?id=" + self.getPackageName();
            String appname = self.getString(R.string.app_name);
            String msg = "Hi, download this " + appname + " app:\n" + referer;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, appname);
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, "Sharing Option");
            startActivity(shareIntent);

            Bundle bundle = new Bundle();
            bundle.putString("app_buttons_click", "share");
            // The share event is logged only after the chooser starts without throwing.
            FirebaseAnalytics.getInstance(self).logEvent("app_buttons_click_share", bundle);

        } catch(Exception e) {
            NotificationSender.showError("BaseActivity", e);
        }
    }
}
