package androidx.activity.result;

import androidx.lifecycle.LifecycleOwner;

import callbacks.ResultCallback;

import contract.ResultContract;

/** Stand-in for the support library's registry of activity results; the app registers one launcher and never launches it. */
public final class ActivityResultRegistry {
    /**
     * Drops the callback, which the support library would call with the result.
     */
    public ActivityResultLauncher register(String key, LifecycleOwner owner, ResultContract contract, ResultCallback callback) {
        return new ActivityResultLauncher();
    }
}
