package androidx.activity.result;

/** Stand-in for the support library's launcher of a registered activity result. */
public final class ActivityResultLauncher {
}
