package ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the support library's activity: an Activity that is a LifecycleOwner, registers its
 * night mode delegate and keeps an activity result registry.
 */
public class BaseActivity extends Activity implements LifecycleOwner {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final Registry lifecycleRegistry = new Registry(this);
    public final ActivityDelegateImpl delegate = new ActivityDelegateImpl(this);

    public BaseActivity() {
        synchronized (ActivityDelegate.delegatesLock) {
            ActivityDelegate.delegates.add(new WeakReference<>(delegate));
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handle(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handle(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handle(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handle(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Moves each observer, one event at a time, to the owner's state, also when it is added late. */
    public static final class Registry extends Lifecycle {
        private final LifecycleOwner owner;
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private final Map<LifecycleObserver, State> states = new HashMap<>();
        private State state = State.INITIALIZED;

        public Registry(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // Adding the same observer twice restarts it from the initial state and replays its
            // events, while the library ignores the second add.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
            states.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
            sync(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
            states.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        /**
         * Neither this nor addObserver checks the calling thread, while the library's registry
         * requires the main thread.
         */
        public void handle(Event event) {
            state = event.getTargetState();
            // Observers are always walked in the order they were added, also for downward events,
            // which the library sends newest first.
            for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
                sync(observer);
            }
        }

        private void sync(LifecycleObserver observer) {
            State current;
            while ((current = states.get(observer)) != null && current != state) {
                Event event = current.compareTo(state) < 0 ? Event.upFrom(current) : Event.downFrom(current);
                states.put(observer, event.getTargetState());
                observers.get(observer).onStateChanged(owner, event);
            }
        }
    }
}
