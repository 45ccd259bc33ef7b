/*
 * Immutable pair of a label and an integer code, fixed at construction.
 */
package auth;

/** Read by {@code new TypedParcelCreator(1)}; constructor arguments are field ids 1, 2. */
public final class LabeledCode {
    public final String label;
    public final int code;

    public LabeledCode(String label, int code) {
        this.label = label;
        this.code = code;
    }
}
