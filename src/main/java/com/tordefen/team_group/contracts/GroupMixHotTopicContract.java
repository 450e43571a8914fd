/*
 * Declares the contract for a hot topic list. The Model takes a request parameter map, and the
 * View can show a list of GroupMixHotTopicBean or a failure state that carries no message.
 */
package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.interfaces.IBaseListener;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;

import java.util.List;
import java.util.Map;

/**
 * 描述: 加入混音，热门话题数据展示页面
 */
public interface GroupMixHotTopicContract {
    interface View extends IBaseView {
        /**
         * 热门话题数据成功
         *
         * @param hotTopicList 热门话题数据
         */
        void showHotTopicList(List<GroupMixHotTopicBean> hotTopicList);

        /**
         * 热门话题数据失败
         */
        void onHotTopicError();

    }

    interface Model {
        /**
         * 获取热门话题数据
         *
         * @param map 请求参数
         */
        void getHotTopicListApi(Map map);
    }

    /**
     * Only the success callback is declared here; any other callback comes from IBaseListener.
     */
    interface Listener extends IBaseListener {

        /**
         * 获取热门话题数据成功
         *
         * @param hotTopicList 热门话题数据
         */
        void onHotTopicListSuccess(List<GroupMixHotTopicBean> hotTopicList);

    }
}
