// Stand-in for an ad SDK type that oo0 only takes and keeps.
package com.google.android.gms.internal.ads;

public interface yc0 {
}
