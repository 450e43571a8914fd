/*
 * MVP contract for creating a group: the Presenter loads group types by dictionary type, creates
 * the group and fetches access data. The Model returns the matching Observables, and the View
 * receives the whole response envelopes or an error message.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.myline.BaseView;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.CreateGroupBeans;
import com.almevan.team_common.bean.GroupTypeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface CreateGroupContract {

    interface View extends BaseView {

        void onSuccessFindByType(BaseArrayBean<GroupTypeBean> response);

        void onSuccessCreateGroup(BaseObjectBean<CreateGroupBeans> response);

        @Override
        void onError(String message);

        void onSuccessAccess(BaseObjectBean<AccessBean> response);
    }

    interface Model {
        Observable<BaseArrayBean<GroupTypeBean>> findByType(int type);

        Observable<BaseObjectBean<CreateGroupBeans>> createGroup(RequestBody body);

        Observable<BaseObjectBean<AccessBean>> access();
    }

    interface Presenter {
        void findByType(int type);

        /**
         * The Presenter receives a CreateGroupBeans, but Model.createGroup takes an OkHttp
         * RequestBody, so the presenter turns the bean into a body before it calls the Model.
         */
        void createGroup(CreateGroupBeans body);

        void assess();
    }
}
