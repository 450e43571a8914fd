/*
 * Sends a contact post that may carry pictures. The save request, the OSS access request and the
 * picture list are passed to ContactsSaveModelImpl. The model reports the save result, plus upload
 * progress, success and failure for each file, back through this presenter's Listener methods.
 * Each of these reaches the view only while mView is set.
 */
package com.tordefen.team_contacts.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_contacts.contract.SentContactsContract;
import com.tordefen.team_contacts.model.ContactsSaveModelImpl;

import java.util.Map;

public class SentContactsPresenter extends BasePresenterNew<SentContactsContract.View> implements
        SentContactsContract.Model, SentContactsContract.Listener {
    /**
     * Typed as the concrete class because removeView calls its ossAsyncTaskCancel method.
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
        // On teardown, besides clearing mView, the presenter asks the model to cancel its OSS
        // async task. Any callback that still arrives finds mView null and is ignored.
        if (sent_contract != null) {
            sent_contract.ossAsyncTaskCancel();
        }
    }

    @Override
    public void getContactsSaveApi(Map<String, Object> objectMap) {
        if (sent_contract != null) {
            sent_contract.getContactsSaveApi(objectMap);
        }
    }

    @Override
    public void onContactSendError(String error) {
        if (mView != null) {
            mView.onContactSendError(error);
        }
    }

    @Override
    public void onContactsSendSuccess(String sendStr) {
        if (mView != null) {
            mView.onContactsSendSuccess(sendStr);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        if (sent_contract != null) {
            sent_contract.requestOssAccess(context);
        }
    }

    @Override
    public void requestPictureList(Object objectList) {
        if (sent_contract != null) {
            sent_contract.requestPictureList(objectList);
        }
    }

    /**
     * Upload callbacks pass an untyped Object straight through. Its contents are defined by the
     * model and are not checked here.
     */
    @Override
    public void onUpLoadFileProgress(Object o) {
        if (mView != null) {
            mView.onUpLoadFileProgress(o);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object o) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(o);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object o) {
        if (mView != null) {
            mView.onUpLoadFileFailure(o);
        }
    }
}
