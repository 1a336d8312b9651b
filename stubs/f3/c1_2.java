package f3;

import android.os.RemoteException;

/** Stand-in for the ads SDK's initialized settings: whether the app is muted. */
public final class c1_2 {
    public boolean muted;

    public void T3(boolean muted) throws RemoteException {
        this.muted = muted;
    }
}
