// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import com.tencent.cloud.qcloudasrsdk.filerecognize.network.utils.QCloudParamsValidator;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One-shot speech recognition of a whole audio file. The Tencent Cloud speech service cannot be
 * reached from this build, so every request ends, on the main thread after recognize() returns,
 * in the callback with a null result and an exception saying so.
 */
public class QCloudFlashRecognizer extends QCloudBaseRecognizer {

    private static final AtomicLong REQUEST_IDS = new AtomicLong();

    private QCloudFlashRecognizerListener callback;

    public QCloudFlashRecognizer(String appid, String secretId, String secretKey, String token) {
        super(appid, secretId, secretKey, token);
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    /**
     * Returns the request id; the outcome comes through the callback set at the time it arrives.
     */
    public long recognize(QCloudFlashRecognitionParams params) throws Exception {
        params.setSecretId(getSecretId());
        params.setSecretKey(getSecretKey());
        params.setToken(getToken());
        params.setTimestamp(System.currentTimeMillis() / 1000);
        new QCloudParamsValidator().validParams(params);
        long requestId = REQUEST_IDS.incrementAndGet();
        QCloudMainHandler.getInstance().post(() -> {
            if (callback != null) {
                callback.recognizeResult(this, null, new Exception("语音识别服务不可用"));
            }
        });
        return requestId;
    }
}
