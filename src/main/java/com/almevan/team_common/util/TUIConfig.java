/*
 * Builds every local directory path under one app root and creates the directories, makes random
 * 32-character object names, and creates OSS clients from STS credentials. The root is computed
 * lazily from the application context on first use and then cached, so each getter only appends a
 * fixed subpath. Code that writes files calls initPath first so the directories exist.
 */
package com.almevan.team_common.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import java.io.File;
import java.util.UUID;

/**
 * 文件目录配置与 OSS 客户端创建。
 * Every directory is under the app's external files dir (internal files dir when there is no
 * external storage) and ends with a separator, so a file name can be appended directly.
 */
public class TUIConfig {

    /**
     * Set by init, or taken from Utils.getContext when getAppDir runs before init.
     */
    private static Context appContext;
    /**
     * Cached on first use, so a later init with another context does not change the root.
     */
    private static String appDir;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        initPath();
    }

    /**
     * 创建所有目录，已存在的跳过
     */
    public static void initPath() {
        // mkdirs also creates missing parents, so the order of these calls does not matter.
        mkdirs(getFileSaveDir());
        mkdirs(getImageDownloadDir());
        mkdirs(getRecordDir());
        mkdirs(getRecordDownloadDir());
        mkdirs(getRecordDynamicDir());
    }

    private static void mkdirs(String path) {
        File dir = new File(path);
        // A failure is only logged; writing into that directory then fails with an IOException at
        // the caller.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e("TUIConfig", "mkdirs failed: " + path);
        }
    }

    private static String getAppDir() {
        if (appDir == null) {
            if (appContext == null) {
                appContext = Utils.getContext();
            }
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // storage is used instead.
            File base = appContext.getExternalFilesDir(null);
            if (base == null) {
                base = appContext.getFilesDir();
            }
            // The root always ends with a separator, for example ".../files/team_all/", so the
            // getters below can append names directly.
            appDir = base.getAbsolutePath() + File.separator + "team_all" + File.separator;
        }
        return appDir;
    }

    /**
     * 本地缓存文件（如引用消息草稿）
     */
    public static String getFileSaveDir() {
        return getAppDir() + "file" + File.separator;
    }

    /**
     * 下载的图片和视频
     */
    public static String getImageDownloadDir() {
        return getAppDir() + "image" + File.separator + "download" + File.separator;
    }

    /**
     * 聊天录音
     */
    public static String getRecordDir() {
        return getAppDir() + "record" + File.separator;
    }

    /**
     * 下载的语音消息
     */
    public static String getRecordDownloadDir() {
        return getAppDir() + "record" + File.separator + "download" + File.separator;
    }

    /**
     * 动态录音
     */
    public static String getRecordDynamicDir() {
        return getAppDir() + "record" + File.separator + "dynamic" + File.separator;
    }

    /**
     * 32 位随机文件名（UUID 去掉横线）加扩展名，用作 OSS 对象名
     */
    public static String getUUIDByRules32Image() {
        return uuid32() + ".jpg";
    }

    public static String getUUIDByRules32Video() {
        return uuid32() + ".mp4";
    }

    public static String getUUIDByRules32Voice() {
        return uuid32() + ".m4a";
    }

    private static String uuid32() {
        // A UUID string has 36 characters including four dashes, so removing them leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 用 STS 临时凭证创建 OSS 客户端，endpoint 与 OssManager 相同
     */
    public static OSS createOss(Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        // The STS provider takes the temporary key pair and token as given; it is not refreshed
        // here, so a client is made for each set of credentials.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 ms is 15 seconds for both the connect and the socket timeout.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The application context avoids holding an activity, and OssManager.prefix is passed as
        // the endpoint.
        return new OSSClient(context.getApplicationContext(), OssManager.prefix, credentialProvider, conf);
    }
}
