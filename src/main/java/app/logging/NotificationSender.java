/*
 * Logs a caught exception at error level, using its toString as the message and attaching its
 * stack trace.
 */
package app.logging;

import android.util.Log;

/**
 * Reports errors that the app catches and carries on from: each is logged under the caller's tag.
 */
public final class NotificationSender {

    public static void showError(String tag, Exception e) {
        Log.e(tag, e.toString(), e);
    }
}
