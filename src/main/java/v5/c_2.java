package v5;

import android.util.Log;

import app.bridge.EventReporter;

/**
 * Kind 25: logs a report that failed.
 */
public final class c_2 {
    public final int kind;
    public final EventReporter reporter;

    public c_2(int kind, EventReporter reporter) {
        this.kind = kind;
        this.reporter = reporter;
    }

    public void onErrorResponse(Object error) {
        Log.w("EventReporter", "event not sent: " + error);
    }
}
