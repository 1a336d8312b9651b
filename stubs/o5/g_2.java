package o5;

/** Stand-in for the push messaging SDK's default app. */
public final class g_2 {
    private static final g_2 instance = new g_2();

    private g_2() {
    }

    public static g_2 b() {
        // Never fails here, while the library throws when no default app is initialized.
        return instance;
    }
}
