/*
 * Builds and posts chat notifications and turns instant-messaging messages into one-line preview
 * text. sendNotification sets up a high-importance channel, builds the notification, and stores
 * the manager and builder in static fields that updateNotification reuses, so updateNotification
 * must follow at least one sendNotification. getMessageNotificationContent chooses a preview by
 * element type and hands custom and group-tip messages to the private formatters below.
 * Notification ids come from one static counter shared by both generateNotifyId overloads and
 * reset by clearAllNotification; the rest covers the MMKV-backed push switch, the foreground sound
 * and vibration.
 */
package com.almevan.team_common.util.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.push.utils.BrandUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;

import java.util.HashMap;
import java.util.Map;

public class NotificationUtil {

    /**
     * Set by each sendNotification call and read by updateNotification; both stay null until the
     * first send.
     */
    private static NotificationManager mNotificationManager;
    private static NotificationCompat.Builder mBuilder;
    /**
     * Maps a caller key to the id it was first given, so repeated keys reuse one notification
     * slot; cleared together with mNotifyId.
     */
    private static Map<String, Integer> mNotifyIdMap = new HashMap<>();
    private static int mNotifyId = 0;
    /**
     * Compared with the id passed to notifyForeground; a match suppresses the sound but not the
     * vibration.
     */
    private static String mFilterNotifyForegroundId;

    /**
     * 发送通知
     */
    public static void sendNotification(Context context, Class cls, String title, String text, int notifyId) {
        // Devices matched by the BrandUtil brand check use the "high_system" channel, which
        // TeamCommonUtil creates; all others use a channel created right here.
        String channelId;
        if (BrandUtil.isBrandXiaoMi()) {
            channelId = "high_system";
        } else {
            channelId = "channel_online_chat_msg";
        }
        // Tapping the notification starts the activity class cls, and the auto-cancel set below
        // then removes the notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, cls), 0);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //如果当前运行环境版本大于等于Android 8.0

            if (BrandUtil.isBrandXiaoMi()) {

                TeamCommonUtil.createXiaoMiNotificationChannel(context);

            } else {
                //创建一个用来消息通知的渠道对象，参数ID为channelId，参数name为频道名字
                NotificationChannel channel = new NotificationChannel(channelId, "在线聊天消息", NotificationManager.IMPORTANCE_HIGH);
                //设置通知的描述，该方法需要传入一个String类型的字符串，一般来说传入渠道所对应的名字，方便用户理解
                channel.setDescription("在线聊天");
                //最后，通过NotificationManager对象的createNotificationChannel()
                //方法创建该渠道，只有当Android版本大于等于Android 8.0时才可用
                mNotificationManager.createNotificationChannel(channel);
            }
        }
        //向Notification的Builder中传递渠道ID，其值与上面创建的渠道ID一致
        mBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .setShowWhen(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{100, 200, 100, 200})
                .setAutoCancel(true);
        // Posting with an id that is already shown replaces that notification instead of adding
        // another, so ids from generateNotifyId(key) give one notification per key.
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * 更新通知
     */
    public static void updateNotification(String title, String text, int notifyId) {
        // Changes only the title and text of the builder stored by the last sendNotification,
        // keeping its channel, icon and content intent; calling this before any sendNotification
        // hits a null builder.
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * Returns "" for element types not listed and for group tips when showSender is false; text
     * messages yield their text, media types a bracketed label, and custom messages go through
     * JSON parsing or show the raw data.
     */
    public static String getMessageNotificationContent(V2TIMMessage message, boolean showSender) {
        String content = "";
        // 群消息且不是自己发送的，需要在内容前加上发送者名字
        boolean prefixSender = TextUtils.isEmpty(message.getUserID())
                && !TextUtils.equals(message.getSender(), CacheUtil.getInstance().getUserIdStr());
        int type = message.getElemType();
        switch (type) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                if (message.getTextElem() != null) {
                    // Formatting with "%s" turns a null text into the literal string "null".
                    content = new StringBuffer().append(String.format("%s", message.getTextElem().getText())).toString();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:

                content = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:

                content = "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:

                content = "[视频]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:

                content = "[文件]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:

                content = "[地址]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:

                content = "[动画表情]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                if (showSender && message.getGroupTipsElem() != null) {
                    content = getTipsMessage(message.getGroupTipsElem());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:

                // Null payload bytes leave content empty; non-null bytes are decoded with the
                // platform default charset.
                if (message.getCustomElem().getData() != null) {

                    String data = new String(message.getCustomElem().getData());
                    // Only payloads starting with "{" are treated as JSON; anything else, and JSON
                    // that Gson rejects, is shown raw after a "[系统消息]" label.
                    if (data.startsWith("{")) {
                        AudionLocalTextBean now;
                        try {
                            now = new Gson().fromJson(data, AudionLocalTextBean.class);
                        } catch (JsonSyntaxException e) {
                            content = "[系统消息]" + data;
                            // break leaves the switch, so the sender prefix below is still applied
                            // to the fallback text.
                            break;
                        }
                        content = getCustomMsg(message, now);
                    } else {
                        StringBuffer contentBuilder = new StringBuffer()
                                .append("[系统消息]");
                        contentBuilder.append(data);
                        content = contentBuilder.toString();
                    }

                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                content = "发来一条新消息";
                break;
            default:
                content = "";

        }
        if (prefixSender) {
            StringBuffer msg = new StringBuffer();
            // A non-empty friend remark wins over the nickname.
            msg.append(TextUtils.isEmpty(message.getFriendRemark()) ? message.getNickName() : message.getFriendRemark())
                    .append("：")
                    .append(content);
            content = msg.toString();
        }
        return content;
    }

    /**
     * 自定义消息
     */
    private static String getCustomMsg(V2TIMMessage message, AudionLocalTextBean now) {
        // The bean's type is a string; a non-numeric value throws NumberFormatException, which is
        // not caught here or in getMessageNotificationContent.
        int type = Integer.parseInt(now.getType());
        switch (type) {

            case AudionLocalTextBean.TYPE_WITHDRAW:

                // Withdraw notices show the sender's nickname in quotes, e.g. "\"N\" 撤回了一条消息", and
                // only when the bean carries non-empty text; otherwise the method returns "".
                if (!TextUtils.isEmpty(now.getMessageTextElemText())) {
                    StringBuffer builder = new StringBuffer();
                    builder
                            .append("\"")
                            .append(message.getNickName())
                            .append("\"")
                            .append(" ")
                            .append("撤回了一条消息");
                    return builder.toString();
                }
                break;
            case 2:

                if (!TextUtils.isEmpty(now.getMessageTextElemText())) {
                    return now.getMessageTextElemText();
                }
                break;
            case AudionLocalTextBean.TYPE_QUOTE:

                return getQuote(message, now);
            case AudionLocalTextBean.TYPE_OFFICIAL:
                return getAdminMsg(now);
            // Both red-envelope types share one label; a null envelope content appends the text
            // "null".
            case AudionLocalTextBean.TYPE_RED_ENVELOPES_PRIVATE:
            case AudionLocalTextBean.TYPE_RED_ENVELOPES_GROUP:
                StringBuffer builder = new StringBuffer();
                builder.append("[团币红包]")
                        .append(now.getRedEnvelopesContent());
                return builder.toString();
        }
        // Reached for unknown types and for the withdraw and text cases without text.
        return "";
    }

    /**
     * 系统消息
     */
    private static String getAdminMsg(AudionLocalTextBean now) {

        // Builds the preview for official messages from their inner message type; unmatched types
        // and text messages with empty text return "".
        switch (now.getMessageType()) {
            case AudionLocalTextBean.MESSAGE_TYPE_TEXT:

                if (!TextUtils.isEmpty(now.getMessageTextElemText())) {
                    StringBuffer content = new StringBuffer()
                            .append(String.format("系统消息：%s", now.getMessageTextElemText()));
                    return content.toString();
                }
                break;
            case AudionLocalTextBean.MESSAGE_TYPE_PICTURE:
            case AudionLocalTextBean.MESSAGE_TYPE_PICTURE_TEXT:

                return new StringBuilder()
                        .append("系统消息：")
                        .append("[图片]")
                        .toString();
            case AudionLocalTextBean.MESSAGE_TYPE_VIDEO:
            case AudionLocalTextBean.MESSAGE_TYPE_VIDEO_TEXT:

                return new StringBuilder()
                        .append("系统消息：")
                        .append("[视频]")
                        .toString();
            case AudionLocalTextBean.MESSAGE_TYPE_ONLOOKER_GROUP:

                if (!TextUtils.isEmpty(now.getGroupBName())) {
                    return new StringBuffer()
                            .append("\"")
                            .append(now.getGroupAName())
                            .append("\"")
                            .append(" ")
                            .append("正在围观")
                            .toString();
                }
                break;

            case AudionLocalTextBean.MESSAGE_TYPE_BLEND_GROUP:

                // Each name is added only when non-empty: names A and B give "\"A\" 与 \"B\" 正在交融",
                // only A gives "\"A\"", and neither gives "".
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(now.getGroupAName())) {

                    sb.append("\"");
                    sb.append(now.getGroupAName());
                    sb.append("\"");
                }
                if (!TextUtils.isEmpty(now.getGroupBName())) {

                    sb.append(" 与 ");
                    sb.append("\"");
                    sb.append(now.getGroupBName());
                    sb.append("\"");
                    sb.append(" 正在交融");
                }
                return sb.toString();
        }
        return "";
    }

    /**
     * 获取引用
     */
    private static String getQuote(V2TIMMessage message, AudionLocalTextBean now) {

        // Quote previews show the quoting sender's nickname and the bean text, e.g. "N：hi"; empty
        // text returns "".
        if (!TextUtils.isEmpty(now.getMessageTextElemText())) {
            StringBuffer content = new StringBuffer()
                    .append(message.getNickName())
                    .append("：")
                    .append(String.format("%s", now.getMessageTextElemText()));
            return content.toString();
        }
        return "";
    }

    /**
     * 系统消息提示
     */
    private static String getTipsMessage(V2TIMGroupTipsElem tipsElem) {

        // Every result starts with "[系统消息]", so an unhandled tip type still yields that label
        // alone.
        StringBuffer sb = new StringBuffer();
        sb.append("[系统消息]");
        StringBuffer memeberBuff = new StringBuffer();
        // Member nicknames are joined with commas and the trailing comma is cut below, e.g.
        // members A and B give "A,B".
        for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : tipsElem.getMemberList()) {

            memeberBuff.append(v2TIMGroupMemberInfo.getNickName());
            memeberBuff.append(",");
        }


        String name = "";
        if (tipsElem.getOpMember() != null && !TextUtils.isEmpty(tipsElem.getOpMember().getNickName())) {

            name = tipsElem.getOpMember().getNickName();
        } else {

            // Without an operator nickname the operator is shown as "管理员".
            name = "管理员";
        }
        String member = "";
        // With no members the buffer stays empty and member remains "", so the substring never
        // sees a negative end.
        if (!TextUtils.isEmpty(memeberBuff.toString())) {

            member = memeberBuff.substring(0, memeberBuff.length() - 1);
        }
        switch (tipsElem.getType()) {
            //群成员加入（自己主动入群）
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN:
                // e.g. a join by A and B gives "[系统消息]欢迎 \"A,B\" 加入本团".
                sb.append("欢迎 \"");
                sb.append(member);
                sb.append("\"");
                sb.append(" 加入本团");
                break;
            //群成员加入（被邀请入群）
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE:
                sb.append(name);
                sb.append(" 邀请 \"");
                sb.append(member);
                sb.append("\"");
                sb.append(" 加入本团");
                break;
            //群成员退出
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT_GROUP:
                sb.append("\"");
                sb.append(member);
                sb.append("\"");
                sb.append(" 退出本团");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED:
                sb.append(name);
                sb.append(" 将\"");
                sb.append(member);
                sb.append("\"");
                sb.append(" 踢出本团");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN:
                sb.append(name);
                sb.append(" 将 \"");
                sb.append(member);
                sb.append("\"");
                sb.append(" 设置为管理员");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN:
                sb.append(name);
                sb.append(" 取消 \"");
                sb.append(member);
                sb.append("\"");
                sb.append(" 管理员身份");
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE:
                sb.append(name);
                sb.append("修改了团资料");
                break;
            default:
                break;
        }
        return sb.toString();
    }

    /**
     * 按key生成一个通知id，相同key返回相同id
     */
    public static int generateNotifyId(String key) {

        // Example on a fresh state: key "a" gets 1, key "b" gets 2, and "a" again returns 1
        // without advancing the counter.
        if (mNotifyIdMap.containsKey(key)) {
            return mNotifyIdMap.get(key);
        } else {
            mNotifyId = mNotifyId + 1;

            mNotifyIdMap.put(key, mNotifyId);
        }

        return mNotifyId;
    }

    /**
     * 生成一个新的通知id
     */
    public static int generateNotifyId() {
        // Shares mNotifyId with the keyed overload, so after the example above this returns 3 and
        // does not reuse an id handed out for a key until clearAllNotification resets the counter.
        mNotifyId = mNotifyId + 1;
        return mNotifyId;
    }

    /**
     * 清除未读消息通知
     */
    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // Map and counter are reset together with cancelAll, so ids restart at 1 once this app's
        // notifications are gone.
        mNotifyIdMap.clear();
        mNotifyId = 0;
    }

    public static boolean getPushSwitchState() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // An unset switch reads as true, so push stays on until setPushSwitchState(false) is
        // stored.
        return defaultMMKV.getBoolean("PUSH_SWITCH_STATE", true);
    }

    /**
     * 设置push开关
     */
    public static void setPushSwitchState(boolean state) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        defaultMMKV.putBoolean("PUSH_SWITCH_STATE", state);
    }

    /**
     * 设置前台通知时需要过滤（不播放提示音）的id
     */
    public static void setFilterNotifyForegroundId(String foregroundId) {
        mFilterNotifyForegroundId = foregroundId;
    }

    /**
     * 前台通知提醒
     */
    public static void notifyForeground(String notifyForegroundId) {
        // TextUtils.equals treats two nulls as equal, so with no filter set a null id also plays
        // no sound; any Throwable from ringtone or vibrator is swallowed, so this never throws to
        // the caller.
        try {
            //播放通知音频
            if (!TextUtils.equals(mFilterNotifyForegroundId, notifyForegroundId)) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(BaseApplication.getInstance(), notification);
                r.play();
            }
            //震动
            AudioManager am = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            // Vibration depends only on the ringer being in vibrate mode, not on the filter id; in
            // normal or silent mode there is none.
            if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                vibrator();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 手机震动 (200ms一次)
     */
    public static void vibrator() {
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * 手机震动 (自定义)
     */
    public static void vibrator(long timeout) {
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // timeout is the vibration length in milliseconds.
        vibrator.vibrate(timeout);
    }
}
