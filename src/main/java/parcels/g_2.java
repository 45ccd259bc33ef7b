package parcels;

import android.util.Log;

/**
 * Error log under one tag.
 */
public final class g_2 {
    public static final String TAG = "Reporting";

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
