/*
 * Replaces a colour's alpha byte: withAlpha(0xFF112233, 0x80) gives 0x80112233.
 */
package colors;

public final class ColorAlpha {
    /** Returns the ARGB colour with its alpha byte replaced by {@code alpha}. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
