/*
 * Immutable connection outcome: a version code, a result code, a PendingIntent that can resolve it
 * and a message, rebuilt from a parcel by the shared CREATOR.
 */
package common;

import android.app.PendingIntent;
import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(16)}; constructor arguments are field ids 1 to 4. */
public final class ResolutionResult {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new TypedParcelCreator(16);

    public final int versionCode;
    public final int resultCode;
    public final PendingIntent resolution;
    public final String message;

    public ResolutionResult(int versionCode, int resultCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.resolution = resolution;
        this.message = message;
    }
}
