/*
 * Runs comment-page requests: loading the comment list, posting a comment, and adding or removing
 * a like on a comment. Unlike the listener-based presenters, it builds TeamCommentModelImpl with
 * no callback target and subscribes to the observable that each model method returns, turning
 * success and failure into view calls. The like methods take a CommentBean out of the request map
 * and, on failure, change that bean's praise amount, praise object and loading flag in place, so
 * any code holding the same bean object sees the change.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.contract.TeamCommentContract;
import com.tordefen.team_leisurely.ui.model.TeamCommentModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 评论页面业务逻辑处理
 */
public class TeamCommentPresenter extends BasePresenterNew<TeamCommentContract.View>
        implements TeamCommentContract.Listener {

    private TeamCommentContract.Model model;


    public TeamCommentPresenter(TeamCommentContract.View view) {
        super(view);
        // No listener is passed; results are delivered only through the subscriptions made in each
        // request method.
        model = new TeamCommentModelImpl();
    }

    @Override
    protected void removeView() {
        // Each subscriber checks mView before use, so responses arriving after this call are
        // dropped.
        mView = null;
    }

    @Override
    public void requestCommentListApi(Map map) {
        model.requestCommentListApi(map).subscribe(new RxArrObservable<CommentBean>() {
            @Override
            protected void onSuccess(List<CommentBean> beanList, String msg) {
                if (null != mView) {
                    mView.showCommentListView(beanList);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Only the message reaches the view; the failure code is not used.
                if (null != mView) {
                    mView.showErrorMsg(msg);
                }
            }

            @Override
            public void onComplete() {
                //nothing
            }

            @Override
            public void onSubscribe(Disposable d) {
                //nothing
            }
        });
    }

    /**
     * 发送评论项目
     *
     * @param map
     */
    @Override
    public void sendCommentApi(Map map) {
        model.sendCommentApi(map).subscribe(new RxObservable<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (null != mView) {
                    mView.onSendCommentResult(true);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != mView) {
                    mView.onSendCommentResult(false);
                }
            }

            @Override
            public void onComplete() {
                //nothing
            }

            @Override
            public void onSubscribe(Disposable d) {
                //nothing
            }
        });

    }

    @Override
    public void sendCommentLikeApi(Map map) {
        // The bean is removed before the map reaches the model, so it is not among the request
        // parameters and stays available to the callbacks below.
        CommentBean commentBean = (CommentBean) map.remove("commentBean");
        model.sendCommentLikeApi(map).subscribe(new RxObservable<Object>() {
            @Override
            public void onComplete() {
                if (commentBean != null) {
                    commentBean.setRequestLoading(false);
                }
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (null != mView) {
                    mView.onSendLikeResult(true);
                }
            }


            @Override
            protected void onFailure(int code, String msg) {
                if (commentBean != null) {
                    commentBean.setPraiseAmount(commentBean.getPraiseAmount() - 1);
                    commentBean.setCommentPraiseVo(null);
                    commentBean.setRequestLoading(false);
                }
                if (null != mView) {
                    mView.onSendLikeResult(false);
                }
            }


            @Override
            public void onSubscribe(Disposable d) {
                //nothing
            }
        });
    }

    /**
     * 移除评论点赞项目
     *
     * @param map
     */
    @Override
    public void removeCommentLikeApi(Map map) {
        CommentBean commentBean = (CommentBean) map.remove("commentBean");

        model.removeCommentLikeApi(map).subscribe(new RxObservable<Object>() {
            @Override
            public void onComplete() {
                if (commentBean != null) {
                    commentBean.setRequestLoading(false);
                }
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                if (null != mView) {
                    mView.onRemoveLikeResult(true);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                // The opposite adjustment to a failed like: a fresh praise object is set and the
                // amount rises by one (for example, 4 becomes 5), then loading ends.
                if (commentBean != null) {
                    commentBean.setCommentPraiseVo(new CommentBean.CommentPraiseBean());
                    commentBean.setPraiseAmount(commentBean.getPraiseAmount() + 1);
                    commentBean.setRequestLoading(false);
                }
                if (null != mView) {
                    mView.onRemoveLikeResult(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                //nothing
            }
        });
    }
}
