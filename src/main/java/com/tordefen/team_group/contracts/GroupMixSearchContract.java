package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_group.bean.GroupRecommendMixBean;

import java.util.List;
import java.util.Map;

/**
 * 描述: 群Mix，混音 - 搜索推荐混音列表
 */
public interface GroupMixSearchContract {
    interface View extends IBaseView {

        /**
         * 显示推荐混音列表
         *
         * @param mixList
         */
        void showSearchMixList(List<GroupRecommendMixBean> mixList);

        /**
         * 显示错误页面
         *
         * @param errorMsg
         */
        void showErrorView(String errorMsg);

        /**
         * 空页面
         */
        void showEmptyView();
    }

    /**
     * Both searches report through the same onSearchMixListSuccess, so the listener cannot tell a
     * keyword result from a topic result.
     */
    interface Model {
        /**
         * 根据关键字获取搜索域内混音列表
         *
         * @param map 参数
         */
        void getSearchMixListByKeywordApi(Map map);

        /**
         * 根据话题id获取搜索域内混音列表
         *
         * @param map 参数
         */
        void getSearchMixListByTopicIdApi(Map map);
    }

    /**
     * Unlike View, this has no empty callback, so empty results must come through success or
     * onError.
     */
    interface Listener {

        /**
         * 获取推荐混音列表
         *
         * @param recommendMixList 推荐混音列表
         */
        void onSearchMixListSuccess(List<GroupRecommendMixBean> recommendMixList);

        /**
         * 状态终止
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);
    }
}
