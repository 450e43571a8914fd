/*
 * Connects a release screen to ReleaseModel. The view's requests enter through the IModel methods
 * and pass to the model, which was built with this presenter as its listener and reports back
 * through the IListener methods. Each of those forwards to mView only while mView is non-null.
 * removeView cancels the model's async task and clears mView, so results arriving later are
 * dropped rather than delivered to a detached view.
 */
package com.tordefen.team_dynamic.contract;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.ReleaseBody;
import com.tordefen.team_dynamic.model.ReleaseModel;

import java.util.List;

public class ReleasePresenter extends BasePresenterNew<ReleaseContract.IView> implements ReleaseContract.IModel,
        ReleaseContract.IListener {

    private ReleaseModel impl;

    public ReleasePresenter(ReleaseContract.IView view) {
        super(view);
        impl = new ReleaseModel(this);
    }

    @Override
    protected void removeView() {
        if (impl != null) {
            impl.ossAsyncTaskCancel();
        }
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestRelease(ReleaseBody releaseBody) {
        // Unlike the other requests this skips the impl null check; impl is set in the constructor
        // and this class never clears it.
        impl.requestRelease(releaseBody);
    }

    @Override
    public void requestPictureList(Object pictureList) {
        if (impl != null) {
            impl.requestPictureList(pictureList);
        }
    }

    @Override
    public void onReleaseSuccess() {
        // The mView check matters because removeView may have nulled it before a model result
        // arrives.
        if (mView != null) {
            mView.onReleaseSuccess();
        }
    }

    @Override
    public void onReleaseError(BaseResponse data) {
        if (mView != null) {
            mView.onReleaseError(data);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        if (impl != null) {
            impl.requestOssAccess(context);
        }
    }

    @Override
    public void onUpLoadFileProgress(Object object) {
        if (mView != null) {
            mView.onUpLoadFileProgress(object);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object object) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(object);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object object) {
        if (mView != null) {
            mView.onUpLoadFileFailure(object);
        }
    }

    @Override
    public void onMediumsSuccess(List<ReleaseBody.MediumsBean> mediums) {
        if (mView != null) {
            mView.onMediumsSuccess(mediums);
        }
    }
}
