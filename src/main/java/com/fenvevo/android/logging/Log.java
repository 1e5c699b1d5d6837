/*
 * Gives SDK classes a one-argument error log with a fixed tag, so callers pass only the message.
 */
package com.fenvevo.android.logging;

/**
 * SDK logging: writes to the Android log under one tag.
 */
public final class Log {
    private static final String TAG = "ReaderCore";

    private Log() {
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
