/*
 * Loads one page of a group's contact list for the view. getContactsListApi hands the parameter
 * map to a ContactsTeamModelImpl, which was created with this presenter as its listener, and its
 * callbacks come back here to be routed to the view. A null or empty page becomes showEmptyView
 * instead of a success call, so the view's onContactsListSuccess only ever receives a non-empty
 * list.
 */
package com.example.team_contacts.presenter;

import com.example.team_contacts.bean.ContactsTeamBean;
import com.example.team_contacts.contract.ContactsTeamContract;
import com.example.team_contacts.model.ContactsTeamModelImpl;
import com.almevan.team_common.base.BasePresenterNew;

import java.util.List;
import java.util.Map;

/**
 * 通讯录列表
 */
public class ContactsTeamPresenter extends BasePresenterNew<ContactsTeamContract.View> implements ContactsTeamContract.Model, ContactsTeamContract.Listener {

    private ContactsTeamContract.Model team_contract;

    public ContactsTeamPresenter(ContactsTeamContract.View view) {
        super(view);
        team_contract = new ContactsTeamModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Callbacks arriving after this are ignored by the null checks below.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getContactsListApi(Map<String, Object> parameters) {
        team_contract.getContactsListApi(parameters);
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.onError(e);
        }
    }

    @Override
    public void onContactsListSuccess(List<ContactsTeamBean> response) {
        // Null and empty are handled the same way; the view then uses its own page number to
        // decide whether to clear the list or only stop paging.
        if (response == null || response.isEmpty()) {
            if (mView != null) {
                mView.showEmptyView();
            }
        } else {
            if (mView != null) {
                mView.onContactsListSuccess(response);
            }
        }
    }
}
