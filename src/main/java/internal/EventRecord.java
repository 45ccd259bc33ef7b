/*
 * Immutable record of one event request: a requested type, a start and end Y, a start and end
 * time, the data type and source id strings, a stream id and an error code. CREATOR rebuilds it
 * from a parcel in constructor order.
 */
package internal;

import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(9)}; constructor arguments are field ids 1 to 9. */
public final class EventRecord {
    public static final Parcelable.Creator<EventRecord> CREATOR = new TypedParcelCreator(9);

    public final int requestedType;
    public final int startY;
    public final int endY;
    /**
     * The two times are longs while the other numbers are ints, so they are the only 8-byte
     * values, at field ids 4 and 5.
     */
    public final long startTime;
    public final long endTime;
    public final String requestedDataType;
    public final String requestedDataSourceId;
    public final int streamId;
    public final int errorCode;

    public EventRecord(int requestedType, int startY, int endY, long startTime, long endTime,
            String requestedDataType, String requestedDataSourceId, int streamId, int errorCode) {
        this.requestedType = requestedType;
        this.startY = startY;
        this.endY = endY;
        this.startTime = startTime;
        this.endTime = endTime;
        this.requestedDataType = requestedDataType;
        this.requestedDataSourceId = requestedDataSourceId;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }
}
