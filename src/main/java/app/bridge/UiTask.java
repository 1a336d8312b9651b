/*
 * Runnable for UI-thread work chosen by kind. Kind 0 treats target as the activity and shows its
 * interstitial if canShowInterstitial is set; any other kind treats target as a WebAppBridge and
 * reloads its WebView.
 */
package app.bridge;

import de.dordelin.flizz.MainActivity;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object activity) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
        case 0:
            MainActivity main = (MainActivity) target;
            if (main.canShowInterstitial) {
                main.interstitialAd.b(main.self);
            }
            break;
        default:
            WebAppBridge bridge = (WebAppBridge) target;
            bridge.webView.reload();
        }
    }
}
