package i2;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.BillingService;
import com.google.android.gms.internal.play_billing.p_2;

import h3.e0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import listeners.PurchasesListener;

/**
 * Stand-in for the Play billing library's calls to the billing service. Kind 0 queries product
 * details (x the params, y the listener), kind 2 acknowledges a purchase (x the params, y the
 * listener), kind 3 asks for a buy intent (x the product id, y its type), kind 4 queries the
 * purchases (x the type, y the listener). Results go to the listener on the client's handler.
 */
public final class r_2 implements Callable<Object> {
    public final a_2 client;
    public final Object x;
    public final Object y;
    public final int kind;

    public r_2(a_2 client, Object x, Object y, int kind) {
        this.client = client;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        BillingService store = (BillingService) client.g;
        String packageName = client.e.getPackageName();
        switch (kind) {
            case 0: {
                ArrayList<String> ids = new ArrayList<>();
                String type = "inapp";
                for (Object product : ((l_2) x).a) {
                    ids.add(((k_2) product).a);
                    type = ((k_2) product).b;
                }
                Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", ids);
                // All ids go in one request, with the last product's type, while the library sends
                // them in batches of at most 20.
                Bundle response = store.getSkuDetails(17, packageName, type, query);
                List<i_2> details = new ArrayList<>();
                List<String> list = response.getStringArrayList("DETAILS_LIST");
                if (list != null) {
                    for (String json : list) {
                        details.add(new i_2(json));
                    }
                }
                f_2 result = p_2.g(response);
                client.c.post(() -> ((x6.c_2) y).v(result, details));
                return null;
            }
            case 2: {
                f_2 result = p_2.g(store.acknowledgePurchase(9, packageName, ((e0_2) x).a, new Bundle()));
                client.c.post(() -> ((de.dordelin.flizz.billing.AcknowledgeListener) y).onAcknowledged(result));
                return null;
            }
            case 3:
                return store.getBuyIntent(3, packageName, (String) x, (String) y, null);
            default: {
                // Only one page is read, since the continuation token is always null, while the
                // library keeps asking until the service returns none.
                Bundle response = store.getPurchases(9, packageName, (String) x, null);
                f_2 result = p_2.g(response);
                List<Purchase> purchases = Purchase.listOf(response);
                client.c.post(() -> ((PurchasesListener) y).onPurchasesResult(result, purchases));
                return null;
            }
        }
    }
}
