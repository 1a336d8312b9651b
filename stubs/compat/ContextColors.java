package compat;

import android.content.Context;

/** Stand-in for the support library's color lookup. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        // Needs API 23, unlike ContextCompat.
        return context.getColor(colorRes);
    }
}
