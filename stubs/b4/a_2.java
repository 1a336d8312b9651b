package b4;

import android.content.Context;
import android.content.IntentFilter;

import i2.q;

/** Stand-in for the support library's receiver registration from Android 13 on. */
public final class a_2 {
    private a_2() {
    }

    public static void u(Context context, q receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
