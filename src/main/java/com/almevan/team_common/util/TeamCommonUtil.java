/*
 * Static helpers for a chat app's UI and messaging. They read an EditText's length limit, pull
 * locally stored audio-text data out of messages, format counts and URLs, classify group ids, poll
 * friend requests, create notification channels, copy to the clipboard, ellipsize and highlight
 * text, mask sensitive words, deep-copy lists and map gender codes. Most methods stand alone. The
 * sensitive-word pair shares the static treeMap, so initSensitive must run before shadowSensitive
 * or the trie is built from an empty map. copyText reports through ToastUtil, and
 * isApplicationInBackground reads the flag kept by UIManager.
 */
package com.almevan.team_common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hankcs.algorithm.AhoCorasickDoubleArrayTrie;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.eventbus.NewFriendEvent;
import com.almevan.team_common.util.cache.CacheUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TeamCommonUtil {
    private static final String TAG = TeamCommonUtil.class.getName();
    /**
     * Dictionary filled by initSensitive and turned into a trie by shadowSensitive. Each key maps
     * to itself, so a hit's value is the matched word. Calling initSensitive again overwrites the
     * same keys and adds no duplicates.
     */
    private static TreeMap<String, String> treeMap = new TreeMap<>();

    /**
     * 获取输入框的最大输入长度
     *
     * @param editText 输入框
     * @return 最大输入长度
     */
    public static int getMaxLength(EditText editText) {
        int maxLength = 0;
        try {
            // Works by reflection: it looks for a filter whose class name is exactly LengthFilter
            // and reads its private mMax field. The break only leaves the field loop, so with
            // several LengthFilters the last one's value wins. The method returns 0 when there is
            // no such filter or reflection throws.
            InputFilter[] filters = editText.getFilters();
            for (InputFilter currentFilter : filters) {
                Class<?> superClass = currentFilter.getClass();
                if (superClass.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] f = superClass.getDeclaredFields();
                    for (Field field : f) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            maxLength = (int) field.get(currentFilter);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxLength;
    }

    /**
     * 处理有EmojiFilter  和  maxLenth 时 maxLenth 达到极限时，emoji表情缺失一半的问题
     */
    public static void handleLimitInputLengthEmojiProblem(Editable s, int nStart, int nEnd, int orderTotalLength, EditText editText) {
        String content = s.toString();
        int lastStart = content.lastIndexOf("[");
        // Deletes s[nEnd, nStart) only when all four conditions hold: nStart is positive, nEnd
        // lies before it, nStart equals orderTotalLength, and the last '[' in the text sits at or
        // after nEnd. For example, nStart=10, nEnd=7, orderTotalLength=10 and a '[' at index 8
        // remove the three characters 7 to 9.
        if (nStart > 0 && nEnd < nStart && orderTotalLength == nStart && lastStart >= nEnd) {
            s.delete(nEnd, nStart);
        }
    }

    /**
     * 获取AudionLocalTextBean实例，如果没有则创建一个。
     *
     * @param createEmptyObj 当实例为空时，是否创建一个实例。
     */
    public static AudionLocalTextBean getAudionLocalTextBean(Object iMessageModel, boolean createEmptyObj) {
        AudionLocalTextBean audionLocalTextBean = null;
        // A V2TIMMessage keeps the bean as JSON in its local custom data. Text not starting with
        // '{' is not parsed, and a parse failure is logged and leaves null. A ChatLeisureyBean
        // holds the bean directly. Any other type, or null, yields null unless createEmptyObj asks
        // for a fresh instance.
        if (iMessageModel instanceof V2TIMMessage) {
            String localCustomData = ((V2TIMMessage) iMessageModel).getLocalCustomData();
            if (localCustomData != null && localCustomData.startsWith("{")) {
                try {
                    audionLocalTextBean = new Gson().fromJson(localCustomData, AudionLocalTextBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (iMessageModel instanceof ChatLeisureyBean) {
            audionLocalTextBean = ((ChatLeisureyBean) iMessageModel).getLocalTextBean();
        }
        if (audionLocalTextBean == null && createEmptyObj) {
            audionLocalTextBean = new AudionLocalTextBean();
        }
        return audionLocalTextBean;
    }

    /**
     * 数字转字符串
     * 超过1000显示 k  超过1w显示w
     */

    public static String number2String(int number) {
        //数字转字符串
        String string;
        // From 1000 to 9999 the number is divided by 1000, and from 10000 up by 10000; either way
        // it keeps one decimal place and gets a "k" or "w" suffix. For example, 2000 gives "2.0k"
        // and 12345 gives "1.2w". Values below 1000, negatives included, are printed unchanged.
        if (number >= 1000 && number < 10000) {
            string = new DecimalFormat("##0.0").format(number * 1.0f / 1000) + "k";
        } else if (number >= 10000) {
            string = new DecimalFormat("##0.0").format(number * 1.0f / 10000) + "w";
        } else {
            string = String.valueOf(number);
        }
        return string;
    }

    /**
     * 获取完整的图片url
     *
     * @param urlPath 存用的urlPath(相对路径)
     */
    public static String getFullImageUrl(String urlPath) {
        String result = urlPath;
        // Only a non-empty relative path gets the endpoint prefix, taken from the system property
        // "app.ossEndpoint" or its default. Absolute http/https URLs and paths inside the app's
        // local data directory come back untouched.
        if (!TextUtils.isEmpty(urlPath) && !urlPath.startsWith("http://") && !urlPath.startsWith("https://") &&
                !urlPath.contains("Android/data/com.tordefen")) {
            result = System.getProperty("app.ossEndpoint", "https://media.example/") + urlPath;
        }
        return result;
    }

    /**
     * 获取阿里云视频的封面图
     */
    public static String getVideoPicUrl(String u) {
        // Appends OSS snapshot parameters that ask for a JPEG frame at time 0. The "?" is always
        // added, so u is expected to carry no query string.
        return u + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast,ar_auto";
    }

    public static boolean isNormalGroup(String groupId) {
        if (groupId == null) {
            return false;
        }
        // Ids containing any of the four markers anywhere are not normal groups. Every other
        // non-null id, including the empty string, counts as normal.
        if (groupId.contains("_GO") || groupId.contains("_GR") || groupId.contains("_GT") || groupId.contains("_GA")) {
            return false;
        }
        return true;
    }


    public static void queryFriendApplicationList() {
        // The request is asynchronous, and the result arrives on the SDK callback. Errors are only
        // logged.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                if (v2TIMFriendApplicationResult != null && v2TIMFriendApplicationResult.getFriendApplicationList() != null && !v2TIMFriendApplicationResult.getFriendApplicationList().isEmpty()) {
                    for (V2TIMFriendApplication v2TIMFriendApplication : v2TIMFriendApplicationResult.getFriendApplicationList()) {
                        // Only applications of type 1 count. The break ensures a query posts at
                        // most one sticky NewFriendEvent, and none when no application qualifies.
                        if (v2TIMFriendApplication != null && v2TIMFriendApplication.getType() == 1) {
                            //有待处理的好友申请
                            EventBusUtils.getIntance().eventSendStickyMsg(new NewFriendEvent(CacheUtil.getInstance().getUserId(), true));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(i + s);
            }
        });
    }

    //创建通知渠道
    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26; below that the method does nothing. The
        // two channel methods differ only in channel id, name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_offline_chat_msg", "聊天消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("聊天消息");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    //创建通知渠道
    public static void createXiaoMiNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("high_system", "离线消息推送", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("离线聊天消息推送");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 判断程序是否在后台
     */
    public static boolean isApplicationInBackground() {
        return UIManager.getInstance().isToBackground();
    }

    /**
     * Uses the application context, so it can be called without an Activity. Every copy ends with
     * a success toast.
     */
    public static void copyText(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("团宇宙", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.showSuccess("复制成功");
    }

    public static void toggleEllipsize(Context context, TextView textView, int maxLines, String originText, String endText, int endColorID, boolean touched) {
        if (TextUtils.isEmpty(originText)) {
            return;
        }

        // The view's width is known only after layout, so the measuring runs in a global layout
        // listener. The listener removes itself once it has run.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (touched) {
                    textView.setText(originText);
                } else {
                    int paddingLeft = textView.getPaddingLeft();
                    int paddingRight = textView.getPaddingRight();

                    TextPaint paint = textView.getPaint();
                    // The width of endText is estimated as textSize times its character count
                    // rather than measured with the paint. For example, width 500, padding 20+20,
                    // maxLines 2, textSize 30 and a 4-char endText leave (460×2)−120 = 800 px for
                    // ellipsize.
                    float endLength = textView.getTextSize() * endText.length();
                    int width = textView.getWidth();
                    float w = (width - paddingLeft - paddingRight) * maxLines - endLength;

                    CharSequence numberString = TextUtils.ellipsize(originText, paint, w, TextUtils.TruncateAt.END);
                    // A shorter result means ellipsize had to cut. Only then is endText appended
                    // and coloured over its last endText.length() characters; otherwise the full
                    // text is shown.
                    if (numberString.length() < originText.length()) {
                        String str = numberString + endText;
                        SpannableStringBuilder strBuilder = new SpannableStringBuilder(str);
                        ForegroundColorSpan foregroundColorSpan =
                                new ForegroundColorSpan(context.getResources().getColor(endColorID));

                        strBuilder.setSpan(foregroundColorSpan,
                                str.length() - endText.length(),
                                str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(strBuilder);
                    } else {
                        textView.setText(originText);
                    }
                }

                ViewTreeObserver obs = textView.getViewTreeObserver();
                // Without this removal, the setText calls above would trigger more layouts and the
                // listener would run again on each one.
                obs.removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Checks membership among three fixed error codes; null and any other code return false.
     */
    public static boolean isAccountError(String errorCode) {
        List<String> list = new ArrayList<>();
        list.add("6014");
        list.add("6026");
        list.add("6206");
        return list.contains(errorCode);
    }

    public static void initSensitive() {
        for (String word : strings()) {
            treeMap.put(word, word); // 敏感词加载
        }
    }

    private static String[] strings() {
        String[] sensitives = {
                "他妈的",
                "操你妈",
                "日你妈",
                "操你妹",
                "日你妹",
                "你他妈的",
                "你他妹的",
                "你T妈的",
                "你她妈的",
                "约炮",
                "约P"
        };
        return sensitives;
    }

    public static String shadowSensitive(String middle) {
        // A fresh trie is built from treeMap on every call. Each hit's [begin, end) range is
        // overwritten one character at a time with '*'. The length never changes, so later hit
        // indexes stay valid and overlapping hits are harmless. For example, a two-char hit at
        // index 0 of a three-char text leaves "**" followed by the third character.
        AhoCorasickDoubleArrayTrie<String> acdat = new AhoCorasickDoubleArrayTrie<>(); // 构建敏感词树
        acdat.build(treeMap); // 适配敏感词库
        StringBuffer content = new StringBuffer(middle);
        List<AhoCorasickDoubleArrayTrie.Hit<String>> hitList = acdat.parseText(content);
        for (AhoCorasickDoubleArrayTrie.Hit<String> hit : hitList) {
            for (int i = hit.begin; i < hit.end; i++) {
                content.deleteCharAt(i);
                content.insert(i, "*");
            }
        }
        return content.toString();
    }

    /**
     * 深拷贝 ArrayList
     */
    public static <T> List<T> deepCopyList(List<T> src) {
        List<T> dest = null;
        try {
            // Copies the list by serializing it and reading it back, so the list and every element
            // must be Serializable. A NotSerializableException is an IOException, so it ends up in
            // the logged null return, as does a class lookup failure.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            dest = (List<T>) in.readObject();
            out.close();
            in.close();
        } catch (IOException ioe) {
            LogUtil.e(TAG, ioe.getMessage());
        } catch (ClassNotFoundException cnf) {
            LogUtil.e(TAG, cnf.getMessage());
        }
        return dest;
    }

    /**
     * 获取文件名 例如：11111_122333.png
     *
     * @param path 路径
     * @return 文件名
     */
    public static String getFileName(String path) {
        try {
            // Returns the text after the last '/', or null when path is null or contains no slash.
            // For example, "a/b/11111_122333.png" gives "11111_122333.png", and a trailing slash
            // gives "".
            if (path == null || path.lastIndexOf("/") == -1) {
                return null;
            }
            LogUtil.d("getFileName---path===" + path);
            String name = path.substring(path.lastIndexOf("/") + 1);
            LogUtil.d("getFileName---fileName===" + name);
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    public static CharSequence getSpanRichText(String allText, String inputText) {
        if (TextUtils.isEmpty(allText) || TextUtils.isEmpty(inputText)) {
            // Either empty argument returns allText as a plain String, with no spans.
            return allText;
        }
        SpannableStringBuilder spanable = new SpannableStringBuilder(allText);
        int startIndex = 0;
        int matchLength = 0;
        do {
            // 第一次从头查找，之后从上一个匹配之后继续
            startIndex = allText.indexOf(inputText, startIndex + matchLength);
            matchLength = inputText.length();
            int endIndex = startIndex + matchLength;
            if (startIndex != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFC6061"));
                spanable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } while (startIndex != -1);

        return spanable;
    }

    public static String getEllipseText(String text, int maxLength) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.length() > maxLength) {
            // The result is maxLength characters plus "...". For example, "abcdef" with maxLength
            // 4 gives "abcd...".
            return text.substring(0, maxLength) + "...";
        }
        return text;
    }

    //性别
    public static String getSex(int sex) {
        // Only codes 1 and 2 map to a label; any other code gives "". getSexImg follows the same
        // rule with a symbol and a trailing space.
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        }
        return "";
    }

    public static String getSexImg(int sex) {
        if (sex == 1) {
            return "♂ ";
        } else if (sex == 2) {
            return "♀ ";
        }
        return "";
    }

}
