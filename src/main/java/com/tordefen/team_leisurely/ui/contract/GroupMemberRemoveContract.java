/*
 * Contract for removing a group member: Model sends the delete request from a parameter map, and
 * the outcome reaches View and Listener as an info string on success or an error message.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

public interface GroupMemberRemoveContract {
    interface View extends IBaseView {

        void showDeleteView(String info);

        void onDeleteError(String errMsg);
    }

    interface Listener {

        void showDeleteView(String info);

        void onDeleteError(String errMsg);
    }

    interface Model {
        //删除人员信息
        void getMemberDeleteInfoApi(Map<String, Object> params);

    }
}
