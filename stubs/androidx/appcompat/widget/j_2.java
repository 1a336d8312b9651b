package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.b_2;

import i2.a_2;
import i2.f_2;
import i2.o_2;

import java.util.ArrayList;

import listeners.PurchasesListener;

/**
 * Stand-in for the Play billing library's runnables: kinds 11, 12 and 13 give their listener the
 * timeout result, kind 15 gives the client's listener a failed purchase result.
 */
public final class j_2 implements Runnable {
    public final a_2 client;
    public final Object x;
    public final int kind;

    public j_2(a_2 client, Object x, int kind) {
        this.client = client;
        this.x = x;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((x6.c_2) x).v(o_2.k, new ArrayList());
                break;
            case 12:
                ((de.dordelin.flizz.billing.AcknowledgeListener) x).onAcknowledged(o_2.k);
                break;
            case 13:
                ((PurchasesListener) x).onPurchasesResult(o_2.k, b_2.u);
                break;
            default:
                client.listener.onPurchasesUpdated((f_2) x, null);
        }
    }
}
