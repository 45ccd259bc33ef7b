/*
 * Immutable triple whose constructor takes field ids in reverse order: campaignId is id 3,
 * productId is id 2 and channelId is id 1.
 */
package records;

/** Read by {@code new TypedParcelCreator(25)}; constructor arguments are field ids 3, 2, 1. */
public final class TimedValue {
    public final int campaignId;
    public final long productId;
    public final String channelId;

    public TimedValue(int campaignId, long productId, String channelId) {
        this.campaignId = campaignId;
        this.productId = productId;
        this.channelId = channelId;
    }
}
