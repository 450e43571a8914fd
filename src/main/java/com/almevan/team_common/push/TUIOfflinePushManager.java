package com.almevan.team_common.push;

import android.content.Context;

import com.almevan.team_common.push.utils.TUIOfflinePushLog;

/**
 * 离线推送管理。
 * No vendor push SDK is built in, so no push token is ever obtained: registering and
 * unregistering only log, and getPushToken stays empty, which makes callers skip sending an
 * offline push config to IM.
 */
public class TUIOfflinePushManager {

    private static final String TAG = "TUIOfflinePushManager";
    private static volatile TUIOfflinePushManager instance;

    private String mPushToken = "";

    private TUIOfflinePushManager() {
    }

    public static TUIOfflinePushManager getInstance() {
        if (instance == null) {
            synchronized (TUIOfflinePushManager.class) {
                if (instance == null) {
                    instance = new TUIOfflinePushManager();
                }
            }
        }
        return instance;
    }

    /**
     * 登录后开启推送
     */
    public void registerPush(Context context, String userId) {
        new OEMPush.OEMPushSetting().bindUserID(userId);
        TUIOfflinePushLog.i(TAG, "registerPush " + userId + ": no vendor push, no token");
    }

    /**
     * 退出登录或切换账号时关闭推送
     */
    public void unRegisterPush(Context context, String userId) {
        new OEMPush.OEMPushSetting().unBindUserID(context, userId);
        mPushToken = "";
        TUIOfflinePushLog.i(TAG, "unRegisterPush " + userId);
    }

    /**
     * 厂商推送 token；没有厂商推送时为空串
     */
    public String getPushToken() {
        return mPushToken;
    }
}
