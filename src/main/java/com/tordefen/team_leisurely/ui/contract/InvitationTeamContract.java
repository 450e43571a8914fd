/*
 * Contract for inviting friends into a group: the view gets a friend list and the group's existing
 * members, both as ChangeAdmBean lists, and can send invitations, remove members and load charge
 * data. Model exposes four void requests; Listener mirrors each View callback with the same types.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;

import java.util.List;
import java.util.Map;

public interface InvitationTeamContract {
    interface View extends IBaseView {
        /**
         * 获取好友列表
         *
         * @param data
         */
        void onFindFriendMemberSuccess(List<ChangeAdmBean> data);

        /**
         * 获取该圈已有成员
         *
         * @param data
         */
        void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> data);

        //显示邀请信息
        void showInvitationView(String userIds);

        //圈插件邀请失败
        void onInvitationError(String message);

        //显示删除语音室成员
        void onDeleteMemberSuccess();

        //删除语音室成员失败
        void onDeleteMemberError();

        void onSnsChargeSuccess(List<GroupChargeBean> data);
    }

    interface Listener {
        void onFindFriendMemberSuccess(List<ChangeAdmBean> list);

        void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> list);

        /**
         * View names this parameter userIds and the Listener memberIds; in both it is one String.
         */
        void showInvitationView(String memberIds);

        void onInvitationError(String message);

        /**
         * Delete outcomes carry no data in either direction, unlike the invitation callbacks,
         * which pass a string.
         */
        void onDeleteMemberSuccess();

        void onDeleteMemberError();

        void onSnsChargeSuccess(List<GroupChargeBean> data);
    }

    interface Model {

        /**
         * 请求该圈子的圈主及其它成员
         *
         * @param tag
         */
        void queryGroupMember(Object tag);


        //邀请其它人员信息
        void getMemberInvitationInfoApi(Map<String, Object> params);

        //删除人员信息
        void getMemberDeleteInfoApi(Map<String, Object> params);

        /**
         * The charge result comes back as GroupChargeBean lists through onSnsChargeSuccess, with
         * no matching error callback.
         */
        void requestSnsCharge(Map<String, Object> map);
    }
}
