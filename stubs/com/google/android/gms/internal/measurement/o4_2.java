package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.w1_2;

import i2.q;

/**
 * Stand-in for three pieces of the Play billing library: the builder of product details params
 * (r the details, s the offer token), the manager of the purchases receiver (r the context, s the
 * receiver) and the client's logger.
 */
public final class o4_2 {
    public Object r;
    public Object s;

    public o4_2(n4_2 unused) {
    }

    public void m(w1_2 entry) {
        Log.i("BillingLogger", entry.toString());
    }

    public void n(w1_2 entry) {
        Log.i("BillingLogger", entry.toString());
    }

    /** Unregisters the purchases receiver. */
    public void p() {
        q receiver = (q) s;
        if (receiver.c) {
            ((Context) r).unregisterReceiver(receiver);
            receiver.c = false;
        }
    }
}
