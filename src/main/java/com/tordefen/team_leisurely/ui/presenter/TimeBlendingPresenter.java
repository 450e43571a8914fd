/*
 * Drives a time-blending screen that also uploads files. The presenter forwards its three requests
 * (time info, OSS access and file upload) to a TimeBlendingModelImpl that is built with this
 * presenter as its listener. It relays each result, progress update or failure to the view while
 * one is attached. After removeView sets mView to null, the callbacks do nothing.
 */
package com.tordefen.team_leisurely.ui.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_leisurely.ui.contract.TimeBlendingContract;
import com.tordefen.team_leisurely.ui.model.TimeBlendingModelImpl;

import java.util.Map;

public class TimeBlendingPresenter extends BasePresenterNew<TimeBlendingContract.View>
        implements TimeBlendingContract.Model, TimeBlendingContract.Listener {
    private TimeBlendingContract.Model time_blending_contract;


    public TimeBlendingPresenter(TimeBlendingContract.View view) {
        super(view);
        time_blending_contract = new TimeBlendingModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getTimeBlendingInfoApi(Map<String, Object> map) {
        time_blending_contract.getTimeBlendingInfoApi(map);
    }

    @Override
    public void onRemoveError(String error) {
        if (mView != null) {
            mView.onRemoveError(error);
        }
    }

    @Override
    public void showTimeListView(String data) {
        if (mView != null) {
            mView.showTimeListView(data);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        time_blending_contract.requestOssAccess(context);
    }

    @Override
    public void requestUpLoadFile(Object data) {
        time_blending_contract.requestUpLoadFile(data);
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onOssAccessFailure(baseResponse);
        }
    }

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
    public void onUpLoadFileFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onUpLoadFileFailure(baseResponse);
        }
    }
}
