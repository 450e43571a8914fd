/*
 * Runs two searches that return recommended 混搭 groups and report through the same listener
 * callbacks. The keyword search posts its map as the body and relies on RxArrObservable to split
 * success from failure. The topic search sends query parameters and checks the envelope itself in
 * a plain Observer. Either way, lists go to onSearchMixListSuccess and failures go to onError.
 */
package com.tordefen.team_group.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.contracts.GroupMixSearchContract;
import com.tordefen.team_group.http.utils.TeamGroupHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class GroupMixSearchModelImpl implements GroupMixSearchContract.Model {
    private GroupMixSearchContract.Listener mListener;

    public GroupMixSearchModelImpl(GroupMixSearchContract.Listener listener) {
        mListener = listener;
    }

    /**
     * Stream errors here are left to RxArrObservable's own onError, which this override does not
     * replace.
     */
    @Override
    public void getSearchMixListByKeywordApi(Map map) {
        TeamGroupHttpUtils.getInstance().getApiServerInterface().getSearchMixListByKeywordApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxArrObservable<GroupRecommendMixBean>() {
                    @Override
                    protected void onSuccess(List<GroupRecommendMixBean> data, String msg) {
                        mListener.onSearchMixListSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        mListener.onError(msg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    /**
     * Uses a plain Observer, so this method, not a base class, decides success, failure and the
     * null-envelope case.
     */
    @Override
    public void getSearchMixListByTopicIdApi(Map map) {
        TeamGroupHttpUtils.getInstance().getApiServerInterface().getSearchMixListByTopicTypeApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<GroupRecommendMixBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseArrayBean<GroupRecommendMixBean> bean) {
                        // A null envelope is reported as a success with a null list, so
                        // onSearchMixListSuccess must accept null.
                        if (bean == null) {
                            mListener.onSearchMixListSuccess(null);
                            return;
                        }
                        // Only the envelope's success() flag decides the branch. The payload is
                        // passed on as is, even when it is empty or null.
                        if (bean.success()) {
                            mListener.onSearchMixListSuccess(bean.getData());
                        } else {
                            mListener.onError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A null throwable reaches the listener as a null message.
                        mListener.onError(e == null ? null : e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
