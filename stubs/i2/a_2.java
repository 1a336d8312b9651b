package i2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.play_billing.p_2;

import de.dordelin.flizz.billing.BillingClientLifecycle;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for the Play billing library's client. It binds to the Play Store's billing service
 * through h, runs its calls on the executor t and posts their results to the handler c.
 */
public final class a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The manager of the purchases receiver: r is the context, s the receiver. */
    public final o4_2 d = new o4_2(null);
    public final Context e;
    /** The logger. */
    public final o4_2 f = new o4_2(null);
    /** The bound billing service. */
    public Object g;
    public n_2 h;
    /** Features of the billing service: subscriptions, extra params, acknowledging, offer tokens, package names, several items, product details, alternative billing. */
    public boolean i, k, l, m, n, o, p, s;
    public ExecutorService t;
    public final BillingClientLifecycle listener;

    public a_2(Context context, BillingClientLifecycle listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
        d.r = e;
        d.s = new q(d, listener);
    }

    /** Whether the client is connected. */
    public boolean b() {
        return a == 2 && g != null && h != null;
    }

    public Handler c() {
        return c;
    }

    /** The result that stands for the current connection when a call cannot start. */
    public f_2 d() {
        return a == 0 || a == 3 ? o_2.j : o_2.c;
    }

    /**
     * Runs the call on t; when it is not done in time, it is cancelled and onTimeout runs on the
     * handler. Gives null when t takes no more work.
     */
    public Future f(Callable call, long timeout, Runnable onTimeout, Handler handler) {
        if (t == null) {
            t = Executors.newSingleThreadExecutor();
        }
        Future future;
        try {
            future = t.submit(call);
        } catch (RejectedExecutionException e) {
            p_2.f("BillingClient", "Async task throws exception!", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }
}
