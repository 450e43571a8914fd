/*
 * Saves a contact, sets up OSS access and uploads picture files, reporting each result to the
 * listener given at construction. The save request goes through the contacts API. Uploads run in
 * FileUpLoadExecutor, which is given a main-looper Handler, and the handler turns each message's
 * what code into a listener callback. Raw progress messages are throttled into at most one
 * callback per 100 ms, using latestProgress as shared state between the two message cases.
 * ossAsyncTaskCancel stops the OSS task and clears every upload message still queued.
 */
package com.tordefen.team_contacts.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_contacts.contract.SentContactsContract;
import com.tordefen.team_contacts.http.utils.ContactsTeamHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ContactsSaveModelImpl implements SentContactsContract.Model {
    private static final String TAG = ContactsSaveModelImpl.class.getName();
    private SentContactsContract.Listener mListener;
    /**
     * Newest raw progress value, written by case 768 and read when the delayed HANDLER_PROGRESS
     * message fires.
     */
    private Object latestProgress;
    /**
     * Private what code for the throttled progress message, kept apart from the upload codes the
     * handler receives.
     */
    private static final int HANDLER_PROGRESS = 0X111;

    public ContactsSaveModelImpl(SentContactsContract.Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void getContactsSaveApi(Map<String, Object> params) {
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().
                requestContactsSaveApi(params).compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object o, String msg) {
                        // A null result calls neither onContactsSendSuccess nor
                        // onContactSendError, so the listener hears nothing.
                        if (o != null) {
                            mListener.onContactsSendSuccess(String.valueOf(o));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        mListener.onContactSendError(msg);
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
    public void requestOssAccess(Context context) {
        // The outcome of OSS setup is only logged; the listener is not told whether it worked.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e(TAG, "OSS对象存储初始化成功");
            }

            @Override
            public void onError(BaseResponse error) {
                LogUtil.e(TAG, "对象存储初始化失败");
            }
        });
    }

    @Override
    public void requestPictureList(Object obj) {
        // Any argument that is not a List throws ClassCastException here; the list size goes to
        // FileUpLoadExecutor, and results come back as messages on the handler below.
        List list = (List) obj;
        new FileUpLoadExecutor(list.size()).withHandler(handler)
                .requestUpLoadFile(list);
    }

    /**
     * Bound to the main looper, so every listener callback from an upload runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // upload failed
                case 1028:
                    if (mListener != null) {
                        mListener.onUpLoadFileFailure(msg.obj);
                    }
                    break;
                // raw progress: throttle and forward as HANDLER_PROGRESS
                case 768:
                    if (handler != null) {
                        // The latest value is forwarded at most once every 100 ms.
                        latestProgress = msg.obj;
                        // If a forward is already pending, only latestProgress is updated. For
                        // example, progress values 10 at 0 ms, 40 at 30 ms and 70 at 80 ms give a
                        // single callback at about 100 ms reporting 70.
                        if (handler.hasMessages(HANDLER_PROGRESS)) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = HANDLER_PROGRESS;
                        message.obj = msg.obj;
                        handler.sendMessageDelayed(message, 100);
                    }
                    break;
                case HANDLER_PROGRESS:
                    if (mListener != null) {
                        // latestProgress is reported instead of msg.obj, so the value is the
                        // newest one received, not the one that started the delay.
                        mListener.onUpLoadFileProgress(latestProgress);
                    }
                    break;
                // upload succeeded
                case 512:
                    if (mListener != null) {
                        mListener.onUpLoadFileSuccess(msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stops the OSS task through MessageRequestUtil, then removes queued messages of all four
     * codes, including a pending throttled progress, so messages already queued give no later
     * callbacks.
     */
    public void ossAsyncTaskCancel() {
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
        if (handler != null) {
            handler.removeMessages(768);
            handler.removeMessages(512);
            handler.removeMessages(1028);
            handler.removeMessages(HANDLER_PROGRESS);
        }
    }


}
