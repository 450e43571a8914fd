/*
 * Routes a view's information query, launch remove and launch update requests, plus OSS access and
 * file upload calls, to an InformationModelImpl, and relays the model's results back to the view.
 * The presenter is both the Model the view calls and the Listener the model reports to. Requests
 * flow from view to presenter to model, and results flow from model to presenter to view. Every
 * relay checks mView first, so once removeView has cleared it, late results are dropped without
 * error.
 */
package com.tordefen.team_leisurely.ui.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.contract.InformationContract;
import com.tordefen.team_leisurely.ui.model.InformationModelImpl;

import java.util.Map;

public class InformationPresenter extends BasePresenterNew<InformationContract.View>
        implements InformationContract.Model, InformationContract.Listener {
    /**
     * Set once in the constructor and never replaced, so each request method below delegates to it
     * without a null check.
     */
    private InformationContract.Model information_contract;

    public InformationPresenter(InformationContract.View view) {
        super(view);
        // Passing this makes the presenter the model's listener, and the on... methods below are
        // how results get back.
        information_contract = new InformationModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView turns every forwarding callback into a no-op, because each one tests it
        // before calling the view.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getInformationInfoApi(Map<String, Object> map) {
        information_contract.getInformationInfoApi(map);
    }

    @Override
    public void onInformationSuccess(LaunchQueryBean data) {
        if (mView != null) {
            mView.onInformationSuccess(data);
        }
    }

    @Override
    public void onError(String msg) {
        if (mView != null) {
            mView.onError(msg);
        }
    }

    @Override
    public void getLaunchRemoveInfoApi(Map<String, Object> map) {
        information_contract.getLaunchRemoveInfoApi(map);
    }

    @Override
    public void onLaunchRemoveSuccess(String data) {
        if (mView != null) {
            mView.onLaunchRemoveSuccess(data);
        }
    }

    @Override
    public void onLaunchRemoveError(String msg) {
        if (mView != null) {
            mView.onLaunchRemoveError(msg);
        }
    }

    @Override
    public void getLaunchUpdateInfoApi(Map<String, Object> map) {
        information_contract.getLaunchUpdateInfoApi(map);

    }

    @Override
    public void onLaunchUpdateSuccess(String data) {
        if (mView != null) {
            mView.onLaunchUpdateSuccess(data);
        }
    }

    @Override
    public void onLaunchUpdateError(String msg) {
        if (mView != null) {
            mView.onLaunchUpdateError(msg);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        information_contract.requestOssAccess(context);
    }

    @Override
    public void requestUpLoadFile(Object data) {
        information_contract.requestUpLoadFile(data);
    }

    /**
     * For OSS access only the failure is relayed here, and this class declares no success callback
     * for it.
     */
    @Override
    public void onOssAccessFailure(BaseResponse response) {
        if (mView != null) {
            mView.onOssAccessFailure(response);
        }
    }

    /**
     * Progress is passed through unchanged, with no bounds or ordering checks at this level.
     */
    @Override
    public void onUpLoadFileProgress(long progress) {
        if (mView != null) {
            mView.onUpLoadFileProgress(progress);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object data) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(data);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse response) {
        if (mView != null) {
            mView.onUpLoadFileFailure(response);
        }
    }
}
