package ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Stand-in for the support library's activity delegate: applies the night mode to its activity. */
public final class ActivityDelegateImpl extends ActivityDelegate {
    public final Activity activity;

    public ActivityDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    public void applyMode(boolean allowRecreate, boolean local) {
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        // Ignores both flags, and any mode but 2 turns night off, -100 included, which the library
        // resolves from the system.
        int night = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
