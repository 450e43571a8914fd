/*
 * Declares the three roles of the contact details screen: a Model with requests to load details,
 * send praise and delete a contact, a Listener with one success/failure pair for each request, and
 * a View with the same six callbacks on top of IBaseView. The Model methods return nothing, so
 * every outcome has to travel through these callbacks.
 */
package com.example.team_contacts.contract;

import com.example.team_contacts.bean.DetailsContactsItemBean;
import com.almevan.team_common.base.IBaseView;

import java.util.List;
import java.util.Map;

public interface ContactsDetailsContract {

    interface View extends IBaseView {

        void onContactsDetailsSuccess(List<DetailsContactsItemBean> data);

        void onDetailsError(Throwable e);

        void onPraiseSuccess(String message);

        void onPraiseError(String message);

        void onDeleteContactsSuccess();

        void onDeleteContactsFail(String message);
    }

    interface Model {

        void deleteContactsApi(String id);

        void getContactsDetailsApi(Map<String, Object> param);

        void getContactsPraiseApi(Map<String, Object> param);
    }

    interface Listener {

        void onContactsDetailsSuccess(List<DetailsContactsItemBean> data);

        void onDetailsError(Throwable e);

        void onPraiseSuccess(String message);

        void onPraiseError(String message);

        void onDeleteContactsSuccess();

        void onDeleteContactsFail(String message);
    }
}
