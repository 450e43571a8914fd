/*
 * Sends each request of the dynamic details model contract to the dynamic API service obtained
 * from RetrofitClient, and turns each reply into a call on the listener given to the constructor.
 * Each method with a body composes its call with RxScheduler.Obs_io_main() and subscribes a fresh
 * RxObservable, so requests share no state apart from that listener and may finish in any order.
 * On success the decoded payload, or nothing for the two shield calls, goes to a matching listener
 * method. On failure every call logs and shows an error toast, but only the comment query and the
 * two comment-praise calls also tell the listener.
 */
package com.tordefen.team_dynamic.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.dynamic.DynamicCommentBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.CommentBody;
import com.almevan.team_common.http.body.DetailsCommentBody;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_dynamic.contract.DynamicDetailsContract;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DynamicDetailsModel implements DynamicDetailsContract.IModel {
    /**
     * Built from getName(), so every log line is tagged with the fully qualified name
     * "com.tordefen.team_dynamic.model.DynamicDetailsModel" rather than the short class name.
     */
    private static final String TAG = DynamicDetailsModel.class.getName();
    /**
     * Assigned only in the constructor in this class. Every callback checks it for null at the
     * moment a reply arrives, so a null listener is accepted: results are then dropped while
     * logging and toasts still run.
     */
    private DynamicDetailsContract.IListener listener;

    /**
     * Only stores the receiver. No request starts until one of the request methods is called.
     */
    public DynamicDetailsModel(DynamicDetailsContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestDetalis(DynamicBody body) {
    }

    @Override
    public void requestQueryComment(DetailsCommentBody body) {
        // Fetches the comments selected by body. The reply is typed as a list of
        // DynamicCommentBean, and the RxObservable subclass hands either that list with the server
        // message to onSuccess, or a code and message to onFailure.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestQueryComment(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<List<DynamicCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestQueryComment onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestQueryComment onComplete");
                    }

                    @Override
                    protected void onSuccess(List<DynamicCommentBean> data, String msg) {
                        LogUtil.d(TAG, "The requestQueryComment onSuccess msg:" + msg);
                        // The list is passed on exactly as received. Any filtering or sorting is
                        // left to the listener.
                        if (listener != null) {
                            listener.onQueryCommentSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestQueryComment onFailure code:" + code + ",msg:" + msg);
                        // The toast is shown before the listener is told, and it is shown even
                        // when the listener is null.
                        ToastUtil.showError(msg);
                        if (listener != null) {
                            // This is the only failure path that forwards the error details. For
                            // example, code 500 with msg "x" reaches the listener as new
                            // BaseResponse(500, "x"), so the listener can react to the specific
                            // code.
                            listener.onQueryCommentError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    @Override
    public void requestAddComment(CommentBody body) {
        // Posts a new comment. The reply payload is typed as a String and, on success, is
        // forwarded as the new comment's id.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestAddComment(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestAddComment onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestAddComment onComplete");
                    }

                    @Override
                    protected void onSuccess(String commentId, String msg) {
                        LogUtil.d(TAG, "The requestAddComment onSuccess msg:" + msg + "--");
                        if (listener != null) {
                            // The id is whatever string the server returned. It is not checked for
                            // null or emptiness here.
                            listener.onAddCommentSuccess(commentId);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestAddComment onFailure code:" + code + ",msg:" + msg);
                        // The listener gets no callback when adding fails, so a screen waiting on
                        // onAddCommentSuccess learns of the failure only through this toast.
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestDynamicPraiseAdd(TalkPraiseVo body) {
        // Adds a praise to the dynamic described by body. The payload is typed as Object and
        // passed through untouched, so its shape is whatever the service decodes.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestDynamicPraiseAdd(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onDynamicPraiseAddSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onFailure code:" + code + ",msg:" + msg);
                        // Praise failures on the dynamic itself do not reach the listener, so any
                        // optimistic change the screen made is not undone from here.
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestDynamicPraiseRemove(TalkPraiseVo body) {
        // Mirror of requestDynamicPraiseAdd for removing the praise. It uses the same TalkPraiseVo
        // body type and the same pass-through of the Object payload.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestDynamicPraiseRemove(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onDynamicPraiseRemoveSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestCommentPraiseAdd(TalkPraiseVo body) {
        // Praises a single comment rather than the dynamic. It differs from the dynamic praise
        // calls in that its failure is also reported to the listener.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestCommentPraiseAdd(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestCommentPraiseAdd onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestCommentPraiseAdd onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestCommentPraiseAdd onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onCommentPraiseAddSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            // The error callback carries neither code nor message, and the same
                            // callback is used by requestCommentPraiseRemove. The listener
                            // therefore cannot tell from this call whether an add or a remove
                            // failed.
                            listener.onCommentPraiseError();
                        }
                        LogUtil.d(TAG, "The requestCommentPraiseAdd onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);

                    }
                });
    }

    @Override
    public void requestCommentPraiseRemove(TalkPraiseVo body) {
        // Removes a praise from a comment. Success goes to onCommentPraiseRemoveSuccess, and
        // failure goes to the shared onCommentPraiseError.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestCommentPraiseRemove(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestCommentPraiseRemove onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestCommentPraiseRemove onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestCommentPraiseRemove onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onCommentPraiseRemoveSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            // The listener is notified before the log line and toast, the same
                            // order as in the add case.
                            listener.onCommentPraiseError();
                        }
                        LogUtil.d(TAG, "The requestCommentPraiseRemove onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestReport(TalkPraiseVo body) {
        // Maps the contract's requestReport onto the service's requestDynamicReport, reusing the
        // TalkPraiseVo body type for the report target.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestDynamicReport(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestReport onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestReport onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestReport onSuccess msg:" + msg);
                        if (listener != null) {
                            // Forwards the raw payload. Failure, handled below, only logs and
                            // toasts.
                            listener.onReportSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestReport onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestDelete(TalkPraiseVo body) {
        // Maps the contract's requestDelete onto the service's requestDynamicDelete, with the same
        // TalkPraiseVo body type as the praise and report calls.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestDynamicDelete(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestDelete onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestDelete onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestDelete onSuccess msg:" + msg);
                        if (listener != null) {
                            // The listener receives the untyped payload and must handle removal of
                            // the deleted item itself. This class keeps no list of its own.
                            listener.onDeleteSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestDelete onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestShieldItemDynamic(Map body) {
        // Shields a single dynamic. The raw Map body is handed to the service unchanged, so its
        // keys and values are decided entirely by the caller.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestShieldItemDynamic(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onSuccess msg:" + msg);
                        if (listener != null) {
                            // The success callback takes no arguments. The payload and message are
                            // used only for the log line.
                            listener.onShieldItemDynamicSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    @Override
    public void requestShieldFriendDynamic(Map body) {
        // Shields a friend's dynamics. It has the same shape as requestShieldItemDynamic: a raw
        // Map body, a no-argument success callback, and failure handled by log and toast only.
        RetrofitClient.getInstance().getiApiServiceDynamic().requestShieldFriendDynamic(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onSuccess msg:" + msg);
                        if (listener != null) {
                            // Unlike onDeleteSuccess, the listener gets no payload, so it must
                            // rely on its own record of which friend it asked to shield.
                            listener.onShieldFriendDynamicSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onFailure code:" + code + ",msg:" + msg);
                        // As with the other shield call, the listener is not told of failure. The
                        // error toast is the only visible result.
                        ToastUtil.showError(msg);
                    }
                });
    }
}
