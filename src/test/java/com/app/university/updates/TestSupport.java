package com.app.university.updates;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Shared test helpers: the stand-in servers, the main looper and what a screen shows. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in API server (once per JVM) and points the Firestore stand-in at the sample data. */
    public static void startServers() {
        ApiServer.start();
        System.setProperty("firestore.data", "stubs/data/firestore.json");
        System.setProperty("api.data", "stubs/data/api.json");
    }

    /** Points the Firestore stand-in at a file holding the given JSON. */
    public static void firestore(String json) {
        System.setProperty("firestore.data", write("firestore", json).getPath());
    }

    /** Points the API stand-in at a file holding the given JSON. */
    public static void api(String json) {
        System.setProperty("api.data", write("api", json).getPath());
    }

    private static File write(String name, String json) {
        try {
            File file = File.createTempFile(name, ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of every shown TextView (buttons included) under the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
