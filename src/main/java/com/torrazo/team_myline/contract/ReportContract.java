/*
 * Callback-style contract for submitting a report with pictures: the Model requests OSS access
 * with a Context, uploads pictures and posts the report. Results flow back through IListener
 * callbacks, which IView mirrors, for the access result, upload progress, upload success or
 * failure, and report success or error.
 */
package com.torrazo.team_myline.contract;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;

public interface ReportContract {
    interface IView extends IBaseView {

        void onOssAccess(boolean isResult);

        void onUpLoadFileProgress(Object imageUrl);

        void onUpLoadFileSuccess(Object imageUrl);

        void onUpLoadFileFailure(Object error);

        void onReportSuccess();

        void onReportError(BaseResponse baseResponse);

    }

    interface IModel {

        void requestOssAccess(Context context);

        void requestReport(Object requestBody);

        /**
         * The parameters and upload payloads are typed as Object, so their concrete types are
         * fixed by the implementation rather than by this contract.
         */
        void requestPictureList(Object fileUrl);
    }
    interface IListener {
        void onOssAccess(boolean isResult);

        void onUpLoadFileProgress(Object imageUrl);

        void onUpLoadFileSuccess(Object imageUrl);

        void onUpLoadFileFailure(Object error);

        void onReportSuccess();

        void onReportError(BaseResponse baseResponse);

    }
}
