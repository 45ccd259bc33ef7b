/*
 * Immutable service configuration: a client theme id, two flags, a default value and a client
 * version, all final and rebuilt from a parcel by the shared CREATOR.
 */
package internal;

import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(12)}; constructor arguments are field ids 1 to 5. */
public final class ServiceConfig {
    public static final Parcelable.Creator<ServiceConfig> CREATOR = new TypedParcelCreator(12);

    public final int clientThemeId;
    public final boolean promptForAccount;
    public final boolean include;
    public final int defaultValue;
    public final int clientVersion;

    /**
     * Parameters follow field ids, clientThemeId at 1 and clientVersion at 5, so reordering them
     * would swap values between fields.
     */
    public ServiceConfig(int clientThemeId, boolean promptForAccount, boolean include, int defaultValue,
            int clientVersion) {
        this.clientThemeId = clientThemeId;
        this.promptForAccount = promptForAccount;
        this.include = include;
        this.defaultValue = defaultValue;
        this.clientVersion = clientVersion;
    }
}
