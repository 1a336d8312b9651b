package androidx.appcompat.widget;

import android.webkit.WebSettings;

/** Stand-in for the support library's WebView settings: turns force-dark off. */
public final class n1_2 {
    private n1_2() {
    }

    public static void p(WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_OFF);
    }
}
