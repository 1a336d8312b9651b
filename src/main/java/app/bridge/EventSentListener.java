/*
 * Logs the event server's response at info level under the tag EventReporter, the same tag its
 * error counterpart warns under.
 */
package app.bridge;

import android.util.Log;

/**
 * Kind 26: logs the event server's response to a report.
 */
public final class EventSentListener {
    public final int kind;
    public final EventReporter reporter;

    public EventSentListener(int kind, EventReporter reporter) {
        this.kind = kind;
        this.reporter = reporter;
    }

    public void onResponse(Object response) {
        Log.i("EventReporter", "event sent: " + response);
    }
}
