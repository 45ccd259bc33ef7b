// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of the Firebase SDK. Analytics are
// not rebuilt: nothing is sent; the names of the logged events are kept in this process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only the name is kept and params are dropped, while Firebase logs the event with them.
        events.add(name);
    }
}
