package com.almevan.team_common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.util.db.UtilDao;

/**
 * 通用工具：应用上下文、调试标记、本地账号数据库
 */
public class Utils {

    private static Context sContext;

    /**
     * 保存应用上下文（Application 启动时调用）
     */
    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * The context given to init, or else the one of BaseApplication.
     */
    public static Context getContext() {
        if (sContext == null && BaseApplication.getInstance() != null) {
            sContext = BaseApplication.getInstance().getContext();
        }
        return sContext;
    }

    /**
     * True when the installed package is debuggable.
     */
    public static boolean isAppDebug() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A new dao is made on each call; all of them use the same database file.
     */
    public static UtilDao getDao() {
        return new UtilDao(getContext());
    }
}
