/*
 * Drives BaseActivity behaviour through SecondaryActivity under Robolectric: the options menu's
 * share and rate items, ad loading into the adLayout view, and the wake lock taken on create.
 * open() runs the activity through setup, so it is created, started and resumed before each check.
 */
package app.solvedex.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.widget.*;
import androidx.lifecycle.Lifecycle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvono.ilyasapps.solvedex.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    static final String STORE = "play.google.com/store/apps/details?id=com.ralvono.ilyasapps.solvedex";

    SecondaryActivity open() {
        return Robolectric.buildActivity(SecondaryActivity.class).setup().get();
    }

    @Test
    public void menuSharesTheAppAndRatesItInTheStoreOrOnTheWeb() {
        SecondaryActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // The PopupMenu serves only as a way to get an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, null).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));

        activity.onOptionsItemSelected(menu.findItem(R.id.share));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("School Timetable", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
        // The share click is also expected to log its event name to analytics.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.contains("app_buttons_click_share"));

        activity.onOptionsItemSelected(menu.findItem(R.id.rate));
        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.ralvono.ilyasapps.solvedex", market.getDataString());

        // No store app: only a browser takes view intents, so the web page opens.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        // With checkActivities on, startActivity succeeds only for intents that resolve. Only this
        // web intent is registered, so the market intent fails and rate must fall back to it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        activity.onOptionsItemSelected(menu.findItem(R.id.rate));
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void loadAdPutsOneAdViewIntoAdLayoutAndRequestsOneAd() {
        SecondaryActivity activity = open();
        LinearLayout adLayout = new LinearLayout(activity);
        adLayout.setId(R.id.adLayout);
        activity.setContentView(adLayout);
        // Called twice on purpose: the layout must still hold one ad view that made one request.
        activity.loadAd(activity);
        activity.loadAd(activity);
        // Idling the main looper runs the work the ad code posted there before the checks.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, adLayout.getChildCount());
        assertSame(activity.adView, adLayout.getChildAt(0));
        assertEquals(1, activity.adView.requestCount);
    }

    @Test
    public void createTakesATenMinuteDimWakeLockAndOpensWhenThatFails() {
        open();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertEquals("BaseActivity", shadowOf(lock).getTag());
        // Read through reflection because WakeLock exposes no getter for its flags.
        assertEquals(PowerManager.SCREEN_DIM_WAKE_LOCK, (int) ReflectionHelpers.getField(lock, "mFlags"));
        // At 599 s the lock is still held and one more second releases it, which shows the
        // ten-minute timeout.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(599));
        assertTrue(lock.isHeld());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(lock.isHeld());

        // No power service: the error is reported and the screen still opens.
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.POWER_SERVICE, null);
        // With the power service gone, the wake-lock step fails with a NullPointerException. That
        // exception is expected at ERROR under the BaseActivity tag, while the activity still
        // reaches RESUMED.
        assertEquals(Lifecycle.State.RESUMED, open().getLifecycle().getCurrentState());
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("BaseActivity").get(0);
        assertEquals(Log.ERROR, error.type);
        assertTrue(error.throwable instanceof NullPointerException);
    }
}
