package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.BillingService;

/**
 * Stand-in for the Play billing library's purchase activity: the Play Store stand-in settles the
 * BUY_INTENT, and its answer goes back to the app as the PURCHASES_UPDATED broadcast.
 */
public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settles the intent at once, where the library starts the Play purchase screen for a
        // result.
        Bundle result = BillingService.settle((PendingIntent) getIntent().getParcelableExtra("BUY_INTENT"));
        sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName()).putExtras(result));
        finish();
    }
}
