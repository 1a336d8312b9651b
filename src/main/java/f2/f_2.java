package f2;

import android.util.Log;

import de.dordelin.flizz.billing.BillingClientLifecycle;

/**
 * Kind 26: logs the result of acknowledging a purchase.
 */
public final class f_2 {
    public final int kind;
    public final BillingClientLifecycle lifecycle;

    public f_2(int kind, BillingClientLifecycle lifecycle) {
        this.kind = kind;
        this.lifecycle = lifecycle;
    }

    public void onAcknowledged(i2.f_2 result) {
        Log.i("BillingLifecycle", "acknowledgePurchase: " + result.b + " " + result.c);
    }
}
