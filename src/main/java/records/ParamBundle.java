/*
 * Wraps one Bundle read from field id 2. CREATOR exposes a Parcelable.Creator, so the wrapper can
 * be read through its own reader.
 */
package records;

import android.os.Bundle;
import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(23)}; constructor arguments are field ids 2. */
public final class ParamBundle {
    public static final Parcelable.Creator<ParamBundle> CREATOR = new TypedParcelCreator(23);

    public final Bundle bundle;

    public ParamBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
