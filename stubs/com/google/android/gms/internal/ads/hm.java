// Stand-in for the ad SDK's merged function class. Kind 3, the only one used, is a signal's
// fallback: a failure becomes a signal that holds only the name.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class hm {
    private final String name;

    public hm(String signalName, int kind) {
        this.name = signalName;
    }

    public Object a(Throwable failure) throws JSONException {
        return new JSONObject().put("name", name);
    }
}
