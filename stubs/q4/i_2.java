package q4;

/** Stand-in for the task library's completion source: a is its task. */
public final class i_2 {
    public final Task a = new Task();

    /** Completes the task with a result or an exception. */
    public void b(Object result, Exception exception) {
        // A second call completes again here, overwriting the result, while the library throws.
        a.complete(result, exception);
    }
}
