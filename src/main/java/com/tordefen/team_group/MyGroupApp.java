/*
 * Application start-up that sets the shared context, initialises preferences, starts the Tencent
 * Cloud IM SDK and then ARouter, and installs MultiDex when the base context is attached. The IM
 * SDK gets a listener whose connection callbacks only write log lines, while the kick-offline and
 * signature-expiry callbacks keep the default listener behaviour.
 */
package com.tordefen.team_group;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;

public class MyGroupApp extends BaseApplication {

    // 腾讯云IM SDKAppID
    private static final int TENCENT_IM_SDK_APPID = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context must be assigned before initV2TIMManager runs, because that method passes it
        // to initSDK.
        context = getApplicationContext();
        PreferencesUtil.init(getApplicationContext());
        initV2TIMManager();
        ARouter.init(this);

    }


    //初始化腾讯云IM sdk
    private void initV2TIMManager() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        // 设置 Log 输出的级别
        config.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(context, TENCENT_IM_SDK_APPID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                //正在连接到腾讯云服务器
                LogUtil.i("onConnectSuccess 正在连接");
            }

            @Override
            public void onConnectSuccess() {
                //已经成功连接到腾讯云服务器
                LogUtil.i("onConnectSuccess 连接成功");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                //连接腾讯云服务器失败
                LogUtil.i("onConnectSuccess 连接失败" + code + "    " + error);
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                //当前用户被踢下线
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                //当前用户登录已过期
            }
        });
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install comes after super.attachBaseContext, so the base context it reads
        // already exists.
        MultiDex.install(this);
    }
}
