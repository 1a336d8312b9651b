package q4;

import android.os.Handler;
import android.os.Looper;

import app.bridge.TokenListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the task library's task: its listeners run on the main thread once it completes. */
public final class Task {
    public Object result;
    public Exception exception;
    private boolean complete;
    private final List<TokenListener> listeners = new ArrayList<>();

    /** Adds a listener of completion. */
    public synchronized void k(TokenListener listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
    }

    synchronized void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (TokenListener listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    private void post(TokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
