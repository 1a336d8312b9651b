/*
 * Receives a loaded consent form and decides whether to show it. If the consent manager's status
 * is not 2 and showing is not forced, the activity goes straight to its interstitial. Otherwise
 * the form is shown in a full-screen, translucent dialog that cannot be cancelled. Each failure
 * path, such as a second show or a null window, reports an r0_2 error and then runs
 * ConsentCheckTask. The form must be shown on the main thread, and its h flag guards against a
 * second show.
 */
package app.bridge;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import consent.LoadedForm;

import de.dordelin.flizz.MainActivity;

import j4.r0_2;

public final class ConsentFormShower implements k5.d_2 {
    public final MainActivity activity;
    public final boolean forceShow;
    public ConsentFormShower(MainActivity activity, boolean forceShow) {
        this.activity = activity;
        this.forceShow = forceShow;
    }

    @Override
    public void i(LoadedForm form) {
        MainActivity main = activity;
        if (main.consentManager.a() != 2 && !forceShow) {
            main.showInterstitialIfAllowed();
            return;
        }
        ConsentCheckTask checkTask = new ConsentCheckTask(this);

        // This check runs before h is flipped, so a call from the wrong thread throws without
        // using up the form.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        if (!form.h.compareAndSet(false, true)) {
            // A failed compareAndSet means h was already true; the l flag decides which of the two
            // messages is reported.
            String errorMsg = !form.l
                    ? "ConsentForm#show can only be invoked once."
                    : "Privacy options form is being loading. Please try again later.";
            r0_2 error = new r0_2(errorMsg, 3);
            error.a();
            checkTask.proceed();
            return;
        }
        j4.h_2 callbacks = new j4.h_2(form, main);
        form.a.registerActivityLifecycleCallbacks(callbacks);
        form.k.set(callbacks);
        form.b.a = main;
        Dialog dialog = new Dialog(main, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(form.g);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
            new r0_2("Activity with null windows is passed in.", 3).a();
            checkTask.proceed();
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        form.j.set(checkTask);
        dialog.show();
        form.f = dialog;
        form.g.a("UMP_messagePresented", "");
    }
}
