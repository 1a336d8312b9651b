package i2;

import android.os.Bundle;

import com.android.vending.billing.BillingService;

import java.util.concurrent.Callable;

/** Stand-in for the Play billing library's call for a buy intent with extra params. */
public final class s_2 implements Callable<Bundle> {
    public final a_2 client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extras;

    public s_2(a_2 client, int apiVersion, String productId, String productType, e_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return ((BillingService) client.g).getBuyIntent(apiVersion, client.e.getPackageName(), productId, productType, extras);
    }
}
