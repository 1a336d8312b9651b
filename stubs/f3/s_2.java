package f3;

import b6.b1_2;

/** Stand-in for the ads SDK's holder of a full-screen callback. */
public final class s_2 {
    public final b1_2 callback;

    public s_2(b1_2 callback) {
        this.callback = callback;
    }
}
