/*
 * Forwards a purchases query's result and list unchanged to the lifecycle's onPurchasesUpdated, so
 * queried purchases share that method's handling.
 */
package listeners;

import de.dordelin.flizz.billing.BillingClientLifecycle;

import i2.f_2;

import java.util.List;

/**
 * Kind 26: hands the result of the purchases query to onPurchasesUpdated.
 */
public final class PurchasesListener {
    public final int kind;
    public final BillingClientLifecycle lifecycle;

    public PurchasesListener(int kind, BillingClientLifecycle lifecycle) {
        this.kind = kind;
        this.lifecycle = lifecycle;
    }

    public void onPurchasesResult(f_2 result, List purchases) {
        lifecycle.onPurchasesUpdated(result, purchases);
    }
}
