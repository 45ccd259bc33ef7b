/*
 * Holds one mutable static int, shared by every caller in the process.
 */
package customtabs;

/**
 * Read when a transaction is not handled by the remote side.
 */
public final class SessionTransactionCodes {
    public static int failureCode;
}
