// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudRequestParams;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One request to the speech service, run off the main thread. The service cannot be reached from
 * this build, so the listener always gets a null result and an exception saying so.
 */
public class QCloudRecognizeBaseAsyncTask {

    private static final AtomicLong TASK_IDS = new AtomicLong();

    private final QCloudRequestParams params;
    private final QCloudRecognizeBaseAsyncTaskListener listener;
    private final long taskId = TASK_IDS.incrementAndGet();

    public QCloudRecognizeBaseAsyncTask(QCloudRequestParams params, QCloudRecognizeBaseAsyncTaskListener listener, String secretKey) {
        this.params = params;
        this.listener = listener;
    }

    public QCloudRequestParams getParams() {
        return params;
    }

    public long getTaskId() {
        return taskId;
    }

    public void execute() {
        new Thread(() -> {
            if (listener != null) {
                listener.recognizeResult(this, null, new Exception("语音识别服务不可用"));
            }
        }, "QCloudRecognizeTask").start();
    }
}
