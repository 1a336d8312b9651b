package j4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import consent.LoadedForm;

/** Stand-in for the consent SDK's activity callbacks: the form's dialog goes when its activity is destroyed. */
public final class h_2 implements Application.ActivityLifecycleCallbacks {
    public final LoadedForm form;
    public final Activity activity;

    public h_2(LoadedForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            if (form.f != null) {
                form.f.dismiss();
            }
            form.a.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle state) {
    }
}
