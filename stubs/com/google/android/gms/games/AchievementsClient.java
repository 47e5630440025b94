// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
// Keeps the achievements' state by id in this process.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private static final Set<String> unlocked = new HashSet<>();
    private static final Map<String, Integer> steps = new HashMap<>();

    AchievementsClient() {}

    public void unlock(String achievementId) {
        synchronized (steps) {
            unlocked.add(achievementId);
        }
    }

    public void increment(String achievementId, int numSteps) {
        synchronized (steps) {
            steps.merge(achievementId, numSteps, Integer::sum);
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    /** The stand-in's own call: whether the achievement is unlocked. */
    public static boolean isUnlocked(String achievementId) {
        synchronized (steps) {
            return unlocked.contains(achievementId);
        }
    }

    /** The stand-in's own call: the steps the achievement has been incremented by. */
    public static int getSteps(String achievementId) {
        synchronized (steps) {
            return steps.getOrDefault(achievementId, 0);
        }
    }
}
