/*
 * Mutable holder that the parcel reader fills field by field; it has no constructor, so its fields
 * start null or 0.
 */
package internal;

import android.os.Bundle;

import common.FeatureVersion;

/** Filled by {@code new TypedParcelCreator(13)} from field ids 1 to 4. */
public final class ConnectionInfo {
    public Bundle extras;
    public FeatureVersion[] features;
    public int connectionStatus;
    public ConfigurationSet configuration;
}
