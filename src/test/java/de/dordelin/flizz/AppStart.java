/*
 * Makes no assertions: it launches MainActivity with the billing service installed, then prints
 * the URL the page last got after launch, a price query, a back press and a pause.
 */
package de.dordelin.flizz;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start in its host: Robolectric launches MainActivity, and what the page is given is printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.installPlayStore();
        ActivityController<MainActivity> controller = Host.launch();
        MainActivity activity = controller.get();
        System.out.println("page loaded: " + Host.page(activity));
        // getPrice is asked only after productDetails holds a Map, because the details query
        // completes asynchronously.
        Host.await(() -> activity.billingLifecycle.productDetails.e instanceof Map);
        System.out.println("JSI.getPrice('premium') returns " + activity.jsBridge.getPrice("premium"));
        activity.onBackPressed();
        System.out.println("back key gives the page " + Host.page(activity));
        controller.pause();
        System.out.println("pause gives the page " + Host.page(activity));
    }
}
