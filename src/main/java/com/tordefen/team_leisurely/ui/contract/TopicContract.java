/*
 * Declares the roles for topics: the hot list, creating, searching by content, removing and the
 * current user's topic. Model calls return nothing, so outcomes arrive through Listener callbacks
 * that View mirrors one for one. Load and query failures carry a Throwable, while create, mine and
 * remove failures carry a message string.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.CreateTopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicHeadBean;

import java.util.List;
import java.util.Map;

public interface TopicContract {

    interface Model {
        void getTopicHeadInfoApi(Map<String, Object> requestBodyMap);
        void getTopicCreateInfoApi(Map<String, Object> requestBodyMap);
        void getTopicQueryInfoApi(Map<String, Object> requestBodyMap);
        void getTopicRemoveInfoApi(Map<String, Object> requestBodyMap);
        /**
         * Takes a String rather than a map; the service's topic-mine endpoint likewise takes its
         * group id as a String path segment.
         */
        void getTopicMineInfoApi(String requestBodyMap);
    }

    interface Listener {
        void onTopicHeadListSuccess(List<TopicHeadBean> recommendBeanList);

        void onError(Throwable baseError);

        void showCreateView(CreateTopicBean createTopicBean);

        void onCreateError(String error);

        void onTopicQueryError(Throwable baseError);

        /**
         * Search results use TopicHeadBean, the same element type as the hot topic list.
         */
        void onTopicQueryListSuccess(List<TopicHeadBean> topicHeadBeanList);

        void onMineError(String error);

        void onTopicMineListSuccess(TopicBean topicBean);

        void showRemoveView(String msg);

        void onRemoveError(String error);
    }

    interface View extends IBaseView {

        void onTopicHeadListSuccess(List<TopicHeadBean> recommendBeanList);

        void onError(Throwable baseError);

        void showCreateView(CreateTopicBean createTopicBean);

        void onCreateError(String error);

        void onTopicQueryError(Throwable baseError);

        void onTopicQueryListSuccess(List<TopicHeadBean> topicHeadBeanList);

        void onMineError(String error);

        void onTopicMineListSuccess(TopicBean topicBean);

        void showRemoveView(String msg);

        void onRemoveError(String error);
    }
}
