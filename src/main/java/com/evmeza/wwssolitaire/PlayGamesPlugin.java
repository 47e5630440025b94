/*
 * Bridges Play Games Services to the Capacitor web layer: sign-in, cloud saves stored as UTF-8
 * text in named snapshots, leaderboard scores and ranks, and achievements. The SDK is initialized
 * in load. Every other method fetches the client it needs from PlayGames for the current activity
 * on each call, so the plugin keeps no state of its own. Each call is settled either directly or
 * from the SDK task's success and failure listeners, and any failure message carries the method's
 * name as a prefix.
 */
package com.evmeza.wwssolitaire;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * PlayGamesPlugin.
 *
 * Capacitor wrapper around the Play Games Services SDK.
 *
 * Methods:
 *   - signIn                       Triggers the Play Games sign-in flow.
 *   - saveSnapshot / loadSnapshot  Cloud Save backed by SnapshotsClient.
 *   - submitScore / showLeaderboard / getPlayerRank
 *                                  Leaderboards via LeaderboardsClient.
 *   - unlockAchievement /
 *     incrementAchievement /
 *     showAchievements             Achievements via AchievementsClient.
 *
 * Notes:
 *   - Leaderboard and achievement IDs are passed straight through to the SDK;
 *     an empty ID resolves the call without doing anything.
 *   - Failures reject the PluginCall with a descriptive message.
 */
@CapacitorPlugin(name = "PlayGames")
public class PlayGamesPlugin extends Plugin {

    /**
     * Capacitor runs this when the plugin loads, before any bridge method, so initialization comes
     * before the clients below are requested.
     */
    @Override
    public void load() {
        // Initialize the SDK once at plugin load time.
        try {
            PlayGamesSdk.initialize(getContext());
        } catch (Exception ignored) {
            // Initialization failures are ignored.
        }
    }

    // ─── Authentication ────────────────────────────────────────────────
    @PluginMethod
    public void signIn(PluginCall call) {
        // This try only catches exceptions thrown while starting sign-in. A sign-in task that
        // fails rejects through the failure listener instead, with a different message prefix.
        try {
            PlayGames.getGamesSignInClient(getActivity())
                .signIn()
                .addOnSuccessListener(result -> {
                    // Resolves with no payload once the task succeeds; the result object is not
                    // inspected.
                    call.resolve();
                })
                .addOnFailureListener(e -> call.reject("signIn failed: " + e.getMessage()));
        } catch (Exception e) {
            call.reject("signIn error: " + e.getMessage());
        }
    }

    // ─── Cloud Save (Snapshots) ────────────────────────────────────────
    @PluginMethod
    public void saveSnapshot(PluginCall call) {
        // With no name given, this uses the same default snapshot name as loadSnapshot, so both
        // read and write one shared save slot.
        String name = call.getString("name", "spider_main");
        String data = call.getString("data", "");
        SnapshotsClient client = PlayGames.getSnapshotsClient(getActivity());
        // Passing true creates the snapshot if it doesn't exist. Conflicts are settled by keeping
        // the most recently modified version.
        client.open(name, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
            .continueWithTask(task -> {
                // An exception thrown here, including one from getResult after a failed open,
                // fails the chained task and reaches the failure listener below.
                Snapshot snapshot = task.getResult().getData();
                snapshot.getSnapshotContents().writeBytes(data.getBytes(StandardCharsets.UTF_8));
                // An empty metadata change commits the new bytes while leaving the snapshot's
                // description and other metadata as they are.
                SnapshotMetadataChange change = new SnapshotMetadataChange.Builder().build();
                return client.commitAndClose(snapshot, change);
            })
            .addOnSuccessListener(t -> call.resolve())
            .addOnFailureListener(e -> call.reject("saveSnapshot failed: " + e.getMessage()));
    }

    @PluginMethod
    public void loadSnapshot(PluginCall call) {
        String name = call.getString("name", "spider_main");
        SnapshotsClient client = PlayGames.getSnapshotsClient(getActivity());
        // Because create is true, a save that doesn't exist yet is opened as a new snapshot
        // instead of producing an error.
        client.open(name, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
            .addOnSuccessListener(result -> {
                Snapshot snapshot = result.getData();
                JSObject ret = new JSObject();
                try {
                    // A null snapshot resolves with data set to JSON null instead of a string.
                    if (snapshot != null) {
                        byte[] bytes = snapshot.getSnapshotContents().readFully();
                        ret.put("data", new String(bytes, StandardCharsets.UTF_8));
                    } else {
                        ret.put("data", JSONObject.NULL);
                    }
                } catch (Exception e) {
                    // After rejecting, the return skips resolve. The finally block still runs
                    // first, so the snapshot is closed on both paths.
                    call.reject("loadSnapshot failed: " + e.getMessage());
                    return;
                } finally {
                    if (snapshot != null) {
                        // Discarding closes the snapshot without writing anything, which is all a
                        // read needs.
                        client.discardAndClose(snapshot);
                    }
                }
                call.resolve(ret);
            })
            .addOnFailureListener(e -> call.reject("loadSnapshot failed: " + e.getMessage()));
    }

    // ─── Leaderboards ──────────────────────────────────────────────────
    @PluginMethod
    public void submitScore(PluginCall call) {
        String lb = call.getString("leaderboardId", "");
        // The score is read as an int and then widened to long. A missing score submits 0.
        long score = call.getInt("score", 0).longValue();
        if (lb == null || lb.isEmpty()) {
            call.resolve();
            return;
        }
        try {
            // submitScore gives nothing to wait on, so the call resolves once the request is
            // issued. Only exceptions thrown synchronously cause a rejection.
            PlayGames.getLeaderboardsClient(getActivity()).submitScore(lb, score);
            call.resolve();
        } catch (Exception e) {
            call.reject("submitScore failed: " + e.getMessage());
        }
    }

    @PluginMethod
    public void showLeaderboard(PluginCall call) {
        String lb = call.getString("leaderboardId", "");
        if (lb == null || lb.isEmpty()) {
            call.resolve();
            return;
        }
        PlayGames.getLeaderboardsClient(getActivity()).getLeaderboardIntent(lb)
            .addOnSuccessListener(intent -> {
                try {
                    // The call resolves as soon as the leaderboard screen starts, not when the
                    // player closes it.
                    getActivity().startActivityForResult(intent, 9002);
                    call.resolve();
                } catch (Exception e) {
                    call.reject("show failed: " + e.getMessage());
                }
            })
            .addOnFailureListener(e -> call.reject("showLeaderboard failed: " + e.getMessage()));
    }

    @PluginMethod
    public void getPlayerRank(PluginCall call) {
        String lb = call.getString("leaderboardId", "");
        if (lb == null || lb.isEmpty()) {
            call.resolve();
            return;
        }
        try {
            // Asks only for the player's all-time score in the public collection.
            PlayGames.getLeaderboardsClient(getActivity())
                .loadCurrentPlayerLeaderboardScore(lb, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .addOnSuccessListener(annotated -> {
                    JSObject ret = new JSObject();
                    LeaderboardScore score = annotated.get();
                    // A player with no score on this leaderboard gets a null rank and no score
                    // field.
                    if (score != null) {
                        // Rank and raw score are both long values from the SDK.
                        ret.put("rank", score.getRank());
                        ret.put("score", score.getRawScore());
                    } else {
                        ret.put("rank", JSONObject.NULL);
                    }
                    call.resolve(ret);
                })
                .addOnFailureListener(e -> call.reject("getPlayerRank failed: " + e.getMessage()));
        } catch (Exception e) {
            call.reject("getPlayerRank error: " + e.getMessage());
        }
    }

    // ─── Achievements ──────────────────────────────────────────────────
    @PluginMethod
    public void unlockAchievement(PluginCall call) {
        String id = call.getString("achievementId", "");
        if (id == null || id.isEmpty()) {
            call.resolve();
            return;
        }
        try {
            // unlock, like submitScore, returns nothing to wait on, so resolving only means the
            // request was issued.
            PlayGames.getAchievementsClient(getActivity()).unlock(id);
            call.resolve();
        } catch (Exception e) {
            call.reject("unlockAchievement failed: " + e.getMessage());
        }
    }

    @PluginMethod
    public void incrementAchievement(PluginCall call) {
        String id = call.getString("achievementId", "");
        // steps defaults to 1, so a call without steps advances the achievement by one.
        int steps = call.getInt("steps", 1);
        if (id == null || id.isEmpty()) {
            call.resolve();
            return;
        }
        try {
            PlayGames.getAchievementsClient(getActivity()).increment(id, steps);
            call.resolve();
        } catch (Exception e) {
            call.reject("incrementAchievement failed: " + e.getMessage());
        }
    }

    @PluginMethod
    public void showAchievements(PluginCall call) {
        // Takes no id, because the intent lists every achievement of the game.
        PlayGames.getAchievementsClient(getActivity()).getAchievementsIntent()
            .addOnSuccessListener(intent -> {
                try {
                    // Resolves when the screen starts, not when it is closed.
                    getActivity().startActivityForResult(intent, 9003);
                    call.resolve();
                } catch (Exception e) {
                    call.reject("show failed: " + e.getMessage());
                }
            })
            .addOnFailureListener(e -> call.reject("showAchievements failed: " + e.getMessage()));
    }
}
