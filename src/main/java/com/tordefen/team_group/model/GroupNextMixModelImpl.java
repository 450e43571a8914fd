/*
 * Requests the next 混搭 list with the caller's query map and passes the list to the listener.
 * Failures reach the listener as a Throwable: a server failure message is wrapped in a new
 * Throwable, and a stream error is forwarded unchanged.
 */
package com.tordefen.team_group.model;

import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_group.bean.GroupNextMixBean;
import com.tordefen.team_group.contracts.GroupNextMixContract;
import com.tordefen.team_group.http.utils.TeamGroupHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class GroupNextMixModelImpl implements GroupNextMixContract.Model {
    private GroupNextMixContract.Listener mListener;

    public GroupNextMixModelImpl(GroupNextMixContract.Listener listener) {
        mListener = listener;
    }


    @Override
    public void getGroupNextMixInfoApi(Map<String, Object> map) {
        TeamGroupHttpUtils.getInstance().getApiServerInterface().getGroupNextMixListApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxArrObservable<GroupNextMixBean>() {
                    @Override
                    protected void onSuccess(List<GroupNextMixBean> data, String msg) {
                        mListener.onGroupNextMixListSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Wrapping the message lets the listener handle server failures and stream
                        // errors through one onError(Throwable).
                        mListener.onError(new Throwable(msg));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError sends stream errors straight to the listener as the
                        // original throwable.
                        mListener.onError(e);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }
}
