/*
 * Contract for a group member screen: owner and administrators come as one list, ordinary members
 * are refreshed and paged in, and the view also receives the member count and the owner's user id.
 * Model has separate calls for the first query and for loading more, both taking an Object tag,
 * plus a member delete request.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;

import java.util.List;
import java.util.Map;

public interface MemberTeamContract {
    interface View extends IBaseView {
        /**
         * 展示圈内管理员与普通成员
         *
         * @param result
         */
        void onFindGroupOwnerAndAdminMember(List<MemberTypeBean> result);

        /**
         * 下拉 展示圈内群规成员
         *
         * @param result
         */
        void onRefreshOrdinaryMemberSuccess(List<MemberTypeBean> result);

        /**
         * 加载圈内更多成员
         *
         * @param result
         */
        void onLoadMoreOrdinaryMemberSuccess(List<MemberTypeBean> result);

        //显示本圈总人数
        void onMemberCount(int data);

        //展示删除成员信息
        void showDeleteView(String userId, int position);

        //删除成员失败
        void onDeleteError(String message);

        //显示圈主用户id
        void onOwnerUserId(String userId);
    }

    interface Listener {
        void onFindGroupOwnerAndAdminMember(List<MemberTypeBean> result);

        void onRefreshOrdinaryMemberSuccess(List<MemberTypeBean> result);

        void onLoadMoreOrdinaryMemberSuccess(List<MemberTypeBean> result);

        void onMemberCount(int data);

        /**
         * The position given to getMemberDeleteInfoApi has a matching parameter here, alongside
         * the removed user's id, so the list row can be found again.
         */
        void showDeleteView(String userId, int position);

        void onDeleteError(String message);

        void onOwnerUserId(String userId);

    }

    /**
     * queryGroupMember and queryLoadMoreMember both take only a tag; no page number or offset
     * appears in either signature, so paging state does not pass through this interface.
     */
    interface Model {
        /**
         * 请求该圈子的圈主及其它成员
         *
         * @param tag
         */
        void queryGroupMember(Object tag);

        /**
         * 加载该圈子的更多成员
         *
         * @param tag
         */
        void queryLoadMoreMember(Object tag);

        //删除人员信息
        void getMemberDeleteInfoApi(Map<String, Object> params, int position);
    }

}
