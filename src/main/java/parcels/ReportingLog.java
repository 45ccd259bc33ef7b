/*
 * Sends error logging through Log.e with one fixed tag, so all of its entries can be filtered
 * under one name.
 */
package parcels;

import android.util.Log;

/**
 * Error log under one tag.
 */
public final class ReportingLog {
    public static final String TAG = "Reporting";

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
