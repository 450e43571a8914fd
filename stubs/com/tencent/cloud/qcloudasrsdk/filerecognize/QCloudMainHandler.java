// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs recognizer callbacks on the main thread.
 */
public class QCloudMainHandler {

    private static final QCloudMainHandler INSTANCE = new QCloudMainHandler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static QCloudMainHandler getInstance() {
        return INSTANCE;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
