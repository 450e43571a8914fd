/*
 * Requests the hot-topic 混搭 list with query parameters supplied by the caller and passes the list,
 * or an error message, to the listener. Stream errors are handled by an override of onError, so
 * they do not go through the base observer's handling.
 */
package com.tordefen.team_group.model;

import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;
import com.tordefen.team_group.contracts.GroupMixHotTopicContract;
import com.tordefen.team_group.http.utils.TeamGroupHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class GroupMixHotTopicModelImpl implements GroupMixHotTopicContract.Model {
    private GroupMixHotTopicContract.Listener mListener;

    public GroupMixHotTopicModelImpl(GroupMixHotTopicContract.Listener listener) {
        mListener = listener;
    }

    @Override
    public void getHotTopicListApi(Map map) {
        TeamGroupHttpUtils.getInstance().getApiServerInterface().getHotTopicGroupMixApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxArrObservable<GroupMixHotTopicBean>() {
                    // This replaces the base class's onError. A stream error is printed here,
                    // and mListener is told through onError.
                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // A null throwable reaches the listener as a null message, so onError must
                        // accept null.
                        mListener.onError(e != null ? e.getMessage() : null);
                    }

                    @Override
                    protected void onSuccess(List<GroupMixHotTopicBean> data, String msg) {
                        // The list goes through unfiltered, so any empty or null handling is left
                        // to the listener.
                        mListener.onHotTopicListSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // A server failure and a stream error both end in the same onError, so the
                        // listener cannot tell them apart.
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
}
