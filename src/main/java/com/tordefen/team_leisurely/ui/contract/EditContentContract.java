/*
 * Contract for editing group content: Model fetches existing group info and submits a create
 * request, while View and Listener receive the fetched FindGroupInfoBean, a failure Throwable, a
 * create response string or a create error message.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.OssManagerContract;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;

import java.util.Map;

public interface EditContentContract {
    /**
     * All three roles extend the matching OssManagerContract interfaces, so this contract also
     * carries whatever members those declare.
     */
    interface View extends OssManagerContract.IOssManagerView {
        void onFindGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean);

        void onFindError(Throwable t);

        void onLaunchCreateSuccess(String response);

        void onLaunchCreateError(String errMsg);
    }

    interface Listener extends OssManagerContract.IOssManagerListener {
        void onFindGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean);

        void onFindError(Throwable t);

        void onLaunchCreateSuccess(String response);

        void onLaunchCreateError(String errMsg);
    }

    interface Model extends OssManagerContract.IOssManagerModel {
        void getFindGroupInfoInfoApi(Map<String, Object> params);

        void getLaunchCreateApi(Map<String, Object> params);
    }
}
