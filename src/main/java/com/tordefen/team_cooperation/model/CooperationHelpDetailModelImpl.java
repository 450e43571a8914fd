/*
 * Sends a delete-reply request for a mutual-aid post and turns every outcome into one boolean call
 * on the listener passed to the constructor. A success with a non-null flag forwards that flag,
 * while a null flag or any failure reports false with the server message.
 */
package com.tordefen.team_cooperation.model;

import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_cooperation.contract.CooperationHelpDetailContract;
import com.tordefen.team_cooperation.http.TeamCooperationHttpUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * 互助文章详情模型层实现
 */
public class CooperationHelpDetailModelImpl implements CooperationHelpDetailContract.Model {
    /**
     * May be null; each callback checks it first, so a model built with null still sends the
     * request but reports nothing.
     */
    private CooperationHelpDetailContract.Listener listener;

    public CooperationHelpDetailModelImpl(CooperationHelpDetailContract.Listener listener) {
        this.listener = listener;
    }

    /**
     * 删除互助帖子回复接口
     *
     * @param params 参数
     */
    @Override
    public void requestDeleteReplyApi(Map params) {
        TeamCooperationHttpUtils utils = TeamCooperationHttpUtils.getInstance();
        utils.getIApiServiceCooperation().requestDeleteCooperationReplyApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean s, String msg) {
                        if (listener != null) {
                            // A success with an empty body counts as not deleted instead of
                            // passing null to the listener.
                            if (s != null) {
                                listener.onDeleteReplyResult(s, msg);
                            } else {
                                listener.onDeleteReplyResult(false, msg);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The error code is dropped; only the message reaches the listener.
                        if (listener != null) {
                            listener.onDeleteReplyResult(false, msg);
                        }
                    }
                });
    }
}
