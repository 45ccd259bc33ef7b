/*
 * Handler bound to the supplied Looper; the second constructor also routes messages to a
 * Handler.Callback.
 */
package telemetry;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper, int i) {
        super(looper);
        if (i == 1) {
            Looper.getMainLooper();
        }
    }

    public MainThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
