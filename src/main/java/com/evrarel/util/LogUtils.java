package com.evrarel.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String tag, String msg) {
        Log.e(tag, msg + "");
    }

    public static void e(String msg) {
        Log.e(TAG, msg + "");
    }

    public static void e(Throwable tr) {
        Log.e(TAG, Log.getStackTraceString(tr));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg + "");
    }

    /**
     * Logs a message prefixed with the current time in milliseconds.
     */
    public static void msgStartTime(String tag, String msg) {
        Log.i(tag, System.currentTimeMillis() + " " + msg);
    }
}
