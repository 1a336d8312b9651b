/*
 * Carries the activity; it is passed to MobileAds.a when ads are initialized.
 */
package app.bridge;

import de.dordelin.flizz.MainActivity;

public final class AdsInitCallback {
    public final MainActivity activity;

    public AdsInitCallback(MainActivity activity) {
        this.activity = activity;
    }
}
