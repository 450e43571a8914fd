/*
 * Bridges the OSS service initialisation result back to the upload screen. Success opens that
 * activity's photo picker; an error only shows a short "service init failed" toast, so no picker
 * opens.
 */
package com.torrazo.team_myline.information;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.ToastUtil;

class OssInitCallback implements RequestCallBack {
    final UpdateHomeImageActivity activity;

    OssInitCallback(UpdateHomeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.openPhoto();
    }

    @Override
    public void onError(BaseResponse response) {
        ToastUtil.showShort("服务初始化失败");
    }
}
