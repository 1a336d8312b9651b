package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for the analytics SDK: one instance per application; nothing is sent. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context replaces the instance; the SDK keeps its first one.
        if (instance == null || instance.context != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }
}
