package com.almevan.team_common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储工具。
 * User data (id, token, user_sig, name, avatar) lives in one file that clearData empties on
 * logout; "public" data (agreement and first-install flags) lives in a second file that survives
 * it.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "team_user_data";
    private static final String PUBLIC_FILE_NAME = "team_public_data";

    private static volatile PreferencesUtil instance;
    private static Context mContext;

    private PreferencesUtil() {
    }

    /**
     * Keeps the application context. Calling it again is harmless.
     */
    public static void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static PreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (PreferencesUtil.class) {
                if (instance == null) {
                    instance = new PreferencesUtil();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences getSp(String name) {
        if (mContext == null) {
            // Falls back to the application context when init was never called.
            init(Utils.getContext());
        }
        return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，支持 String、Integer、Long、Boolean、Float，其它类型按 toString 保存
     */
    public void saveData(String key, Object value) {
        put(getSp(FILE_NAME), key, value);
    }

    /**
     * The stored value is read with the type of defValue, so callers cast the result to that
     * type, e.g. (long) getData("id", 0L).
     */
    public Object getData(String key, Object defValue) {
        return get(getSp(FILE_NAME), key, defValue);
    }

    public void savePublicData(String key, Object value) {
        put(getSp(PUBLIC_FILE_NAME), key, value);
    }

    public Object getPublicData(String key, Object defValue) {
        return get(getSp(PUBLIC_FILE_NAME), key, defValue);
    }

    /**
     * 清除用户数据，公共数据保留
     */
    public void clearData() {
        getSp(FILE_NAME).edit().clear().apply();
    }

    /**
     * 清除已阅读协议的标记，之后读取回到默认值
     */
    public void clearConfirmReadAgreement() {
        getSp(PUBLIC_FILE_NAME).edit().remove("CONFIRM_READ_AGREEMENT").apply();
    }

    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defValue) {
        try {
            if (defValue instanceof String) {
                return sp.getString(key, (String) defValue);
            } else if (defValue instanceof Integer) {
                return sp.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Long) {
                return sp.getLong(key, (Long) defValue);
            } else if (defValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Float) {
                return sp.getFloat(key, (Float) defValue);
            }
            return sp.getAll().containsKey(key) ? sp.getAll().get(key) : defValue;
        } catch (ClassCastException e) {
            // A value stored under another type gives the default instead of failing.
            LogUtil.e("PreferencesUtil", key + " " + e.getMessage());
            return defValue;
        }
    }
}
