/*
 * Loads group categories and saves edits to a group's name, intro, notice, welfare and publish
 * state, each result going to one listener. requestFindType subscribes with a plain Observer and
 * unpacks the response envelope itself, reporting both missing data and stream errors to the
 * listener with code 10004. The four text edits go through RxObservable and the publish change
 * through MessageRequestUtil; on success each calls its own listener method with no data, and on
 * failure each only shows an error toast. The listener is set by the constructor and may be null,
 * so every call checks it.
 */
package com.tordefen.team_message.model;

import android.annotation.SuppressLint;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_message.contract.GroupCategoryContract;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class GroupCategoryImpl implements GroupCategoryContract.IModel {
    /**
     * Class-name tag for the LogUtil calls below.
     */
    private static final String TAG = GroupCategoryImpl.class.getName();
    private GroupCategoryContract.IListener listener;

    public GroupCategoryImpl(GroupCategoryContract.IListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestFindType(int code) {
        // The raw BaseObjectBean envelope reaches onNext, so null checks happen here rather than
        // in a shared wrapper, and the Disposable from onSubscribe is not kept.
        RetrofitClient.getInstance().getiApiServiceMessage().requestFindByType(code)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<List<GroupTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GroupTypeBean>> objectObjectRequest) {
                        // A null response or null data is reported to the listener as an error.
                        // An empty list is still passed on.
                        if (objectObjectRequest != null && objectObjectRequest.getData() != null) {
                            List<GroupTypeBean> data = objectObjectRequest.getData();
                            if (listener != null) {
                                listener.onFindByTypeSuccess(data);
                            }
                        } else if (listener != null) {
                            // The same code 10004 is used for missing data and for stream errors,
                            // so only the message tells them apart: "no data" here, or the
                            // exception message below.
                            listener.onRequestError(new BaseResponse(10004, "no data"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // getMessage() can be null, and that null is passed on as the message.
                            listener.onRequestError(new BaseResponse(10004, e.getMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 编辑群名称
     *
     * @param body
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestUpGroupName(UpdateGroupBody body) {
        // Only success reaches the listener; a failure is logged and shown as a toast with the
        // server's message.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupName(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupName onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupName onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupName onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupNameSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // The failure is logged with the code and message before the toast, which
                        // has only the message.
                        LogUtil.e(TAG, "requestUpGroupName onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 编辑群简介
     *
     * @param body
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestUpGroupIntro(UpdateGroupBody body) {
        // Same pattern as the name edit: the listener hears only of success and a failure ends in
        // a log line and a toast.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupIntro(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupIntro onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupIntro onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupIntro onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupIntroSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupIntro onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 编辑群公告
     *
     * @param body
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestUpGroupNotice(UpdateGroupBody body) {
        // Same pattern as the name edit, calling onUpGroupNoticeSuccess on success.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupNotice(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupNotice onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupNotice onComplete()");

                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupNotice onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupNoticeSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupNotice onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 编辑群福利
     *
     * @param body
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestUpGroupWeal(UpdateGroupBody body) {
        // Same pattern as the name edit, calling onUpGroupWealSuccess on success.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupWeal(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupWeal onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupWeal onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupWeal onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupWealSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupWeal onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupPublish(UpdateGroupBody body) {
        // The result arrives on whatever thread MessageRequestUtil calls back on, since no
        // scheduler or handler is applied here, and the toast runs on that thread too.
        MessageRequestUtil.getIntance().requestUpGroupPublish(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object mPicUrlData) {
                if (listener != null) {
                    listener.onUpGroupPublishSuccess();
                }
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                // The error message comes from the BaseResponse that MessageRequestUtil passes in,
                // and the listener is not told of the failure.
                ToastUtil.showError(errorInfo.getMsg());
            }
        });

    }
}
