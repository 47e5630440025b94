// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    static volatile boolean initialized;

    private PlayGamesSdk() {}

    public static void initialize(Context context) {
        initialized = true;
    }
}
