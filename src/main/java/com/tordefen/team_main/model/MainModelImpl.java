/*
 * Runs the main screen's network calls and the update download, reporting every result to a
 * listener that may be null. A version reply stores the update URL in apkUrl. startDownFileService
 * only creates the ServiceConnection, and onBindService binds DownFileService with it. On
 * connection, the service loads apkUrl and its callbacks are forwarded to the listener. So the
 * version request and startDownFileService must come before onBindService. onUnbindService drops
 * the connection so a later start builds a new one.
 */
package com.tordefen.team_main.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.filecachemanager.DownFileService;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_main.bean.VersionBean;
import com.tordefen.team_main.contract.MainContract;
import com.tordefen.team_main.okhttp.utils.MainHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：数据处理
 */
public class MainModelImpl implements MainContract.Model {

    private static final String TAG = MainModelImpl.class.getName();
    /**
     * Checked for null before every callback, so passing null silences results instead of
     * crashing.
     */
    private MainContract.Listener mListener;
    //    下载文件
    private String apkUrl;
    /**
     * True only when bindService returned true, and reset on unbind; it keeps unbindService from
     * being called for a connection that was never bound.
     */
    private boolean isUpBound;
    /**
     * Created lazily by initService and set back to null after unbinding.
     */
    private ServiceConnection conn;

    public MainModelImpl(MainContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void getVersionInfoApi(Map<String, Object> map) {
        // Subscribed here rather than returned; the outcome reaches the caller only through the
        // listener.
        MainHttpUtils.getInstance().getApiServerInterface().requestVersionApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<VersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "getVersionInfoApi onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "getVersionInfoApi onComplete");
                    }

                    @Override
                    protected void onSuccess(VersionBean t, String msg) {
                        LogUtil.d(TAG, "getVersionInfoApi onSuccess");
                        // A reply without an update URL leaves the previous apkUrl in place, but
                        // the listener still gets the reply, even a null one.
                        if (t != null && t.getUpdateUrl() != null) {
                            apkUrl = t.getUpdateUrl();
                        }
                        if (mListener != null) {
                            mListener.onVersionInfoSuccess(t);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "getVersionInfoApi onFailure");
                        if (mListener != null) {
                            mListener.onVersionInfoError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 开启下载版本的服务
     */
    @Override
    public void startDownFileService() {
        LogUtil.e(TAG, "startDownFileService---");
        initService();
    }

    @Override
    public void onBindService(Context context) {
        // conn must already exist from startDownFileService; otherwise bindService is handed a
        // null connection.
        isUpBound = context.bindService(new Intent(context, DownFileService.class), conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onUnbindService(Context context) {
        // Unbinding a service that is not bound raises an error, so the flag makes a second call
        // or a call before binding do nothing.
        if (isUpBound) {
            context.unbindService(conn);
            isUpBound = false;
            // Clearing conn lets the next startDownFileService build a fresh connection instead of
            // reusing one already unbound.
            conn = null;
        }

    }

    @Override
    public void requestNeedPopForceAddGroupApi(Map map) {
        MainHttpUtils.getInstance().getApiServerInterface()
                .requestNeedPopForceAddGroupApi(map).compose(RxScheduler.Obs_io_main()).subscribe(new RxArrObservable<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestNeedPopForceAddGroupApi onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestNeedPopForceAddGroupApi onComplete");
                    }

                    @Override
                    protected void onSuccess(List<LoginBean> t, String msg) {
                        LogUtil.d(TAG, "requestNeedPopForceAddGroupApi onSuccess");
                        // Only the first list entry counts. It must be non-null, its id must equal
                        // the cached user id, and its recommendState must be 0. For example, a
                        // first entry with id 42, cached id 42 and state 0 gives true; state 1, or
                        // id 43, gives false. An empty or null list gives false.
                        if (mListener != null) {
                            // recommendState 为 0 表示需要弹框
                            mListener.onNeedPopForceAddGroup(t != null && !t.isEmpty() && t.get(0) != null
                                    && t.get(0).getId() == CacheUtil.getInstance().getUserId() && t.get(0).getRecommendState() == 0);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestNeedPopForceAddGroupApi onFailure");
                        if (mListener != null) {
                            // A failed request is treated as "no popup needed", so the popup is
                            // not shown when the check cannot run.
                            mListener.onNeedPopForceAddGroup(false);
                        }
                    }
                });
    }

    @Override
    public void requestUserGen(RequestBody body) {
        MainHttpUtils.getInstance().getApiServerInterface().userGen(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<String>() {
                    @Override
                    protected void onSuccess(String str, String msg) {
                        if (mListener != null) {
                            // The string is passed on as received; the failure path sends null, so
                            // the listener must handle a null signature.
                            mListener.onUserSigResult(str);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mListener != null) {
                            mListener.onUserSigResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        //not use
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        //not use
                    }
                });
    }

    private void initService() {
        // The connection is created only once, so repeated start calls reuse the same callbacks
        // until onUnbindService clears it.
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    LogUtil.e(TAG, "onServiceConnected--" + apkUrl);
                    // The cast assumes the bound service returns a DownFileService.DownloadBinder.
                    DownFileService downService = ((DownFileService.DownloadBinder) service).getService();
                    // apkUrl is read when the service connects, not when the download was started.
                    // It may still be null if no version reply carried an update URL.
                    downService.loadFile(apkUrl, new DownFileService.DownloadCallback() {
                        @Override
                        public void onPrepare() {
                            LogUtil.e(TAG, "onPrepare--");
                        }

                        @Override
                        public void onProgress(int progress) {
                            // Progress of 0 or less is not logged or forwarded. At 37, the
                            // listener gets 37 and a text ending in "37%".
                            if (progress > 0) {
                                String currentProgress = "更新进度：" + progress + "%";
                                LogUtil.e(TAG, currentProgress);
                                if (mListener != null) {
                                    mListener.onProgress(progress, currentProgress);
                                }
                            }

                        }

                        @Override
                        public void onComplete(File file) {
                            if (mListener != null) {
                                mListener.onComplete(file);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            if (mListener != null) {
                                mListener.onFail(error);
                            }
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // A dropped service connection is reported to the listener as a failed
                    // download, with a fixed message asking the user to download again.
                    if (mListener != null) {
                        mListener.onFail("抱歉,下载意外中断,请您重新下载");
                    }
                }
            };
        }
    }
}
