/*
 * Declares the contract for loading one group's information by its group id. The Model takes the
 * id string, the Listener receives either a GroupInfoBean or an error message, and the View has a
 * method to display each result.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_group.bean.GroupInfoBean;

public interface GroupCardOptionContract {
    interface View extends IBaseView {
        void showGroupInfo(GroupInfoBean bean);

        void showErrorView(String msg);
    }

    interface Model {
        /**
         * 通过群Id查询整体群信息
         *
         * @param groupId 群
         */
        void getGroupInfoByGroupIdApi(String groupId);
    }

    interface Listener {
        /**
         * 通过群Id查询群信息
         * @param bean
         */
        void onGroupInfoSuccess(GroupInfoBean bean);

        /**
         * 通过群Id查询群信息失败
         * @param errorMsg
         */
        void onError(String errorMsg);
    }
}
