/*
 * Robolectric tests of the ads and consent flow: initializing mobile ads, the consent form and its
 * buttons, showing and reloading interstitials, and the error report when no privacy form exists.
 * Each test launches MainActivity through Host, drives it through jsBridge, and waits for dialogs
 * or event server reports with Host.await.
 */
package de.dordelin.flizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import ads.Interstitial;

import app.bridge.ConsentFormShower;

import consent.ConsentComponents;
import consent.LoadedForm;

import f3.c1_2;
import f3.j2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.EventServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void initializingAdsSetsConsentManagerAndMutes() {
        // Resets j2_2.e().f so that the mute check below can only pass on a value set by this
        // test's initialization.
        j2_2.e().f = null;
        MainActivity activity = Host.launch().get();
        activity.jsBridge.initializeMobileAds();
        // The consent state must be the very object the activity keeps as consentManager, not an
        // equal copy.
        assertSame(ConsentComponents.from(activity).state, activity.consentManager);
        assertTrue(((c1_2) j2_2.e().f).muted);
    }

    @Test
    public void consentFormShowsOnceAndAcceptGoesOn() throws Exception {
        MainActivity activity = Host.launch().get();
        activity.jsBridge.initializeMobileAds();
        activity.jsBridge.showConsentForm();
        Dialog dialog = awaitDialog();
        // While the form is showing, consentManager.a() is 2; the accept click below must move it
        // to 3.
        assertEquals(2, activity.consentManager.a());
        LoadedForm form = (LoadedForm) ConsentComponents.from(activity).formManager.loadedForm.get();
        assertEquals("UMP_messagePresented", form.g.events.get(0));

        // Child 1 is the button this test treats as accepting; consentTo passes 2 to decline.
        form.g.getChildAt(1).performClick();
        assertEquals(3, activity.consentManager.a());
        assertFalse(dialog.isShowing());
        // The interstitial load posts its callback to the main looper, so interstitialAd is set
        // only after the looper is idled.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.interstitialAd);
        assertTrue(activity.canShowInterstitial);

        // Showing the same loaded form a second time must only log that it can be invoked once and
        // must leave the dialog closed.
        new ConsentFormShower(activity, true).i(form);
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").stream().anyMatch(log -> log.msg.contains("can only be invoked once")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialShowsWhenAllowedAndTheNextLoadsAfterClose() throws Exception {
        MainActivity activity = consentTo(1);
        Interstitial first = activity.interstitialAd;
        activity.jsBridge.loadInterstitial();
        Dialog ad = awaitDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(ad.isShowing());
        ShadowLooper.idleMainLooper();
        // Closing the ad makes the activity load a fresh one, so interstitialAd is a new object.
        assertNotSame(first, activity.interstitialAd);
        assertNotNull(activity.interstitialAd);

        // Showing the used first ad again opens no dialog: the page is told interstitialNotShown,
        // and the latest dialog stays the closed ad.
        first.b(activity);
        assertEquals("javascript:nativeConnector.interstitialNotShown()", Host.page(activity));
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declinedConsentShowsNoInterstitial() throws Exception {
        MainActivity activity = consentTo(2);
        assertEquals(3, activity.consentManager.a());
        // Declining also leaves consentManager at 3 but blocks interstitials, and the page learns
        // at once that none was shown.
        assertFalse(activity.canShowInterstitial);
        assertEquals("javascript:nativeConnector.interstitialNotShown()", Host.page(activity));
        Dialog form = ShadowDialog.getLatestDialog();
        activity.jsBridge.loadInterstitial();
        ShadowLooper.idleMainLooper();
        // A later request opens no new dialog, so the latest dialog is still the consent form.
        assertSame(form, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyFormWithoutLoadedFormIsReported() throws Exception {
        MainActivity activity = Host.launch().get();
        EventServer.received.clear();
        // The report arrives asynchronously, so the test polls with Host.await before reading the
        // error code 3 message.
        activity.showPrivacyForm(false);
        Host.await(() -> !EventServer.received.isEmpty());
        assertEquals("showPrivacyForm", EventServer.received.get(0).optString("name"));
        assertEquals("3: No available form can be built.", EventServer.received.get(0).optString("msg"));
    }

    /** Lets the page ask for an interstitial before consent; the form shows and the given button is chosen. */
    private static MainActivity consentTo(int button) throws Exception {
        MainActivity activity = Host.launch().get();
        activity.jsBridge.initializeMobileAds();
        activity.jsBridge.loadInterstitial();
        awaitDialog();
        ((LoadedForm) ConsentComponents.from(activity).formManager.loadedForm.get()).g.getChildAt(button).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.interstitialAd);
        return activity;
    }

    private static Dialog awaitDialog() throws Exception {
        // Requires the dialog to be showing, because a closed earlier dialog stays the latest one.
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
