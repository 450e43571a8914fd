package com.almevan.team_common.push;

import android.content.Context;

import com.almevan.team_common.push.utils.BrandUtil;
import com.almevan.team_common.push.utils.TUIOfflinePushLog;

/**
 * 厂商离线推送接入。
 * The vendor push SDKs (Huawei, Xiaomi, vivo, OPPO, Meizu) are not part of this build, so the
 * channel registers with nothing and only logs what it would have done.
 */
public class OEMPush {

    private static final String TAG = "OEMPush";

    public static class OEMPushSetting implements PushSettingInterface {

        @Override
        public void init(Context context) {
            TUIOfflinePushLog.i(TAG, "init: vendor push SDK not included, nothing registered (businessId="
                    + BrandUtil.getPushBusinessId() + ")");
        }

        @Override
        public void unInit(Context context) {
            TUIOfflinePushLog.i(TAG, "unInit: vendor push SDK not included");
        }

        @Override
        public void bindUserID(String userId) {
            TUIOfflinePushLog.i(TAG, "bindUserID " + userId + ": vendor push SDK not included");
        }

        @Override
        public void unBindUserID(Context context, String userId) {
            TUIOfflinePushLog.i(TAG, "unBindUserID " + userId + ": vendor push SDK not included");
        }
    }
}
