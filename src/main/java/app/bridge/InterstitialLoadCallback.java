/*
 * Receives the result of an interstitial load. On success (f), the ad is stored on the activity.
 * When the ad's internal c handle exists, an InterstitialCallback wrapped in s_2 is registered on
 * it, and a RemoteException from that call is only logged. On failure (e), the stored ad is reset
 * to null.
 */
package app.bridge;

import android.os.RemoteException;

import ads.Interstitial;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.s21;

import de.dordelin.flizz.MainActivity;

import f3.j0_2;
import f3.s_2;

import h3.g0_2;

import y2.k_2;

public final class InterstitialLoadCallback extends s21 {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(Object ad) {
        Interstitial interstitial = (Interstitial) ad;
        activity.interstitialAd = interstitial;
        InterstitialCallback callback = new InterstitialCallback(this);

        try {
            j0_2 internal = ((ak) interstitial).c;
            if (internal != null) {
                internal.S2(new s_2(callback));
            }
        }
        catch (RemoteException error) {
            g0_2.k("#007 Could not call remote method.", error);
        }
    }

    @Override
    public void e(k_2 unused) {
        activity.interstitialAd = null;
    }
}
