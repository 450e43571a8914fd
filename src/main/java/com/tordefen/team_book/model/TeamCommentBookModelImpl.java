/*
 * Book comment model: each method sends its params map to the book API singleton and composes
 * RxScheduler.Obs_io_main() before returning. Unlike the list models beside it, callers receive an
 * Observable already set to that scheduler pairing and only need to subscribe. Listing, posting,
 * liking and deleting each map to one API call.
 */
package com.tordefen.team_book.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_book.api.http.TeamBookHttpUtils;
import com.tordefen.team_book.bean.BookCommentResultBean;
import com.tordefen.team_book.bean.CommentBookBean;
import com.tordefen.team_book.contract.TeamBookCommentContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>
 * Description:团队书籍评论
 */
public class TeamCommentBookModelImpl implements TeamBookCommentContract.Model {

    /**
     * 请求一级评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseArrayBean<CommentBookBean>> requestFirstCommentListApi(Map params) {
        // The explicit type argument on Obs_io_main lets the transformer match this Observable's
        // element type; the same pattern repeats in every method below.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestFirstCommentListApi(params).compose(RxScheduler.<BaseArrayBean<CommentBookBean>>Obs_io_main());
    }

    /**
     * 请求二级评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseArrayBean<CommentBookBean>> requestSecondCommentListApi(Map params) {
        // Differs from the first-level request only in the endpoint called; the params map is
        // passed as given.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestSecondCommentListApi(params).compose(RxScheduler.<BaseArrayBean<CommentBookBean>>Obs_io_main());
    }

    /**
     * 发送一级评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseObjectBean<BookCommentResultBean>> sendFirstLevelCommentApi(Map params) {
        // The server's BookCommentResultBean comes back wrapped in BaseObjectBean; second-level
        // sends return the same shape.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().sendFirstLevelCommentApi(params).compose(RxScheduler.<BaseObjectBean<BookCommentResultBean>>Obs_io_main());
    }

    /**
     * 发送二级评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseObjectBean<BookCommentResultBean>> sendSecondLevelCommentApi(Map params) {
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().sendSecondLevelCommentApi(params).compose(RxScheduler.<BaseObjectBean<BookCommentResultBean>>Obs_io_main());
    }

    /**
     * 给评论点赞
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseObjectBean<Object>> sendCommentLikeApi(Map params) {
        // Liking and unliking call the same requestBookCommentPraiseApi endpoint, so the params
        // map alone tells the server which action to perform.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestBookCommentPraiseApi(params).compose(RxScheduler.<BaseObjectBean<Object>>Obs_io_main());
    }

    /**
     * 取消点赞评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseObjectBean<Object>> removeCommentLikeApi(Map params) {
        // Identical to sendCommentLikeApi apart from the params the caller supplies.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestBookCommentPraiseApi(params).compose(RxScheduler.<BaseObjectBean<Object>>Obs_io_main());
    }

    /**
     * 删除评论
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseObjectBean<Object>> requestDeleteCommentApi(Map params) {
        // The response carries no typed data beyond the BaseObjectBean wrapper.
        return TeamBookHttpUtils.getInstance().getIApiServiceBook().requestBookDeleteCommentApi(params).compose(RxScheduler.<BaseObjectBean<Object>>Obs_io_main());
    }
}
