/*
 * Runs the network calls of a fast team-forming screen: starting a fast blend, matching, loading
 * the current group's info and loading group bubble data. Each method calls the shared leisurely
 * API proxy, applies RxScheduler.Obs_io_main(), and reports the result to the single listener
 * given to the constructor. Two calls use RxObservable, which splits results into onSuccess and
 * onFailure with a code and message; the other two use a plain Observer and inspect the
 * BaseObjectBean themselves. Only requestGroupBubbleApi checks the listener for null.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.ui.bean.FastBlendBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendMatchBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.contract.RapidBlendingContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * <p>类说明：快速组建页面模型层</p>
 */
public class FastBlendModelImpl implements RapidBlendingContract.Model {

    //回调接口
    private RapidBlendingContract.Listener mListener;

    public FastBlendModelImpl(RapidBlendingContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * <p>方法说明：快速组建请求</p>
     *
     * @param params
     * @methodName getFastBlendInfoApi
     **/
    @Override
    public void getFastBlendInfoApi(Map<String, Object> params) {
        // The listener is called without a null check, so it must be set before this call.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestFastBlendApi(params)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<FastBlendBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(FastBlendBean data, String msg) {
                mListener.onFastBlendSuccess(data);
            }

            @Override
            protected void onFailure(int code, String errorMsg) {
                // Only the message is forwarded; the error code is dropped.
                mListener.onFastBlendError(errorMsg);
            }
        });
    }

    /**
     * <p>方法说明：快速组建匹配</p>
     *
     * @param params
     * @methodName getFastBlendMatchApi
     **/
    @Override
    public void getFastBlendMatchApi(Map<String, Object> params) {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestBlendMatchApi(params)
                .compose(RxScheduler.Obs_io_main()).subscribe(new Observer<BaseObjectBean<FastBlendMatchBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<FastBlendMatchBean> bean) {
                // A response without data counts as a match failure, and the bean's message is
                // passed on as the error text.
                if (null == bean || null == bean.getData()) {
                    mListener.onFastBlendMatchError(bean.getMsg());
                } else {
                    mListener.onFastBlendMatchSuccess(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error forwards only the exception message, which may be null.
                mListener.onFastBlendMatchError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * <p>方法说明：查询当前房间的信息</p>
     *
     * @param params
     * @methodName getFindGroupInfoInfoApi
     **/
    @Override
    public void getFindGroupInfoInfoApi(Map<String, Object> params) {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestFindGroupInfoApi(params)
                .compose(RxScheduler.Obs_io_main()).subscribe(new Observer<BaseObjectBean<FindGroupInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<FindGroupInfoBean> bean) {
                // The data is forwarded without checking success or null, unlike
                // getFastBlendMatchApi, which rejects missing data.
                mListener.onFindGroupInfoSuccess(bean.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The raw Throwable goes to the listener, not just its message as in the other
                // calls.
                mListener.onFindError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestGroupBubbleApi(Map params) {
        // The result maps string keys to GroupBubbleBean.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestGroupBubbleApi(params)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Map<String, GroupBubbleBean>>() {
            @Override
            protected void onSuccess(Map<String, GroupBubbleBean> data, String msg) {
                if (mListener != null) {
                    mListener.onGroupBubbleResult(data);
                }
            }

            @Override
            protected void onFailure(int code, String errorMsg) {
                // The error is shown as a toast, and the listener receives null, so it must treat
                // null as no bubble data.
                ToastUtil.showError(errorMsg);
                if (mListener != null) {
                    mListener.onGroupBubbleResult(null);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
