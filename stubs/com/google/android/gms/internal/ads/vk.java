package com.google.android.gms.internal.ads;

/** Stand-in for the Kotlin runtime's marker of a lazy value that is not computed yet. */
public final class vk {
    public static final vk I = new vk();

    private vk() {
    }
}
