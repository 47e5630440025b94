// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
// Keeps the player's best score by leaderboard id in this process; the player is its only entrant.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    private static final Map<String, Long> best = new HashMap<>();

    LeaderboardsClient() {}

    public void submitScore(String leaderboardId, long score) {
        synchronized (best) {
            best.merge(leaderboardId, score, Math::max);
        }
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        Long score;
        synchronized (best) {
            score = best.get(leaderboardId);
        }
        return Tasks.forResult(new AnnotatedData<>(score != null ? new LeaderboardScore(1, score) : null));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }
}
