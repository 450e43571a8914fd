/*
 * Drives a comment screen for video content. Each request method hands a parameter map to a
 * TeamCommentVideoModelImpl, subscribes to the observable it returns, and forwards the outcome to
 * the attached view. Every callback checks mView first, because removeView sets it to null and
 * responses that arrive later are then dropped. The two like methods also take a CommentBean out
 * of the map and reset its like state themselves when the request fails.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.contract.TeamCommentContract;
import com.tordefen.team_leisurely.ui.model.TeamCommentVideoModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TeamCommentVideoPresenter extends BasePresenterNew<TeamCommentContract.View> implements TeamCommentContract.Listener {

    /**
     * Created together with the presenter. Unlike presenters that pass themselves to their model
     * as a listener, this one gets results by subscribing to the observables the model returns.
     */
    private TeamCommentContract.Model model = new TeamCommentVideoModelImpl();

    public TeamCommentVideoPresenter(TeamCommentContract.View view) {
        super(view);
    }

    @Override
    protected void removeView() {
        mView = null;
    }

    @Override
    public void requestCommentListApi(Map map) {
        // The list reaches the view exactly as received, so a null or empty list gets no special
        // handling here. On failure only the message text is forwarded and the error code is
        // dropped.
        model.requestCommentListApi(map).subscribe(new RxArrObservable<CommentBean>() {
            @Override
            protected void onSuccess(List<CommentBean> data, String message) {
                if (mView != null) {
                    mView.showCommentListView(data);
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                if (mView != null) {
                    mView.showErrorMsg(msg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendCommentApi(Map map) {
        // The response body is ignored, so the view learns only whether the send succeeded, as
        // true or false.
        model.sendCommentApi(map).subscribe(new RxObservable<Object>() {
            @Override
            protected void onSuccess(Object data, String message) {
                if (mView != null) {
                    mView.onSendCommentResult(true);
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                if (mView != null) {
                    mView.onSendCommentResult(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendCommentLikeApi(Map map) {
        // The bean is removed from the map before the map reaches the model, so only the remaining
        // entries are sent as request parameters. A map without this key yields null, and the bean
        // updates in the callbacks are then skipped.
        CommentBean commentBean = (CommentBean) map.remove("commentBean");
        model.sendCommentLikeApi(map).subscribe(new RxObservable<Object>() {
            @Override
            protected void onSuccess(Object data, String message) {
                if (mView != null) {
                    mView.onSendLikeResult(true);
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                // A failed like puts the bean back in the not-liked state: the count drops by one
                // (for example from 12 to 11), isLike becomes 0 and the loading flag is cleared.
                if (commentBean != null) {
                    commentBean.setPraiseAmount(commentBean.getPraiseAmount() - 1);
                    commentBean.setIsLike(0);
                    commentBean.setRequestLoading(false);
                }
                if (mView != null) {
                    mView.onSendLikeResult(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            // The loading flag is cleared here and in onFailure.
            @Override
            public void onComplete() {
                if (commentBean != null) {
                    commentBean.setRequestLoading(false);
                }
            }
        });
    }

    @Override
    public void removeCommentLikeApi(Map map) {
        // As in sendCommentLikeApi, the bean is taken out of the map so it is not sent with the
        // request, and the callbacks below update it.
        CommentBean commentBean = (CommentBean) map.remove("commentBean");
        model.removeCommentLikeApi(map).subscribe(new RxObservable<Object>() {
            @Override
            protected void onSuccess(Object data, String message) {
                if (mView != null) {
                    mView.onRemoveLikeResult(true);
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                // This mirrors the like rollback: a failed removal sets isLike back to 1, raises
                // the count by one (for example from 11 to 12) and clears the loading flag.
                if (commentBean != null) {
                    commentBean.setIsLike(1);
                    commentBean.setPraiseAmount(commentBean.getPraiseAmount() + 1);
                    commentBean.setRequestLoading(false);
                }
                if (mView != null) {
                    mView.onRemoveLikeResult(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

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
