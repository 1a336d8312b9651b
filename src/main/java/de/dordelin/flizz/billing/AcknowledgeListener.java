/*
 * Logs the acknowledgement result's fields b and c, joined by a space, under the tag
 * BillingLifecycle.
 */
package de.dordelin.flizz.billing;

import android.util.Log;

/**
 * Kind 26: logs the result of acknowledging a purchase.
 */
public final class AcknowledgeListener {
    public final int kind;
    public final BillingClientLifecycle lifecycle;

    public AcknowledgeListener(int kind, BillingClientLifecycle lifecycle) {
        this.kind = kind;
        this.lifecycle = lifecycle;
    }

    public void onAcknowledged(i2.f_2 result) {
        Log.i("BillingLifecycle", "acknowledgePurchase: " + result.b + " " + result.c);
    }
}
