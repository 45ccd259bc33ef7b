// Stand-in for an R8 string-concatenation helper class merged into play-services-measurement
// (com.google.android.gms.internal.measurement); only the two joins the app calls.
package com.google.android.gms.internal.measurement;

public final class a2_2 {
    /** Returns {@code prefix} followed by the text of {@code suffix}. */
    public static String j(String prefix, Object suffix) {
        return prefix + suffix;
    }

    /** Appends {@code i} then {@code suffix} to {@code sb} and returns the whole text. */
    public static String k(StringBuilder sb, int i, String suffix) {
        return sb.append(i).append(suffix).toString();
    }
}
