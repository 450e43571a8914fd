/*
 * Loads the team contact list. getContactsListApi passes the query map to ContactsTeamModelImpl,
 * which was built with this presenter as its listener and reports back through
 * onContactsListSuccess or onError. Those results reach the view only while mView is still set.
 */
package com.tordefen.team_contacts.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_contacts.bean.ContactsTeamBean;
import com.tordefen.team_contacts.contract.ContactsTeamContract;
import com.tordefen.team_contacts.model.ContactsTeamModelImpl;

import java.util.List;
import java.util.Map;

/**
 * 文件描述：团队通讯录
 */
public class ContactsTeamPresenter extends BasePresenterNew<ContactsTeamContract.View> implements
        ContactsTeamContract.Model, ContactsTeamContract.Listener {
    private ContactsTeamContract.Model team_contract;

    public ContactsTeamPresenter(ContactsTeamContract.View view) {
        super(view);
        team_contract = new ContactsTeamModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getContactsListApi(Map<String, Object> map) {
        team_contract.getContactsListApi(map);
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.onError(e);
        }
    }

    @Override
    public void onContactsListSuccess(List<ContactsTeamBean> contactsTeamBeans) {
        // A null or empty result goes to showEmptyView instead of onContactsListSuccess, so the
        // view never receives an empty list. For example, a response with zero entries shows the
        // empty state.
        if (contactsTeamBeans == null || contactsTeamBeans.isEmpty()) {
            if (mView != null) {
                mView.showEmptyView();
            }
        } else {
            if (mView != null) {
                mView.onContactsListSuccess(contactsTeamBeans);
            }
        }
    }
}
