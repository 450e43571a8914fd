/*
 * Wraps Log.i, prefixing every tag with "TUIOfflinePush-" and printing a null message as "null".
 */
package com.almevan.team_common.push.utils;

import android.util.Log;

/**
 * 离线推送日志
 */
public class TUIOfflinePushLog {

    private static final String PREFIX = "TUIOfflinePush-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }
}
