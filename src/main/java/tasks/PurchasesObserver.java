/*
 * Observes the published purchase list and hands each new value to MainActivity.handlePurchases.
 */
package tasks;

import androidx.lifecycle.y_2;

import com.android.billingclient.api.Purchase;

import de.dordelin.flizz.MainActivity;

import java.util.List;

/**
 * Kind 25: hands each published list of purchases to the activity.
 */
public final class PurchasesObserver implements y_2 {
    public final int kind;
    public final MainActivity activity;

    public PurchasesObserver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The unchecked cast throws at this point only if the value is not a List at all.
        activity.handlePurchases((List<Purchase>) value);
    }
}
