package consent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import observers.FormLifecycleObserver;

/** Stand-in for the consent SDK's form manager: the loaded form and a maker of form observers. */
public final class FormManager {
    public final AtomicReference<Object> loadedForm = new AtomicReference<>();
    public final Supplier<Object> observerProvider;

    public FormManager(ConsentComponents components) {
        observerProvider = () -> new FormLifecycleObserver(components);
    }
}
