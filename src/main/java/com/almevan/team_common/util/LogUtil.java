package com.almevan.team_common.util;

import android.util.Log;

/**
 * 日志工具，基于 android.util.Log
 */
public class LogUtil {

    /**
     * Tag used by the one-argument overloads.
     */
    private static final String DEFAULT_TAG = "TeamLog";

    /**
     * Any object is printed through String.valueOf, so a null message prints "null" (Log itself
     * rejects a null message).
     */
    public static void d(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
