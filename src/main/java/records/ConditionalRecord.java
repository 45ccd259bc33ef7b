/*
 * Immutable record of eleven values, built positionally by the typed parcel reader. Besides
 * strings, times and a flag, it holds one ValueRecord and three EventEntry values.
 */
package records;

/** Read by {@code new TypedParcelCreator(21)}; constructor arguments are field ids 2 to 12. */
public final class ConditionalRecord {
    public final String packageName;
    public final String origin;
    public final ValueRecord property;
    public final long creationTime;
    public final boolean active;
    public final String triggerName;
    public final EventEntry timedOutEvent;
    public final long timeout;
    public final EventEntry triggeredEvent;
    public final long timeToLive;
    public final EventEntry expiredEvent;

    /**
     * Arguments map in turn to field ids 2 to 12. packageName is id 2, property is id 4,
     * timedOutEvent is id 8 and expiredEvent is id 12. None of the references is checked for null.
     */
    public ConditionalRecord(String packageName, String origin, ValueRecord property, long creationTime,
            boolean active, String triggerName, EventEntry timedOutEvent, long timeout,
            EventEntry triggeredEvent, long timeToLive, EventEntry expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerName = triggerName;
        this.timedOutEvent = timedOutEvent;
        this.timeout = timeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
