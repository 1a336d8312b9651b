/*
 * Test helper for the app tests: it registers a fake billing service under the Play Store's
 * component, launches MainActivity with a fresh billing lifecycle, polls conditions while running
 * the main looper, and reads the WebView's last URL.
 */
package de.dordelin.flizz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;

import com.android.vending.billing.BillingService;

import de.dordelin.flizz.billing.BillingClientLifecycle;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Runs the app in Robolectric the way a device does, with the Play Store's billing service installed on request. */
final class Host {
    private Host() {
    }

    /**
     * The intent filter for BillingService.ACTION lets the client's bind resolve, and binds to
     * that component are routed to the returned fake so that tests can mark products paid.
     */
    static BillingService installPlayStore() {
        Application application = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        packages.addServiceIfNotPresent(component);
        packages.addIntentFilterForService(component, new IntentFilter(BillingService.ACTION));
        BillingService store = new BillingService(application);
        shadowOf(application).setComponentNameAndServiceForBindService(component, store);
        return store;
    }

    /** Launches MainActivity; the billing lifecycle of an earlier launch in this process is dropped first. */
    static ActivityController<MainActivity> launch() {
        // instance is a static field, so without this reset it would carry over between launches
        // in one process.
        BillingClientLifecycle.instance = null;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 5000 ms from the call; sleeping 5 ms between checks gives other threads
        // time, and idling the looper runs what they posted.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The last URL the page was given. */
    static String page(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }
}
