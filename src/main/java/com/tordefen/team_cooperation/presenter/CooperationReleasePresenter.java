/*
 * Coordinates a cooperation release screen with CooperationReleaseImpl. View calls for publishing,
 * fetching OSS access, uploading files and rebuilding the release entries are delegated to the
 * model, which receives this presenter at construction. The model answers through the Listener
 * methods, which relay release results, upload progress and outcome, title text, picture or video
 * paths and the refreshed ReleaseMulti list to the view. removeView is the teardown point: it
 * cancels the model's OSS task and then drops the view.
 */
package com.tordefen.team_cooperation.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.ReleaseMulti;
import com.tordefen.team_cooperation.contract.CooperationReleaseContract;
import com.tordefen.team_cooperation.model.CooperationReleaseImpl;

import java.util.List;

public class CooperationReleasePresenter extends BasePresenterNew<CooperationReleaseContract.IView>
        implements CooperationReleaseContract.IModel, CooperationReleaseContract.IListener {

    /**
     * Created once in the constructor and never reassigned, so the null checks guarding it never
     * skip a call.
     */
    private CooperationReleaseImpl impl;

    public CooperationReleasePresenter(CooperationReleaseContract.IView view) {
        super(view);
        impl = new CooperationReleaseImpl(this);
    }

    @Override
    protected void removeView() {
        // Cancelling comes first, so the model's OSS task is asked to stop while the view is still
        // attached. Any callback that still arrives afterwards hits the null mView and is dropped.
        if (impl != null) {
            impl.ossAsyncTaskCancel();
        }
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestRelease(Object object) {
        if (impl != null) {
            impl.requestRelease(object);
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
    public void upReleaseMulti(CooperationMulti multi) {
        if (impl != null) {
            impl.upReleaseMulti(multi);
        }
    }

    @Override
    public void refreshCooperationMulti(CooperationMulti multi, List<ContentParamBean> list) {
        if (impl != null) {
            impl.refreshCooperationMulti(multi, list);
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

    @Override
    public void onRefreshTitleText(String title) {
        if (mView != null) {
            mView.onRefreshTitleText(title);
        }
    }

    /**
     * isHasPic and newPath are forwarded as a pair without inspection.
     */
    @Override
    public void onPictureOrVideoUrl(boolean isHasPic, String newPath) {
        if (mView != null) {
            mView.onPictureOrVideoUrl(isHasPic, newPath);
        }
    }

    @Override
    public void onRefreshReleaseMulti(List<ReleaseMulti> list) {
        if (mView != null) {
            mView.onRefreshReleaseMulti(list);
        }
    }
}
