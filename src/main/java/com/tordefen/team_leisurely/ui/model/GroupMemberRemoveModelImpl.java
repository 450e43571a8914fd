/*
 * Asks the server to remove a group member and reports the outcome to the listener given at
 * construction. getMemberDeleteInfoApi sends the map to requestMemberDeleteApi, composed with
 * RxScheduler.Obs_io_main. A successful response goes to showDeleteView; a failed one or a
 * transport error goes to onDeleteError.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.contract.GroupMemberRemoveContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class GroupMemberRemoveModelImpl implements GroupMemberRemoveContract.Model {
    private GroupMemberRemoveContract.Listener mListener;

    public GroupMemberRemoveModelImpl(GroupMemberRemoveContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * 成员删除
     *
     * @param hashMap
     */
    @Override
    public void getMemberDeleteInfoApi(Map<String, Object> hashMap) {
        // The map is sent exactly as the caller built it; this class adds no keys.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestMemberDeleteApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<Boolean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> bean) {
                        // A null body ends handling with no callback, so the listener hears
                        // neither success nor error.
                        if (bean == null) {
                            return;
                        }
                        // success() picks the branch, and the server message is passed on in both
                        // cases.
                        if (bean.success()) {
                            mListener.showDeleteView(bean.getMsg());

                        } else {
                            mListener.onDeleteError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reuse onDeleteError, with "on Error" joined directly to
                        // the message.
                        mListener.onDeleteError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
