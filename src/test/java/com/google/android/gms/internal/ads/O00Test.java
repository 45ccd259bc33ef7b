/*
 * Checks that o00's f() takes its value from a source chosen by the kind given to its constructor.
 * Kind 0 reads AdsServices.instance.service and kind 5 reads DefaultValue.value. Kind 1 reads
 * through u80 and gives null when it wraps nothing. Kinds 2, 3 and 4 read from the object passed
 * in.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adsinfo.DefaultValue;
import adsinternal.AdsServices;

import org.junit.Test;

public class O00Test {
    @Test
    public void eachKindGivesItsSourcesValue() {
        AdsServices.instance.service = "service";
        DefaultValue.value = "default";
        jp0 viaBs = new jp0(0, new bs("E"));
        jp0 viaQs = new jp0(1, new qs("G"));
        assertEquals("service", new o00(0, null).f());
        assertEquals("cached", new o00(1, new u80((yx) () -> "cached")).f());
        assertNull(new o00(1, new u80(null)).f());
        assertEquals("E", new o00(2, viaBs).f());
        assertEquals("G", new o00(2, viaQs).f());
        assertEquals("F", new o00(3, new op0(new ds("F"))).f());
        assertEquals("E", new o00(4, viaBs).f());
        assertEquals("G", new o00(4, viaQs).f());
        assertEquals("default", new o00(5, null).f());
    }
}
