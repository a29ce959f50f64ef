/*
 * Routes debug, error, info, verbose and warning logging through one static switch, read from
 * Constants.PRINT_LOGS when the class loads. Turning that constant off silences every call made
 * through this class.
 */
package com.app.university.updates.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log that prints only while logging is enabled
 * (Constants.PRINT_LOGS). The one-argument forms log under this class's tag.
 */
public class Logger {

    private static final String TAG = Logger.class.getSimpleName();
    /**
     * Copied once at class load and never reassigned in this class.
     */
    private static boolean loggerEnabled = Constants.PRINT_LOGS;

    /**
     * An instance method although the flag is static, so a caller needs a Logger object to query
     * it.
     */
    public boolean isLoggerEnabled() {
        return loggerEnabled;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (loggerEnabled) Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        // Passing the throwable also prints its stack trace.
        if (loggerEnabled) Log.d(tag, message, throwable);
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (loggerEnabled) Log.e(tag, message);
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (loggerEnabled) Log.i(tag, message);
    }

    public static void v(String tag, String message) {
        if (loggerEnabled) Log.v(tag, message);
    }

    public static void w(String tag, String message) {
        if (loggerEnabled) Log.w(tag, message);
    }
}
