// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Looper;

/**
 * Holds the app id and the (temporary) credentials of a recognizer.
 */
public class QCloudBaseRecognizer {

    private final String appid;
    private final String secretId;
    private final String secretKey;
    private final String token;

    public QCloudBaseRecognizer(String appid, String secretId, String secretKey) {
        this(appid, secretId, secretKey, null);
    }

    public QCloudBaseRecognizer(String appid, String secretId, String secretKey, String token) {
        this.appid = appid;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }

    public String getAppid() {
        return appid;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    protected boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
