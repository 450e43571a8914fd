/*
 * Presenter for an edit screen that loads group information, sends a launch-create request and
 * uploads a file after requesting OSS access. Each request method calls EditContentModelImpl
 * directly, and that model is built with this presenter as its listener, so its callbacks come
 * back here and go to the view only while one is attached. The OSS-access failure, upload
 * progress, upload success and upload failure are each reported through their own callback, so the
 * view can follow the upload step by step.
 */
package com.tordefen.team_leisurely.ui.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.EditContentContract;
import com.tordefen.team_leisurely.ui.model.EditContentModelImpl;

import java.util.Map;

public class EditContentPresenter extends BasePresenterNew<EditContentContract.View> implements EditContentContract.Model, EditContentContract.Listener {
    private EditContentContract.Model edit_content_contract;

    public EditContentPresenter(EditContentContract.View mView) {
        super(mView);
        // Always set here, so the request methods call the model without a null check.
        edit_content_contract = new EditContentModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getFindGroupInfoInfoApi(Map<String, Object> map) {
        // Request methods do no checks of their own; the map goes to the model as it came.
        edit_content_contract.getFindGroupInfoInfoApi(map);
    }

    @Override
    public void onFindGroupInfoSuccess(FindGroupInfoBean mGroupInfoBean) {
        if (mView != null) {
            mView.onFindGroupInfoSuccess(mGroupInfoBean);
        }
    }

    @Override
    public void onFindError(Throwable e) {
        if (mView != null) {
            mView.onFindError(e);
        }
    }

    @Override
    public void getLaunchCreateApi(Map<String, Object> map) {
        edit_content_contract.getLaunchCreateApi(map);
    }

    @Override
    public void onLaunchCreateSuccess(String msg) {
        if (mView != null) {
            mView.onLaunchCreateSuccess(msg);
        }
    }

    @Override
    public void onLaunchCreateError(String msg) {
        if (mView != null) {
            mView.onLaunchCreateError(msg);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        // Needs a Context from the caller, which is handed to the model unchanged.
        this.edit_content_contract.requestOssAccess(context);
    }

    @Override
    public void requestUpLoadFile(Object token) {
        // The token is typed Object and passed on as is; the presenter does not read it.
        this.edit_content_contract.requestUpLoadFile(token);
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onOssAccessFailure(baseResponse);
        }
    }

    @Override
    public void onUpLoadFileProgress(long totalSize) {
        // totalSize is passed on unchanged; the presenter does no progress arithmetic.
        if (mView != null) {
            mView.onUpLoadFileProgress(totalSize);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object result) {
        // The upload result is typed Object, so the view must know what the model returns.
        if (mView != null) {
            mView.onUpLoadFileSuccess(result);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onUpLoadFileFailure(baseResponse);
        }
    }
}
