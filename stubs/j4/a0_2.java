package j4;

/** Stand-in for the ads SDK's state check. */
public final class a0_2 {
    private a0_2() {
    }

    public static void o(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
