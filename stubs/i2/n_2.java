package i2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.BillingService;

import de.dordelin.flizz.billing.BillingClientLifecycle;

/**
 * Stand-in for the Play billing library's service connection: on connection the client becomes
 * ready with the features the service supports, and the listener gets the OK result.
 */
public final class n_2 implements ServiceConnection {
    public final Object q = new Object();
    /** The listener; null once the connection is ended. */
    public BillingClientLifecycle s;
    /** Whether the connection is ended. */
    public boolean r;
    public final a_2 client;

    public n_2(a_2 client, BillingClientLifecycle listener) {
        this.client = client;
        this.s = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingClientLifecycle listener;
        synchronized (q) {
            if (r || s == null) {
                return;
            }
            listener = s;
        }
        BillingService store = (BillingService) service;
        String packageName = client.e.getPackageName();
        int version = 17;
        while (version > 3 && store.isBillingSupported(version, packageName, "inapp") != 0) {
            version--;
        }
        client.i = store.isBillingSupported(version, packageName, "subs") == 0;
        client.k = version >= 8;
        client.l = version >= 9;
        client.o = version >= 12;
        client.m = version >= 15;
        client.n = version >= 15;
        client.p = version >= 17;
        client.g = store;
        client.a = 2;
        listener.queryProductDetails(o_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the client is reset here, while the library also tells its listener that the
        // service is disconnected.
        client.g = null;
        client.a = 0;
    }
}
