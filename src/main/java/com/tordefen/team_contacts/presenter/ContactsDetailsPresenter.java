/*
 * Connects the contact detail screen to ContactsDetailsModelImpl. Detail, praise and delete
 * requests go from the view to this presenter, which passes them to the model. The model reports
 * each outcome through the Listener methods this class implements, and each of those passes the
 * result on to the matching View method. Every relay checks mView first, because removeView clears
 * it; a result that arrives after teardown is dropped instead of delivered.
 */
package com.tordefen.team_contacts.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;
import com.tordefen.team_contacts.contract.ContactsDetailsContract;
import com.tordefen.team_contacts.model.ContactsDetailsModelImpl;

import java.util.List;
import java.util.Map;

/**
 * 文件描述：详情主贴
 */
public class ContactsDetailsPresenter extends BasePresenterNew<ContactsDetailsContract.View> implements
        ContactsDetailsContract.Model, ContactsDetailsContract.Listener {
    /**
     * Built once in the constructor and used for every request. Its results come back to this same
     * instance through the Listener callbacks below.
     */
    private ContactsDetailsContract.Model model;
    public ContactsDetailsPresenter(ContactsDetailsContract.View view) {
        super(view);
        // Passing this makes the presenter the model's callback target, so the model must be
        // created here before any request method can be used.
        model = new ContactsDetailsModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getContactsDetailsApi(Map<String, Object> stringMap) {
        model.getContactsDetailsApi(stringMap);
    }

    @Override
    public void onDetailsError(Throwable e) {
        if (mView != null) {
            mView.onDetailsError(e);
        }
    }

    @Override
    public void onContactsDetailsSuccess(List<DetailsContactsItemBean> detailsContactsItemBeans) {
        if (mView != null) {
            mView.onContactsDetailsSuccess(detailsContactsItemBeans);
        }
    }

    @Override
    public void getContactsPraiseApi(Map<String, Object> stringObjectMap) {
        model.getContactsPraiseApi(stringObjectMap);
    }

    @Override
    public void deleteContactsApi(String id) {
        model.deleteContactsApi(id);
    }

    @Override
    public void onPraiseError(String error) {
        if (mView != null) {
            mView.onPraiseError(error);
        }
    }

    @Override
    public void onPraiseSuccess(String resultStr) {
        if (mView != null) {
            mView.onPraiseSuccess(resultStr);
        }
    }

    @Override
    public void onDeleteContactsSuccess() {
        if (mView != null) {
            mView.onDeleteContactsSuccess();
        }
    }

    @Override
    public void onDeleteContactsFail(String error) {
        if (mView != null) {
            mView.onDeleteContactsFail(error);
        }
    }
}
