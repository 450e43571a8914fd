package com.almevan.team_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtils {

    private static volatile IntentUtils instance;

    private IntentUtils() {
    }

    public static IntentUtils getIntance() {
        if (instance == null) {
            synchronized (IntentUtils.class) {
                if (instance == null) {
                    instance = new IntentUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 打开页面，bundle 可为 null。A null context (e.g. a detached fragment) does nothing.
     */
    public void intent(Context context, Class<?> cls, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Outside an activity a new task is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 从非 Activity 的上下文（如 Adapter）打开页面
     */
    public void intentContext(Context context, Class<?> cls, Bundle bundle) {
        intent(context, cls, bundle);
    }
}
