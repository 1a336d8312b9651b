package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import o5.g_2;

/** Stand-in for the push messaging SDK: one instance, whose executor f makes the device's token once. */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Executor f = Executors.newSingleThreadExecutor();
    private String token;

    public static synchronized FirebaseMessaging getInstance(g_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's token, made on the first call and kept. */
    public synchronized String token() {
        if (token == null) {
            // A random local id, where the SDK gets its token from the FCM servers.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
