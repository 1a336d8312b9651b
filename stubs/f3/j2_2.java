package f3;

/** Stand-in for the ads SDK's state: f is set once the SDK is initialized, under the lock d. */
public final class j2_2 {
    private static final j2_2 instance = new j2_2();
    public final Object d = new Object();
    public Object f;

    public static j2_2 e() {
        return instance;
    }
}
