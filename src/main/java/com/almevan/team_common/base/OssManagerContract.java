/*
 * Contract for starting OSS access and uploading files: the model starts both operations, and the
 * listener and view interfaces carry the same callbacks for access failure and for upload success,
 * failure and progress.
 */
package com.almevan.team_common.base;

import android.content.Context;

/**
 * 阿里云初始化和上传数据接口
 *
 */

public interface OssManagerContract {
    /**
     * Model side: requestOssAccess prepares access with a Context, and requestUpLoadFile takes the
     * upload payload as a plain Object.
     */
    interface IOssManagerModel {
        /**
         * 初始化阿里云信息
         * @param context
         */
        void requestOssAccess(Context context);

        /**
         * 上传阿里云数据
         * @param object
         */
        void requestUpLoadFile(Object object);

    }

    /**
     * View side; it also inherits the init, initData and initListener setup steps of IBaseView.
     */
    interface IOssManagerView extends IBaseView{
        /**
         * 初始化阿里云信息失败回调函数
         * @param response
         */
        void onOssAccessFailure(BaseResponse response);

        /**
         * 上传成功回调函数
         * @param object
         */
        void onUpLoadFileSuccess(Object object);
        /**
         * Failure arrives as a BaseResponse, like an access failure.
         */
        void onUpLoadFileFailure(BaseResponse response);
        /**
         * Progress arrives as a single long current size, with no total.
         */
        void onUpLoadFileProgress(long currentSize);
    }

    /**
     * Presenter-side listener with the same four callbacks the view receives.
     */
    interface IOssManagerListener{
        /**
         * 初始化阿里云信息失败回调函数
         * @param response
         */
        void onOssAccessFailure(BaseResponse response);

        /**
         * 上传成功回调函数
         * @param object
         */
        void onUpLoadFileSuccess(Object object);
        void onUpLoadFileFailure(BaseResponse response);
        void onUpLoadFileProgress(long currentSize);
    }

}
