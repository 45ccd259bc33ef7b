package customtabs;

import android.os.IInterface;

/**
 * The session's callback, whose binder goes with each request.
 */
public interface SessionService extends IInterface {
}
