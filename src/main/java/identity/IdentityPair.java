/*
 * Immutable name and data strings, assigned once by the constructor in field id order.
 */
package identity;

/** Read by {@code new TypedParcelCreator(3)}; constructor arguments are field ids 1, 2. */
public final class IdentityPair {
    public final String name;
    public final String data;

    public IdentityPair(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
