/*
 * Runs the publish-contacts screen. Requests to save an entry, obtain OSS access and upload a file
 * are delegated to a ContactsSaveModelImpl. That model reports back through this presenter's
 * listener methods, and each result is forwarded to the view while it is still attached. Upload
 * progress, upload results and access failures each have their own callback, so the view can show
 * progress separately from the final save result.
 */
package com.example.team_contacts.presenter;

import android.content.Context;

import com.example.team_contacts.contract.SentContactsContract;
import com.example.team_contacts.model.ContactsSaveModelImpl;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;

import java.util.Map;

/**
 * 发表通讯录
 */
public class SentContactsPresenter extends BasePresenterNew<SentContactsContract.View> implements SentContactsContract.Model, SentContactsContract.Listener {

    /**
     * Created in the constructor with this presenter as its listener; it is used both for the save
     * request and for the OSS upload steps.
     */
    private ContactsSaveModelImpl sent_contract;

    public SentContactsPresenter(SentContactsContract.View view) {
        super(view);
        sent_contract = new ContactsSaveModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
        // Besides detaching the view, this asks the model to cancel its OSS upload task, so
        // leaving the screen also ends the upload started through requestUpLoadFile.
        if (sent_contract != null)
            sent_contract.ossAsyncTaskCancel();
    }

    @Override
    public void getContactsSaveApi(Map<String, Object> parameters) {
        sent_contract.getContactsSaveApi(parameters);
    }

    @Override
    public void onError(String msg) {
        if (mView != null) {
            mView.onError(msg);
        }
    }

    /**
     * This is the save-result callback of this flow, whatever its name; it passes the response
     * string to the view method of the same name.
     */
    @Override
    public void onContactsListSuccess(String response) {
        if (mView != null) {
            mView.onContactsListSuccess(response);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        sent_contract.requestOssAccess(context);
    }

    @Override
    public void requestUpLoadFile(Object objectBean) {
        sent_contract.requestUpLoadFile(objectBean);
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
    public void onUpLoadFileSuccess(Object objectBean) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(objectBean);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onUpLoadFileFailure(baseResponse);
        }
    }
}
