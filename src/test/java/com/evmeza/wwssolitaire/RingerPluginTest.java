/*
 * Drives the Ringer plugin through the bridge and checks its effects on Robolectric's shadows: the
 * ringer mode it names, what the default vibrator played, and the PNG and share chooser it
 * produces.
 */
package com.evmeza.wwssolitaire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.os.VibratorManager;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class RingerPluginTest {
    private AppHarness app;
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        app = new AppHarness();
        // The plugin's vibrations are read from this vibrator's shadow: the last duration, pattern
        // and repeat played.
        Vibrator v = ((VibratorManager) app.activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
        vibrator = shadowOf(v);
    }

    @Test
    public void getModeNamesTheRingerMode() {
        AudioManager audio = (AudioManager) app.activity.getSystemService(Context.AUDIO_SERVICE);
        String[] names = {"silent", "vibrate", "normal"};
        // Modes 0, 1 and 2 are AudioManager's RINGER_MODE_SILENT, VIBRATE and NORMAL, so names is
        // indexed by mode.
        for (int mode = 0; mode <= 2; mode++) {
            audio.setRingerMode(mode);
            String answer = app.call("Ringer", "getMode", "{}");
            assertTrue(answer, answer.contains("\"mode\":\"" + names[mode] + "\""));
        }
    }

    @Test
    public void vibrateRunsOnceForTheDurationOr30Ms() {
        assertTrue(app.call("Ringer", "vibrate", "{\"duration\":120}").contains("\"success\":true"));
        assertEquals(120, vibrator.getMilliseconds());
        app.call("Ringer", "vibrate", "{}");
        assertEquals(30, vibrator.getMilliseconds());
    }

    @Test
    public void vibratePatternPlaysTheWaveformOnceAndAlwaysResolves() {
        assertTrue(app.call("Ringer", "vibratePattern", "{\"pattern\":[30,50,30]}").contains("\"success\":true"));
        // The pattern [30,50,30] plays as the waveform {0,30,50,30}, with a 0 ms delay first, and
        // repeat -1 means it plays once.
        assertArrayEquals(new long[] {0, 30, 50, 30}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
        // An empty or missing pattern still resolves with success instead of rejecting.
        assertTrue(app.call("Ringer", "vibratePattern", "{\"pattern\":[]}").contains("\"success\":true"));
        assertTrue(app.call("Ringer", "vibratePattern", "{}").contains("\"success\":true"));
    }

    @Test
    public void shareImageWritesThePngAndStartsAChooser() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // The test expects the base64 after the data: prefix to decode to the four bytes in png,
        // written to shares/win.png in the cache directory.
        String answer = app.call("Ringer", "shareImage",
                "{\"base64\":\"data:image/png;base64,iVBORw==\",\"text\":\"I won!\",\"title\":\"Share win\"}");
        assertTrue(answer, answer.contains("\"success\":true"));
        File file = new File(app.activity.getCacheDir(), "shares/win.png");
        assertArrayEquals(png, Files.readAllBytes(file.toPath()));

        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the file as a FileProvider content URI
        // plus a read grant so the receiving app can open it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Uri.parse("content://com.evmeza.wwssolitaire.fileprovider/shares/win.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("I won!", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareImageRejectsBadBase64() {
        // Text that is not valid base64 rejects the call with a message starting share failed:.
        String answer = app.call("Ringer", "shareImage", "{\"base64\":\"not base64!\"}");
        assertFalse(answer, answer.contains("\"success\":true"));
        assertTrue(answer, answer.contains("share failed: "));
    }
}
