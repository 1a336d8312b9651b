package com.google.android.gms.internal.play_billing;

/** Stand-in for a helper object of the Play billing library's list type; the app only reads it. */
public final class r2_2 {
}
