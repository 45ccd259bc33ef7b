/*
 * Keeps the remote binder in a final field set once; the class adds no behaviour of its own.
 */
package customtabs;

import android.os.IBinder;

/**
 * The service on the other side of a binder: requests are transactions on remote.
 */
public class SessionServiceProxy implements SessionCallback {
    public final IBinder remote;

    public SessionServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
