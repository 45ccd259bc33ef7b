// Stand-in for the ad SDK's immutable set base (like Guava's ImmutableSet): the hooks l11 fills in.
package com.google.android.gms.internal.ads;

import java.util.AbstractSet;

public abstract class p01 extends AbstractSet {
    /** Iterator over the elements. */
    abstract w11 j();

    /** Whether the set is a view of a larger array. */
    abstract boolean k();

    /** Copies the elements into dest from offset on; returns the offset after the last one. */
    abstract int b(int offset, Object[] dest);

    /** The backing array, holding the elements from e() up to c(). */
    abstract Object[] r();

    abstract int e();

    abstract int c();

    /** Makes the list view of the elements. */
    abstract l01 t();

    /** The elements as a list. */
    l01 f() {
        return t();
    }
}
