/*
 * Fetches the list of friends' groups the user has joined. The reply's array payload goes to
 * JoinFriendsGroupContract.Listener, or the Throwable goes to it on failure. The request is sent
 * as soon as the method is called, and nothing is returned to the caller.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.bean.JoinedGroupBean;
import com.tordefen.team_leisurely.ui.contract.JoinFriendsGroupContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class JoinFriendsGroupModelImpl implements JoinFriendsGroupContract.Model {
    private JoinFriendsGroupContract.Listener mListener ;

    public JoinFriendsGroupModelImpl(JoinFriendsGroupContract.Listener listener) {
        super();
        this.mListener = listener;
    }

    @Override
    public void getJoinFriendsGroupInfoApi(Map<String, Object> map) {

        // onNext passes getData() without checking the bean or its success flag. A reply the
        // server marks as failed therefore still reaches showJoinFriendsGroupListView.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestJoinedGroupListApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseArrayBean<JoinedGroupBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseArrayBean<JoinedGroupBean> joinedGroupBean) {
                        mListener.showJoinFriendsGroupListView(joinedGroupBean.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The raw Throwable goes to the listener, which decides how to present it.
                        mListener.onFriendsGroupError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
