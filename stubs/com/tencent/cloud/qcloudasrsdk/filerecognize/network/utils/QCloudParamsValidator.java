// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.network.utils;

import android.text.TextUtils;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudRequestParams;

/**
 * Checks a request before it is sent: credentials must be present.
 */
public class QCloudParamsValidator {

    public void validParams(QCloudRequestParams params) {
        if (params == null) {
            throw new IllegalArgumentException("params is null");
        }
        if (TextUtils.isEmpty(params.getSecretId()) || TextUtils.isEmpty(params.getSecretKey())) {
            throw new IllegalArgumentException("secretId and secretKey are required");
        }
    }
}
