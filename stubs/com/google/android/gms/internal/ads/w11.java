// Stand-in for the ad SDK's read-only iterator (like Guava's UnmodifiableIterator).
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public interface w11 extends Iterator {
}
