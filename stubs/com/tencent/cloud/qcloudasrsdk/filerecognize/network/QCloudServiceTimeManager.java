// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

/**
 * Shared offset in seconds between the service's clock and this device's.
 */
public class QCloudServiceTimeManager {

    private static final QCloudServiceTimeManager INSTANCE = new QCloudServiceTimeManager();

    private volatile long diffTime;

    public static QCloudServiceTimeManager getInstance() {
        return INSTANCE;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }
}
