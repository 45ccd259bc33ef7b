/*
 * Immutable batch of a version and a list of EventRecords; the list is kept by reference, so later
 * changes to it show through.
 */
package internal;

import java.util.ArrayList;

/** Read by {@code new TypedParcelCreator(8)}; constructor arguments are field ids 1, 2. */
public final class EventBatch {
    public final int version;
    public final ArrayList<EventRecord> events;

    public EventBatch(int version, ArrayList<EventRecord> events) {
        this.version = version;
        this.events = events;
    }
}
