/*
 * Declares the roles for the book group member list: refresh, load more, search, and join-group
 * info. Unlike the Observable-based contracts in this package, the Model methods return nothing
 * and take an untyped Object, or a map for join info. The Listener declares the same nine
 * callbacks as the View, so it can relay each Model result one for one. No Presenter interface is
 * declared here.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.GroupCustomBean;

import java.util.List;
import java.util.Map;

/**
 * 描述: 宇宙书籍小组成员
 */
public interface BookGroupMemberContract {

    interface Model {
        void getGroupMemberList(Object data);

        void getLoadMoreMemberList(Object data);

        void searchMember(Object data);

        void getJoinGroupInfoApi(Map<String, Object> map);
    }

    interface View extends IBaseView {
        void onRefreshSuccess(List<GroupCustomBean> beans);
        void onRefreshError(BaseResponse baseResponse);
        void onLoadMoreSuccess(List<GroupCustomBean> beans);
        void onLoadMoreError(BaseResponse baseResponse);
        /**
         * Search has only a success callback; neither the View nor the Listener declares an error
         * callback for it.
         */
        void onSearchSuccess(List<GroupCustomBean> beans);
        void onSelectBeans(List<GroupCustomBean> beans);
        void onAgainCombinationAdapterData(List<GroupCustomBean> beans);
        void onJoinGroupInfoSuccess(List<GroupCustomBean> beans);
        void onJoinGroupInfoError();
    }

    interface Listener {
        void onRefreshSuccess(List<GroupCustomBean> beans);
        void onRefreshError(BaseResponse baseResponse);
        void onLoadMoreSuccess(List<GroupCustomBean> beans);
        void onLoadMoreError(BaseResponse baseResponse);
        void onSelectBeans(List<GroupCustomBean> beans);
        void onSearchSuccess(List<GroupCustomBean> beans);
        void onAgainCombinationAdapterData(List<GroupCustomBean> beans);
        void onJoinGroupInfoSuccess(List<GroupCustomBean> beans);
        void onJoinGroupInfoError();
    }
}
