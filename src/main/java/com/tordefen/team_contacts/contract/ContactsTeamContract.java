package com.tordefen.team_contacts.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_contacts.bean.ContactsTeamBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for loading the contact team list.
 */
public interface ContactsTeamContract {

    /**
     * Only View has showEmptyView, so the empty state is a separate call from
     * onContactsListSuccess and is not implied by an empty list.
     */
    interface View extends IBaseView {

        /**
         *
         * @param list 联系人团队列表
         */
        void onContactsListSuccess(List<ContactsTeamBean> list);

        /**
         *
         * @param e error
         */
        void onError(Throwable e);

        /**
         * Shows the empty state
         */
        void showEmptyView();
    }

    interface Listener {
        /**
         *
         * @param list 联系人团队列表
         */
        void onContactsListSuccess(List<ContactsTeamBean> list);

        /**
         *
         * @param e error
         */
        void onError(Throwable e);
    }

    /**
     * Returns nothing; the list or error comes back through Listener.
     */
    interface Model {
        /**
         *
         * @param map 请求所需参数集合
         */
        void getContactsListApi(Map<String, Object> map);
    }
}
