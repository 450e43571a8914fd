/*
 * Declares the reply screen's view, model and listener as nested public interfaces. IModel has
 * requestOssAccess, file upload and requestReply, while IView and IListener share five callbacks.
 */
package com.tordefen.team_cooperation.contract;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;

public class CooperationReplyContract {

    public interface IView extends IBaseView {

        /**
         * The only success and error callbacks here are named for release; the contract has none
         * named for reply.
         */
        void onReleaseSuccess(Object o);

        void onReleaseError(BaseResponse baseResponse);

        void onUpLoadFileSuccess(Object o);

        /**
         * Upload progress, success and failure each arrive separately with an untyped Object
         * payload.
         */
        void onUpLoadFileProgress(Object o);

        void onUpLoadFileFailure(Object o);

    }

    public interface IModel {

        void requestOssAccess(Context context);

        void requestUpLoadFile(Object obj);

        void requestReply(Object obj);

    }

    /**
     * IListener mirrors IView's five callbacks one for one.
     */
    public interface IListener {

        void onReleaseSuccess(Object o);

        void onReleaseError(BaseResponse baseResponse);

        void onUpLoadFileSuccess(Object o);

        void onUpLoadFileProgress(Object o);

        void onUpLoadFileFailure(Object o);

    }

}
