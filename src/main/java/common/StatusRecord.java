/*
 * Immutable status made of two int codes, a message and a success flag, all set once by the
 * constructor.
 */
package common;

/** Read by {@code new TypedParcelCreator(19)}; constructor arguments are field ids 3, 4, 2, 1. */
public final class StatusRecord {
    public final int statusCode;
    public final int detailCode;
    public final String statusMessage;
    public final boolean successful;

    public StatusRecord(int statusCode, int detailCode, String statusMessage, boolean successful) {
        this.statusCode = statusCode;
        this.detailCode = detailCode;
        this.statusMessage = statusMessage;
        this.successful = successful;
    }
}
