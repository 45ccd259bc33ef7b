/*
 * Shared mutable flag that stays null until something sets it, so unboxing it unchecked throws.
 */
package app.solvedex.util;

/**
 * Whether the store app is installed: BaseActivity reads it when the store page cannot be opened.
 */
public final class callApps {
    public static Boolean enabled;
}
