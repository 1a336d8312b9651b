package androidx.activity.result;

import callbacks.ResultCallback;

import contract.ResultContract;

/** Stand-in for the support library's launcher of a registered activity result. */
public final class ActivityResultLauncher {
    public final String key;
    public final ResultContract contract;
    public final ResultCallback callback;

    public ActivityResultLauncher(String key, ResultContract contract, ResultCallback callback) {
        this.key = key;
        this.contract = contract;
        this.callback = callback;
    }
}
