package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import de.dordelin.flizz.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support library's LiveData: keeps the latest value and hands each new one to its observers. */
public class x_2 {
    /** Marks that no value is set yet. */
    public static final Object k_3 = new Object();
    public volatile Object e = k_3;
    /** The number of observers. */
    public int c;
    private final List<y_2> observers = new ArrayList<>();

    /**
     * Ignores owner, so observers get values whatever the lifecycle and miss the current one,
     * unlike LiveData.
     */
    public void d(MainActivity owner, y_2 observer) {
        observers.add(observer);
        c++;
    }

    /** Sets the value on the main thread. */
    public void g(Object value) {
        e = value;
        for (y_2 observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    /** Posts the value to the main thread. */
    public void f(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> g(value));
    }
}
