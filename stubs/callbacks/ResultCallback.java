package callbacks;

/** Stand-in for the support library's callback of an activity result; the app registers one and reads no result. */
public final class ResultCallback {
}
