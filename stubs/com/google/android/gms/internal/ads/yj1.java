// Stand-in for the ad SDK's provider interface (like javax.inject.Provider).
package com.google.android.gms.internal.ads;

public interface yj1 {
    Object f();
}
