// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesSignInClient {
    GamesSignInClient() {}

    /** The player is signed in: the task answers whether they are authenticated. */
    public Task<Boolean> signIn() {
        return Tasks.forResult(true);
    }
}
