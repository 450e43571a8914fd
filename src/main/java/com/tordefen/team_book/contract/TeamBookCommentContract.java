/*
 * Declares the roles for two-level book comments. These cover loading first- and second-level
 * lists, posting at either level, deleting a comment, and adding or removing a like. Here a
 * Listener, not a Presenter, declares the request side, with the same names and map arguments as
 * the Model's seven Observable methods. The View mostly folds success and failure into boolean
 * flags instead of separate success and error methods.
 */
package com.tordefen.team_book.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_book.bean.BookCommentResultBean;
import com.tordefen.team_book.bean.CommentBookBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 描述: 宇宙书籍评论
 */
public interface TeamBookCommentContract {

    interface Model {
        Observable<BaseArrayBean<CommentBookBean>> requestFirstCommentListApi(Map<String, Object> map);

        Observable<BaseArrayBean<CommentBookBean>> requestSecondCommentListApi(Map<String, Object> map);

        /**
         * Both send methods return a BookCommentResultBean, while delete and the two like
         * operations return BaseObjectBean of Object.
         */
        Observable<BaseObjectBean<BookCommentResultBean>> sendFirstLevelCommentApi(Map<String, Object> map);


        Observable<BaseObjectBean<BookCommentResultBean>> sendSecondLevelCommentApi(Map<String, Object> map);


        Observable<BaseObjectBean<Object>> requestDeleteCommentApi(Map<String, Object> map);


        Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map<String, Object> map);


        Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map<String, Object> map);


    }

    interface View extends IBaseView {

        /**
         * List data arrives here with a success flag and error text but no level flag;
         * onSecondCommentListRequestComplete is a separate signal that carries no data.
         */
        void showCommentListView(List<CommentBookBean> data, boolean isSuccess, String errorMsg);

        void onSecondCommentListRequestComplete();

        void showErrorMsg(String errorMsg);


        /**
         * One callback serves both levels: isSecondLevel tells them apart, and the extra map
         * travels with the result bean.
         */
        void onSendCommentResult(boolean isSuccess, boolean isSecondLevel, BookCommentResultBean commentResultBean, Map<String, Object> extra);


        /**
         * 删除评论结果回调
         *
         * @param deleteCommentSuccess
         * @param isSecondLevel
         */
        void onDeleteCommentResult(boolean deleteCommentSuccess, boolean isSecondLevel);

        /**
         * 发送评论点赞
         *
         * @param sendSuccess
         */
        void onSendLikeResult(boolean sendSuccess);

        /**
         * 取消评论点赞
         *
         * @param cancelSuccess
         */
        void onRemoveLikeResult(boolean cancelSuccess);
    }

    interface Listener {
        /**
         * 请求一级评论
         */
        void requestFirstCommentListApi(Map<String, Object> map);

        /**
         * 请求二级评论
         */
        void requestSecondCommentListApi(Map<String, Object> map);

        /**
         * 发布一级评论
         */
        void sendFirstLevelCommentApi(Map<String, Object> map);

        /**
         * 发布二级评论
         */
        void sendSecondLevelCommentApi(Map<String, Object> map);

        /**
         * 请求删除评论
         */
        void requestDeleteCommentApi(Map<String, Object> map);


        /**
         * 评论点赞请求
         *
         * @param params
         */
        void sendCommentLikeApi(Map<String, Object> params);

        /**
         * 评论取消点赞
         *
         * @param removeParams
         */
        void removeCommentLikeApi(Map<String, Object> removeParams);
    }
}
