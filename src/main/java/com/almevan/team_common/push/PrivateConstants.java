package com.almevan.team_common.push;

/**
 * Per-vendor push credentials and business IDs used by the offline push setup.
 */
public class PrivateConstants {

    // 小米推送的 AppId、AppKey
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    /**
     * Each BuzId is specific to its vendor channel; do not swap them between vendors.
     */
    public static final long XM_PUSH_BUZID = 24009L;

    // 华为推送的 BuzId
    public static final long HW_PUSH_BUZID = 24010L;

    // 魅族推送的 BuzId
    public static final long MZ_PUSH_BUZID = 24017L;

    // 魅族推送的 AppId
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    // 魅族推送的 AppKey
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";

    // VIVO 推送的 BuzId
    public static final long VIVO_PUSH_BUZID = 24011L;

    // OPPO 推送的 appKey
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";

    // OPPO 推送的 appSecret
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";

    // OPPO 推送的 BuzId
    public static final long OPPO_PUSH_BUZID = 24012L;

    // 角标使用的入口类名
    public static final String BADGE_CLASS_NAME = "com.tordefen.team_main.MainActivity";

    /**
     * Default for PushSetting.isTPNSChannel, used only when no value is stored under the
     * "isTPNSChannel" preference.
     */
    public static final boolean isTPNSChannel = false;
}
