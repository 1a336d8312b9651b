package f3;

import android.os.RemoteException;

/** Stand-in for the ads SDK's internal interstitial, which keeps its full-screen callback. */
public final class j0_2 {
    public s_2 callback;

    public void S2(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
