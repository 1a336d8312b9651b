package consent;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

/** Stand-in for the consent SDK's components, one set per application. */
public final class ConsentComponents {
    private static ConsentComponents current;
    public final Application application;
    public final ConsentState state = new ConsentState();
    public final FormManager formManager = new FormManager(this);
    /** Gives the consent state with e(). */
    public final StateProvider h = new StateProvider();
    public final Supplier<Object> formManagerProvider = () -> formManager;

    private ConsentComponents(Application application) {
        this.application = application;
    }

    public static synchronized ConsentComponents from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (current == null || current.application != application) {
            current = new ConsentComponents(application);
        }
        return current;
    }

    public final class StateProvider {
        public Object e() {
            return state;
        }
    }
}
