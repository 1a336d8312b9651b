package i2;

/** Stand-in for the Play billing library's builder of a product to query: a the id, b the type. */
public final class j_2 {
    public final int kind;
    public String a;
    public String b;

    public j_2(int kind) {
        this.kind = kind;
    }

    public k_2 a() {
        return new k_2(a, b);
    }
}
