/*
 * Starts the app under Robolectric and checks that the bridge loads the three plugins and that the
 * hand-written R class matches the packaged resource table.
 */
package com.evmeza.wwssolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsTheBridgeWithTheThreePluginsLoaded() {
        AppHarness app = new AppHarness();
        assertTrue(app.bridge.getPlugin("Ringer").getInstance() instanceof RingerPlugin);
        assertTrue(app.bridge.getPlugin("Billing").getInstance() instanceof BillingPlugin);
        assertTrue(app.bridge.getPlugin("PlayGames").getInstance() instanceof PlayGamesPlugin);
        String signIn = app.call("PlayGames", "signIn", "{}"); // reaches the games SDK that load() initialised
        assertTrue(signIn, signIn.contains("\"success\":true"));
    }

    /** Each resource of the hand-written R that the table holds stands at R's number (public.xml). */
    @Test
    public void handWrittenRMatchesTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        // Each nested class of R names a resource type. A field is looked up first with
        // underscores turned into dots, so Theme_App finds style Theme.App, then as written, and
        // is skipped if neither exists.
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                int id = res.getIdentifier(f.getName().replace('_', '.'), type.getSimpleName(), "com.evmeza.wwssolitaire");
                if (id == 0) id = res.getIdentifier(f.getName(), type.getSimpleName(), "com.evmeza.wwssolitaire");
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
                found++;
            }
        }
        // Requiring seven matches catches a resource missing from the table, whose field the loop
        // would otherwise skip.
        assertEquals(7, found);
    }
}
