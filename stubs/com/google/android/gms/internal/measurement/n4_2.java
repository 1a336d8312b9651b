package com.google.android.gms.internal.measurement;

/** Stand-in for runtime helpers: string joining and a cast check that lets every value pass. */
public final class n4_2 {
    private n4_2() {
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static void l(Object value) {
    }
}
