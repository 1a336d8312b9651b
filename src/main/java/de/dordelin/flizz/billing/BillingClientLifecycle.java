/*
 * Ties a Google Play Billing client to the activity lifecycle. create() builds billingClient,
 * registers a receiver for the PURCHASES_UPDATED and ALTERNATIVE_BILLING broadcasts, and tries to
 * bind the com.android.vending billing service. When setup ends without a bind, it passes its
 * billing result to queryProductDetails, which queries five fixed in-app ids only when that
 * result's code b is 0. launchBillingFlow fills a Bundle of purchase extras, waits up to 5000 ms
 * for the request and opens ProxyBillingActivity with the returned BUY_INTENT. onPurchasesUpdated
 * routes results to handlePurchases, which feeds both LiveData holders, and create must run first
 * because only it assigns billingClient.
 */
package de.dordelin.flizz.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.j_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.x_2;

import b6.s1_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.w1_2;

import de.dordelin.flizz.MainActivity;

import h3.e0_2;

import i2.a_2;
import i2.c_2;
import i2.e_2;
import i2.l_2;
import i2.n_2;
import i2.o_2;
import i2.q;
import i2.r_2;
import i2.s_2;

import app.bridge.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Registered as a LifecycleObserver, so create and destroy run on the owner's ON_CREATE and
 * ON_DESTROY events; each instance serves the one MainActivity it was built with.
 */
public class BillingClientLifecycle implements LifecycleObserver {

    public static volatile BillingClientLifecycle instance;
    /**
     * Serves as the Context for the billing client in create, receives already-owned purchases in
     * onPurchasesUpdated, and gives processPurchases access to jsBridge.
     */
    public final MainActivity activity;
    /**
     * Gets, through f, every list that handlePurchases receives, including null, in the same call
     * that updates purchases.
     */
    public final SingleLiveEvent purchaseEvents = new SingleLiveEvent();

    // LiveData mit allen Käufen
    public final x_2 purchases = new x_2();

    public final x_2 productDetails = new x_2();

    // BillingClient für alle Interaktionen mit Google Play Billing
    public a_2 billingClient;

    /**
     * Stores only the activity; billingClient stays unset until create runs, so the billing
     * methods depend on the ON_CREATE event having fired first.
     */
    public BillingClientLifecycle(MainActivity activityInit) { this.activity = activityInit; }

    /**
     * Puts the token into e0_2 and sends it through billingClient, with AcknowledgeListener
     * receiving the outcome. A null token throws at once. An empty token passes that check and is
     * caught only in the second branch, which logs it and throws nothing. If the client check b()
     * fails first, even an empty token is logged under that branch instead.
     */
    public final void acknowledgePurchase(String purchaseToken) {
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        e0_2 acknowledgeParams = new e0_2();
        acknowledgeParams.a = purchaseToken;

        a_2 reference = billingClient;
        AcknowledgeListener acknowledgeListener = new AcknowledgeListener(26, this);
        o4_2 logger;
        w1_2 logEntry;
        // Each branch below picks the logger f and a log entry; a successful hand-off is the only
        // path that returns without writing one.
        if (!reference.b()) {
            logger = reference.f;
            logEntry = p4_2.x(2, 3, o_2.j);

        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid purchase token.");
            logger = reference.f;
            logEntry = p4_2.x(26, 3, o_2.g);

        } else {
            i2.f_2 billingResult;
            int errorCode;
            // Dispatch requires reference.l; when it is false, the entry is built from o_2.b with
            // code 27.
            if (!reference.l) {
                logger = reference.f;
                billingResult = o_2.b;
                errorCode = 27;
            } else {
                // A non-null return from reference.f means the r_2 request was handed off with a
                // 30000 ms limit and j_2 as the second callable, so the listener reports and
                // nothing is logged here; a null return falls through and logs reference.d() with
                // code 25.
                if (reference.f(new r_2(reference, acknowledgeParams, acknowledgeListener, 2), 30000L, new j_2(reference, acknowledgeListener, 12), reference.c()) != null) {
                    return;
                }
                billingResult = reference.d();
                logger = reference.f;
                errorCode = 25;
            }
            logEntry = p4_2.x(errorCode, 3, billingResult);
        }
        // Single write point for every path above that did not hand the request off.
        logger.m(logEntry);
    }

    /**
     * Builds billingClient with this observer, then attempts setup only when b() reports false.
     * Setup picks its path from state a: 1 logs an in-progress entry, 3 logs a closed-client
     * entry, and any other value tries the bind. Only a successful bindService returns without
     * logging; every other exit logs and then calls queryProductDetails with the chosen result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {

        MainActivity context = this.activity;
        // activity is final and set in the constructor, so this fails only when the constructor
        // was given null; the check runs before the value is used as the client's Context.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // BillingClient erstellen und Verbindung zu Google Play aufbauen
        billingClient = new a_2(context, this);
        if (!billingClient.b()) {
            a_2 reference = billingClient;
            if (reference.b()) {
                com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                reference.f.n(p4_2.J(6));
                queryProductDetails(o_2.i);
            } else {
                o4_2 logger;
                i2.f_2 billingResult;
                w1_2 logEntry;
                if (reference.a == 1) {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    logger = reference.f;
                    billingResult = o_2.d;
                    logEntry = p4_2.x(37, 6, billingResult);

                } else if (reference.a != 3) {
                    // State 1 is set before binding, so a second setup attempt during the bind
                    // takes the in-progress branch; every failed bind resets it to 0 further down.
                    reference.a = 1;
                    o4_2 broadcastManager = reference.d;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    q receiverHolder = (q) broadcastManager.s;
                    Context receiverContext = (Context) broadcastManager.r;
                    // Receiver für Kaufaktualisierungen nur einmal registrieren
                    if (!receiverHolder.c) {
                        o4_2 receiverOwner = receiverHolder.d;
                        // From Android 13 (TIRAMISU) onward, registration goes through b4.a_2.u;
                        // older versions pass the same receiver and filter to registerReceiver
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            b4.a_2.u(receiverContext, (q) receiverOwner.s, filter);
                        } else {
                            receiverContext.registerReceiver((q) receiverOwner.s, filter);
                        }
                        // Setting c after registering means later setup attempts skip
                        // registration, so the receiver is registered only once per holder.
                        receiverHolder.c = true;
                    }
                    com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Starting in-app billing setup.");
                    // The connection is created before bindService, which takes it as its
                    // ServiceConnection; destroy later reads the same h to clear and unbind it.
                    reference.h = new n_2(reference, this);

                    // The code stays 1 when a service resolves but its serviceInfo is null; 39, 40
                    // and 41 mark a refused bind, a wrong package or missing name, and no resolved
                    // service.
                    int setupErrorCode = 1;
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is used, and it must belong to
                    // com.android.vending and have a non-null class name before a bind is tried.
                    List<ResolveInfo> services = reference.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(componentName);
                                // The bind intent copies the action and package from the query
                                // intent, then adds the explicit component and reference.b under
                                // playBillingLibraryVersion.
                                bindIntent.putExtra("playBillingLibraryVersion", reference.b);
                                // On success the method returns without logging and without
                                // calling queryProductDetails.
                                if (reference.e.bindService(bindIntent, reference.h, Context.BIND_AUTO_CREATE)) {
                                    com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Connection to Billing service is blocked.");
                                setupErrorCode = 39;
                            } else {
                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                setupErrorCode = 40;
                            }
                        }
                    } else {
                        setupErrorCode = 41;
                    }
                    // Going back to 0 lets a later setup attempt try the bind again instead of
                    // landing in the in-progress branch.
                    reference.a = 0;
                    com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Billing service unavailable on device.");
                    logger = reference.f;
                    billingResult = o_2.c;
                    logEntry = p4_2.x(setupErrorCode, 6, billingResult);

                } else {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    logger = reference.f;
                    billingResult = o_2.j;
                    logEntry = p4_2.x(38, 6, billingResult);
                }
                // Shared exit for the in-progress, failed-bind and closed paths; the same result
                // then goes to queryProductDetails, which queries only when its b is 0.
                logger.m(logEntry);
                queryProductDetails(billingResult);
            }
        }
    }

    /**
     * Tears the client down only when b() is true. Under lock q it clears the connection's s and
     * sets r, then unbinds when both h and g are set and clears g and t. The finally block sets
     * state a to 3 even if a step throws, so any later setup attempt logs the closed-client entry
     * instead of binding again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {

        if (billingClient.b()) {

            a_2 reference = billingClient;

            reference.f.n(p4_2.J(12));

            try {
                reference.d.p();
                if (reference.h != null) {
                    n_2 serviceConnection = reference.h;
                    synchronized (serviceConnection.q) {
                        serviceConnection.s = null;
                        serviceConnection.r = true;
                    }
                }
                if (reference.h != null && reference.g != null) {
                    com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Unbinding from service.");
                    reference.e.unbindService(reference.h);
                    reference.h = null;
                }
                reference.g = null;
                if (reference.t != null) {
                    reference.t.shutdownNow();
                    reference.t = null;
                }
            } catch (Exception e) {
                com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                reference.a = 3;
            }
        }
    }

    /**
     * Dispatches on code b. Codes 1 and 5 only log. Code 7 hands the list straight to
     * activity.handlePurchases rather than to this class. Code 0 goes to this class's
     * handlePurchases, and every other code is ignored without logging. A null result is reported
     * through Log.wtf and dropped.
     */
    public final void onPurchasesUpdated(i2.f_2 billingResult, List purchases) {

        if (billingResult == null) {
            Log.wtf("BillingLifecycle", "onPurchasesUpdated: null BillingResult");
            return;
        }

        int response = billingResult.b;

        switch (response) {
            case 1:
                Log.i("BillingLifecycle", "onPurchasesUpdated: User canceled the purchase");
                break;

            case 5:
                Log.e("BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play "
                        + "does not recognize the configuration. If you are just getting started, "
                        + "make sure you have configured the application correctly in the "
                        + "Google Play Console. The SKU product ID must match and the APK you "
                        + "are using must be signed with release keys."
                );
                break;

            case 7:
                Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item");
                activity.handlePurchases(purchases);
                break;

            case 0:
                // Both branches pass the list as it is, so a null list reaches both LiveData
                // holders as null.
                if(purchases == null){
                    handlePurchases(null);
                }
                else {
                    handlePurchases(purchases);
                }
        }
    }

    /**
     * Validates params against the client's flags i, k, o and p, builds the extras, and waits for
     * the purchase request. On response 0 it opens ProxyBillingActivity; that path neither logs
     * nor posts. The not-ready log at the top does not stop execution, since the ready flag below
     * decides. A nonzero response logs and posts its own result, while every other failure ends in
     * the shared log and post at the end of the launch block.
     */
    public final void launchBillingFlow(MainActivity activity, e_2 params, String productId) {

        Log.i("BillingLifecycle", "launchBillingFlow for product: " + productId);

        if (!billingClient.b()) {
            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
        }

        a_2 reference = billingClient;
        boolean ready = reference.b();
        Handler handler = reference.c;

        i2.f_2 billingResult;

        launch: {
            o4_2 logger;
            w1_2 logEntry;

            // When the client is not ready, no param checks run; the entry uses o_2.j with code 2.
            if (!ready) {
                logger = reference.f;
                billingResult = o_2.j;
                logEntry = p4_2.x(2, 2, billingResult);

            } else {
                ArrayList contentProductList = new ArrayList();
                contentProductList.addAll((ArrayList) params.g);

                // Only the first element of each list is read here, and the first subscription
                // offer supplies the product id and type that both request variants use.
                t2_2 contentSubscriptionOfferList = (t2_2) params.f;

                Iterator iterator = contentProductList.iterator();
                n4_2.l(iterator.hasNext() ? iterator.next() : null);

                iterator = contentSubscriptionOfferList.iterator();
                c_2 contentSubscriptionOffer = (c_2) (iterator.hasNext() ? iterator.next() : null);

                i2.i_2 firstProductDetails = contentSubscriptionOffer.a;
                String productId0 = firstProductDetails.c;
                String productTypeSub = firstProductDetails.d;

                // A 'subs' product needs reference.i. The checks that follow run in order (extra
                // params with k, several products with o, offers with p), and the first one that
                // fails decides the logged code.
                if (productTypeSub.equals("subs") && !reference.i) {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    logger = reference.f;
                    billingResult = o_2.l;
                    logEntry = p4_2.x(9, 2, billingResult);

                } else {
                    // True when any optional input is set: a or b, the value later sent as
                    // originalExternalTransactionId, a nonzero a() or d(), or flag c or d. Any of
                    // these requires reference.k.
                    boolean invokeExpandedParams = params.a != null || params.b != null || ((androidx.activity.result.j_2) params.e).e != null || ((androidx.activity.result.j_2) params.e).a() != 0 || ((androidx.activity.result.j_2) params.e).d() != 0 || params.c || params.d;

                    if (invokeExpandedParams && !reference.k) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                        logger = reference.f;
                        billingResult = o_2.f;
                        logEntry = p4_2.x(18, 2, billingResult);

                    } else if (contentProductList.size() > 1 && !reference.o) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                        logger = reference.f;
                        billingResult = o_2.m;
                        logEntry = p4_2.x(19, 2, billingResult);

                    } else if (!contentSubscriptionOfferList.isEmpty() && !reference.p) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        logger = reference.f;
                        billingResult = o_2.o;
                        logEntry = p4_2.x(20, 2, billingResult);

                    } else {
                        int responseCode2;
                        request: {
                            Callable callable;
                            // With k false, the else branch builds r_2 from only productId0 and
                            // productTypeSub, so none of the extras assembled here are sent.
                            if (reference.k) {
                                boolean pendingPurchasesEnabled = reference.l;
                                boolean alternativeBillingEnabled = reference.s;
                                Bundle extraParams0 = new Bundle();

                                extraParams0.putString("playBillingLibraryVersion", reference.b);

                                // d() takes priority over a(). For example, d()=0 and a()=2 gives
                                // 2, while d()=3 gives 3 whatever a() is; a result of 0 leaves out
                                // the prorationMode key.
                                int replaceSkusProrationMode = ((androidx.activity.result.j_2) params.e).d() != 0 ? ((androidx.activity.result.j_2) params.e).d() : (((androidx.activity.result.j_2) params.e).a() != 0 ? ((androidx.activity.result.j_2) params.e).a() : 0);
                                if (replaceSkusProrationMode != 0) {
                                    extraParams0.putInt("prorationMode", replaceSkusProrationMode);
                                }

                                if (!TextUtils.isEmpty(params.a)) {
                                    extraParams0.putString("accountId", params.a);
                                }

                                if (!TextUtils.isEmpty(params.b)) {
                                    extraParams0.putString("obfuscatedProfileId", params.b);
                                }

                                if (params.d) {
                                    extraParams0.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }

                                if (!TextUtils.isEmpty((CharSequence)null)) {
                                    extraParams0.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }

                                if (!TextUtils.isEmpty((String) ((androidx.activity.result.j_2) params.e).d)) {
                                    extraParams0.putString("oldSkuPurchaseToken", (String) ((androidx.activity.result.j_2) params.e).d);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    extraParams0.putString("oldSkuPurchaseId", null);
                                }

                                if (!TextUtils.isEmpty((String) ((androidx.activity.result.j_2) params.e).e)) {
                                    extraParams0.putString("originalExternalTransactionId", (String) ((androidx.activity.result.j_2) params.e).e);
                                }

                                if (!TextUtils.isEmpty((String) null)) {
                                    extraParams0.putString("paymentsPurchaseParams", null);
                                }

                                // These two flags copy the client's l and s fields rather than
                                // anything in params.
                                if (pendingPurchasesEnabled) {
                                    extraParams0.putBoolean("enablePendingPurchases", true);
                                }

                                if (alternativeBillingEnabled) {
                                    extraParams0.putBoolean("enableAlternativeBilling", true);
                                }

                                if (!contentProductList.isEmpty()) {

                                    ArrayList arrayList = new ArrayList();

                                    iterator = contentProductList.iterator();
                                    if (iterator.hasNext()) {
                                        n4_2.l(iterator.next());
                                        throw null;
                                    }

                                    if (!arrayList.isEmpty()) {
                                        extraParams0.putStringArrayList("skuDetailsTokens", arrayList);
                                    }

                                    if (contentProductList.size() > 1) {
                                        ArrayList arrayList2 = new ArrayList(contentProductList.size() - 1);
                                        ArrayList arrayList4 = new ArrayList(contentProductList.size() - 1);
                                        if (1 < contentProductList.size()) {
                                            n4_2.l(contentProductList.get(1));
                                            throw null;
                                        }
                                        extraParams0.putStringArrayList("additionalSkus", arrayList2);
                                        extraParams0.putStringArrayList("additionalSkuTypes", arrayList4);
                                    }
                                } else {
                                    // Each offer adds its token b to SKU_OFFER_ID_TOKEN_LIST, plus
                                    // a non-empty f to skuDetailsTokens and a non-empty g to
                                    // SKU_SERIALIZED_DOCID_LIST. Offers after the first also add
                                    // id c and type d to the additional lists, so three offers
                                    // give two additionalSkus entries, matching the size()-1
                                    // capacity.
                                    ArrayList arrayList2 = new ArrayList(contentSubscriptionOfferList.size() - 1);
                                    ArrayList arrayList4 = new ArrayList(contentSubscriptionOfferList.size() - 1);
                                    ArrayList arrayList = new ArrayList();
                                    ArrayList arrayList3 = new ArrayList();
                                    ArrayList arrayList5 = new ArrayList();

                                    for (int i = 0; i < contentSubscriptionOfferList.size(); i++) {

                                        c_2 contentSubscriptionOfferProduct = (c_2) contentSubscriptionOfferList.get(i);

                                        i2.i_2 productDetails = contentSubscriptionOfferProduct.a;
                                        if (!productDetails.f.isEmpty()) {
                                            arrayList.add(productDetails.f);
                                        }

                                        arrayList3.add(contentSubscriptionOfferProduct.b);

                                        String offerId = productDetails.g;
                                        if (!TextUtils.isEmpty(offerId)) {
                                            arrayList5.add(offerId);
                                        }

                                        if (i > 0) {

                                            arrayList2.add(((c_2) contentSubscriptionOfferList.get(i)).a.c);
                                            arrayList4.add(((c_2) contentSubscriptionOfferList.get(i)).a.d);
                                        }
                                    }

                                    extraParams0.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList3);

                                    if (!arrayList.isEmpty()) {
                                        extraParams0.putStringArrayList("skuDetailsTokens", arrayList);
                                    }

                                    if (!arrayList5.isEmpty()) {
                                        extraParams0.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList5);
                                    }

                                    // additionalSkus and additionalSkuTypes are added together or
                                    // not at all, so the two lists always have the same length.
                                    if (!arrayList2.isEmpty()) {
                                        extraParams0.putStringArrayList("additionalSkus", arrayList2);
                                        extraParams0.putStringArrayList("additionalSkuTypes", arrayList4);
                                    }

                                }

                                // A Bundle carrying offer tokens requires reference.m; otherwise
                                // break request skips the call and logs code 21 with o_2.n.
                                if (extraParams0.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !reference.m) {
                                    logger = reference.f;
                                    billingResult = o_2.n;
                                    responseCode2 = 21;
                                    break request;
                                }

                                boolean hasSkuPackageName = false;

                                // The packageName from the first product's JSON b becomes
                                // skuPackageName, and hasSkuPackageName then allows version 15
                                // when n is set.
                                if (!TextUtils.isEmpty(firstProductDetails.b.optString("packageName"))) {

                                    extraParams0.putString("skuPackageName", firstProductDetails.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                }

                                if (!TextUtils.isEmpty( null)) {
                                    extraParams0.putString("accountName", null);
                                }

                                // A PROXY_PACKAGE extra in the activity's intent is forwarded
                                // together with that package's versionName, or with 'package not
                                // found' when the package manager cannot resolve it.
                                Intent intent2 = activity.getIntent();
                                if (intent2 == null) {
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.");

                                } else if (!TextUtils.isEmpty(intent2.getStringExtra("PROXY_PACKAGE"))) {
                                    String packageName = intent2.getStringExtra("PROXY_PACKAGE");
                                    extraParams0.putString("proxyPackage", packageName);
                                    try {
                                        String version = reference.e.getPackageManager().getPackageInfo(packageName, 0).versionName;
                                        extraParams0.putString("proxyPackageVersion", version);

                                    } catch (PackageManager.NameNotFoundException ne) {
                                        extraParams0.putString("proxyPackageVersion", "package not found");
                                    }
                                }

                                // API-Version des Kaufaufrufs je nach unterstützten Funktionen
                                int apiVersion = reference.p && !contentSubscriptionOfferList.isEmpty() ? 17 : reference.n && hasSkuPackageName ? 15 : reference.l ? 9 : 6;

                                // The version passed to s_2 follows the ternary above. For
                                // example, p true with offers gives 17; p false, n true and a
                                // package name gives 15; otherwise l true gives 9 and l false
                                // gives 6.
                                callable = new s_2(reference, apiVersion, productId0, productTypeSub, params, extraParams0);
                            } else {
                                callable = new r_2(reference, productId0, productTypeSub, 3);
                            }

                            // Both request variants go through reference.f with 5000 ms and the
                            // client's handler, and get() uses the same bound. A timeout or
                            // cancellation becomes code 4 with o_2.k, and any other exception
                            // becomes code 5 with o_2.j.
                            Future future = reference.f(callable, 5000L, null, handler);

                            try {
                                Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);

                                // The response code and debug message come from the returned
                                // Bundle; a nonzero code is wrapped in a fresh result built by
                                // i2.f_2.b() and a().
                                int responseCode2extra = com.google.android.gms.internal.play_billing.p_2.a(result, "BillingClient");
                                String debugMessage = com.google.android.gms.internal.play_billing.p_2.c(result, "BillingClient");

                                if (responseCode2extra != 0) {
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode2extra);

                                    i2.f_2 billingResult6 = i2.f_2.b();
                                    billingResult6.b = responseCode2extra;
                                    billingResult6.c = debugMessage;

                                    billingResult = billingResult6.a();
                                    reference.f.m(p4_2.x(3, 2, billingResult));

                                    // Thread.interrupted() also clears the interrupt flag, so the
                                    // post happens only when the flag was not set, and a pending
                                    // interrupt is consumed either way.
                                    if (!Thread.interrupted()) {
                                        handler.post(new j_2(reference, billingResult, 15));
                                    }
                                    break launch;
                                }

                                // Kaufdialog über die ProxyBillingActivity öffnen
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                // The BUY_INTENT PendingIntent from the Bundle is handed to
                                // ProxyBillingActivity. The result is then set to o_2.i, but break
                                // launch skips the shared log and post, so success reports nothing
                                // through the handler.
                                intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);

                                billingResult = o_2.i;
                                break launch;

                            } catch (TimeoutException | CancellationException ce) {
                                com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", ce);

                                logger = reference.f;
                                billingResult = o_2.k;
                                responseCode2 = 4;

                            } catch (Exception e) {
                                com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);

                                logger = reference.f;
                                billingResult = o_2.j;
                                responseCode2 = 5;
                            }
                        }
                        logEntry = p4_2.x(responseCode2, 2, billingResult);
                    }
                }
            }

            // Shared exit for the not-ready path, the rejected params and the request failures: it
            // writes the chosen entry, then posts a j_2 carrying the result to the client's
            // handler c.
            logger.m(logEntry);

            if (!Thread.interrupted()) {
                handler.post(new j_2(reference, billingResult, 15));
            }
        }
    }

    /**
     * Returns at once unless the given result's code b is 0. Otherwise it builds one query over
     * the fixed ids premium and coins1 to coins4, all of type inapp, checks the list, and sends it
     * through billingClient. If the request cannot be handed off, productQueryListener.v is called
     * directly with the logged result and an empty list.
     */
    public final void queryProductDetails(i2.f_2 billingResult) {

        if (billingResult.b == 0) {

            x6.c_2 queryParamsBuilder = new x6.c_2((n4_2) null);

            // Add product IDs to query
            i2.k_2[] products = new i2.k_2[5];
            i2.j_2 premiumBuilder = new i2.j_2(0);
            premiumBuilder.a = "premium";
            premiumBuilder.b = "inapp";
            products[0] = premiumBuilder.a();
            i2.j_2 coins1Builder = new i2.j_2(0);
            coins1Builder.a = "coins1";
            coins1Builder.b = "inapp";
            products[1] = coins1Builder.a();
            i2.j_2 coins2Builder = new i2.j_2(0);
            coins2Builder.a = "coins2";
            coins2Builder.b = "inapp";
            products[2] = coins2Builder.a();
            i2.j_2 coins3Builder = new i2.j_2(0);
            coins3Builder.a = "coins3";
            coins3Builder.b = "inapp";
            products[3] = coins3Builder.a();
            i2.j_2 coins4Builder = new i2.j_2(0);
            coins4Builder.a = "coins4";
            coins4Builder.b = "inapp";
            products[4] = coins4Builder.a();

            s1_2 productList = new s1_2(Arrays.asList(products));

            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }

            // Types go into a set, and play_pass_subs entries are left out of it. The five inapp
            // entries give a set of size 1, so the check passes; adding one 'subs' id would make
            // the size 2 and throw.
            HashSet productTypes = new HashSet();

            Iterator iterator = productList.iterator();
            while (iterator.hasNext()) {
                i2.k_2 product = (i2.k_2) iterator.next();
                String productType = product.b;

                if (!"play_pass_subs".equals(productType)) {
                    productTypes.add(productType);}
            } if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }

            // The list is converted with t2_2.x before it goes into the builder's r, and l_2 is
            // then built from that builder.
            queryParamsBuilder.r = t2_2.x(productList);
            l_2 queryParams = new l_2(queryParamsBuilder);

            a_2 reference = billingClient;

            x6.c_2 productQueryListener = new x6.c_2(25, this);
            i2.f_2 billingResultFinal;

            // Check if BillingClient is ready
            if (!reference.b()) {
                reference.f.m(p4_2.x(2, 7, o_2.j));
                billingResultFinal = o_2.j;

            } else if (!reference.p) {
                com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Querying product details is not supported.");

                reference.f.m(p4_2.x(20, 7, o_2.o));
                billingResultFinal = o_2.o;

            } else {
                // Same hand-off pattern as acknowledgePurchase: a non-null return means the r_2
                // query was handed off with a 30000 ms limit and j_2 as the second callable, so
                // the listener reports; a null return logs reference.d() with code 25.
                if (reference.f(new r_2(reference, queryParams,
                        productQueryListener, 0), 30000L,
                        new j_2(reference, productQueryListener, 11),
                        reference.c()) != null) {
                    return;
                }

                billingResultFinal = reference.d();
                reference.f.m(p4_2.x(25, 7, billingResultFinal));
            }

            // Every path that did not hand off the query reaches the listener with an empty list,
            // never null.
            List arrayList = new ArrayList();
            productQueryListener.v(billingResultFinal, arrayList);
        }
    }

    /**
     * Each purchase that is not acknowledged yet goes to the page, then is acknowledged.
     */
    public final void processPurchases(List<Purchase> purchases) {
        // Only purchases whose JSON c holds acknowledged=false are handled, and a missing key
        // counts as true. optString returns an empty string for a missing purchaseToken, so
        // acknowledgePurchase then gets "" instead of null and logs it rather than throwing. The
        // page is notified before the acknowledge request is sent.
        for (Purchase purchase : purchases) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                activity.jsBridge.notifyPurchase(purchase);
                acknowledgePurchase(purchase.c.optString("purchaseToken"));
            }
        }
    }

    /**
     * Passes the same list object, null included, to purchaseEvents and then to purchases, both
     * through f, without filtering or copying it.
     */
    public final void handlePurchases(List purchases){

        if (purchases != null){
            purchases.size();
        }

        purchaseEvents.f(purchases);
        this.purchases.f(purchases);

        if(purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                purchase.c.optBoolean("acknowledged", true);
            }
        }
    }
}
