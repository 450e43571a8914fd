/*
 * Declares the contract for a group's mix list. The Model takes a string-keyed parameter map, and
 * the View can show a list of GroupNextMixBean, an error given as a Throwable, or an empty state.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_group.bean.GroupNextMixBean;

import java.util.List;
import java.util.Map;

/**
 * 描述: 群Mix，混音
 */
public interface GroupNextMixContract {
    interface View extends IBaseView {
        /**
         * 混音数据
         *
         * @param mixList 混音
         */
        void showGroupNextMixListView(List<GroupNextMixBean> mixList);

        /**
         * 错误
         *
         * @param throwable
         */
        void onError(Throwable throwable);

        /**
         * 空数据
         */
        void showEmptyView();
    }

    interface Model {

        /**
         * 获取群内混音数据
         *
         * @param map
         */
        void getGroupNextMixInfoApi(Map<String, Object> map);
    }

    /**
     * Unlike the View, the Listener has no empty-state callback, and its error callback passes the
     * Throwable itself rather than a message string.
     */
    interface Listener {
        /**
         * 群内混音数据
         *
         * @param mixList
         */
        void onGroupNextMixListSuccess(List<GroupNextMixBean> mixList);

        /**
         * 错误
         *
         * @param throwable
         */
        void onError(Throwable throwable);
    }
}
