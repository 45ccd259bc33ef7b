/*
 * Immutable event record made of a name, its ParamBundle, an origin and a time. The typed parcel
 * reader builds it from field ids 2 to 5 in argument order, and CREATOR exposes that reader as the
 * type's Parcelable.Creator.
 */
package records;

import android.os.Parcelable;

import parcels.TypedParcelCreator;

/** Read by {@code new TypedParcelCreator(24)}; constructor arguments are field ids 2 to 5. */
public final class EventEntry {
    public static final Parcelable.Creator<EventEntry> CREATOR = new TypedParcelCreator(24);

    public final String eventName;
    public final ParamBundle params;
    public final String origin;
    public final long eventTime;

    public EventEntry(String eventName, ParamBundle params, String origin, long eventTime) {
        this.eventName = eventName;
        this.params = params;
        this.origin = origin;
        this.eventTime = eventTime;
    }
}
