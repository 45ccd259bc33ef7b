// Stand-in for the ad SDK's signal source interface: a() is its id, f() its signal.
package com.google.android.gms.internal.ads;

import util.AsyncResult;

public interface yo0 {
    int a();

    AsyncResult f();
}
