// Stand-in for the ad SDK's flag keys, read through adsconfig.AdsConfig.
package com.google.android.gms.internal.ads;

public final class li {
    /** Boolean: true skips the signal timeout. */
    public static final String p1 = "signal_timeout_off";
    /** Long: signal timeout in milliseconds. */
    public static final String i1 = "signal_timeout_ms";
    /** String: comma-separated ad formats allowed to build signals. */
    public static final String v1 = "signal_formats";
}
