/*
 * Declares the group member list contract: the model loads members, adds blend members, recommends
 * or deletes members, transfers ownership and sets roles, and the listener and view share refresh,
 * load-more, recommend and delete callbacks. Refresh and load-more each have their own success and
 * error pair, so a receiver can tell a first page from a later one.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.RecommendBody;

import java.util.List;

/**
 * 聊天 群成员列表-契约
 */
public interface MemberContract {
    interface IView extends IBaseView {
        void onRecommendMemberSuccess(Object response);

        void onRefreshSuccess(List<GroupCustomBean> list);

        void onLoadMoreSuccess(List<GroupCustomBean> list);

        void onDeleteMemberSuccess(Object object);

        void onRefreshError(BaseResponse response);

        void onLoadMoreError(BaseResponse response);
    }

    interface IModel {
        void requestMemberList(Object param);

        void requestBlendMember(Object param, boolean isUpData);
        void requestRecommendMember(RecommendBody body);

        void requestDeleteMember(DeleteBody deleteBody);

        /**
         * Both take an untyped Object, so the caller must match the shape the implementation
         * reads.
         */
        void transferGroupOwner(Object param);

        void setGroupMemberRole(Object param);
    }

    interface IListener {
        void onRecommendMemberSuccess(Object response);

        void onRefreshSuccess(List<GroupCustomBean> list);

        void onLoadMoreSuccess(List<GroupCustomBean> list);

        void onDeleteMemberSuccess(Object object);

        void onRefreshError(BaseResponse response);

        void onLoadMoreError(BaseResponse response);
    }
}
