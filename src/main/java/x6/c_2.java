/*
 * Turns the result of a product details query into a map from each item's field c to the item and
 * posts that map through productDetails.f.
 */
package x6;

import com.google.android.gms.internal.measurement.n4_2;

import de.dordelin.flizz.billing.BillingClientLifecycle;

import i2.f_2;
import i2.i_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built with a null argument, it collects the products of a details query in r. Kind 25 posts the
 * queried product details to productDetails as a map by product id.
 */
public final class c_2 {
    public final int kind;
    public final BillingClientLifecycle lifecycle;
    public Object r;

    /**
     * Ignores its argument and leaves lifecycle null and kind 0.
     */
    public c_2(n4_2 unused) {
        this(0, null);
    }

    public c_2(int kind, BillingClientLifecycle lifecycle) {
        this.kind = kind;
        this.lifecycle = lifecycle;
    }

    /**
     * The map stays empty unless the response code is 0.
     */
    public void v(f_2 result, List details) {
        // A later item with the same c replaces the earlier one, so for example five distinct
        // products give five entries; with a non-zero code an empty map is still posted.
        Map<String, i_2> byId = new HashMap<>();
        if (result.b == 0) {
            for (Object item : details) {
                byId.put(((i_2) item).c, (i_2) item);
            }
        }
        lifecycle.productDetails.f(byId);
    }
}
