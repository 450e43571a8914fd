/*
 * Declares the roles for the joint-edit member list. The Model has a single member-list method
 * that takes an untyped Object and returns nothing. The View and the Listener declare the same
 * five callbacks for refresh, load more and selection.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.GroupCustomBean;

import java.util.List;

/**
 * 描述: 宇宙书籍联合编辑成员
 */
public interface BookUnionEditMemberContract {

    interface Model {
        /**
         * Only this one Model method exists, even though the callbacks cover both refresh and load
         * more.
         */
        void getGroupMemberList(Object data);
    }

    interface View extends IBaseView {
        void onRefreshSuccess(List<GroupCustomBean> beans);
        void onRefreshError(BaseResponse baseResponse);
        void onLoadMoreSuccess(List<GroupCustomBean> beans);
        void onLoadMoreError(BaseResponse baseResponse);
        void onSelectBeans(List<GroupCustomBean> beans);
    }

    interface Listener {
        void onRefreshSuccess(List<GroupCustomBean> beans);
        void onRefreshError(BaseResponse baseResponse);
        void onLoadMoreSuccess(List<GroupCustomBean> beans);
        void onLoadMoreError(BaseResponse baseResponse);
        void onSelectBeans(List<GroupCustomBean> beans);
    }
}
