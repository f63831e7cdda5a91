// Stand-in for Firebase Analytics, which no reachable registry serves: it sends nothing and only
// writes each event to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only logs, and never sends, unlike Firebase.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
