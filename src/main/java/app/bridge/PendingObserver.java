/*
 * Wraps another observer so that a value reaches it only while the event's shared pending flag is
 * set, and clears the flag when it delivers.
 */
package app.bridge;

import androidx.lifecycle.y_2;

/**
 * Passes a value of the event to the observer only while one is pending, so each value is
 * delivered once.
 */
public final class PendingObserver implements y_2 {
    public final SingleLiveEvent event;
    public final y_2 observer;

    public PendingObserver(SingleLiveEvent event, y_2 observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // The atomic swap lets only one call through per set flag, even when several wrappers
        // share the event.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
