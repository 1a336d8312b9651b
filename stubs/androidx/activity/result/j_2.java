package androidx.activity.result;

/**
 * Stand-in for the Play billing library's subscription update params: d the old purchase token,
 * e the original external transaction id, a() and d() the replacement modes.
 */
public final class j_2 {
    public Object d;
    public Object e;
    public int replacementMode;
    public int prorationMode;

    public int a() {
        return replacementMode;
    }

    public int d() {
        return prorationMode;
    }
}
