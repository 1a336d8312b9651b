package com.google.android.gms.internal.ads;

import y2.k_2;

/** Stand-in for the ads SDK's load callback of an interstitial. */
public abstract class s21 {
    /** The ad is loaded. */
    public abstract void f(Object ad);

    /** The ad could not be loaded. */
    public abstract void e(k_2 error);
}
