package i2;

import com.google.android.gms.internal.play_billing.t2_2;

/** Stand-in for the Play billing library's product details query: a the products. */
public final class l_2 {
    public final t2_2 a;

    public l_2(x6.c_2 builder) {
        a = (t2_2) builder.r;
    }
}
