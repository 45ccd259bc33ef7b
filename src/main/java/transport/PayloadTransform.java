/*
 * A single-method conversion contract, of which ReportEncoder holds one implementation.
 */
package transport;

/**
 * Turns a value into the payload that is sent, for example a report into its JSON bytes.
 */
public interface PayloadTransform {
    Object apply(Object input);
}
