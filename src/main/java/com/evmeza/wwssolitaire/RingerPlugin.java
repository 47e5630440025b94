/*
 * Exposes a Capacitor plugin named "Ringer" that reports the device ringer mode, plays vibrations
 * and shares a PNG image through the system share sheet. The vibrate and vibratePattern methods
 * both go through doVibrate, which gets the vibrator from getVibrator and picks the API the
 * running Android version supports. Failures in the ringer lookup and in vibration are swallowed,
 * so those calls still resolve, while shareImage rejects its call on any error.
 */
package com.evmeza.wwssolitaire;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.File;
import java.io.FileOutputStream;

@CapacitorPlugin(name = "Ringer")
public class RingerPlugin extends Plugin {
    @PluginMethod
    public void getMode(PluginCall call) {
        String mode = "normal";
        try {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                int ringerMode = am.getRingerMode();
                // Normal mode, any other value, or any failure reports "normal".
                if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                    mode = "silent";
                } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    mode = "vibrate";
                }
            }
        } catch (Exception e) {
        }
        JSObject ret = new JSObject();
        ret.put("mode", mode);
        call.resolve(ret);
    }

    /**
     * On Android 12 (S) and later the default vibrator comes from VibratorManager, and older
     * versions use VIBRATOR_SERVICE; null means there is no context or no manager.
     */
    private Vibrator getVibrator() {
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vm = (VibratorManager) ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            if (vm != null) {
                return vm.getDefaultVibrator();
            }
            return null;
        }
        return (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Pass a pattern for a waveform, or null plus singleDuration for one pulse; repeat index -1
     * plays the effect once. Devices without a vibrator do nothing, and exceptions are ignored.
     */
    private void doVibrate(long[] pattern, long singleDuration) {
        try {
            Vibrator v = getVibrator();
            if (v != null && v.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (pattern != null) {
                        v.vibrate(VibrationEffect.createWaveform(pattern, -1));
                    } else {
                        // A one-shot needs a positive duration, so values below 1 ms become 1.
                        v.vibrate(VibrationEffect.createOneShot(Math.max(1L, singleDuration), VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else if (pattern != null) {
                    v.vibrate(pattern, -1);
                } else {
                    v.vibrate(singleDuration);
                }
            }
        } catch (Exception e) {
        }
    }

    @PluginMethod
    public void vibrate(PluginCall call) {
        // With no duration given the pulse lasts 30 ms, and zero or negative values are raised to
        // 1 ms.
        long duration = call.getInt("duration", 30).longValue();
        doVibrate(null, Math.max(1L, duration));
        call.resolve();
    }

    @PluginMethod
    public void vibratePattern(PluginCall call) {
        try {
            JSArray arr = call.getArray("pattern");
            // A missing or empty pattern vibrates nothing, but the call still resolves below.
            if (arr != null && arr.length() > 0) {
                // Waveform timings alternate off and on and start with off, so the extra leading
                // slot is a 0 ms delay; input [100, 50, 100] becomes [0, 100, 50, 100], which
                // means vibrate 100 ms, pause 50 ms, vibrate 100 ms. Negative or non-numeric
                // entries become 0.
                long[] pattern = new long[arr.length() + 1];
                pattern[0] = 0;
                for (int i = 0; i < arr.length(); i++) {
                    pattern[i + 1] = Math.max(0L, arr.optLong(i, 0L));
                }
                doVibrate(pattern, 0L);
            }
        } catch (Exception e) {
        }
        call.resolve();
    }

    @PluginMethod
    public void shareImage(PluginCall call) {
        try {
            String b64 = call.getString("base64", "");
            // The guard keeps indexOf from failing if the value comes back null despite the
            // default.
            if (b64 == null) {
                b64 = "";
            }
            // Dropping everything up to the comma strips a data-URL prefix such as
            // "data:image/png;base64,".
            int comma = b64.indexOf(',');
            if (comma >= 0) {
                b64 = b64.substring(comma + 1);
            }
            byte[] bytes = Base64.decode(b64, Base64.DEFAULT);
            Context ctx = getContext();
            File dir = new File(ctx.getCacheDir(), "shares");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The fixed name means each share overwrites the image from the previous one.
            File file = new File(dir, "win.png");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bytes);
                fos.flush();
            } finally {
                fos.close();
            }
            // The authority must match a FileProvider registered for this package, or
            // getUriForFile throws and the call is rejected.
            String authority = ctx.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(ctx, authority, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            String text = call.getString("text", "");
            if (text != null && !text.isEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, call.getString("title", "Share"));
            // NEW_TASK lets this start from a context that is not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ctx.startActivity(chooser);
            call.resolve();
        } catch (Exception e) {
            // Any failure lands here, including malformed base64, which Base64.decode rejects by
            // throwing.
            String msg = e.getMessage();
            call.reject("share failed: " + (msg != null ? msg : "unknown"));
        }
    }
}
