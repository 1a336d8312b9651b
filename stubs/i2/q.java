package i2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.play_billing.p_2;

import de.dordelin.flizz.billing.BillingClientLifecycle;

/** Stand-in for the Play billing library's receiver of purchase updates. */
public final class q extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean c;
    public final o4_2 d;
    public final BillingClientLifecycle listener;

    public q(o4_2 d, BillingClientLifecycle listener) {
        this.d = d;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any intent reaches the listener here, while the library's receiver checks the action
        // first.
        listener.onPurchasesUpdated(p_2.g(intent.getExtras()), Purchase.listOf(intent.getExtras()));
    }
}
