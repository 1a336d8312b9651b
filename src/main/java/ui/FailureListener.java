/*
 * Reports a failed consent information update through the activity's error report under the name
 * requestConsentInfoUpdate, with the error's text.
 */
package ui;

import de.dordelin.flizz.MainActivity;

/**
 * Kind 27: reports a failed consent information update.
 */
public final class FailureListener {
    public final int kind;
    public final MainActivity activity;

    public FailureListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onConsentInfoUpdateFailure(Object error) {
        activity.reportError("requestConsentInfoUpdate", String.valueOf(error));
    }
}
