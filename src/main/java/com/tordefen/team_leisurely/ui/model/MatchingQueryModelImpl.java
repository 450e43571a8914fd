/*
 * Sends the fast blend query and cancel requests and reports both outcomes to
 * MatchingContract.Listener. Each method subscribes at once, so calling it sends the request, and
 * results arrive only through the listener. The query forwards the reply's data object, while the
 * cancel checks the reply's success flag and forwards its message text.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.FastBlendQueryBean;
import com.tordefen.team_leisurely.ui.contract.MatchingContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class MatchingQueryModelImpl implements MatchingContract.Model {
    /**
     * Must be non-null, because every callback in this class calls it without a null check.
     */
    private MatchingContract.Listener mListener;

    public MatchingQueryModelImpl(MatchingContract.Listener listener) {
        super();
        this.mListener = listener;
    }

    //查询快速混音
    @Override
    public void getFastBlendQueryApi(Map<String, Object> map) {
        // onNext passes getData() without calling success(), so a reply the server rejects is
        // still delivered to onFastBlendQuerySuccess.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestFastBlendQueryApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<FastBlendQueryBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FastBlendQueryBean> booleanBaseObjectBean) {
                        mListener.onFastBlendQuerySuccess(booleanBaseObjectBean.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the throwable's message is passed on, and Throwable.getMessage()
                        // can return null.
                        mListener.onFastBlendQueryError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //取消快速混音
    @Override
    public void getFastBlendCancelApi(Map<String, Object> map) {
        // Unlike the query, the cancel reply's success() flag decides between the success callback
        // and the error callback.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestFastBlendCancelApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null reply is dropped with no callback, so the listener hears neither
                        // success nor error.
                        if (booleanBaseObjectBean == null) {
                            return;
                        }
                        // The server's msg text is handed over in both branches, so the listener
                        // always gets the server's wording.
                        if (booleanBaseObjectBean.success()) {
                            mListener.onFastBlendCancelSuccess(booleanBaseObjectBean.getMsg());
                        } else {
                            mListener.onFastBlendCancelError(booleanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Network failures share the cancel error callback with rejected replies.
                        // The message passed may be null, unlike the server msg in the other
                        // branch.
                        mListener.onFastBlendCancelError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
