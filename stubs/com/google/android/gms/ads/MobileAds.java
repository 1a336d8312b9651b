package com.google.android.gms.ads;

import android.content.Context;

import app.bridge.AdsInitCallback;

import f3.c1_2;
import f3.j2_2;

/** Stand-in for the ads SDK's entry point. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Initializes the SDK once. */
    public static void a(Context context, AdsInitCallback callback) {
        // The callback is never called; the SDK would report the init status.
        j2_2 state = j2_2.e();
        synchronized (state.d) {
            if (state.f == null) {
                state.f = new c1_2();
            }
        }
    }
}
