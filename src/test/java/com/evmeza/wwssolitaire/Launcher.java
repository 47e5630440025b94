package com.evmeza.wwssolitaire;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: MainActivity under Robolectric (the device), fed the web layer's messages from a file,
 * one JSON message a line; prints every answer and event the bridge sends back, in order.
 * Usage: Launcher messages.jsonl (Robolectric runs through JUnit, so main hands over to JUnitCore).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("launcher.messages", args[0]);
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppHarness app = new AppHarness();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("launcher.messages")))) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            app.post(line).forEach(answer -> System.out.println("< " + answer));
        }
    }
}
