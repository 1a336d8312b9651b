/*
 * Robolectric tests of billing against a fake Play Store billing service: prices from the details
 * or the page's cache, canceled and paid purchases, restoring and acknowledging purchases, and
 * unbinding on destroy. Each test starts with the store installed and five product details loaded.
 */
package de.dordelin.flizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.x_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.BillingService;

import i2.a_2;
import i2.n_2;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.EventServer;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private BillingService store;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launchWithPlayStore() throws Exception {
        store = Host.installPlayStore();
        controller = Host.launch();
        activity = controller.get();
        // Product details arrive asynchronously, so setup waits until productDetails holds a Map
        // with five entries.
        Host.await(() -> activity.billingLifecycle.productDetails.e instanceof Map);
        assertEquals(5, ((Map) activity.billingLifecycle.productDetails.e).size());
    }

    @Test
    public void priceComesFromTheDetailsOrTheCache() {
        assertEquals("0,99 €", activity.jsBridge.getPrice("coins1"));
        // After getPrice, the same price can also be read from page storage under the product id.
        assertEquals("0,99 €", activity.jsBridge.get("coins1"));
        // With productDetails set to x_2.k_3, getPrice must return the value the page stored for
        // coins2.
        activity.billingLifecycle.productDetails.e = x_2.k_3;
        activity.jsBridge.set("coins2", "2,00 €");
        assertEquals("2,00 €", activity.jsBridge.getPrice("coins2"));
    }

    @Test
    public void buyingGrantsOnlyPaidProducts() throws Exception {
        activity.jsBridge.buy("coins1");
        // buy starts ProxyBillingActivity; building it from the captured intent runs the purchase
        // against the fake store.
        Robolectric.buildActivity(ProxyBillingActivity.class, buyIntent()).setup();
        ShadowLooper.idleMainLooper();
        // coins1 was never marked paid, so the purchase ends as canceled: a log line appears and
        // the page keeps its start URL.
        assertTrue(ShadowLog.getLogsForTag("BillingLifecycle").stream().anyMatch(log -> log.msg.contains("User canceled")));
        assertEquals("file:///android_asset/index.html", Host.page(activity));

        store.markPaid("premium");
        activity.jsBridge.buy("premium");
        Robolectric.buildActivity(ProxyBillingActivity.class, buyIntent()).setup();
        ShadowLooper.idleMainLooper();
        // premium goes to checkPremium, while coins2 below goes to nativeConnector.bought, each
        // with the id the store gave the purchase.
        assertEquals("javascript:checkPremium('premium','GPA.1000')", Host.page(activity));

        store.markPaid("coins2");
        activity.jsBridge.buy("coins2");
        Robolectric.buildActivity(ProxyBillingActivity.class, buyIntent()).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:nativeConnector.bought('coins2','GPA.1001')", Host.page(activity));
        // The acknowledgement is checked in the store's own records and polled for, because it
        // finishes after the page is told.
        Host.await(() -> acknowledged("coins2"));

        EventServer.received.clear();
        // Buying gold ends in a launchBilling report to the event server instead of a purchase.
        activity.jsBridge.buy("gold");
        Host.await(() -> !EventServer.received.isEmpty());
        assertEquals("launchBilling", EventServer.received.get(0).optString("name"));
    }

    @Test
    public void restoringHandsOverPaidPurchases() throws Exception {
        activity.jsBridge.checkPurchases();
        Host.await(() -> activity.billingLifecycle.purchases.e instanceof List);
        // Before any purchase, the query publishes an empty list and the page is given nothing.
        assertTrue(((List) activity.billingLifecycle.purchases.e).isEmpty());
        assertEquals("file:///android_asset/index.html", Host.page(activity));

        store.markPaid("coins3");
        activity.jsBridge.buy("coins3");
        // settle completes the purchase in the store without the proxy activity, so only
        // checkPurchases can hand it to the page.
        BillingService.settle((PendingIntent) buyIntent().getParcelableExtra("BUY_INTENT"));
        activity.jsBridge.checkPurchases();
        Host.await(() -> Host.page(activity).equals("javascript:nativeConnector.bought('coins3','GPA.1000')"));
        Host.await(() -> acknowledged("coins3"));
    }

    @Test
    public void destroyUnbindsAndNoPlayStoreMeansNoQuery() {
        a_2 client = activity.billingLifecycle.billingClient;
        n_2 connection = client.h;
        controller.pause().stop().destroy();
        assertEquals(3, client.a);
        assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(connection));

        // Removing the billing service before a second launch tests a client that cannot bind: a
        // stays 0 and a code 41 line is logged.
        shadowOf(activity.getPackageManager()).removeService(new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"));
        MainActivity second = Host.launch().get();
        assertEquals(0, second.billingLifecycle.billingClient.a);
        assertSame(x_2.k_3, second.billingLifecycle.productDetails.e);
        assertTrue(ShadowLog.getLogsForTag("BillingLogger").stream().anyMatch(log -> log.msg.startsWith("code 41,")));
    }

    /**
     * Takes the next started activity and fails the test unless it is the billing proxy.
     */
    private Intent buyIntent() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Asks the fake store for the app's inapp purchases and returns the acknowledged flag of the
     * first one whose a() contains productId, or false when none matches.
     */
    private boolean acknowledged(String productId) {
        for (Purchase purchase : Purchase.listOf(store.getPurchases(9, activity.getPackageName(), "inapp", null))) {
            if (purchase.a().contains(productId)) {
                return purchase.c.optBoolean("acknowledged");
            }
        }
        return false;
    }
}
