package j4;

import android.util.Log;

/** Stand-in for the consent SDK's error: a() logs it and gives it. */
public final class r0_2 {
    public final String message;
    public final int code;

    public r0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public r0_2 a() {
        Log.w("UserMessagingPlatform", toString());
        return this;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
