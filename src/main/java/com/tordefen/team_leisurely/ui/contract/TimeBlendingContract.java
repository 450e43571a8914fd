/*
 * Declares the roles for a time-blending request by extending each matching OssManagerContract
 * interface. Each role inherits those members; Model adds one request, and Listener and View each
 * add two result callbacks.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.OssManagerContract;

import java.util.Map;

public interface TimeBlendingContract {

    interface Model extends OssManagerContract.IOssManagerModel {
        void getTimeBlendingInfoApi(Map<String, Object> requestBodyMap);
    }

    interface Listener extends OssManagerContract.IOssManagerListener {
        void showTimeListView(String msg);

        void onRemoveError(String msg);
    }

    interface View extends OssManagerContract.IOssManagerView {
        void showTimeListView(String msg);

        void onRemoveError(String msg);
    }

}
