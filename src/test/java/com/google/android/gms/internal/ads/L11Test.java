/*
 * Checks that l11 acts as a read-only set over the element and slot arrays it is built from. It
 * covers size, lookups including null, iteration in element order, copying into an array at an
 * offset, and the shared empty instance I.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class L11Test {
    @Test
    public void actsAsTheSetOfItsElements() {
        // 1 sits in its home slot 1; 5 also hashes to 1 and was probed on to slot 2.
        l11 set = new l11(6, 3, 2, new Object[] {1, 5}, new Object[] {null, 1, 5, null});
        assertEquals(2, set.size());
        assertTrue(set.contains(1));
        assertTrue(set.contains(5));
        assertFalse(set.contains(9));
        assertFalse(set.contains(null));
        assertEquals(Arrays.asList(1, 5), new ArrayList<Object>(set));
        Object[] dest = new Object[4];
        // The copy starts at index 1, and the returned 3 is the index just past the two copied
        // elements.
        assertEquals(3, set.b(1, dest));
        assertArrayEquals(new Object[] {null, 1, 5, null}, dest);
        assertEquals(0, l11.I.size());
        assertFalse(l11.I.contains(1));
    }
}
