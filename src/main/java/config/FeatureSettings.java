/*
 * Immutable bundle of nine settings: boolean flags, a browse intent suffix string, a float size
 * and an int level, all final and filled once from one parcel.
 */
package config;

/** Read by {@code new TypedParcelCreator(2)}; constructor arguments are field ids 2 to 10. */
public final class FeatureSettings {
    public final boolean defaultValue;
    public final boolean include;
    public final String browseIntentSuffix;
    public final boolean verifyGameApi;
    public final float size;
    public final int level;
    public final boolean rtl;
    public final boolean autofill;
    public final boolean unusedColorEngine;

    /**
     * Parameters map to consecutive field ids, defaultValue to 2 and unusedColorEngine to 10, so
     * inserting or reordering one shifts every later field.
     */
    public FeatureSettings(boolean defaultValue, boolean include, String browseIntentSuffix,
            boolean verifyGameApi, float size, int level, boolean rtl, boolean autofill,
            boolean unusedColorEngine) {
        this.defaultValue = defaultValue;
        this.include = include;
        this.browseIntentSuffix = browseIntentSuffix;
        this.verifyGameApi = verifyGameApi;
        this.size = size;
        this.level = level;
        this.rtl = rtl;
        this.autofill = autofill;
        this.unusedColorEngine = unusedColorEngine;
    }
}
