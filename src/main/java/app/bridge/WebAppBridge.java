/*
 * Exposes native features to the page in the activity's WebView. Methods marked
 * @JavascriptInterface are called from page script, and runScript sends results back by calling
 * functions on the page's nativeConnector object. The bridge reads and writes strings in the
 * FlizzPreferences store and starts billing flows and purchase queries through billingLifecycle.
 * It also initializes and mutes mobile ads, requests a push messaging token, and opens store,
 * social and share intents. Several calls catch exceptions and pass them to activity.reportError
 * with a tag naming the call, so those failures do not reach the page.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.x_2;

import b6.s1_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.firebase.messaging.FirebaseMessaging;

import consent.ConsentComponents;
import consent.ConsentState;
import consent.MainThreadTask;

import de.dordelin.flizz.MainActivity;

import e.q0_2;

import f3.c1_2;
import f3.j2_2;

import h3.g0_2;

import j4.a0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class WebAppBridge {
    public final MainActivity activity;
    public final WebView webView;
    /**
     * webView is read from the activity once, here, so the activity must have created its WebView
     * before the bridge is built.
     */
    public WebAppBridge(MainActivity activity) {
        this.activity = activity;
        webView = activity.webView;
    }

    /**
     * Builds a javascript: URL from the nativeConnector prefix and code, then hands it to a
     * MainThreadTask on the UI thread, because callers may run off that thread.
     */
    public void runScript(String code) {
        String script = n4_2.o("javascript:nativeConnector.", code);
        MainThreadTask jsr = new MainThreadTask(this, 28, script);
        activity.runOnUiThread(jsr);
    }

    /**
     * Tells the page about a purchase by calling bought with the first entry of purchase.a() and
     * the orderId. An empty or missing orderId is appended as null, which StringBuilder writes as
     * text, so a purchase of coins without an order id yields bought('coins','null').
     */
    public void notifyPurchase(Purchase purchase) {
        purchase.toString();
        StringBuilder builder = new StringBuilder("bought('");
        builder.append((String) purchase.a().get(0));
        builder.append("','");

        String id = purchase.c.optString("orderId");
        builder.append(TextUtils.isEmpty(id) ? null : id);

        builder.append("')");
        runScript(builder.toString());
    }

    /**
     * Starts a billing flow for product id which. It looks up the product details, pairs them with
     * their offer token in a one-entry params list, and hands the built flow to launchBillingFlow;
     * any exception is reported as launchBilling.
     */
    @JavascriptInterface
    public void buy(String which) {
        MainActivity main = activity;

        try {
            Object val = main.billingLifecycle.productDetails.e;
            // While productDetails still holds the x_2.k_3 marker, the map is null, so the get
            // below throws into the catch; an unknown id gives null details and throws at
            // details.a().
            Map map = val == x_2.k_3 ? null : (Map) val;
            i2.i_2 details = (i2.i_2) map.get(which);
            i2.c_2[] params = new i2.c_2[1];

            o4_2 builder = new o4_2((n4_2) null);
            builder.r = details;
            // The offer token is copied only when details.a() is non-null; otherwise s stays null
            // and the check below throws.
            if (details.a() != null) {
                builder.s = details.a().b;
            }
            if (builder.r == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (builder.s == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            params[0] = new i2.c_2(builder);
            s1_2 productParamsList = new s1_2(Arrays.asList(params));

            // Build the billing flow params from the product params list.
            i2.b_2 paramsBuilder = new i2.b_2(0);
            paramsBuilder.t = new ArrayList(productParamsList);
            i2.e_2 flow = paramsBuilder.a();

            // Launch the purchase flow with the built params.
            activity.billingLifecycle.launchBillingFlow(activity, flow, which);
        }
        catch (Exception ex) {
            activity.reportError("launchBilling", ex.toString());
        }
    }

    /**
     * Asks the activity to query existing purchases; failures are reported under the tag
     * restorePurchases.
     */
    @JavascriptInterface
    public void checkPurchases() {
        MainActivity main = activity;
        try {
            main.queryPurchases();
        }
        catch (Exception ex) {
            main.reportError("restorePurchases", ex.toString());
        }
    }

    /**
     * Removes every key in FlizzPreferences, including prices cached by getPrice.
     */
    @JavascriptInterface
    public void clear() {
        // apply() writes to disk asynchronously.
        SharedPreferences prefs = activity.getSharedPreferences("FlizzPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.apply();
    }

    @JavascriptInterface
    public void closeApp() {
        activity.moveTaskToBack(true);
    }

    @JavascriptInterface
    public void delete(String key) {
        SharedPreferences prefs = activity.getSharedPreferences("FlizzPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Returns the stored string, or null when the key is absent. A failure, such as the key
     * holding a non-string value, is reported and also yields null.
     */
    @JavascriptInterface
    public String get(String key) {
        MainActivity main = activity;
        try {
            SharedPreferences prefs = main.getSharedPreferences("FlizzPreferences", Context.MODE_PRIVATE);
            return prefs.getString(key, null);
        }
        catch (Exception ex) {
            main.reportError(n4_2.o("jsi get ", key), ex.toString());
        }
        return null;
    }

    /**
     * Requests the push messaging token without returning it. A q0_2 job is queued on messaging.f
     * with the completed holder, and a TokenListener attached to completed.a handles the result
     * later.
     */
    @JavascriptInterface
    public void getFirebaseMessagingToken() {
        try {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(o5.g_2.b());
            }
            q4.i_2 completed = new q4.i_2();
            messaging.f.execute(new q0_2(messaging, 10, completed));
            completed.a.k(new TokenListener(0, this));
        }
        catch (Exception ex) {
            activity.reportError("getFirebaseMessagingToken", ex.toString());
        }
    }

    /**
     * Returns a display price for product which and caches it in preferences, so the last known
     * price stays available. For example, with details loaded for coins, the price string is
     * stored under coins and returned; with an empty map, the stored string comes back from get.
     * Any failure, such as a null map, an unknown id or a null price, falls through to get(which),
     * which is null if nothing was cached.
     */
    @JavascriptInterface
    public String getPrice(String which) {
        try {
            MainActivity main = activity;
            x_2 flow = main.billingLifecycle.productDetails;
            Object val = flow.e;
            Map map = val == x_2.k_3 ? null : (Map) val;
            Objects.requireNonNull(map);
            if (map.isEmpty()) {
                return get(which);
            }
            val = flow.e;
            map = val == x_2.k_3 ? null : (Map) val;
            i2.i_2 details = (i2.i_2) map.get(which);
            String priceName = details.a().a;
            Objects.requireNonNull(priceName);

            set(which, priceName);
            return priceName;
        }
        catch (Exception ignored) {
        }
        return get(which);
    }

    /**
     * Loads the consent state into consentManager before ads start, since the consent callbacks
     * read it. It then initializes Mobile Ads with AdsInitCallback; if that throws, the error is
     * reported and the mute step is skipped.
     */
    @JavascriptInterface
    public void initializeMobileAds() {
        MainActivity main = activity;

        main.consentManager = (ConsentState) ConsentComponents.from(main).h.e();

        try {
            MobileAds.a(main, new AdsInitCallback(main));
        }
        catch (Exception ex) {
            main.reportError("initializeMobileAds", ex.toString());
            return;
        }

        // Mutes ad audio for the app under the instance's d lock. a0_2.o checks that instance.f is
        // set, and a RemoteException from the mute call is logged rather than thrown.
        j2_2 instance = j2_2.e();
        synchronized (instance.d) {
            a0_2.o("MobileAds.initialize() must be called prior to setting app muted state.", instance.f != null);
            try {
                ((c1_2) instance.f).T3(true);
            } catch (RemoteException e) {
                g0_2.g("Unable to set app mute state.", e);
            }
        }
    }

    @JavascriptInterface
    public void loadInterstitial() {
        // Delegates to the activity, which shows the interstitial only when it allows it.
        activity.showInterstitialIfAllowed();
    }

    @JavascriptInterface
    public void onPause() {
        // Only relays the call back to the page as nativeConnector.onPause(); updateEvents works
        // the same way.
        runScript("onPause()");
    }

    /**
     * Opens the store listing for the game named flizz or algquiz, in any letter case; any other
     * name starts nothing.
     */
    @JavascriptInterface
    public void openAppStore(String game) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = null;

        if (game.equalsIgnoreCase("flizz")) {
            url = "market://details?id=de.example.flizz";
        }
        else if (game.equalsIgnoreCase("algquiz")) {
            url = "market://details?id=de.example.algquiz";
        }
        if (url != null) {
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void openFacebook() {
        Context activity = this.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("fb://group/1000000000000000/"));
            activity.startActivity(intent);
        }
        catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.facebook.com/groups/1000000000000000/"));
            activity.startActivity(intent);
        }
    }

    /**
     * Page script calls arrive off the UI thread, and WebView methods must run on it, so the
     * reload is posted as UiTask kind 1.
     */
    @JavascriptInterface
    public void reload() {
        UiTask task = new UiTask(1, this);
        activity.runOnUiThread(task);
    }

    /**
     * Stores value under key. An exception during put or apply is swallowed, so the page gets no
     * sign of failure.
     */
    @JavascriptInterface
    public void set(String key, String value) {
        SharedPreferences prefs = activity.getSharedPreferences("FlizzPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        try {
            edit.putString(key, value);
            edit.apply();
        }
        catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void showConsentForm() {
        activity.requestAds(true);
    }

    @JavascriptInterface
    public void updateEvents() {
        runScript("updateEvents()");
    }

    /**
     * Shares a German invitation with username wrapped in asterisks and the store link. It goes
     * through the system chooser titled Share FLIZZ, so the user picks the target app.
     */
    @JavascriptInterface
    public void whatsapp(String username) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String text = "Hallo, ich m\u00f6chte gegen Dich FLIZZ spielen. Lade es herunter und suche nach *"
                + username + "* \nhttp://play.google.com/store/apps/details?id=de.example.flizz";
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        Intent choose = Intent.createChooser(intent, "Share " + "FLIZZ");
        activity.startActivity(choose);
    }
}
