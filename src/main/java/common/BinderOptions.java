/*
 * Immutable record pairing a name and a binder with four boolean flags; all six fields are final
 * and are assigned once, in the constructor's parameter order.
 */
package common;

import android.os.IBinder;

/** Read by {@code new TypedParcelCreator(18)}; constructor arguments are field ids 1 to 6. */
public final class BinderOptions {
    public final String name;
    public final boolean supportsClientMarketPlace;
    public final boolean supportsRateInstall;
    public final IBinder binder;
    public final boolean isPromo;
    public final boolean promoViewed;

    /**
     * The parameters follow consecutive field ids, name at 1 and promoViewed at 6, so moving one
     * parameter shifts every later field.
     */
    public BinderOptions(String name, boolean supportsClientMarketPlace, boolean supportsRateInstall,
            IBinder binder, boolean isPromo, boolean promoViewed) {
        this.name = name;
        this.supportsClientMarketPlace = supportsClientMarketPlace;
        this.supportsRateInstall = supportsRateInstall;
        this.binder = binder;
        this.isPromo = isPromo;
        this.promoViewed = promoViewed;
    }
}
