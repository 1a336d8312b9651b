package k2;

import android.os.Handler;
import android.os.Looper;

import app.bridge.EventErrorListener;
import app.bridge.EventSentListener;

import j2.l_2;

import org.json.JSONObject;

import server.EventServer;

/**
 * Stand-in for the request queue library's JSON request: its body goes to the event server, and
 * the response or error goes to its listeners on the main thread.
 */
public final class h_2 extends l_2 {
    public final String body;
    public final EventSentListener listener;
    public final EventErrorListener errorListener;

    public h_2(JSONObject request, EventSentListener listener, EventErrorListener errorListener) {
        this.body = request.toString();
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void perform() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // No network here: the body goes straight to the in-process event server on the
            // dispatcher thread.
            String response = EventServer.receive(body);
            main.post(() -> listener.onResponse(response));
        } catch (Exception e) {
            main.post(() -> errorListener.onErrorResponse(e));
        }
    }
}
