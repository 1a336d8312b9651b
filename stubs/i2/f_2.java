package i2;

/** Stand-in for the Play billing library's result: b the response code, c the debug message. It is its own builder. */
public final class f_2 {
    public int b;
    public String c = "";

    public static f_2 b() {
        return new f_2();
    }

    public f_2 a() {
        f_2 result = new f_2();
        result.b = b;
        result.c = c;
        return result;
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + c;
    }
}
