package com.android.billingclient.api;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Play billing library's purchase: c is the purchase JSON, a() its products. */
public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public List a() {
        // A missing productId gives a list holding one empty string; the library gives an empty
        // list and also reads productIds.
        return Collections.singletonList(c.optString("productId"));
    }

    /** The purchases in a response of the billing service. */
    public static List<Purchase> listOf(Bundle response) {
        List<Purchase> purchases = new ArrayList<>();
        List<String> data = response == null ? null : response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    Log.w("BillingClient", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        return purchases;
    }

    @Override
    public String toString() {
        return "Purchase(" + c + ")";
    }
}
