package h3;

import android.os.RemoteException;
import android.util.Log;

/** Stand-in for the ads SDK's logging. */
public final class g0_2 {
    private g0_2() {
    }

    public static void g(String message, RemoteException error) {
        Log.w("Ads", message, error);
    }

    public static void k(String message, RemoteException error) {
        Log.e("Ads", message, error);
    }
}
