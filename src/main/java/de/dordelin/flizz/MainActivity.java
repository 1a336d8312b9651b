/*
 * Runs a full-screen WebView that loads a bundled HTML page and talks to it through a WebAppBridge
 * exposed to scripts as JSI. Around the page it wires billing, consent and interstitial ads.
 * onCreate prepares the window, the WebView and billing in that order, and only then loads the
 * page. showInterstitialIfAllowed either starts a consent update through requestAds, or checks the
 * stored consent strings and then loads an ad. handlePurchases passes "premium" purchases to the
 * page and hands every other purchase to the shared billingLifecycle.
 */
package de.dordelin.flizz;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;

import actions.ActionCallback;

import adrequest.AdRequestData;

import ads.Interstitial;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.n1_2;
import androidx.appcompat.widget.o4_2;

import callbacks.ResultCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.ContextColors;

import consent.ConsentComponents;
import consent.ConsentState;
import consent.FormManager;
import consent.FormPresenter;
import consent.FormPresenterProvider;
import consent.LoadedForm;
import consent.MainThreadTask;

import contract.ResultContract;

import de.dordelin.flizz.billing.BillingClientLifecycle;

import i2.a_2;
import i2.f_2;
import i2.o_2;
import i2.r_2;

import j4.r0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import listeners.PurchasesListener;

import observers.FormLifecycleObserver;

import params.RequestParameters;

import requests.RequestHandler;

import screen.Api31ScreenSetup;
import screen.ScreenSetup;

import app.bridge.ConsentFormShower;
import app.bridge.EventReporter;
import app.bridge.InterstitialLoadCallback;
import app.bridge.UiTask;
import app.bridge.WebAppBridge;

import tasks.ConsentUpdateTask;
import tasks.PurchasesObserver;

import ui.ActivityDelegate;
import ui.ActivityDelegateImpl;
import ui.BaseActivity;
import ui.FailureListener;

import web.AppWebViewClient;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public BillingClientLifecycle billingLifecycle = null;
    public Interstitial interstitialAd;
    public final ActivityResultLauncher activityResultLauncher;
    public ConsentState consentManager;
    public WebView webView;
    public WebAppBridge jsBridge;
    public MainActivity self;
    public boolean samsungWorkaroundNeeded = false;
    public boolean adsRequested = false;
    /**
     * Holds the outcome of the last consent check in showInterstitialIfAllowed. It is true only
     * when every required purpose passed.
     */
    public boolean canShowInterstitial = false;

    public MainActivity() {
        ResultContract contract = new ResultContract(0);
        ResultCallback callback = new ResultCallback();
        // The launcher is registered during construction, before the activity starts, because an
        // ActivityResultRegistry accepts registrations only before that point. getAndIncrement
        // gives each registration its own key.
        activityResultLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback);
    }

    // Schutz gegen NULL und zu kurze Strings
    public static boolean isConsentSet(String s, int idx) {
        if (s == null) return false;
        // Returns false when the string is too short for the position, so an empty preference
        // value means "not set". For example, "0101" with idx 2 reads charAt(1), which is '1', and
        // gives true. With idx 5 the length 4 is below 5, so the result is false.
        if (s.length() < idx) return false;

        // idx ist die Position im TCF-String (1-basiert)
        char c = s.charAt(idx - 1);
        // idx must be at least 1. Only the character '1' counts as set, so any other character at
        // that position means not set.
        return c == '1';
    }

    public final void requestAds(boolean force) {
        // Build a request.
        RequestParameters builder = new RequestParameters();
        builder.tagForUnderAgeOfConsent = false;
        // The builder's settings are copied into the final params object, so the flag must be set
        // before this line.
        RequestParameters params = new RequestParameters(builder);

        ConsentState manager = consentManager;
        ConsentFormShower formShower = new ConsentFormShower(this, force);
        FailureListener failureListener = new FailureListener(27, this);
        // Consent request
        synchronized (manager.lock) {
            // The flag is set under the manager's lock before the task is queued, so code that
            // holds the same lock sees the request as pending.
            manager.updateRequested = true;
        }
        // force reaches the ConsentFormShower, which is created together with a FailureListener
        // tagged 27. The update itself runs on the handler's own executor, not on this thread.
        RequestHandler handler = manager.requestHandler;
        ((Executor) handler.executor).execute(new ConsentUpdateTask(handler, this, params, formShower, failureListener));
    }
    @Override
    public final void onBackPressed() {
        // super is not called, so the back key does not close the activity. The page's goBack()
        // script decides what back does.
        jsBridge.runScript("goBack()");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The mode is pushed to every live delegate before super.onCreate, so this activity is
        // created under mode 1. A delegate whose WeakReference has been cleared is skipped.
        if (ActivityDelegate.mode != 1) {
            ActivityDelegate.mode = 1;
            synchronized (ActivityDelegate.delegatesLock) {
                Iterator localIterator = ActivityDelegate.delegates.iterator();
                while (localIterator.hasNext()) {
                    ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) localIterator.next()).get();
                    if (delegate != null) {
                        ((ActivityDelegateImpl) delegate).applyMode(true, true);
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
        // self must be assigned before setupBilling, which passes self to BillingClientLifecycle
        // and to purchaseEvents.
        this.self = this;

        // A window feature has to be requested before setContentView adds content, so this call
        // must stay above the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        window.setStatusBarColor(ContextColors.getColor(this, R.color.colorPrimary));
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new Api31ScreenSetup(this) : new ScreenSetup(this))
                .apply();
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.appView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            n1_2.p(webView.getSettings());
        }
        // Billing is set up before the page loads, so purchase handling is in place before any
        // script can run.
        setupBilling();   // <— Monetization sauber einrichten

        try {
            FirebaseAnalytics.getInstance(this);
        }  catch(Exception e) {
            reportError("instantiate Firebaseanalytics", e.toString());
        }

        webView.setWebViewClient(new AppWebViewClient(2, this));

        this.jsBridge = new WebAppBridge(this);
        // The bridge is registered before loadUrl, so scripts on the first load can already reach
        // JSI.
        webView.addJavascriptInterface(this.jsBridge, "JSI");
        webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public final void onResume() {
        // Each time the activity returns to the foreground, every notification this app has posted
        // is cancelled.
        super.onResume();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // Only when the flag is set does the page get an event refresh and then its
        // samsungWebviewBugWorkaround() script.
        if (samsungWorkaroundNeeded) {
            jsBridge.updateEvents();
            jsBridge.runScript("samsungWebviewBugWorkaround()");
        }
    }

    public final void setupBilling() {
        // Double-checked locking creates at most one BillingClientLifecycle, which every activity
        // instance then shares. It is created with the first activity's self.
        if (BillingClientLifecycle.instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (BillingClientLifecycle.instance == null) {
                    BillingClientLifecycle.instance = new BillingClientLifecycle(self);
                }
            }
        }

        this.billingLifecycle = BillingClientLifecycle.instance;
        // Adding the shared lifecycle as an observer of this activity's lifecycle lets it follow
        // this activity's lifecycle events.
        lifecycleRegistry.addObserver(billingLifecycle);
        billingLifecycle.purchaseEvents.d(self, new PurchasesObserver(25, this));
    }

    // Load the full-screen ad.
    public final void loadInterstitialAd() {
        // Clearing the field first makes showInterstitialIfAllowed take its load branch until a
        // new ad is assigned.
        interstitialAd = null;
        ActionCallback requestCallback = new ActionCallback(10);
        AdRequestData adRequest = new AdRequestData(requestCallback);
        adRequest.config.apply(this);
        Interstitial.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));
    }

    public final void showPrivacyForm(boolean force) {
        ConsentFormShower activityCallback = new ConsentFormShower(this, force);
        ActionCallback configCallback = new ActionCallback(24, this);

        FormManager manager = (FormManager) ConsentComponents.from(this).formManagerProvider.get();
        // The thread is checked only after the form manager has been fetched, so that lookup can
        // also run off the main thread before the exception is thrown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        LoadedForm form = (LoadedForm) manager.loadedForm.get();
        // When no form has been loaded, the error goes to configCallback and nothing is shown.
        if (form == null) {
            r0_2 error =
                    new r0_2(
                            "No available form can be built.",
                            3);
            configCallback.onError(error.a());
            return;
        }

        FormLifecycleObserver consentFormLifeCycleObserver = (FormLifecycleObserver) manager.observerProvider.get();

        // The form is stored on the observer before it is presented, so the observer already holds
        // it when presentation begins.
        consentFormLifeCycleObserver.form = form;
        ((FormPresenter)
                ((FormPresenterProvider) new o4_2((ConsentComponents) consentFormLifeCycleObserver.components, form).u).get())
                .present(activityCallback, configCallback);
    }

    public final void handlePurchases(List<Purchase> purchases) {
        List<Purchase> unprocessedPurchases = new ArrayList<Purchase>();
        purchases.toString();
        for (Purchase purchase: purchases) {
            // Only purchases whose first entry from a() equals "premium" are sent to the page.
            // Every other purchase is collected for billingLifecycle.
            if (purchase.a().get(0).equals("premium")) {
                String orderId = purchase.c.optString("orderId");
                // An empty order id becomes null, and string concatenation then writes the text
                // null into the script, as checkPremium('premium','null').
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                String responseMsg =
                        "javascript:checkPremium('premium','" +
                                orderId +
                                "')";
                // The script is posted to the UI thread, so this method may be called from another
                // thread.
                self.runOnUiThread(new MainThreadTask(this, 27, responseMsg));
            } else unprocessedPurchases.add(purchase);
        }
        unprocessedPurchases.toString();
        // Non-premium purchases are handed over in one batch after the loop. If none are left, an
        // empty list is passed.
        billingLifecycle.processPurchases(unprocessedPurchases);
    }

    public final void queryPurchases() {
        BillingClientLifecycle lifecycle = billingLifecycle;
        // This check only logs the problem. The same b() test below decides whether an error
        // result is sent.
        if (!lifecycle.billingClient.b()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
        }

        a_2 client = lifecycle.billingClient;
        PurchasesListener listener = new PurchasesListener(26, lifecycle);

        f_2 error;
        // Each failing branch picks an error, reports it through client.f.m with a distinct first
        // code (2, 50, 25), and then falls through to the listener call at the end.
        if (!client.b()) {
            error = o_2.j;
            client.f.m(p4_2.x(2, 9, error));
        } else if (TextUtils.isEmpty("inapp")) {
            p_2.e("BillingClient", "Please provide a valid product type.");
            error = o_2.h;
            client.f.m(p4_2.x(50, 9, error));
        } else if (client.f(
                new r_2(client, "inapp", listener, 4),
                30000L,
                new androidx.appcompat.widget.j_2(client, listener, 13),
                client.c())
                == null) {
            // When the call to f returns null, the error comes from client.d() instead of a fixed
            // constant.
            error = client.d();
            client.f.m(p4_2.x(25, 9, error));
        } else return;

        r2_2 ignored = t2_2.r;
        // Failure paths call the listener directly. Only the branch where f returns a non-null
        // value leaves without calling it here.
        listener.onPurchasesResult(error, com.google.android.gms.internal.play_billing.b_2.u);
    }

    public final void reportError(String msg, String info) {
        // Only the send is guarded. An exception from reading sid or from building the reporter
        // still reaches the caller.
        String sid = jsBridge.get("sid");
        EventReporter reporter = new EventReporter(this);
        try {
            reporter.sendEvent(msg, info, sid);
        } catch(Exception e) {
        }
    }

    public final void showInterstitialIfAllowed() {

        // Only consent state 3 leads to the TCF check. Any other state starts a consent update
        // through requestAds(false) and loads no ad.
        int consent = consentManager.a();
        boolean ready = consent == 3;
        // If an ad is already held, a UiTask tagged 0 is posted to the UI thread instead of
        // running a new check.
        if (!ready) {
            this.requestAds(false);
        } else if (interstitialAd == null) {

            Context context = getApplicationContext();
            // The IABTCF_ values are read from the app's default shared preferences file, named
            // after the package with "_preferences" appended. A missing key reads as "", which
            // isConsentSet treats as not set.
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            String purposeConsentString = prefs.getString("IABTCF_PurposeConsents", "");
            String vendorConsentString = prefs.getString("IABTCF_VendorConsents", "");
            String vendorLiString = prefs.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeLiString = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

            final int GOOGLE_ADAPTER_ID = 755;

            // Position 755 is 1-based, so each vendor string needs at least 755 characters, or the
            // result is false.
            boolean vendorConsent = isConsentSet(vendorConsentString, GOOGLE_ADAPTER_ID);
            boolean vendorLegitimateInterest = isConsentSet(vendorLiString, GOOGLE_ADAPTER_ID);
            List<Integer> consentPurposes = new ArrayList<Integer>();
            consentPurposes.add(Integer.valueOf(1));
            List<Integer> legitimateInterestPurposes = new ArrayList<Integer>();
            legitimateInterestPurposes.add(Integer.valueOf(2));
            legitimateInterestPurposes.add(Integer.valueOf(7));
            legitimateInterestPurposes.add(Integer.valueOf(9));
            legitimateInterestPurposes.add(Integer.valueOf(10));

            // prüfen, ob relevante Consents/LI gegeben sind
            boolean hasConsent = vendorConsent;
            // Purpose 1 requires explicit consent, plus the vendor consent bit. One missing
            // consent fails the whole check.
            for (Integer p: consentPurposes) {
                if (!isConsentSet(purposeConsentString, p)) {
                    Log.e("MainActivity", "hasConsentFor: denied for purpose #" + p);
                    hasConsent = false;
                    break;
                }
            }

            // ready is reset here because it was true on entry to this branch, and it must end up
            // true only if every check below passes.
            ready = false;
            if (hasConsent) {
                ready = true;
                for (Integer p: legitimateInterestPurposes) {
                    // Each of purposes 2, 7, 9 and 10 passes through either path: purpose LI
                    // together with vendor LI, or purpose consent together with vendor consent.
                    // For example, purpose 7 with consent bit '1', LI bit '0' and vendorConsent
                    // true passes.
                    boolean hasLegitimateInterestFor = isConsentSet(purposeLiString, p) && vendorLegitimateInterest;
                    boolean hasConsentFor = isConsentSet(purposeConsentString, p) && vendorConsent;
                    if (!hasLegitimateInterestFor && !hasConsentFor) {
                        Log.e("MainActivity", "hasConsentOrLegitimateInterestFor: denied for #" + p);
                        ready = false;
                        break;
                    }
                }
            }

            // When ready is false, the page's interstitialNotShown() runs before the ad load
            // begins.
            canShowInterstitial = ready;
            if (!ready) jsBridge.runScript("interstitialNotShown()");
            // The ad is loaded whether or not the consent check passed
            loadInterstitialAd();
        } else runOnUiThread(new UiTask(0, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // super.onPause runs before the bridge is paused.
        jsBridge.onPause();
    }
}
