/*
 * Contract for requesting to join a group: unlike most models here, Model returns an RxJava
 * Observable of a BaseObjectBean wrapping Boolean, and the View receives the success flag, message
 * and team id together.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface ApplyAddGroupContract {

    interface View extends IBaseView {
        void onAddGroupResult(boolean isSuccess, String message, String teamId);
    }

    interface Listener {
        void requestApplyAddGroupApi(Map params);
    }

    interface Model {
        Observable<BaseObjectBean<Boolean>> requestApplyAddGroupApi(Map params);
    }
}
