package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Play billing library's empty list. */
public final class b_2 {
    public static final List u = Collections.emptyList();

    private b_2() {
    }
}
