/*
 * Reacts to events from a shown interstitial. g and h both load a fresh interstitial, and g also
 * tells the page through interstitialNotShown(); f and i do nothing.
 */
package app.bridge;

import b6.b1_2;

public final class InterstitialCallback extends b1_2 {
    public final InterstitialLoadCallback host;

    public InterstitialCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void g() {
        host.activity.loadInterstitialAd();
        host.activity.jsBridge.runScript("interstitialNotShown()");
    }

    @Override
    public void f() {
    }

    @Override
    public void h() {
        host.activity.loadInterstitialAd();
    }

    @Override
    public void i() {
    }
}
