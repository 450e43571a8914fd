/*
 * Declares the view, listener and model roles for the group-category screen. The model issues one
 * request for a type list and five requests that update group fields, each update taking an
 * UpdateGroupBody. IView and IListener declare the same seven callbacks: one success per request
 * plus a shared onRequestError. A result can therefore be handed from one to the other method for
 * method.
 */
package com.tordefen.team_message.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.http.body.UpdateGroupBody;

import java.util.List;

/**
 * @describe：黄页群类型页面
 */
public interface GroupCategoryContract {
    /**
     * Screen role that adds the callbacks on top of IBaseView. The update callbacks carry no data,
     * so a screen that needs the new value must keep what it sent.
     */
    interface IView extends IBaseView {

        /**
         * 获取类型列表进入
         *
         * @param list
         */
        void onFindByTypeSuccess(List<GroupTypeBean> list);

        /**
         * 更新群名称
         *
         */
        void onUpGroupNameSuccess();

        /**
         * 更新群聊简介
         *
         */
        void onUpGroupIntroSuccess();

        /**
         * 更新群公告
         *
         */
        void onUpGroupNoticeSuccess();

        /**
         * 更新福利
         *
         */
        void onUpGroupWealSuccess();

        /**
         * 更新发布限制
         *
         */
        void onUpGroupPublishSuccess();

        /**
         * 网络请求错误
         *
         * @param baseResponse baseResponse
         */
        void onRequestError(BaseResponse baseResponse);
    }

    /**
     * Has the same callbacks as IView but does not extend IBaseView, so an implementer need not be
     * a screen.
     */
    interface IListener {

        /**
         * 获取类型列表进入
         *
         * @param list
         */
        void onFindByTypeSuccess(List<GroupTypeBean> list);

        /**
         * 更新群名称
         *
         */
        void onUpGroupNameSuccess();

        /**
         * 更新群聊简介
         *
         */
        void onUpGroupIntroSuccess();

        /**
         * 更新群公告
         *
         */
        void onUpGroupNoticeSuccess();

        /**
         * 更新福利
         *
         */
        void onUpGroupWealSuccess();

        /**
         * 更新发布限制
         *
         */
        void onUpGroupPublishSuccess();

        /**
         * 网络请求错误
         *
         * @param baseResponse baseResponse
         */
        void onRequestError(BaseResponse baseResponse);
    }

    /**
     * requestFindType takes an int message type and has onFindByTypeSuccess, with a list of
     * GroupTypeBean, as its counterpart. Each requestUpGroupX pairs by name with
     * onUpGroupXSuccess.
     */
    interface IModel {

        /**
         * 获取黄页群的心选群类型
         */
        void requestFindType(int messageType);

        /**
         * 更新群名称
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupName(UpdateGroupBody updateGroupBody);

        /**
         * 更新群聊简介
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupIntro(UpdateGroupBody updateGroupBody);

        /**
         * 更新群公告
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupNotice(UpdateGroupBody updateGroupBody);

        /**
         * 更新福利
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupWeal(UpdateGroupBody updateGroupBody);

        /**
         * 更新发布限制
         *
         * @param updateGroupBody updateGroupBody
         */
        void requestUpGroupPublish(UpdateGroupBody updateGroupBody);
    }


}
