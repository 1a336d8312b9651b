package i2;

import androidx.activity.result.j_2;

import com.google.android.gms.internal.play_billing.t2_2;

import java.util.ArrayList;

/** Stand-in for the Play billing library's builder of billing flow params; t holds the product params. */
public final class b_2 {
    public final int kind;
    public ArrayList t = new ArrayList();

    public b_2(int kind) {
        this.kind = kind;
    }

    public e_2 a() {
        // Unchecked here, while the library rejects an empty product list.
        e_2 params = new e_2();
        params.e = new j_2();
        params.f = t2_2.x(t);
        params.g = new ArrayList();
        return params;
    }
}
