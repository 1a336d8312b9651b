package screen;

import android.app.Activity;

/** Stand-in for the support library's splash screen before Android 12: the app's theme follows the splash. */
public class ScreenSetup {
    public final Activity activity;

    public ScreenSetup(Activity activity) {
        this.activity = activity;
    }

    public void apply() {
        activity.setTheme(activity.getApplicationInfo().theme);
    }
}
