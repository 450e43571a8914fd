/*
 * MVP contract for applying to join a group: the Presenter forwards a parameter map to the Model's
 * request, whose Boolean response is reported to the View as a single result flag.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface ApplyAddGroupContract {

    interface View extends IBaseView {
        void showSendAddGroupResultView(boolean result);
    }

    interface Model {
        Observable<BaseObjectBean<Boolean>> requestSendAddGroupApi(Map map);
    }

    interface Presenter {

        void requestSendAddGroupApi(Map map);
    }
}
