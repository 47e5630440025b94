package com.evmeza.wwssolitaire;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import com.getcapacitor.Bridge;
import com.getcapacitor.MessageHandler;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Starts MainActivity under Robolectric and talks to its bridge the way the web layer does. */
final class AppHarness {
    final MainActivity activity;
    final Bridge bridge;
    private final MessageHandler handler;
    private String lastAnswer;
    private int callbackId;

    AppHarness() {
        PackageInfo webView = new PackageInfo(); // the device's WebView, checked by Bridge.isMinimumWebViewInstalled()
        webView.packageName = "com.google.android.webview";
        webView.versionName = "130.0.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = activity.getBridge();
        handler = (MessageHandler) shadowOf(bridge.getWebView()).getJavascriptInterface("androidBridge");
        lastAnswer = shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
    }

    /** Posts one JSON message; returns every answer and event the bridge sends back, in order. */
    List<String> post(String message) {
        handler.postMessage(message);
        List<String> answers = new ArrayList<>();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            for (Looper looper : ShadowLooper.getAllLoopers()) if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
            if (main.isIdle()) return answers;
            main.runOneTask();
            String js = shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
            if (js != lastAnswer) answers.add(js); // a new evaluateJavascript call, even with equal text
            lastAnswer = js;
        }
    }

    /** Calls a plugin method with JSON options; returns what came back, one answer a line. */
    String call(String pluginId, String methodName, String options) {
        return String.join("\n", post("{\"callbackId\":\"" + ++callbackId + "\",\"pluginId\":\"" + pluginId
                + "\",\"methodName\":\"" + methodName + "\",\"options\":" + options + "}"));
    }
}
