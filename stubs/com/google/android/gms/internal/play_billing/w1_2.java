package com.google.android.gms.internal.play_billing;

import i2.f_2;

/** Stand-in for the Play billing library's log entry: a code, a category and the result. */
public final class w1_2 {
    public final int code;
    public final int category;
    public final f_2 result;

    public w1_2(int code, int category, f_2 result) {
        this.code = code;
        this.category = category;
        this.result = result;
    }

    @Override
    public String toString() {
        return "code " + code + ", category " + category + ", " + result;
    }
}
