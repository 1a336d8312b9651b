/*
 * Decides the next step after a consent form attempt: consent status 3 leads to the interstitial,
 * and any other status calls showPrivacyForm with the original forceShow flag.
 */
package app.bridge;

import de.dordelin.flizz.MainActivity;

public final class ConsentCheckTask {
    public final ConsentFormShower consentListener;

    public ConsentCheckTask(ConsentFormShower listener) {
        consentListener = listener;
    }

    public void proceed() {
        ConsentFormShower listener = consentListener;
        if (listener.activity.consentManager.a() == 3) {
            listener.activity.showInterstitialIfAllowed();
            return;
        }
        listener.activity.showPrivacyForm(listener.forceShow);
    }
}
