/*
 * Sets the activity's samsungWorkaroundNeeded flag each time a page finishes loading on a device
 * whose manufacturer is samsung, in any letter case; on other devices the flag is left as it was.
 */
package web;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.dordelin.flizz.MainActivity;

/**
 * Kind 2: once the page has finished loading on a Samsung device, the activity sends the Samsung
 * WebView workaround on each resume.
 */
public final class AppWebViewClient extends WebViewClient {
    public final int kind;
    public final MainActivity activity;

    public AppWebViewClient(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Build.MANUFACTURER is read on every call, so a test that changes it sees the new value.
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            activity.samsungWorkaroundNeeded = true;
        }
    }
}
