/*
 * Declares red-envelope receive details in a Model, Presenter and View form: the Model returns an
 * RxJava Observable of BaseArrayBean<RedEnvelopesReceiveBean>, the Presenter's request returns
 * void, and the View gets the bean, a success flag and a message together.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface RedEnvelopesReceiveContract {
    interface Model {
        Observable<BaseArrayBean<RedEnvelopesReceiveBean>> requestReceiveInfoApi(Map map);
    }

    interface Presenter {
        void requestReceiveInfoApi(Map map);

    }

    interface View extends IBaseView {
        void onReceiveInfoResult(RedEnvelopesReceiveBean redEnvelopesReceiveBean, boolean isSuccess, String message);
    }
}
