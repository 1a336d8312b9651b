package e;

import android.util.Log;

import app.bridge.EventReporter;

/**
 * Kind 26: logs the event server's response to a report.
 */
public final class w_2 {
    public final int kind;
    public final EventReporter reporter;

    public w_2(int kind, EventReporter reporter) {
        this.kind = kind;
        this.reporter = reporter;
    }

    public void onResponse(Object response) {
        Log.i("EventReporter", "event sent: " + response);
    }
}
