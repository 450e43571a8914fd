package com.almevan.team_common.push;

import android.content.Context;

import com.almevan.team_common.push.utils.TUIOfflinePushLog;

/**
 * 离线推送管理。
 * The push token is the vendor's registration id, which OEMPush sets when PushSetting.initPush
 * registers the phone; it stays for the install, as the vendor keeps it. On a brand whose vendor
 * SDK is not built in it stays empty, which makes callers skip sending an offline push config to IM.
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
        TUIOfflinePushLog.i(TAG, "registerPush " + userId + ", token " + mPushToken);
    }

    /**
     * 退出登录或切换账号时关闭推送
     */
    public void unRegisterPush(Context context, String userId) {
        new OEMPush.OEMPushSetting().unBindUserID(context, userId);
        TUIOfflinePushLog.i(TAG, "unRegisterPush " + userId);
    }

    /**
     * 厂商推送 token；没有厂商推送时为空串
     */
    public String getPushToken() {
        return mPushToken;
    }

    public void setPushToken(String token) {
        mPushToken = token;
    }
}
