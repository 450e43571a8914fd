/*
 * Connects a reply screen to CooperationReplyImpl. Submitting a reply, getting OSS access and
 * uploading files are delegated to the model, which is handed this presenter. Release results and
 * upload progress, success and failure come back through the Listener methods to the view.
 * Teardown in removeView cancels the model's OSS task before the view reference is cleared.
 */
package com.tordefen.team_cooperation.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_cooperation.contract.CooperationReplyContract;
import com.tordefen.team_cooperation.model.CooperationReplyImpl;

public class CooperationReplyPresenter extends BasePresenterNew<CooperationReplyContract.IView>
        implements CooperationReplyContract.IModel, CooperationReplyContract.IListener {

    /**
     * Set only in the constructor, so the null checks around it always pass.
     */
    private CooperationReplyImpl impl;

    public CooperationReplyPresenter(CooperationReplyContract.IView view) {
        super(view);
        impl = new CooperationReplyImpl(this);
    }

    @Override
    protected void removeView() {
        // The task is cancelled while the view is still attached; later callbacks then find mView
        // null and are ignored.
        if (impl != null) {
            impl.ossAsyncTaskCancel();
        }
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestReply(Object object) {
        if (impl != null) {
            impl.requestReply(object);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        if (impl != null) {
            impl.requestOssAccess(context);
        }
    }

    @Override
    public void requestUpLoadFile(Object object) {
        if (impl != null) {
            impl.requestUpLoadFile(object);
        }
    }

    @Override
    public void onReleaseSuccess(Object baseMovieHttpResponse) {
        if (mView != null) {
            mView.onReleaseSuccess(baseMovieHttpResponse);
        }
    }

    @Override
    public void onReleaseError(BaseResponse baseMovieHttpResponse) {
        if (mView != null) {
            mView.onReleaseError(baseMovieHttpResponse);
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
}
