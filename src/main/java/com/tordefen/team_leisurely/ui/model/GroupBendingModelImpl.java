/*
 * Fetches one launch record for the group screen and hands its data to the listener given at
 * construction. getInformationInfoApi posts the map to requestLaunchQueryApi, composed with
 * RxScheduler.Obs_io_main, and then calls either onInformationSuccess or onInformationError.
 * InformationModelImpl issues the same query but reports it through a different contract.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.contract.GroupBendingContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class GroupBendingModelImpl implements GroupBendingContract.Model {
    private static final String TAG = GroupBendingContract.class.getName();
    private GroupBendingContract.Listener mListener;

    public GroupBendingModelImpl(GroupBendingContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * 获取资料
     *
     * @param hashMap
     */

    @Override
    public void getInformationInfoApi(Map<String, Object> hashMap) {
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestLaunchQueryApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<LaunchQueryBean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<LaunchQueryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<LaunchQueryBean> bean) {
                        // The data is forwarded as it is; this path does not consult the
                        // response's success flag.
                        mListener.onInformationSuccess(bean.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error becomes "on Error" followed directly by the message,
                        // or by "null" when there is no Throwable.
                        mListener.onInformationError("on Error" + (e == null ? null : e.getMessage()));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
