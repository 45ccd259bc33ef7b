/*
 * Immutable pair of a dimension string and an int type, both set once by the constructor.
 */
package identity;

/** Read by {@code new TypedParcelCreator(4)}; constructor arguments are field ids 1, 2. */
public final class IdentityEntry {
    public final String dimension;
    public final int type;

    public IdentityEntry(String dimension, int type) {
        this.dimension = dimension;
        this.type = type;
    }
}
