/*
 * Immutable pair read in reverse field order: token is id 2 and channelIds is id 1. The list is
 * kept as the same reference.
 */
package responses;

import java.util.ArrayList;

/** Read by {@code new TypedParcelCreator(29)}; constructor arguments are field ids 2, 1. */
public final class StringListResult {
    public final String token;
    public final ArrayList<String> channelIds;

    public StringListResult(String token, ArrayList<String> channelIds) {
        this.token = token;
        this.channelIds = channelIds;
    }
}
