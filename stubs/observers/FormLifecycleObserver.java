package observers;

import consent.ConsentComponents;
import consent.LoadedForm;

/** Stand-in for the consent SDK's observer of a shown form. */
public final class FormLifecycleObserver {
    public LoadedForm form;
    public final Object components;

    public FormLifecycleObserver(ConsentComponents components) {
        this.components = components;
    }
}
