package i2;

/** Stand-in for the Play billing library's product to query: a the id, b the type. */
public final class k_2 {
    public final String a;
    public final String b;

    public k_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
