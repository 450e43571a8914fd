/*
 * MVP contract for deleting the account: the Presenter takes a time value, the Model posts a
 * RequestBody to remove the user, and the View gets the raw BaseObjectBean or an error message.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface LogoutContract {

    interface View extends IBaseView {

        void onSuccessRemoveUser(BaseObjectBean baseObjectBean);

        void onError(String message);
    }

    interface Model {
        Observable<BaseObjectBean> removeUser(RequestBody body);
    }

    interface Presenter {
        /**
         * The time value is not itself a request body; building the RequestBody from it is left to
         * the implementation.
         */
        void removeUser(long time);
    }
}
