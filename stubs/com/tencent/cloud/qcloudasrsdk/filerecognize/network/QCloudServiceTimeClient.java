// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network;

/**
 * Asks the speech service for its clock. The service cannot be reached from this build, so the
 * listener hears 0 (unknown), once both a request was made and a listener is set.
 */
public class QCloudServiceTimeClient {

    private QCloudServiceTimeListener listener;
    private boolean requested;
    private boolean delivered;

    public void requestServiceTime() {
        requested = true;
        deliver();
    }

    public void setServiceTimeListener(QCloudServiceTimeListener listener) {
        this.listener = listener;
        deliver();
    }

    private void deliver() {
        if (requested && listener != null && !delivered) {
            delivered = true;
            listener.onServiceTime(0);
        }
    }
}
