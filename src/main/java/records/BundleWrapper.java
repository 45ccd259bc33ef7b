/*
 * Wraps one Bundle, read from field id 1 and kept as the same reference with no copy.
 */
package records;

import android.os.Bundle;

/** Read by {@code new TypedParcelCreator(22)}; constructor arguments are field ids 1. */
public final class BundleWrapper {
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
