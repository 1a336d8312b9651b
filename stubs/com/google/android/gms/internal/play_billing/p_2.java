package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import i2.f_2;

/** Stand-in for the Play billing library's helpers: response fields and logging. */
public final class p_2 {
    private p_2() {
    }

    /** The response code of a service response; 6 (error) when there is none. */
    public static int a(Bundle response, String tag) {
        // A bundle without RESPONSE_CODE gives 6 here; the library treats a missing code as 0, OK.
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle response, String tag) {
        String message = response == null ? null : response.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    /** The result of a service response. */
    public static f_2 g(Bundle response) {
        f_2 builder = f_2.b();
        builder.b = a(response, "BillingClient");
        builder.c = c(response, "BillingClient");
        return builder.a();
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Exception error) {
        Log.w(tag, message, error);
    }
}
