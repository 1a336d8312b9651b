package screen;

import android.app.Activity;
import android.window.SplashScreenView;

/** Stand-in for the support library's splash screen from Android 12 on: the system splash is removed when it exits. */
public final class Api31ScreenSetup extends ScreenSetup {
    public Api31ScreenSetup(Activity activity) {
        super(activity);
    }

    @Override
    public void apply() {
        super.apply();
        activity.getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
    }
}
