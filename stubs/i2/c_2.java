package i2;

import com.google.android.gms.internal.measurement.o4_2;

/** Stand-in for the Play billing library's product details params: a the details, b the offer token. */
public final class c_2 {
    public final i_2 a;
    public final String b;

    public c_2(o4_2 builder) {
        a = (i_2) builder.r;
        b = (String) builder.s;
    }
}
