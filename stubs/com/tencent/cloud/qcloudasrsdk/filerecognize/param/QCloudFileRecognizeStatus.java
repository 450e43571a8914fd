// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * State of a file recognition task, by the number the service reports.
 */
public enum QCloudFileRecognizeStatus {
    Waiting(0),
    Doing(1),
    Finish(2),
    Failure(3);

    private final int value;

    QCloudFileRecognizeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The status with this number, or Failure for an unknown one.
     */
    public static QCloudFileRecognizeStatus fromInt(int value) {
        for (QCloudFileRecognizeStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return Failure;
    }
}
