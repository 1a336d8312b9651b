package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.google.android.gms.internal.play_billing.w1_2;

import i2.f_2;

import j2.m_2;

/** Stand-in for library factories: billing log entries and the app's request queue. */
public final class p4_2 {
    private static m_2 queue;

    private p4_2() {
    }

    public static w1_2 x(int code, int category, f_2 result) {
        return new w1_2(code, category, result);
    }

    /** A connection event of the billing client. */
    public static w1_2 J(int type) {
        return new w1_2(0, type, null);
    }

    /** The request queue, one for the app. */
    public static synchronized m_2 k(Context context) {
        if (queue == null) {
            queue = new m_2();
        }
        return queue;
    }
}
