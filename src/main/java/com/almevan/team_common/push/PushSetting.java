/*
 * Reads the isTPNSChannel switch from the "TUIKIT_DEMO_SETTINGS" preferences, falling back to
 * PrivateConstants.isTPNSChannel, and stores it in a static field, then starts the vendor push
 * setup through OEMPushSetting.
 */
package com.almevan.team_common.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.almevan.team_common.push.OEMPush.OEMPushSetting;
import com.almevan.team_common.push.utils.TUIOfflinePushLog;

/**
 * 离线推送初始化
 */
public class PushSetting {
    /**
     * Shared across the process and set only by initPush, so it reads false until initPush has
     * run.
     */
    public static boolean isTPNSChannel;

    public void initPush(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("TUIKIT_DEMO_SETTINGS", Context.MODE_PRIVATE);
        isTPNSChannel = sharedPreferences.getBoolean("isTPNSChannel", PrivateConstants.isTPNSChannel);
        TUIOfflinePushLog.i("PushSetting", "initPush isTPNSChannel = " + isTPNSChannel);
        //离线推送SDK介入三方初始化
        OEMPushSetting oemPushSetting = new OEMPushSetting();
        oemPushSetting.init(context);
    }
}
