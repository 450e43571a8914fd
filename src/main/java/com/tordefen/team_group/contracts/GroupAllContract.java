/*
 * Declares the contract for a page listing all groups. Model.requestAllGroup takes an untyped
 * parameter map and a load-more flag. Listener has one callback for the resulting GroupBean list
 * and one for an error message, and View has a matching method to show each of those two outcomes.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.inner_group.GroupBean;

import java.util.List;
import java.util.Map;

/**
 * 描述: group模块内，获取所有群数据的页面
 */
public interface GroupAllContract {
    interface View extends IBaseView {
        /**
         * 显示所有群数据
         * @param data
         */
        void showAllGroup(List<GroupBean> data);

        /**
         * 显示错误信息
         * @param errorMsg
         */
        void showErrorView(String errorMsg);
    }

    interface Model {
        /**
         * 获取全部群信息
         */
        void requestAllGroup(Map map, boolean isLoadMore);
    }

    interface Listener {
        /**
         * 获取全部群信息成功
         * @param data
         */
        void onAllGroupSuccess(List<GroupBean> data);

        /**
         * 获取全部群信息失败
         */
        void onAllGroupError(String errorMsg);
    }
}
