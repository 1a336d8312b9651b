package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdRequestData;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.s21;

/** Stand-in for the ads SDK's interstitial ad; no ad server is asked. */
public abstract class Interstitial {
    /** Hands a loaded ad to the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequestData request, s21 callback) {
        // Always succeeds and ignores adUnitId and request; the SDK's load may fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.f(new ak()));
    }

    /** Shows the ad. */
    public abstract void b(Activity activity);
}
