/*
 * When run, loads the script URL into the WebView of its target, as a Runnable that can be posted
 * to the WebView's thread.
 */
package consent;

import app.bridge.WebAppBridge;

import de.dordelin.flizz.MainActivity;

/**
 * Loads a javascript: URL into the WebView. Kind 27 takes a MainActivity, kind 28 a WebAppBridge.
 */
public final class MainThreadTask implements Runnable {
    public final Object target;
    public final int kind;
    public final String script;

    public MainThreadTask(Object target, int kind, String script) {
        this.target = target;
        this.kind = kind;
        this.script = script;
    }

    @Override
    public void run() {
        // Every kind other than 27 casts the target to WebAppBridge, so a kind paired with the
        // wrong target throws ClassCastException.
        if (kind == 27) {
            ((MainActivity) target).webView.loadUrl(script);
        } else {
            ((WebAppBridge) target).webView.loadUrl(script);
        }
    }
}
