/*
 * MVP contract for the add-friend screen: the Presenter sends friend requests, loads a user by id
 * and accepts applications, the Model exposes the matching network Observables, and the View
 * receives a boolean send result, the loaded LoginBean or an error.
 */
package com.torrazo.team_myline.contract;

import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface AddFriendsContract {
    interface View extends IBaseView {
        void showErrorView();

        void onSendAddFriendResult(boolean result);

        void onUserInfoSuccess(LoginBean loginBean);

        void onUserInfoFail(String error);
    }

    interface Model {
        Observable<BaseArrayBean<Object>> sendAddFriendRequestApi(Map map);

        /**
         * The Model lookup takes a Map while the Presenter takes a bare String id, so a presenter
         * implementation has to wrap the id in a map.
         */
        Observable<BaseObjectBean<LoginBean>> getUserInfoById(Map map);

    }

    interface Presenter {
        void sendAddFriendRequestApi(Map<String, Object> map);

        void getUserInfoById(String userId);

        void agreeFriendApplication(NewFriendVoBean friend);

    }
}
