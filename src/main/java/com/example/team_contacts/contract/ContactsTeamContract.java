/*
 * Declares the contact list roles: the Model's single list request takes a parameter map and
 * reports through Listener, while View mirrors those two callbacks and adds showEmptyView.
 */
package com.example.team_contacts.contract;

import com.example.team_contacts.bean.ContactsTeamBean;
import com.almevan.team_common.base.IBaseView;

import java.util.List;
import java.util.Map;

public interface ContactsTeamContract {

    interface View extends IBaseView {
        void showEmptyView();

        void onContactsListSuccess(List<ContactsTeamBean> data);

        void onError(Throwable e);
    }

    interface Model {
        void getContactsListApi(Map<String, Object> param);
    }

    interface Listener {
        void onContactsListSuccess(List<ContactsTeamBean> data);
        void onError(Throwable e);
    }
}
