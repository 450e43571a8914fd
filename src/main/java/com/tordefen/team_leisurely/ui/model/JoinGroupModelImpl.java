/*
 * Sends the join request built from a parameter map through the module's API service and turns
 * each reply into a Listener callback. The observable is composed with RxScheduler.Obs_io_main and
 * started by subscribe at once. A successful reply goes to onJoinSuccess, while a failed reply or
 * a stream error goes to onJoinError, each carrying a message string.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.contract.JoinGroupContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class JoinGroupModelImpl implements JoinGroupContract.Model {

    private JoinGroupContract.Listener mListener;

    public JoinGroupModelImpl(JoinGroupContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void getJoinGroupApi(Map<String, Object> params) {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestApplyAddGroupChatApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<Boolean> bean) {
                        // A null reply ends here without any callback, so the listener hears
                        // nothing for that reply.
                        if (bean == null) {
                            return;
                        }
                        if (bean.success()) {
                            mListener.onJoinSuccess(bean.getMsg());
                        } else {
                            mListener.onJoinError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The text has no separator: a throwable whose message is timeout yields
                        // on Errortimeout, and one with a null message yields on Errornull.
                        mListener.onJoinError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
