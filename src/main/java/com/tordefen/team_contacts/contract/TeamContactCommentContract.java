package com.tordefen.team_contacts.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_contacts.bean.CommentContactBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * Contract for the comment list, posting, liking and unliking.
 */
public interface TeamContactCommentContract {
    /**
     * Send, like and unlike each report only a boolean, with no message or payload. Text for the
     * user goes through showErrorMsg.
     */
    interface View extends IBaseView {
        /**
         * 评论列表接口对接成功
         * @param commentList  评论列表
         */
        void showCommentListView(List<CommentContactBean> commentList);

        /**
         * 发生错误时候的提示
         * @param text  提示文字
         */
        void showErrorMsg(String text);

        /**
         * 发表评论回调
         * @param isOk whether the request succeeded
         */
        void onSendCommentResult(boolean isOk);

        /**
         * 发送点赞回调
         * @param isOk whether the request succeeded
         */
        void onSendLikeResult(boolean isOk);

        /**
         * 取消点赞回调
         * @param isOk whether the request succeeded
         */
        void onRemoveLikeResult(boolean isOk);
    }

    /**
     * Unlike the other contracts, Listener here holds the request side. Each method has a Model
     * method of the same name.
     */
    interface Listener {
        /**
         * 请求评论列表的网络请求
         * @param map  输入参数的集合
         */
        void requestCommentListApi(Map map);

        /**
         * 发送评论
         * @param map request parameters
         */
        void sendCommentApi(Map map);

        /**
         * 发送点赞
         * @param map request parameters
         */
        void sendCommentLikeApi(Map map);

        /**
         * 取消点赞
         * @param map request parameters
         */
        void removeCommentLikeApi(Map map);
    }

    /**
     * Each call returns an Observable rather than using a callback. Parameters are raw Maps, so
     * keys are not checked at compile time.
     */
    interface Model {
        /**
         * 请求评论列表的网络请求
         * @param map  请求参数的集合
         * @return 返回请求的评论列表
         */
        Observable<BaseArrayBean<CommentContactBean>> requestCommentListApi(Map map);

        /**
         * 发送评论
         * @param map request parameters
         */
        Observable<BaseObjectBean<Object>> sendCommentApi(Map map);

        /**
         * 发送点赞
         * @param map request parameters
         */
        Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map map);

        /**
         * 取消点赞
         * @param map request parameters
         */
        Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map map);
    }
}
