/*
 * Declares the contract for publishing a dynamic. IModel requests OSS access with a Context,
 * submits a picture list and sends the release body. IListener reports upload progress, success or
 * failure, the medium list and the release result, and IView, extending IBaseView, repeats those
 * six callbacks for forwarding.
 */
package com.tordefen.team_dynamic.contract;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.http.body.ReleaseBody;

import java.util.List;

public interface ReleaseContract {
    interface IModel {
        void requestRelease(ReleaseBody releaseBody);

        /**
         * The list is passed as an Object, so its element type is left to the implementation.
         */
        void requestPictureList(Object pictureList);

        void requestOssAccess(Context context);
    }

    interface IListener {
        void onUpLoadFileProgress(Object object);

        void onUpLoadFileSuccess(Object object);

        void onUpLoadFileFailure(Object object);

        void onReleaseSuccess();

        void onReleaseError(BaseResponse data);

        void onMediumsSuccess(List<ReleaseBody.MediumsBean> mediums);
    }

    interface IView extends IBaseView {
        void onUpLoadFileProgress(Object object);

        void onUpLoadFileSuccess(Object object);

        void onUpLoadFileFailure(Object object);

        void onReleaseSuccess();

        void onReleaseError(BaseResponse data);

        void onMediumsSuccess(List<ReleaseBody.MediumsBean> mediums);
    }
}
