/*
 * Keeps per-process user state in one lazily created singleton: an in-memory map that fronts MMKV
 * for simple values, a group-category id-to-name map, and a memoized avatar URL. Writes through
 * insertMmkvData go to the map and MMKV together, and the findKv readers check the map first and
 * fall back to MMKV, so the value can still be read after a process restart. Profile fields such
 * as id, token, name and signature go through PreferencesUtil. Per-user flags and chat drafts use
 * keys prefixed or suffixed with the current user id, so different accounts keep separate values.
 * Draft quote messages are Java-serialized to files under the TUIConfig save directory.
 */
package com.almevan.team_common.util.cache;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.eventbus.OnUserAvatarUpdateEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.TeamCommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheUtil {
    /**
     * Both init and getInstance create this on first use with the same double-checked lock on the
     * class, so calling init beforehand is optional.
     */
    private static CacheUtil instance;
    /**
     * Filled by insert and insertMmkvData and emptied by delete, removeMmkvData and clear; its
     * contents are lost when the process ends.
     */
    private Map<String, Object> cacheMap = new HashMap<>();
    private Map<String, String> mGroupCategoryMap = new HashMap<>();
    /**
     * Memoized result of getUserAvatar; null or empty means the next call rebuilds it from
     * preferences.
     */
    private String mUserAvatarUrl;

    private CacheUtil() {

    }

    public static void init() {
        if (instance == null) {
            synchronized (CacheUtil.class) {
                if (instance == null) {
                    instance = new CacheUtil();
                }
            }
        }
    }

    public static CacheUtil getInstance() {
        if (instance == null) {
            synchronized (CacheUtil.class) {
                if (instance == null) {
                    instance = new CacheUtil();
                }
            }
        }
        return instance;
    }

    /**
     * mm-kv 专用写入缓存
     *
     * @param key
     * @param data
     */
    public void insertMmkvData(String key, Object data) {
        // Every type goes into the map, but only String, Integer and Boolean are also written to
        // MMKV below, so any other type exists only in memory.
        insert(key, data);
        MMKV kv = MMKV.defaultMMKV();
        if (data instanceof String) {
            kv.encode(key, (String) data);
        } else if (data instanceof Integer) {
            kv.encode(key, (int) data);
        } else if (data instanceof Boolean) {
            kv.encode(key, (boolean) data);
        }

    }

    /**
     * mm_kv 专用读取缓存
     *
     * @param key
     * @return
     */
    public boolean findKvBoolean(String key) {
        // The map wins over MMKV. The stored object must be a Boolean: another type fails the
        // cast, and a null stored under the key fails unboxing.
        if (contains(key)) {
            return (boolean) find(key);
        } else {
            return MMKV.defaultMMKV().decodeBool(key);
        }
    }

    public String findKvString(String key) {
        // Memory first, then MMKV; a non-String value in the map under this key fails the cast.
        if (contains(key)) {
            return (String) find(key);
        } else {
            return MMKV.defaultMMKV().decodeString(key);
        }
    }

    public int findKvInt(String key) {
        // Same order as findKvBoolean; the map value must be an Integer for the cast and unboxing
        // to succeed.
        if (contains(key)) {
            return (int) find(key);
        } else {
            return MMKV.defaultMMKV().decodeInt(key);
        }
    }

    public void removeMmkvData(String... key) {
        // Removing from both places keeps the memory-first readers from still returning the value.
        delete(key);
        MMKV.defaultMMKV().removeValuesForKeys(key);
    }

    public boolean containsKey(String key) {
        // Checks MMKV only, so a value put in the map with plain insert is not seen; contains
        // checks only the map.
        return MMKV.defaultMMKV().containsKey(key);
    }

    public void insert(String key, Object data) {
        cacheMap.put(key, data);
    }

    public Object find(String key) {
        if (cacheMap.containsKey(key)) {
            return cacheMap.get(key);
        }
        return null;
    }

    public boolean contains(String key) {
        return cacheMap.containsKey(key);
    }

    public void delete(String... keys) {
        if (keys == null || keys.length <= 0) return;
        for (String key : keys) {
            if (cacheMap.containsKey(key)) {
                cacheMap.remove(key);
            }
        }
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public long getUserId() {
        // Passes 0L as the default, and the cast expects a Long in that preference.
        return (Long) PreferencesUtil.getInstance().getData("id", 0l);
    }
    /**
     * 获取用户签名
     *
     * @return
     */
    public String getUserSig() {
        return (String) PreferencesUtil.getInstance().getData("user_sig", "");
    }

    /**
     * 获取用户id字符串
     *
     * @return
     */
    public String getUserIdStr() {
        // This string is also the user prefix or suffix in the draft and force-add-group keys.
        return String.valueOf(getUserId());
    }


    public String getUserAvatar() {
        // An empty result is not memoized, so an empty stored avatar makes every call read
        // preferences again.
        if (!TextUtils.isEmpty(mUserAvatarUrl))
            return mUserAvatarUrl;

        String avatar = (String) PreferencesUtil.getInstance().getData("SP_USER_HEADER", "");
        // A relative path gets the endpoint prefix, e.g. img/a.png becomes the endpoint followed
        // by img/a.png; a value that already starts with an http or https scheme is used as is.
        if (!TextUtils.isEmpty(avatar) && (!avatar.startsWith("http://") && !avatar.startsWith("https://"))) {
            mUserAvatarUrl = System.getProperty("app.ossEndpoint", "https://oss.files.example/") + avatar;
        } else {
            mUserAvatarUrl = avatar;
        }
        return mUserAvatarUrl;
    }

    public void clearAvatar() {
        mUserAvatarUrl = null;
    }

    /**
     * Only in-memory state is emptied; MMKV entries, preferences and draft files stay.
     */
    public void clear() {
        if (cacheMap != null) {
            cacheMap.clear();
        }
        if (mGroupCategoryMap != null) {
            mGroupCategoryMap.clear();
        }
        clearAvatar();
    }

    public String getUserName() {
        return (String) PreferencesUtil.getInstance().getData("SP_USER_NAME", "");
    }

    public String getUserSign() {
        // Reads the same user_sig key as getUserSig.
        return (String) PreferencesUtil.getInstance().getData("user_sig", "");
    }

    public String getUserToken() {
        return (String) PreferencesUtil.getInstance().getData("token", "");
    }

    public void saveGroupCategory(List<GroupTypeBean> items) {
        // A null list is ignored; entries are only added or overwritten here.
        if (items != null) {
            for (GroupTypeBean bean : items) {
                mGroupCategoryMap.put(bean.getId(), bean.getName());
            }
        }
    }

    public String getGroupCategoryById(String id) {
        return mGroupCategoryMap.get(id);
    }

    public void setUserName(String userName) {
        PreferencesUtil.getInstance().saveData("SP_USER_NAME", userName);
    }

    public void saveAvatar(String url) {
        // An empty URL is ignored. The memo is dropped so the next getUserAvatar rebuilds from the
        // new value, and listeners receive the full URL from TeamCommonUtil.
        if (!TextUtils.isEmpty(url)) {
            clearAvatar();
            PreferencesUtil.getInstance().saveData("SP_USER_HEADER", url);
            OnUserAvatarUpdateEvent event = new OnUserAvatarUpdateEvent(TeamCommonUtil.getFullImageUrl(url));
            EventBusUtils.getIntance().eventSendMsg(event);
        }
    }

    public boolean isConfirmReadAgreement() {
        // Reads true until saveConfirmReadAgreement stores false; this flag lives in the public
        // store, not the per-user one.
        return (boolean) PreferencesUtil.getInstance().getPublicData("CONFIRM_READ_AGREEMENT", true);
    }

    public void saveConfirmReadAgreement() {
        PreferencesUtil.getInstance().savePublicData("CONFIRM_READ_AGREEMENT", false);
    }

    public boolean isFirstInstall() {
        // True until turnOffFirstInstall stores false in the public store.
        return (boolean) PreferencesUtil.getInstance().getPublicData("SP_FIRST_INSTALL", true);
    }

    public void turnOffFirstInstall() {
        PreferencesUtil.getInstance().savePublicData("SP_FIRST_INSTALL", false);
    }

    /**
     * 判断id是否为自己
     *
     * @param userId
     * @return
     */
    public boolean isSelf(String userId) {
        // getUserIdStr never returns null, so a null userId is never treated as self.
        return TextUtils.equals(userId, getUserIdStr());
    }

    public void saveUserSig(String userSig) {
        PreferencesUtil.getInstance().saveData("user_sig", userSig);
    }

    public void saveForceAddGroupState() {
        // The key ends with the current user id, so each account has its own flag.
        MMKV.defaultMMKV().putBoolean("SP_FORCE_ADD_GROUP_STATE" + getInstance().getUserIdStr(), true);
    }

    public void clearForceAddGroupState() {
        MMKV.defaultMMKV().putBoolean("SP_FORCE_ADD_GROUP_STATE" + getInstance().getUserIdStr(), false);
    }

    public boolean getForceAddGroupPoped() {
        if (MMKV.defaultMMKV().getBoolean("SP_FORCE_ADD_GROUP_STATE" + getInstance().getUserIdStr(), false)) {
            return true;
        }
        return false;
    }

    /**
     * 保存草稿消息
     */
    public void saveDraft(String conversationID, String draftText, V2TIMMessage mQuoteMsg) {
        try {
            // With a quote present, a null or empty text is stored as an empty string.
            if (mQuoteMsg != null && TextUtils.isEmpty(draftText)) {
                draftText = "";
            }

            // A null quote deletes any earlier quote file for this conversation. If this step
            // throws, the text below is not saved and the exception is only printed.
            saveSerializableObject(getInstance().getUserIdStr() + "DRAFT_QUOTE" + conversationID, mQuoteMsg);
            MMKV.defaultMMKV().putString(getInstance().getUserIdStr() + "DRAFT_TEXT" + conversationID, draftText);
            LogUtil.d("draft---save---conversationID=" + conversationID + ",draftText=" + draftText + ",saveQuoteMsg=" + mQuoteMsg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取草稿消息
     */
    public String getDraftText(String conversationID) {
        // Empty string when no draft text was stored for this user and conversation.
        return MMKV.defaultMMKV().getString(getInstance().getUserIdStr() + "DRAFT_TEXT" + conversationID, "");
    }


    /**
     * 获取草稿消息
     */
    public V2TIMMessage getDraftQuote(String conversationID) {
        try {
            // A missing file gives null; read or cast failures are printed and also give null.
            return getSerializableObject(getInstance().getUserIdStr() + "DRAFT_QUOTE" + conversationID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    public <T extends Serializable> void saveSerializableObject(String objectName, T object) throws IOException, ClassNotFoundException {
        // 创建文件
        String saveFilePath = TUIConfig.getFileSaveDir() + objectName + ".data";
        File file = new File(saveFilePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // The old file is deleted before the null check, so passing null clears a saved object
        // instead of leaving a stale one.
        if (file.exists()) {
            file.delete();
        }
        if (object == null) {
            return;
        }
        file.createNewFile();
        //实现序列化的一个基本必要条件是类必须实现Serializable接口。
        try (FileOutputStream foStream = new FileOutputStream(file.toString());
             ObjectOutputStream oStream = new ObjectOutputStream(foStream)) {
            // Every object reachable from the value must be serializable at runtime or writeObject
            // throws; try-with-resources closes both streams either way.
            oStream.writeObject(object);
        }
    }

    public <T extends Serializable> T getSerializableObject(String objectName) throws IOException, ClassNotFoundException {
        T data = null;
        String saveFilePath = TUIConfig.getFileSaveDir() + objectName + ".data";
        File file = new File(saveFilePath);
        // Creates the parent directory even when only reading.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists()) {
            //实现序列化的一个基本必要条件是类必须实现Serializable接口。
            try (FileInputStream fiStream = new FileInputStream(file.toString());
                 ObjectInputStream oiStream = new ObjectInputStream(fiStream)) {
                // Unchecked cast: a stored object of another type fails only where the result is
                // assigned to a concrete type.
                data = (T) oiStream.readObject();
            }
        }
        return data;
    }
}
