/*
 * Presenter for adding friends. The friend request and the user lookup call observables from
 * AddFriendsModelImpl, switch them with Obs_io_main, and push results to the view. Accepting an
 * application bypasses the model and calls the Tencent IM friendship manager directly. Every view
 * call is guarded by a null check on mView.
 */
package com.torrazo.team_myline.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.torrazo.team_myline.contract.AddFriendsContract;
import com.torrazo.team_myline.model.AddFriendsModelImpl;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.http.RxArrObservable;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AddFriendsPresenter extends BasePresenterNew<AddFriendsContract.View> implements AddFriendsContract.Presenter {

    /**
     * Created eagerly for each presenter, so it is never null here and the check in
     * getUserInfoById always passes.
     */
    private AddFriendsContract.Model model = new AddFriendsModelImpl();

    public AddFriendsPresenter(AddFriendsContract.View mView) {
        super(mView);
    }

    /**
     * Empty, so mView is not cleared on detach. Late callbacks rely on the mView null checks only.
     */
    @Override
    protected void removeView() {

    }

    @Override
    public void sendAddFriendRequestApi(Map<String, Object> map) {
        // RxArrObservable delivers a list, but the list and message are ignored; the view gets
        // only a true or false outcome.
        model.sendAddFriendRequestApi(map).compose(RxScheduler.Obs_io_main())
        .subscribe(new RxArrObservable<Object>() {
            @Override
            protected void onSuccess(List<Object> models, String msg) {
                if (mView != null) {
                    mView.onSendAddFriendResult(true);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Every API failure collapses to false, so the view cannot tell a network error
                // from a refusal.
                if (mView != null) {
                    mView.onSendAddFriendResult(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getUserInfoById(String id) {
        // RequestBodyGenerate.getMap supplies the base map, and "id" is added on top of whatever
        // it already holds.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("id", id);

        if (model != null){
            model.getUserInfoById(map).compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<LoginBean>() {
                @Override
                protected void onSuccess(LoginBean model, String msg) {
                    if (mView != null){
                        mView.onUserInfoSuccess(model);
                    }
                }

                @Override
                protected void onFailure(int code, String msg) {
                    if (mView != null){
                        // Only the message is forwarded; the failure code is dropped.
                        mView.onUserInfoFail(msg);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    @Override
    public void agreeFriendApplication(NewFriendVoBean bean) {
        // bean must be non-null and must carry the SDK application object set when the list was
        // built. The constant 1 is passed as given, and the null callback means no result reaches
        // the view.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(bean.getV2TIMFriendApplication(), 1, null);
    }

}
