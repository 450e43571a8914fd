// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFileRecognizerListener {
    void recognizeResult(QCloudFileRecognizer recognizer, long requestId, String result, int status, Exception exception);
}
