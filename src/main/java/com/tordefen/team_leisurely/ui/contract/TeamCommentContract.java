/*
 * Declares the roles for a comment list with sending and liking. Unlike the sibling contracts,
 * Model methods return RxJava Observables of wrapped responses. Listener repeats the same four
 * requests without return values, and View receives the list plus a boolean result per action.
 * Request maps use the raw Map type, so their keys and values are unchecked.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_leisurely.ui.bean.CommentBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public interface TeamCommentContract {
    interface Model {
        /**
         * Returns a BaseArrayBean because the result is a list, while the three write actions
         * below return BaseObjectBean<Object>.
         */
        Observable<BaseArrayBean<CommentBean>> requestCommentListApi(Map requestBodyMap);

        Observable<BaseObjectBean<Object>> sendCommentApi(Map requestBodyMap);

        Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map requestBodyMap);

        Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map requestBodyMap);
    }

    interface Listener {
        /**
         * 评论列表
         *
         * @param requestBodyMap map
         */
        void requestCommentListApi(Map requestBodyMap);

        /**
         * 发送评论
         *
         * @param requestBodyMap 评论内容
         */
        void sendCommentApi(Map requestBodyMap);

        /**
         * 点赞
         *
         * @param requestBodyMap
         */
        void sendCommentLikeApi(Map requestBodyMap);

        void removeCommentLikeApi(Map requestBodyMap);
    }

    interface View extends IBaseView {
        void showCommentListView(List<CommentBean> commentList);

        /**
         * Each write action reports only success or failure as a boolean; text for the user has a
         * separate channel in showErrorMsg.
         */
        void onSendCommentResult(boolean success);

        void showErrorMsg(String errorMsg);

        void onSendLikeResult(boolean success);

        void onRemoveLikeResult(boolean success);
    }
}
