/*
 * Handles a book's comment thread: loading first- and second-level comment lists, posting comments
 * and replies, liking and unliking, and deleting. Each method passes a Map to
 * TeamCommentBookModelImpl, subscribes to the returned observable and reports to the view while
 * mView is set; none composes RxScheduler.Obs_io_main() as the other presenters do, so callbacks
 * run wherever the model's observable emits. Several methods carry a CommentBookBean in the same
 * map and clear its loading flag when the request completes, and the like calls also roll back its
 * praise count on failure.
 */
package com.tordefen.team_book.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.tordefen.team_book.bean.BookCommentResultBean;
import com.tordefen.team_book.bean.CommentBookBean;
import com.tordefen.team_book.contract.TeamBookCommentContract;
import com.tordefen.team_book.model.TeamCommentBookModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TeamCommentBookPresenter extends BasePresenterNew<TeamBookCommentContract.View> implements TeamBookCommentContract.Listener {

    /**
     * Held as the contract's Model; the impl takes no listener and every result comes back through
     * the observable it returns.
     */
    private TeamBookCommentContract.Model model;

    public TeamCommentBookPresenter(TeamBookCommentContract.View view) {
        super(view);
        model = new TeamCommentBookModelImpl();
    }

    /**
     * Only nulls mView; subscriptions are not disposed, so running requests still finish and may
     * still update the CommentBookBean objects they hold.
     */
    @Override
    protected void removeView() {
        mView = null;
    }

    /**
     * 请求初始化一级评论列表
     *
     * @param map
     */
    @Override
    public void requestFirstCommentListApi(Map map) {
        if (model != null) {
            model.requestFirstCommentListApi(map)
                    .subscribe(new RxArrObservable<CommentBookBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(List<CommentBookBean> listData, String msg) {
                            if (mView != null) {
                                // true marks a first-level list and no commentId goes with it,
                                // while requestSecondCommentListApi passes false and the id it
                                // read.
                                mView.showCommentListView(listData, true, null);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                // Only the message reaches the view; this call does not tell it
                                // which list failed.
                                mView.showErrorMsg(msg);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * 请求二级评论列表
     *
     * @param map
     */
    @Override
    public void requestSecondCommentListApi(Map map) {
        if (model != null) {
            // Both values are read but not removed, so commentId and commentBean are also sent to
            // the model in the map. If the key is missing, String.valueOf yields the text "null",
            // not a null reference.
            String commentId = String.valueOf(map.get("commentId"));
            // The cast throws ClassCastException if the map holds anything other than a
            // CommentBookBean under this key; a missing key gives null, which onComplete
            // tolerates.
            CommentBookBean commentBean = (CommentBookBean) map.get("commentBean");
            model.requestSecondCommentListApi(map)
                    .subscribe(new RxArrObservable<CommentBookBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(List<CommentBookBean> listData, String msg) {
                            if (mView != null) {
                                // The list goes back with false and the commentId read before the
                                // call, e.g. replies fetched with commentId 42 arrive as (list,
                                // false, "42").
                                mView.showCommentListView(listData, false, commentId);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                mView.showErrorMsg(msg);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The bean's loading flag is cleared only here, not in onFailure.
                            if (commentBean != null) {
                                commentBean.setRequestLoading(false);
                            }
                        }
                    });
        }
    }


    //发送评论
    //发布发表一级评论
    @Override
    public void sendFirstLevelCommentApi(Map map) {
        if (model != null) {
            model.sendFirstLevelCommentApi(map)
                    .subscribe(new RxObservable<BookCommentResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(BookCommentResultBean beans, String msg) {
                            if (mView != null) {
                                // The arguments are: success, true for this first-level path, the
                                // server's result bean (null on failure), and the map that was
                                // sent, unchanged here.
                                mView.onSendCommentResult(true, true, beans, map);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                mView.onSendCommentResult(false, true, null, map);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //发布评论回复（二级评论）
    @Override
    public void sendSecondLevelCommentApi(Map map) {
        if (model != null) {
            model.sendSecondLevelCommentApi(map)
                    .subscribe(new RxObservable<BookCommentResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(BookCommentResultBean beans, String msg) {
                            if (mView != null) {
                                // Same as the first-level send, with false in the second position
                                // for a reply.
                                mView.onSendCommentResult(true, false, beans, map);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null) {
                                mView.onSendCommentResult(false, false, null, map);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //点赞请求
    @Override
    public void sendCommentLikeApi(Map map) {
        // The bean is removed from the map before the call, so it is not sent to the model; this
        // happens even when model is null, leaving the caller's map changed.
        CommentBookBean commentBean = (CommentBookBean) map.remove("commentBookBean");
        if (model != null) {
            model.sendCommentLikeApi(map)
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(Object object, String msg) {
                            if (mView != null) {
                                mView.onSendLikeResult(true);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            // On failure the bean is set back to unliked: one praise taken off and
                            // the flag set to 0, e.g. 8 with flag 1 becomes 7 with flag 0. On
                            // success the bean is left as the caller set it.
                            if (commentBean != null) {
                                commentBean.setPraiseAmount(commentBean.getPraiseAmount() - 1);
                                commentBean.setPraiseFlag(0);
                            }
                            if (mView != null) {
                                mView.onSendLikeResult(false);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Clears the bean's loading flag on completion; onFailure does not
                            // touch it.
                            if (commentBean != null) {
                                commentBean.setRequestLoading(false);
                            }
                        }
                    });
        }
    }

    //点赞取消请求
    @Override
    public void removeCommentLikeApi(Map map) {
        // As with liking, the bean is taken out of the map before the request and regardless of
        // model.
        CommentBookBean commentBean = (CommentBookBean) map.remove("commentBookBean");
        if (model != null) {
            model.removeCommentLikeApi(map)
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(Object beans, String msg) {
                            if (mView != null) {
                                mView.onRemoveLikeResult(true);
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            // Failure restores the liked state: flag 1 and one praise added back,
                            // e.g. 7 with flag 0 becomes 8 with flag 1.
                            if (commentBean != null) {
                                commentBean.setPraiseFlag(1);
                                commentBean.setPraiseAmount(commentBean.getPraiseAmount() + 1);
                            }
                            if (mView != null) {
                                mView.onRemoveLikeResult(false);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (commentBean != null) {
                                commentBean.setRequestLoading(false);
                            }
                        }
                    });
        }
    }

    /**
     * 删除评论
     *
     * @param map
     */
    @Override
    public void requestDeleteCommentApi(Map map) {
        if (model != null) {
            // Unlike the like methods, the bean is removed only when model is non-null.
            CommentBookBean commentBookBean = (CommentBookBean) map.remove("commentBookBean");
            model.requestDeleteCommentApi(map)
                    .subscribe(new RxObservable<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(Object o, String msg) {
                            // Without the bean the view hears nothing, success or failure, because
                            // isFirstLevel is needed to say which list the deleted comment was in.
                            if (mView != null && commentBookBean != null) {
                                mView.onDeleteCommentResult(true, commentBookBean.isFirstLevel());
                            }
                        }

                        @Override
                        protected void onFailure(int error, String msg) {
                            if (mView != null && commentBookBean != null) {
                                mView.onDeleteCommentResult(false, commentBookBean.isFirstLevel());
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (commentBookBean != null) {
                                commentBookBean.setRequestLoading(false);
                            }
                        }
                    });
        }
    }

}
