package z5;

import app.bridge.SingleLiveEvent;

/**
 * Passes a value of the event to the observer only while one is pending, so each value is
 * delivered once.
 */
public final class y_2 implements androidx.lifecycle.y_2 {
    public final SingleLiveEvent event;
    public final androidx.lifecycle.y_2 observer;

    public y_2(SingleLiveEvent event, androidx.lifecycle.y_2 observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
