package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the Play billing library's list type. */
public final class t2_2 extends ArrayList<Object> {
    public static final r2_2 r = new r2_2();

    public t2_2(Collection<?> items) {
        super(items);
    }

    public static t2_2 x(Collection<?> items) {
        return new t2_2(items);
    }
}
