package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Play Store's billing service, a device-side service of the package
 * com.android.vending that the host binds to. It knows the app's products with a price each.
 * A purchase is unpaid (the user cancels) unless a test marks its product paid; paid purchases are
 * owned and keep whether they are acknowledged.
 */
public final class BillingService extends Binder {
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    /** Open buy intents: the service that made each and the product it buys. */
    private static final Map<PendingIntent, Object[]> buyIntents = new HashMap<>();
    private final Context context;
    private final Map<String, String> prices = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    /** Owned purchases by token: order id and product id. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    private final Set<String> acknowledged = new HashSet<>();

    public BillingService(Context context) {
        this.context = context;
        // The prices are fixed here; the real service takes them from the store listing.
        prices.put("premium", "2,99 €");
        prices.put("coins1", "0,99 €");
        prices.put("coins2", "1,99 €");
        prices.put("coins3", "4,99 €");
        prices.put("coins4", "9,99 €");
    }

    /** Only a test calls this: purchases of the product are paid from now on. */
    public synchronized void markPaid(String productId) {
        paid.add(productId);
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion <= 17 ? 0 : 3;
    }

    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle query) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : query.getStringArrayList("ITEM_ID_LIST")) {
            if (prices.containsKey(id)) {
                details.add(String.format("{\"productId\":\"%s\",\"type\":\"%s\",\"packageName\":\"%s\","
                        + "\"skuDetailsToken\":\"details-%1$s\",\"oneTimePurchaseOfferDetails\":"
                        + "{\"formattedPrice\":\"%s\",\"offerIdToken\":\"offer-%1$s\"}}", id, type, packageName, prices.get(id)));
            }
        }
        Bundle response = response(0);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    /**
     * Ignores apiVersion and extras; the real service reads purchase options from the extras.
     */
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extras) {
        if (!prices.containsKey(productId)) {
            return response(4);
        }
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", productId);
        PendingIntent buyIntent;
        synchronized (buyIntents) {
            buyIntent = PendingIntent.getActivity(context, buyIntents.size(), purchase, PendingIntent.FLAG_IMMUTABLE);
            buyIntents.put(buyIntent, new Object[] {this, productId});
        }
        Bundle response = response(0);
        response.putParcelable("BUY_INTENT", buyIntent);
        return response;
    }

    /** The purchase dialog's answer to a buy intent: code 1 when unpaid, else code 0 and the new purchase. */
    public static Bundle settle(PendingIntent buyIntent) {
        Object[] request;
        synchronized (buyIntents) {
            request = buyIntents.remove(buyIntent);
        }
        return request == null ? response(6) : ((BillingService) request[0]).buy((String) request[1]);
    }

    private synchronized Bundle buy(String productId) {
        if (!paid.contains(productId)) {
            return response(1);
        }
        String token = UUID.randomUUID().toString();
        owned.put(token, new String[] {"GPA." + (1000 + owned.size()), productId});
        Bundle response = response(0);
        ArrayList<String> purchases = new ArrayList<>();
        purchases.add(purchaseJson(token));
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        return response;
    }

    /**
     * Ignores type and continuationToken, so every owned purchase comes back in one page, without
     * the signature list the real service adds.
     */
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> purchases = new ArrayList<>();
        for (String token : owned.keySet()) {
            purchases.add(purchaseJson(token));
        }
        Bundle response = response(0);
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        return response;
    }

    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String token, Bundle extras) {
        if (!owned.containsKey(token)) {
            return response(8);
        }
        acknowledged.add(token);
        return response(0);
    }

    private String purchaseJson(String token) {
        String[] purchase = owned.get(token);
        // The JSON has no purchaseTime, and no signature goes with it, unlike real purchase data.
        return String.format("{\"orderId\":\"%s\",\"packageName\":\"%s\",\"productId\":\"%s\",\"purchaseToken\":\"%s\","
                + "\"purchaseState\":0,\"acknowledged\":%b}", purchase[0], context.getPackageName(), purchase[1], token, acknowledged.contains(token));
    }

    private static Bundle response(int code) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", code);
        return response;
    }
}
