package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import ads.Interstitial;

import b6.b1_2;

import f3.j0_2;

/**
 * Stand-in for the ads SDK's loaded interstitial: a plain full-screen dialog with a Close button.
 * An ad shows once; a second show fails.
 */
public final class ak extends Interstitial {
    public final j0_2 c = new j0_2();
    private boolean shown;

    @Override
    public void b(Activity activity) {
        b1_2 callback = c.callback == null ? new b1_2() : c.callback.callback;
        if (shown) {
            callback.g();
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnDismissListener(shownDialog -> callback.h());
        dialog.show();
        callback.f();
        callback.i();
    }
}
