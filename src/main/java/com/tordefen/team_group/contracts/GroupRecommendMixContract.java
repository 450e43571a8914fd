package com.tordefen.team_group.contracts;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_group.bean.GroupRecommendMixBean;

import java.util.List;
import java.util.Map;

/**
 * 描述: 群Mix，混音 - 推荐混音列表
 */
public interface GroupRecommendMixContract {
    interface View extends IBaseView {
        /**
         * 显示推荐混音列表
         *
         * @param recommendMixList
         */
        void showRecommendMixList(List<GroupRecommendMixBean> recommendMixList);

        /**
         * 展示报错信息
         *
         * @param errorMsg
         */
        void showErrorMsg(String errorMsg);

        /**
         * 空页面
         */
        void showEmptyView();

        /**
         * 发布混音申请成功
         *
         * @param mixId
         */
        void onGroupMixApplySuccess(int mixId);

        /**
         * 发布混音申请失败
         *
         * @param errorMsg
         */
        void onGroupMixApplyFail(String errorMsg);
    }

    /**
     * page is a long but pageSize a String, so callers convert each separately; changing either
     * type means touching every implementation.
     */
    interface Model {
        /**
         * 根据话题类型、性质获取推荐混音列表
         *
         * @param mixType  混音类型
         * @param topicId  话题iD
         * @param page     页码
         * @param pageSize 每页条数
         */
        void getRecommendMixListByTypeApi(int mixType, int topicId, long page, String pageSize);

        /**
         * mixTopicRoomId is sent alongside the raw parameter map; success comes back as an int mix
         * id through onGroupMixApplySuccess.
         */
        void requestSendGroupMixApplyApi(Map map, int mixTopicRoomId);
    }

    /**
     * Empty results have their own onEmpty callback, matching View.showEmptyView.
     */
    interface Listener {

        /**
         * 获取推荐混音列表
         *
         * @param recommendMixList 推荐混音列表
         */
        void onRecommendMixListSuccess(List<GroupRecommendMixBean> recommendMixList);

        /**
         * 状态终止
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

        /**
         * 数据为空
         */
        void onEmpty();

        /**
         * 发布混音申请成功
         *
         * @param mixId 混音id
         */
        void onGroupMixApplySuccess(int mixId);

        /**
         * 发布混音申请失败
         *
         * @param errorMsg 错误信息
         */
        void onGroupMixApplyFail(String errorMsg);
    }
}
