// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

public interface QCloudRecognizeBaseAsyncTaskListener {
    void recognizeResult(QCloudRecognizeBaseAsyncTask task, String result, Exception exception);
}
