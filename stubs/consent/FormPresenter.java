package consent;

import actions.ActionCallback;

import k5.d_2;

/** Stand-in for the consent SDK's presenter of the privacy options form. */
public final class FormPresenter {
    public final ConsentComponents components;

    public FormPresenter(ConsentComponents components) {
        this.components = components;
    }

    /** Loads a new privacy options form and hands it to the listener; errors would go to the callback. */
    public void present(d_2 listener, ActionCallback callback) {
        // Always succeeds with no network load, so the callback is never called.
        LoadedForm form = new LoadedForm(components);
        components.formManager.loadedForm.set(form);
        listener.i(form);
    }
}
