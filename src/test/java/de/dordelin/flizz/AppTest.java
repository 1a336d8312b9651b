/*
 * Robolectric tests of MainActivity's start, the page's key-value storage, lifecycle and back-key
 * calls into the page, outgoing intents, error reports to the event server and small value types.
 * Each test launches the activity through Host and checks the WebView's last URL or the intent
 * that was started.
 */
package de.dordelin.flizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.webkit.WebSettings;

import app.bridge.WebAppBridge;
import app.exec.DirectExecutor;
import app.types.FailureResult;
import app.types.LazyValue;
import app.types.TwoValues;
import app.types.VersionInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import server.EventServer;

import ui.ActivityDelegate;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    @Config(qualifiers = "night")
    public void startShowsThePageWithItsBridgeAndConnectsBilling() {
        // Starts the shared mode at -100, so reading 1 afterwards shows that the launch set it.
        ActivityDelegate.mode = -100;
        Host.installPlayStore();
        MainActivity activity = Host.launch().get();

        assertEquals(1, ActivityDelegate.mode);
        // Although the test runs with the night qualifier, the activity's configuration must
        // report not-night, and the WebView's force dark must be off.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(activity.getColor(R.color.colorPrimary), activity.getWindow().getStatusBarColor());
        assertSame(activity.webView, activity.findViewById(R.id.appView));
        assertEquals(WebSettings.FORCE_DARK_OFF, activity.webView.getSettings().getForceDark());
        // The page reaches the bridge under the JavaScript name JSI.
        assertSame(activity.jsBridge, shadowOf(activity.webView).getJavascriptInterface("JSI"));
        assertEquals("file:///android_asset/index.html", Host.page(activity));
        // The client's b() must hold and its field h must be among the app's bound service
        // connections.
        assertTrue(activity.billingLifecycle.billingClient.b());
        assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().contains(activity.billingLifecycle.billingClient.h));
    }

    @Test
    public void pageStorageKeepsValues() {
        WebAppBridge bridge = Host.launch().get().jsBridge;
        bridge.set("sid", "s1");
        bridge.set("level", "3");
        assertEquals("s1", bridge.get("sid"));
        bridge.delete("sid");
        assertNull(bridge.get("sid"));
        // clear removes every key, so level, which survived the delete of sid, reads null
        // afterwards.
        bridge.clear();
        assertNull(bridge.get("level"));
    }

    @Test
    public void backPauseResumeAndEventsReachThePage() {
        ActivityController<MainActivity> controller = Host.launch();
        MainActivity activity = controller.get();
        activity.onBackPressed();
        assertEquals("javascript:nativeConnector.goBack()", Host.page(activity));
        activity.jsBridge.updateEvents();
        assertEquals("javascript:nativeConnector.updateEvents()", Host.page(activity));

        // After a finished load on a non-samsung build, pause and resume leave onPause as the last
        // call, so resume sent nothing further.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, Host.page(activity));
        controller.pause().resume();
        assertEquals("javascript:nativeConnector.onPause()", Host.page(activity));

        // With the manufacturer set to samsung, the finished load sets the flag, and resume then
        // sends the workaround call last.
        ShadowBuild.setManufacturer("samsung");
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, Host.page(activity));
        controller.pause().resume();
        assertEquals("javascript:nativeConnector.samsungWebviewBugWorkaround()", Host.page(activity));
    }

    @Test
    public void linksAndSharingLeaveTheApp() {
        MainActivity activity = Host.launch().get();
        WebAppBridge bridge = activity.jsBridge;
        // FLIZZ opens this app's store page, while chess starts no activity.
        bridge.openAppStore("FLIZZ");
        assertEquals("market://details?id=de.example.flizz", shadowOf(activity).getNextStartedActivity().getDataString());
        bridge.openAppStore("chess");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With checkActivities on, starting an intent that no activity handles fails, so
        // openFacebook uses the https link while no fb handler exists.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        bridge.openFacebook();
        assertEquals("https://www.facebook.com/groups/1000000000000000/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Once the browser also handles the fb scheme, openFacebook uses the fb link.
        IntentFilter facebook = new IntentFilter(web);
        facebook.addDataScheme("fb");
        packages.addIntentFilterForActivity(browser, facebook);
        bridge.openFacebook();
        assertEquals("fb://group/1000000000000000/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Turned off again, so the chooser below starts without any activity that resolves it.
        shadowOf(activity.getApplication()).checkActivities(false);

        bridge.whatsapp("anna");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("*anna*"));

        bridge.reload();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        bridge.closeApp();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void errorReportReachesTheEventServer() throws Exception {
        MainActivity activity = Host.launch().get();
        EventServer.received.clear();
        // A sid kept in page storage shows up as ssid in the report.
        activity.jsBridge.set("sid", "s1");
        activity.reportError("launchBilling", "boom");
        Host.await(() -> !EventServer.received.isEmpty());
        JSONObject event = EventServer.received.get(0);
        assertEquals("launchBilling", event.getString("name"));
        assertEquals("boom", event.getString("msg"));
        assertEquals("s1", event.getString("ssid"));
        assertEquals("35", event.getString("os"));
        assertEquals("304", event.getString("version"));
        assertEquals("android", event.getString("platform"));
    }

    @Test
    public void valueTypes() {
        AtomicInteger calls = new AtomicInteger();
        // The supplier counts its calls; two reads of v1 with one call show the value is computed
        // once.
        LazyValue lazy = new LazyValue(() -> "v" + calls.incrementAndGet());
        // Before the first getValue, toString says the value is not initialized.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals(1, calls.get());

        // TwoValues compares both parts, and null parts count as equal.
        assertEquals(new TwoValues("a", null), new TwoValues("a", null));
        assertFalse(new TwoValues("a", 1).equals(new TwoValues("a", 2)));
        IllegalStateException failure = new IllegalStateException();
        // FailureResult equality follows the exception object: the same instance is equal, a new
        // exception of the same type is not.
        assertEquals(new FailureResult(failure), new FailureResult(failure));
        assertFalse(new FailureResult(failure).equals(new FailureResult(new IllegalStateException())));

        // A freshly made VersionInfo compares as 0 with INSTANCE, which prints as 1.8.21.
        assertEquals(0, VersionInfo.INSTANCE.compareTo(new VersionInfo()));
        assertEquals("1.8.21", VersionInfo.INSTANCE.toString());

        AtomicInteger ran = new AtomicInteger();
        // execute runs the task on the calling thread before it returns, so the count is already
        // 1.
        DirectExecutor.instance.execute(ran::incrementAndGet);
        assertEquals(1, ran.get());
    }
}
