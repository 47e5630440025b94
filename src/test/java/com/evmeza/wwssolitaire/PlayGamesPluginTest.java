/*
 * Drives the PlayGames plugin through the bridge, checking its JSON answers and the state the
 * games clients expose through static calls: saved snapshots, leaderboard scores, achievement
 * progress and activities started for result. Each test starts a fresh app.
 */
package com.evmeza.wwssolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesPluginTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
    }

    @Test
    public void savedSnapshotsLoadBackByName() {
        // The data is itself a JSON string and must come back with its escaped quotes intact.
        app.call("PlayGames", "saveSnapshot", "{\"name\":\"slot2\",\"data\":\"{\\\"moves\\\":12}\"}");
        // Saved with no name, so it goes to the slot that loadSnapshot with {} reads.
        app.call("PlayGames", "saveSnapshot", "{\"data\":\"main game\"}");
        String slot2 = app.call("PlayGames", "loadSnapshot", "{\"name\":\"slot2\"}");
        assertTrue(slot2, slot2.contains("\"data\":\"{\\\"moves\\\":12}\""));
        String main = app.call("PlayGames", "loadSnapshot", "{}");
        assertTrue(main, main.contains("\"data\":\"main game\""));
        // Reading slot2 again shows the unnamed save went to its own slot without overwriting
        // slot2.
        String again = app.call("PlayGames", "loadSnapshot", "{\"name\":\"slot2\"}");
        assertTrue(again, again.contains("\"data\":\"{\\\"moves\\\":12}\""));
    }

    @Test
    public void aFailedCommitRejectsTheSaveAndKeepsTheOldOne() {
        app.call("PlayGames", "saveSnapshot", "{\"name\":\"slot3\",\"data\":\"old\"}");
        // The save right after is the one whose commit fails, and the load then expects slot3 to
        // still hold old.
        SnapshotsClient.failNextCommit();
        String save = app.call("PlayGames", "saveSnapshot", "{\"name\":\"slot3\",\"data\":\"new\"}");
        assertTrue(save, save.contains("\"success\":false") && save.contains("connection lost"));
        String load = app.call("PlayGames", "loadSnapshot", "{\"name\":\"slot3\"}");
        assertTrue(load, load.contains("\"data\":\"old\""));
    }

    @Test
    public void getPlayerRankAnswersTheBestSubmittedScore() {
        // A leaderboard with no submitted score answers rank as JSON null, not as an error.
        String none = app.call("PlayGames", "getPlayerRank", "{\"leaderboardId\":\"lb_fresh\"}");
        assertTrue(none, none.contains("\"rank\":null"));
        app.call("PlayGames", "submitScore", "{\"leaderboardId\":\"lb_wins\",\"score\":420}");
        // The lower second score must not replace the first: rank 1 is expected to carry 420, the
        // better of 420 and 300.
        app.call("PlayGames", "submitScore", "{\"leaderboardId\":\"lb_wins\",\"score\":300}");
        String rank = app.call("PlayGames", "getPlayerRank", "{\"leaderboardId\":\"lb_wins\"}");
        assertTrue(rank, rank.contains("\"rank\":1") && rank.contains("\"score\":420"));
    }

    @Test
    public void emptyIdsResolveWithoutReachingTheService() {
        for (String method : new String[] {"submitScore", "showLeaderboard", "getPlayerRank", "unlockAchievement", "incrementAchievement"}) {
            // Each method gets both ids empty along with a score and steps, so the empty id alone
            // must stop the call while it still resolves.
            String answer = app.call("PlayGames", method, "{\"leaderboardId\":\"\",\"achievementId\":\"\",\"score\":5,\"steps\":3}");
            assertTrue(answer, answer.contains("\"success\":true") && !answer.contains("\"data\""));
        }
        // Asks the services directly: no score under the empty leaderboard id, no achievement
        // unlocked or stepped, and no screen started.
        assertNull(PlayGames.getLeaderboardsClient(app.activity).loadCurrentPlayerLeaderboardScore("", 2, 0).getResult().get());
        assertFalse(AchievementsClient.isUnlocked(""));
        assertEquals(0, AchievementsClient.getSteps(""));
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());
    }

    @Test
    public void showScreensStartForResult() {
        app.call("PlayGames", "showLeaderboard", "{\"leaderboardId\":\"lb_wins\"}");
        IntentForResult leaderboard = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(9002, leaderboard.requestCode);
        assertEquals("lb_wins", leaderboard.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        app.call("PlayGames", "showAchievements", "{}");
        IntentForResult achievements = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(9003, achievements.requestCode);
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());
    }

    @Test
    public void achievementsReachTheServiceState() {
        app.call("PlayGames", "unlockAchievement", "{\"achievementId\":\"first_win\"}");
        app.call("PlayGames", "incrementAchievement", "{\"achievementId\":\"win_100\",\"steps\":3}");
        // With steps omitted the increment is one, so 3 plus 1 gives the 4 asserted below.
        app.call("PlayGames", "incrementAchievement", "{\"achievementId\":\"win_100\"}");
        assertTrue(AchievementsClient.isUnlocked("first_win"));
        assertEquals(4, AchievementsClient.getSteps("win_100"));
    }
}
