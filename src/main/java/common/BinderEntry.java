/*
 * Immutable value holding a calling package name, a binder and two boolean flags; every field is
 * final and set once by the constructor, so a parsed entry never changes.
 */
package common;

import android.os.IBinder;

/** Read by {@code new TypedParcelCreator(20)}; constructor arguments are field ids 1 to 4. */
public final class BinderEntry {
    public final String callingPackageName;
    public final IBinder binder;
    public final boolean autoTrackingEnabled;
    public final boolean gpsLocation;

    public BinderEntry(String callingPackageName, IBinder binder, boolean autoTrackingEnabled,
            boolean gpsLocation) {
        this.callingPackageName = callingPackageName;
        this.binder = binder;
        this.autoTrackingEnabled = autoTrackingEnabled;
        this.gpsLocation = gpsLocation;
    }
}
