package consent;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.ConsentCheckTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's loaded form: a plain view with Accept and Decline. a the
 * application, b the presenting activity, f the dialog, g the view, h whether it was shown, j the
 * task that goes on after the choice, k the activity callbacks, l whether it is still loading.
 */
public final class LoadedForm {
    public final ConsentComponents components;
    public final Application a;
    public final Host b = new Host();
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<Object> k = new AtomicReference<>();
    public boolean l;

    public LoadedForm(ConsentComponents components) {
        this.components = components;
        this.a = components.application;
        this.g = new FormView(a, this);
    }

    /** Writes the IAB TCF strings of the choice, then the consent is obtained and the ad flow goes on. */
    void choose(boolean accept) {
        char[] choices = new char[1000];
        Arrays.fill(choices, accept ? '1' : '0');
        String vendors = new String(choices);
        String purposes = vendors.substring(0, 11);
        SharedPreferences prefs = a.getSharedPreferences(a.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Only these four keys are written, each purpose and vendor taking the same bit from one
        // button; a real TCF form also stores IABTCF_TCString and IABTCF_gdprApplies and sets each
        // choice on its own.
        prefs.edit()
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposes)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendors)
                .apply();
        synchronized (components.state.lock) {
            components.state.status = 3;
        }
        f.dismiss();
        a.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) k.get());
        ((ConsentCheckTask) j.get()).proceed();
    }

    /** The activity that shows the form. */
    public static final class Host {
        public Object a;
    }

    /** The form's view. */
    public static final class FormView extends LinearLayout {
        public final List<String> events = new ArrayList<>();

        FormView(Context context, LoadedForm form) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(Color.WHITE);
            TextView text = new TextView(context);
            text.setTextColor(Color.BLACK);
            text.setText("This app and its partners ask for your consent to use your data for ads.");
            addView(text);
            for (boolean accept : new boolean[] {true, false}) {
                Button button = new Button(context);
                button.setText(accept ? "Accept" : "Decline");
                button.setOnClickListener(view -> form.choose(accept));
                addView(button);
            }
        }

        /** Takes an event of the form, such as UMP_messagePresented. */
        public void a(String event, String args) {
            events.add(event);
        }
    }
}
