package com.tordefen.team_contacts.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;

import java.util.List;
import java.util.Map;

/**
 * description: Contact details interface
 */

public interface ContactsDetailsContract {

    /**
     * Screen callbacks for contact details. Each method has the same name and argument type as one
     * in Listener, so a presenter can pass each result straight through.
     */
    interface View extends IBaseView {

        /**
         * Obtain contact details
         *
         * @param list List of contact details data
         */
        void onContactsDetailsSuccess(List<DetailsContactsItemBean> list);

        /**
         * Obtain contact details failure
         *
         * @param e Error message
         */
        void onDetailsError(Throwable e);

        /**
         * Delete contacts successfully
         */
        void onDeleteContactsSuccess();

        /**
         * Delete contact failure
         *
         * @param errorMessage Error message
         */
        void onDeleteContactsFail(String errorMessage);

        /**
         * Like success
         * @param message success message
         */
        void onPraiseSuccess(String message);

        /**
         * Like failure
         * @param errorMessage Error message
         */
        void onPraiseError(String errorMessage);
    }

    /**
     * Callbacks from the Model back to the presenter. Failures come as a Throwable for details,
     * but as a String for delete and like.
     */
    interface Listener {
        /**
         * Get contact details successfully
         *
         * @param list List of contact details data
         */
        void onContactsDetailsSuccess(List<DetailsContactsItemBean> list);

        /**
         * Obtain contact details failure
         *
         * @param e Error message
         */
        void onDetailsError(Throwable e);

        /**
         * Delete contacts successfully
         */
        void onDeleteContactsSuccess();

        /**
         * Delete contact failure
         *
         * @param message Error message
         */
        void onDeleteContactsFail(String message);

        /**
         * Like success
         * @param message success message
         */
        void onPraiseSuccess(String message);

        /**
         * Like failure
         * @param message Error message
         */
        void onPraiseError(String message);
    }

    /**
     * Every request returns void, so results reach the caller only through Listener. Delete takes
     * a single String, not a parameter map like the other two.
     */
    interface Model {
        /**
         * Get data from contact details
         * @param map Request parameters
         */
        void getContactsDetailsApi(Map<String, Object> map);


        /**
         * Get contact praise interface
         * @param param Request parameters
         */
        void getContactsPraiseApi(Map<String, Object> param);

        /**
         * Delete contact data
         * @param param Request parameters
         */
        void deleteContactsApi(String param);
    }
}
