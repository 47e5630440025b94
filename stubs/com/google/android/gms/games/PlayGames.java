// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
// Hands out the clients of the in-process game server once PlayGamesSdk.initialize has prepared it.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    private PlayGames() {}

    private static void checkInitialized() {
        if (!PlayGamesSdk.initialized) {
            throw new IllegalStateException("PlayGamesSdk.initialize was not called");
        }
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        checkInitialized();
        return new GamesSignInClient();
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        checkInitialized();
        return new SnapshotsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        checkInitialized();
        return new LeaderboardsClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        checkInitialized();
        return new AchievementsClient();
    }
}
