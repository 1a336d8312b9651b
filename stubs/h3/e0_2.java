package h3;

/** Stand-in for the Play billing library's acknowledge params: a the purchase token. */
public final class e0_2 {
    public String a;
}
