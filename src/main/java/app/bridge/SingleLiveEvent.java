/*
 * Wraps each observer in a PendingObserver and sets the pending flag before each new value is
 * passed on. A warning is logged when c is above zero at registration.
 */
package app.bridge;

import android.util.Log;

import androidx.lifecycle.x_2;
import androidx.lifecycle.y_2;

import de.dordelin.flizz.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends x_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void d(MainActivity owner, y_2 observer) {
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.d(owner, new PendingObserver(this, observer));
    }

    @Override
    public void g(Object value) {
        pending.set(true);
        super.g(value);
    }
}
