/*
 * Process-wide startup. onCreate stores the application and its context in statics, initializes
 * preferences, MMKV, LitePal and other utilities, and registers lifecycle callbacks that keep
 * UIManager's activity stack and foreground flag current. It then loads the route groups into
 * ARouter and initializes the IM SDK. When the IM SDK reports a kick-off or an expired signature,
 * reLoginDialog shows a non-cancelable dialog on the top activity, or goes straight to
 * clearDataAndToLogin when no usable activity exists. Push and other device-reading SDKs start
 * only through complianceInitProxy, and they start at most once.
 */
package com.almevan.team_common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.BuildConfig;
import com.almevan.team_common.push.PushSetting;
import com.almevan.team_common.push.TUIOfflinePushManager;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

/**
 * 应用基类：路由、存储、IM 的初始化，以及 UIManager 的 activity 栈
 */
public class BaseApplication extends Application {

    /**
     * 各模块的路由分组（ARouter$$Group$$xxx），arouter 是 ARouter 自带的服务分组
     */
    private static final String[] ROUTE_GROUPS = {"arouter", "team_main", "teammessage", "teamchat", "team_contacts",
            "teamDynamic", "team_dynamic", "teamgroup", "team_book", "team_cooperation", "teamleisurely",
            "teammyline", "team_pay"};

    /**
     * Assigned at the start of onCreate; before that, getInstance returns null.
     */
    private static BaseApplication instance;
    protected static Context context;
    private boolean complianceInitDone;
    /**
     * Counts activities that are started but not yet stopped; UIManager's background flag follows
     * this count.
     */
    private int startedCount;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other initializer, so getInstance and getContext already return values
        // while the calls below run.
        instance = this;
        context = getApplicationContext();
        PreferencesUtil.init(context);
        MMKV.initialize(this);
        LitePal.initialize(this);
        Utils.init(this);
        TUIConfig.init(this);
        CacheUtil.init();
        registerActivityStack();
        initRouter();
        initV2TIMManager();
        TeamCommonUtil.createNotificationChannel(this);
        TeamCommonUtil.createXiaoMiNotificationChannel(this);
    }

    /**
     * 注册各模块的路由分组后再初始化 ARouter，ARouter 自身的服务（拦截器、参数注入）也在其中
     */
    private void initRouter() {
        for (String group : ROUTE_GROUPS) {
            try {
                // The class name is built from the group, e.g. "team_main" gives
                // com.alibaba.android.arouter.routes.ARouter$$Group$$team_main. It is created
                // through its public no-arg constructor.
                Class<?> clazz = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) clazz.getConstructor().newInstance());
            } catch (Exception e) {
                // A group whose class is missing or fails to build is logged and skipped, so the
                // remaining groups still load and startup continues.
                LogUtil.e("route group " + group + " not loaded: " + e);
            }
        }
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
        }
        ARouter.init(this);
    }

    /**
     * UIManager 的 activity 栈与前后台状态
     */
    private void registerActivityStack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every created activity is pushed here and popped in onActivityDestroyed, so the
                // stack holds exactly the activities alive now.
                UIManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                UIManager.getInstance().setIsBackground(false);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Uses <= 0 rather than == 0, so a stop without a matching start still marks the
                // app as background. For example, with two started activities both stopping, the
                // count goes 2→1 (still foreground), then 1→0 (background).
                startedCount--;
                if (startedCount <= 0) {
                    UIManager.getInstance().setIsBackground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                UIManager.getInstance().popActivity(activity);
            }
        });
    }

    //初始化腾讯云IM sdk
    private void initV2TIMManager() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(context, BuildConfig.imAppId, config, new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String error) {
                LogUtil.i("onConnectFailed " + code + "    " + error);
            }

            @Override
            public void onKickedOffline() {
                // A kick-off and an expired signature both lead to the same relogin flow; only the
                // message and the log tag differ.
                reLoginDialog("您的账号已在其他设备登录，请重新登录", "im kicked offline");
            }

            @Override
            public void onUserSigExpired() {
                reLoginDialog("登录过期，请重新登录", "im userSig expired");
            }
        });
    }

    /**
     * 同意隐私协议后才做的初始化（推送等读取设备信息的 SDK），可重复调用
     */
    public void complianceInitProxy() {
        // The flag is set before the init calls, so any later call, including one made while they
        // are still running, returns here.
        if (complianceInitDone) {
            return;
        }
        complianceInitDone = true;
        TeamCommonUtil.initSensitive();
        new PushSetting().initPush(this);
    }

    /**
     * 登录失效：在栈顶页面提示，确认后清除本地数据并回到登录页
     */
    public void reLoginDialog(String msg, String debugLog) {
        LogUtil.e("reLogin: " + debugLog);
        Activity top = UIManager.getInstance().getTopActivity();
        // With no live activity to host the dialog, local data is cleared at once; push
        // unregistration and IM logout are skipped on this path.
        if (top == null || top.isFinishing()) {
            clearDataAndToLogin();
            return;
        }
        // The dialog is not cancelable, so only the positive button dismisses it.
        new AlertDialog.Builder(top)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Push is unregistered using the cached user id, which is read here before
                    // clearDataAndToLogin clears the cache.
                    TUIOfflinePushManager.getInstance().unRegisterPush(this, String.valueOf(CacheUtil.getInstance().getUserId()));
                    // Logout results are ignored; local data is cleared right after the call,
                    // without waiting for either callback.
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                    clearDataAndToLogin();
                })
                .show();
    }

    /**
     * delData 读取缓存的用户 id，所以要在 CacheUtil.clear() 之前
     */
    private void clearDataAndToLogin() {
        Utils.getDao().delData(CacheUtil.getInstance().getUserId());
        CacheUtil.getInstance().clear();
        UIManager.getInstance().popAllActivity();
        PreferencesUtil.getInstance().clearData();
        // Navigation happens without an activity context, so FLAG_ACTIVITY_NEW_TASK is needed to
        // start the login activity from outside an activity.
        ARouter.getInstance().build("/team_main/ui/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
