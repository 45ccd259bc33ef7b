// Stand-in for the ad SDK's immutable list (like Guava's ImmutableList): only the view of an
// array's first elements and its iterator.
package com.google.android.gms.internal.ads;

import java.util.NoSuchElementException;

public final class l01 {
    private final int count;
    private final Object[] elements;

    private l01(int count, Object[] elements) {
        this.count = count;
        this.elements = elements;
    }

    /** A list of the first count elements. */
    public static l01 t(int count, Object[] elements) {
        return new l01(count, elements);
    }

    /** Iterates the elements from index on. */
    public w11 listIterator(int index) {
        // The index gets no bounds check here, unlike Guava's ImmutableList, which throws
        // IndexOutOfBoundsException.
        return new w11() {
            int next = index;

            @Override
            public boolean hasNext() {
                return next < count;
            }

            @Override
            public Object next() {
                if (next >= count) {
                    throw new NoSuchElementException();
                }
                return elements[next++];
            }
        };
    }
}
