/*
 * Declares the roles around the getContactsSaveApi request, layered on the OSS manager contracts.
 * Unlike the other contracts here, errors arrive as a String message rather than a Throwable.
 */
package com.example.team_contacts.contract;

import com.almevan.team_common.base.OssManagerContract;

import java.util.Map;

public interface SentContactsContract {

    interface View extends OssManagerContract.IOssManagerView {

        void onContactsListSuccess(String message);

        void onError(String e);
    }

    interface Model extends OssManagerContract.IOssManagerModel {
        void getContactsSaveApi(Map<String, Object> param);
    }

    interface Listener extends OssManagerContract.IOssManagerListener {
        void onContactsListSuccess(String message);
        void onError(String e);
    }
}
