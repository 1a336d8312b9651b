package androidx.appcompat.widget;

import consent.ConsentComponents;
import consent.FormPresenter;
import consent.FormPresenterProvider;
import consent.LoadedForm;

/** Stand-in for the consent SDK's maker of the privacy options form presenter, in u. */
public final class o4_2 {
    public final Object u;

    public o4_2(ConsentComponents components, LoadedForm form) {
        u = (FormPresenterProvider) () -> new FormPresenter(components);
    }
}
