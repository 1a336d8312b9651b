package i2;

/**
 * Stand-in for the Play billing library's billing flow params: a the account id, b the profile id,
 * c and d flags, e the subscription update params, f the product params, g the older SKU details.
 */
public final class e_2 {
    public String a;
    public String b;
    public boolean c;
    public boolean d;
    public Object e;
    public Object f;
    public Object g;
}
