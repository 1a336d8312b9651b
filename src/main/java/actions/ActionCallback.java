/*
 * Holds a kind number and an optional activity; onError turns an error into a showPrivacyForm
 * report only for kind 24.
 */
package actions;

import de.dordelin.flizz.MainActivity;

/**
 * Kind 10 is the builder of an ad request. Kind 24 reports an error of the privacy options form.
 */
public final class ActionCallback {
    public final int kind;
    public final MainActivity activity;

    public ActionCallback(int kind) {
        this(kind, null);
    }

    public ActionCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onError(Object error) {
        // Every other kind drops the error without doing anything.
        if (kind == 24) {
            // String.valueOf turns a null error into the text "null" instead of throwing.
            activity.reportError("showPrivacyForm", String.valueOf(error));
        }
    }
}
