/*
 * Immutable record of a named value with a version, a timestamp and an origin. It is read from
 * field ids 1 to 8 in argument order. Its CREATOR lets it be read where another record nests it,
 * such as ConditionalRecord.property.
 */
package records;

import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(27)}; constructor arguments are field ids 1 to 8. */
public final class ValueRecord {
    public static final Parcelable.Creator<ValueRecord> CREATOR = new TypedParcelCreator(27);

    public final int versionCode;
    public final String name;
    public final long timestamp;
    /**
     * Boxed types, so each of the four value fields can be null independently of the others.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public ValueRecord(int versionCode, String name, long timestamp, Long longValue, Float floatValue,
            String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }
}
