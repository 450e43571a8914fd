/*
 * Loads, posts, likes and unlikes comments on a team contact post. Each method subscribes to an
 * Observable from TeamContactCommentModelImpl and maps onSuccess or onFailure onto a View
 * callback. The like and unlike methods take the CommentContactBean out of the request map before
 * sending. If the request fails, they reverse that bean's praise count and flag and clear its
 * loading marker.
 */
package com.tordefen.team_contacts.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.tordefen.team_contacts.bean.CommentContactBean;
import com.tordefen.team_contacts.contract.TeamContactCommentContract;
import com.tordefen.team_contacts.model.TeamContactCommentModelImpl;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Implements only the Listener contract. The model is created without a reference to this
 * presenter, so every result comes back through the observers subscribed below.
 */
public class TeamContactCommentPresenter extends BasePresenterNew<TeamContactCommentContract.View> implements TeamContactCommentContract.Listener {

    private TeamContactCommentContract.Model model;

    public TeamContactCommentPresenter(TeamContactCommentContract.View view) {
        super(view);
        model = new TeamContactCommentModelImpl();
    }

    @Override
    protected void removeView() {
        // Cleared unconditionally; every callback below checks mView, so late responses are
        // discarded.
        mView = null;
    }

    @Override
    public void requestCommentListApi(Map map) {
        // The list goes to showCommentListView exactly as delivered, including when it is empty. A
        // failure passes only the message text.
        model.requestCommentListApi(map)
                .subscribe(new RxArrObservable<CommentContactBean>() {
                    @Override
                    protected void onSuccess(List<CommentContactBean> data, String msg) {
                        if (mView != null) {
                            mView.showCommentListView(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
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
        // The send result is reduced to a boolean; neither data nor msg reaches the view.
        model.sendCommentApi(map)
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.onSendCommentResult(true);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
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
        // The bean is removed from the map before the request, so it is not sent as a parameter.
        // remove returns null when the key is absent, and the null checks below then skip every
        // bean update.
        CommentContactBean commentBean = (CommentContactBean) map.remove("commentContactBean");
        model.sendCommentLikeApi(map)
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.onSendLikeResult(true);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Undoes a like. For example, praiseAmount 5 with praiseFlag 1 goes back
                        // to 4 with flag 0, and the loading marker is cleared.
                        if (commentBean != null) {
                            commentBean.setPraiseAmount(commentBean.getPraiseAmount() - 1);
                            commentBean.setPraiseFlag(0);
                            commentBean.setRequestLoading(false);
                        }
                        if (mView != null) {
                            mView.onSendLikeResult(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onSuccess leaves the bean untouched, so the loading marker is cleared
                        // here once the stream completes.
                        if (commentBean != null) {
                            commentBean.setRequestLoading(false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    @Override
    public void removeCommentLikeApi(Map map) {
        // Same extraction and null handling as sendCommentLikeApi.
        CommentContactBean commentBean = (CommentContactBean) map.remove("commentContactBean");
        model.removeCommentLikeApi(map)
                .subscribe(new RxObservable<Object>() {

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.onRemoveLikeResult(true);
                        }

                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Restores the like. The flag goes back to 1 and the count rises by one,
                        // for example from 3 back to 4.
                        if (commentBean != null) {
                            commentBean.setPraiseFlag(1);
                            commentBean.setPraiseAmount(commentBean.getPraiseAmount() + 1);
                            commentBean.setRequestLoading(false);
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

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
