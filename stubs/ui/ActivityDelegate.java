package ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support library's activity delegate: the app-wide night mode and the live delegates. */
public abstract class ActivityDelegate {
    /** -100 follows the system, 1 is night mode off, 2 is night mode on. */
    public static int mode = -100;
    public static final Object delegatesLock = new Object();
    public static final List<WeakReference<ActivityDelegate>> delegates = new ArrayList<>();
}
