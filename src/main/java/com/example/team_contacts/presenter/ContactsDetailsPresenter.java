/*
 * Runs the contacts detail screen. Requests to load details, praise an entry or delete one are
 * passed straight to a ContactsDetailsModelImpl, which holds this presenter as its listener. Each
 * result callback is then forwarded to the view. Every callback checks mView first, so a result
 * that arrives after removeView has cleared the view is dropped without error.
 */
package com.example.team_contacts.presenter;

import com.example.team_contacts.bean.DetailsContactsItemBean;
import com.example.team_contacts.contract.ContactsDetailsContract;
import com.example.team_contacts.model.ContactsDetailsModelImpl;
import com.almevan.team_common.base.BasePresenterNew;

import java.util.List;
import java.util.Map;

/**
 * 通讯录详情
 */
public class ContactsDetailsPresenter extends BasePresenterNew<ContactsDetailsContract.View> implements ContactsDetailsContract.Model, ContactsDetailsContract.Listener {

    /**
     * Created once in the constructor with this presenter as its listener; all three request
     * methods delegate to it.
     */
    private ContactsDetailsModelImpl sent_contract;

    public ContactsDetailsPresenter(ContactsDetailsContract.View view) {
        super(view);
        sent_contract = new ContactsDetailsModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Nulling mView is what turns every later callback into a no-op; nothing in the model is
        // cancelled here.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getContactsDetailsApi(Map<String, Object> parameters) {
        sent_contract.getContactsDetailsApi(parameters);
    }

    @Override
    public void onDetailsError(Throwable e) {
        if (mView != null) {
            // The error is passed through as the raw Throwable, while praise and delete failures
            // below arrive as message strings.
            mView.onDetailsError(e);
        }
    }

    @Override
    public void onContactsDetailsSuccess(List<DetailsContactsItemBean> response) {
        if (mView != null) {
            mView.onContactsDetailsSuccess(response);
        }
    }

    @Override
    public void getContactsPraiseApi(Map<String, Object> parameters) {
        sent_contract.getContactsPraiseApi(parameters);
    }

    @Override
    public void deleteContactsApi(String contactsId) {
        sent_contract.deleteContactsApi(contactsId);
    }

    @Override
    public void onPraiseError(String msg) {
        if (mView != null) {
            mView.onPraiseError(msg);
        }
    }

    @Override
    public void onPraiseSuccess(String response) {
        if (mView != null) {
            mView.onPraiseSuccess(response);
        }
    }

    @Override
    public void onDeleteContactsSuccess() {
        if (mView != null) {
            mView.onDeleteContactsSuccess();
        }
    }

    @Override
    public void onDeleteContactsFail(String errorMessage) {
        if (mView != null) {
            mView.onDeleteContactsFail(errorMessage);
        }
    }
}
