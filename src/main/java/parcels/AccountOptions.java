/*
 * Immutable account option set: a name, an int type, an int flags word and two boolean switches,
 * all final and set once in field id order.
 */
package parcels;

/** Read by {@code new TypedParcelCreator(0)}; constructor arguments are field ids 2 to 6. */
public final class AccountOptions {
    public final String name;
    public final int type;
    public final int flags;
    public final boolean enabled;
    public final boolean visible;

    public AccountOptions(String name, int type, int flags, boolean enabled, boolean visible) {
        this.name = name;
        this.type = type;
        this.flags = flags;
        this.enabled = enabled;
        this.visible = visible;
    }
}
