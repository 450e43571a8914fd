/*
 * Presenter for binding a phone that is both the model-side interface for the view and the
 * listener for BindPhoneImpl. Requests pass straight through to the model, and the model's
 * callbacks are forwarded to the view whenever mView is still set.
 */
package com.torrazo.team_myline.presenter;

import com.torrazo.team_myline.contract.BindPhoneContract;
import com.torrazo.team_myline.model.BindPhoneImpl;
import com.almevan.team_common.base.BasePresenterNew;

import java.util.Map;

public class BindPhonePresenter extends BasePresenterNew<BindPhoneContract.View> implements BindPhoneContract.Model, BindPhoneContract.Listener {

    /**
     * this is passed during field initialisation, so BindPhoneImpl holds the presenter before the
     * constructor body runs.
     */
    private BindPhoneImpl model = new BindPhoneImpl(this);

    public BindPhonePresenter(BindPhoneContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        // Clearing mView makes every later callback a no-op through the null checks below.
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void updatePhone(Map map) {
        if (model != null){
            model.updatePhone(map);
        }
    }

    /**
     * 请求验证码
     */
    @Override
    public void requestSendCode(Map map) {
        if (model != null){
            model.requestSendCode(map);
        }
    }

    /**
     * 请求检验验证码
     */
    @Override
    public void requestVerify(Map map) {
        if (model != null){
            model.requestVerify(map);
        }
    }

    @Override
    public void onPhoneSuccess() {
        if (mView != null){
            mView.onPhoneSuccess();
        }
    }

    @Override
    public void onCodeSuccess(Object obj) {
        if (mView != null){
            mView.onCodeSuccess(obj);
        }
    }

    @Override
    public void onVerifySuccess() {
        if (mView != null){
            mView.onVerifySuccess();
        }
    }

    /**
     * The error carries no code or message, so the view can only show a generic failure.
     */
    @Override
    public void onError() {
        if (mView != null){
            mView.onError();
        }
    }
}
