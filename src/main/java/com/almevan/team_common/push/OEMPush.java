package com.almevan.team_common.push;

import android.content.Context;

import com.almevan.team_common.push.utils.BrandUtil;
import com.almevan.team_common.push.utils.TUIOfflinePushLog;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 厂商离线推送接入。
 * The vendor is picked by the phone's brand. Xiaomi registers with MiPush and its registration id
 * becomes the push token; the other vendors' SDKs (Huawei, vivo, OPPO, Meizu) are not part of this
 * build, so on those phones nothing is registered and there is no token.
 */
public class OEMPush {

    private static final String TAG = "OEMPush";

    public static class OEMPushSetting implements PushSettingInterface {

        @Override
        public void init(Context context) {
            if (BrandUtil.isBrandXiaoMi()) {
                MiPushClient.registerPush(context, PrivateConstants.XM_PUSH_APPID, PrivateConstants.XM_PUSH_APPKEY);
                TUIOfflinePushManager.getInstance().setPushToken(MiPushClient.getRegId(context));
                return;
            }
            TUIOfflinePushLog.i(TAG, "init: no vendor push SDK for this brand, nothing registered (businessId="
                    + BrandUtil.getPushBusinessId() + ")");
        }

        @Override
        public void unInit(Context context) {
            TUIOfflinePushLog.i(TAG, "unInit");
        }

        @Override
        public void bindUserID(String userId) {
            TUIOfflinePushLog.i(TAG, "bindUserID " + userId);
        }

        @Override
        public void unBindUserID(Context context, String userId) {
            TUIOfflinePushLog.i(TAG, "unBindUserID " + userId);
        }
    }
}
