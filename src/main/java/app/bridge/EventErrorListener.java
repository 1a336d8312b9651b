/*
 * Logs a warning under the tag EventReporter, with the error's text, when an event report could
 * not be sent.
 */
package app.bridge;

import android.util.Log;

/**
 * Kind 25: logs a report that failed.
 */
public final class EventErrorListener {
    public final int kind;
    public final EventReporter reporter;

    public EventErrorListener(int kind, EventReporter reporter) {
        this.kind = kind;
        this.reporter = reporter;
    }

    public void onErrorResponse(Object error) {
        Log.w("EventReporter", "event not sent: " + error);
    }
}
