/*
 * Immutable configuration made of a nested ServiceConfig, two flags, an int flags word and two int
 * arrays, rebuilt from a parcel by the shared CREATOR.
 */
package internal;

import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(14)}; constructor arguments are field ids 1 to 6. */
public final class ConfigurationSet {
    public static final Parcelable.Creator<ConfigurationSet> CREATOR = new TypedParcelCreator(14);

    public final ServiceConfig serviceConfig;
    public final boolean autoTrackingEnabled;
    public final boolean gpsLocation;
    /**
     * The arrays are stored as given, not copied, so a caller that keeps and edits an array
     * changes this object too.
     */
    public final int[] ids;
    public final int flags;
    public final int[] telemetryTypes;

    public ConfigurationSet(ServiceConfig serviceConfig, boolean autoTrackingEnabled, boolean gpsLocation,
            int[] ids, int flags, int[] telemetryTypes) {
        this.serviceConfig = serviceConfig;
        this.autoTrackingEnabled = autoTrackingEnabled;
        this.gpsLocation = gpsLocation;
        this.ids = ids;
        this.flags = flags;
        this.telemetryTypes = telemetryTypes;
    }
}
