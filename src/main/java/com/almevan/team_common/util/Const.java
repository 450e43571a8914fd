/*
 * Holds app-wide constants: key strings for user fields, loading hint texts, group chat codes and
 * roles, request codes, draft keys, notification channel IDs and a resource prefix. Every field is
 * a compile-time constant. The one method builds a cache directory path for mixed voice
 * recordings.
 */
package com.almevan.team_common.util;

import android.content.Context;

/**
 * <pre>
 *     desc   : 常量类
 * </pre>
 */
public class Const {

    //CommonMenuView的类型
    public static final String TYPE = "";

    //Chat类型
    public static final String CHAT_TYPE = "";
    public static final String HINT_LOGIN = "登陆中";
    public static final String HINT_UPLOADING = "上传中";
    public static final String HINT_LOADING = "加载中";

    /**
     * Changing any of these values changes the key that every user of the constant reads and
     * writes.
     */
    public static final String SP_USER_ID = "id";//用户id
    public static final String SP_USER_TOKEN = "token";//token
    public static final String SP_USER_NAME = "SP_USER_NAME";//user昵称
    public static final String SP_USER_HEADER = "SP_USER_HEADER";//头像
    public static final String SP_USER_Sig = "user_sig";//签名
    public static final String SP_LOCATION_ID = "location_id";//country
    public static final String SP_COLLEGE_ID = "college_id";//college
    public static final String SP_ORD_NUMBER = "ord_number";
    public static final String SP_FORCE_ADD_GROUP_STATE = "SP_FORCE_ADD_GROUP_STATE";//强制加群
    public static final String SP_CONFIRM_READ_AGREEMENT = "CONFIRM_READ_AGREEMENT";//确认阅读协议
    public static final String SP_FIRST_INSTALL = "SP_FIRST_INSTALL";//第一次安装

    /*===========================群聊相关=============================*/
    public static final int CODE = 2000;
    /** 群聊天 背景皮肤 */
    public static final int GROUP_BACKGROUND_CODE = 2000;
    /** 群聊天背景 皮肤类型 */
    public static final String GROUP_BACKGROUND_TYPE = "0";
    /** 当前用户是群组的创建人 */
    public static final String GROUP_ROLE_OWNER_FLAG = "Owner";
    /** 群组用户角色 */
    public interface GroupRole {
        /**
         * The role values are ordered owner 400, then admin 300, then normal 200.
         */
        int ROLE_OWNER = 400;
        int ROLE_ADMIN = 300;
        int ROLE_NORMAL = 200;
    }
    public static final String CHAT_ID = "chat_id";
    public static final String CHAT_TITLE = "chat_title";
    public static final String CHAT_LAST_MESSAGE = "chat_last_message";
    public static final String NOT_SUPPORT_MSG_TYPE_TIPS_TEXT = "当前版本不支持该消息类型";
    /**
     * Since it is built only from constants, this is also a compile-time constant: the tip text
     * wrapped in 【 】.
     */
    public static final String NOT_SUPPORT_MSG_TYPE_TIPS_TEXT_BRACKETS = "【" + NOT_SUPPORT_MSG_TYPE_TIPS_TEXT + "】";
    /*===========================群聊相关=============================*/

    //最大图片选择数量
    public static final int PIC_MAX = 9;

    //请求码
    public static final int GALLERY_CODE = 2;
    /**
     * Camera 1, gallery 2 and crop 3 stay distinct so the result for each request can be told
     * apart.
     */
    public static final int CAMERA_CODE = 1;
    public static final int CROP_CODE = 3;

    public static final String DRAFT_TEXT = "DRAFT_TEXT";
    public static final String DRAFT_QUOTE = "DRAFT_QUOTE";

    //通知栏channel类型
    public static final String NOTIFICATION_CHAT_MSG_CHANNEL_ID_XIAOMI = "high_system";
    public static final String NOTIFICATION_CHAT_MSG_ONLINE_CHANNEL_ID = "channel_online_chat_msg";
    public static final String NOTIFICATION_CHAT_MSG_OFFLINE_CHANNEL_ID = "channel_offline_chat_msg";

    /** 推送开关标记*/
    public static final String PUSH_SWITCH_STATE = "PUSH_SWITCH_STATE";
    /** 资源文件地址*/
    public static final String ASSET_URL_PREFIX = "https://oss.assets.example/";

    /**
     * 获取混音的录音存放路径
     *
     * @param context
     */
    public static String getGroupMixVoiceCacheDir(Context context) {
        String dir = null;
        // Returns null when context is null. Otherwise it returns the external cache path plus a
        // fixed subpath ending in "/", so a file name can be appended directly.
        if (context != null) {
            dir = context.getExternalCacheDir().getAbsolutePath() + "/yuanYuZhou/mixVoice/";
        }
        return dir;
    }

    public static final int ACTIVITY_CODE = 0X3E9;

    /** 相机权限回调 */
    public static final int CAMERA_PERMISSION = 0X01;

    public interface TeamMyLine {
        /** 同意别人 */
        int TYPE_AGREE_NEW_FRIEND = 1;

        /** 加别人 */
        int TYPE_ADD_OTHER = 2;
    }
}
