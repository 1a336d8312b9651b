package b6;

/** Stand-in for the ads SDK's full-screen content callback; each event does nothing unless overridden. */
public class b1_2 {
    /** The ad is shown. */
    public void f() {
    }

    /** The ad could not be shown. */
    public void g() {
    }

    /** The ad is closed. */
    public void h() {
    }

    /** The ad made an impression. */
    public void i() {
    }
}
