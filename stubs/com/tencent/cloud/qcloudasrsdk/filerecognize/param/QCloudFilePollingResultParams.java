// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * Request that asks for the state of a file recognition task.
 */
public class QCloudFilePollingResultParams extends QCloudRequestParams {

    private long taskId;

    public static QCloudRequestParams defaultRequestParams() {
        return new QCloudFilePollingResultParams();
    }

    @Override
    public String getAction() {
        return "DescribeTaskStatus";
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
