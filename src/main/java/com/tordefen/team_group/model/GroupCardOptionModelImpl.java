/*
 * Fetches one group's details by id. It puts groupId into a map from RequestBodyGenerate, turns
 * the map into a request body, calls getGroupInfoApi, and passes the result or the failure message
 * to the listener. GroupInfoModelImpl reuses this class unchanged through inheritance.
 */
package com.tordefen.team_group.model;

import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.bean.GroupInfoBean;
import com.tordefen.team_group.contracts.GroupCardOptionContract;
import com.tordefen.team_group.http.utils.TeamGroupHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class GroupCardOptionModelImpl implements GroupCardOptionContract.Model {
    private GroupCardOptionContract.Listener mListener;

    public GroupCardOptionModelImpl(GroupCardOptionContract.Listener listener) {
        mListener = listener;
    }

    @Override
    public void getGroupInfoByGroupIdApi(String groupId) {
        // The map comes from RequestBodyGenerate, so any entries that helper adds are sent along
        // with groupId.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        RequestBody requestBody = RequestBodyGenerate.generateRequestBody(map);
        TeamGroupHttpUtils.getInstance().getApiServerInterface().getGroupInfoApi(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data, String msg) {
                        // A success envelope with no payload is reported as an error with an empty
                        // message, so onGroupInfoSuccess only ever receives a non-null bean.
                        if (data == null) {
                            mListener.onError("");
                            return;
                        }
                        mListener.onGroupInfoSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Server-side failures are reported through the same onError as missing
                        // data, and the code is dropped.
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
