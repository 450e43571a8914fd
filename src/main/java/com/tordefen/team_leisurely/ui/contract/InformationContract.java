/*
 * Contract for viewing, updating and removing a LaunchQueryBean record, built on the
 * OssManagerContract roles. Model issues three requests from String-keyed maps; View and Listener
 * pair update and remove each with a success and an error callback, but the initial fetch has one
 * success callback plus a generic onError.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.OssManagerContract;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;

import java.util.Map;

public interface InformationContract {
    interface View extends OssManagerContract.IOssManagerView {

        void onInformationSuccess(LaunchQueryBean launchQueryBean);

        void onLaunchUpdateSuccess(String response);

        void onLaunchUpdateError(String errMsg);

        void onLaunchRemoveSuccess(String response);

        void onLaunchRemoveError(String errMsg);

        void onError(String reasonCode);
    }

    interface Listener extends OssManagerContract.IOssManagerListener {

        void onInformationSuccess(LaunchQueryBean launchQueryBean);

        void onLaunchUpdateSuccess(String response);

        void onLaunchUpdateError(String errMsg);

        void onLaunchRemoveSuccess(String response);

        void onLaunchRemoveError(String errMsg);

        /**
         * Same signature as View.onError, although the parameter is named errMsg here and
         * reasonCode in the View.
         */
        void onError(String errMsg);
    }

    interface Model extends OssManagerContract.IOssManagerModel {
        void getInformationInfoApi(Map<String, Object> params);

        void getLaunchUpdateInfoApi(Map<String, Object> params);

        void getLaunchRemoveInfoApi(Map<String, Object> params);
    }
}
