// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * Request that submits a file recognition task.
 */
public class QCloudFileRecognitionParams extends QCloudRequestParams {

    public static String interfaceAction() {
        return "CreateRecTask";
    }

    @Override
    public String getAction() {
        return interfaceAction();
    }
}
