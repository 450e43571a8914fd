/*
 * MVP contract for friend lists: the Presenter loads pending friend applications and the current
 * friends and can refuse an application. The Model returns BaseArrayBean<Object> observables,
 * while the View receives typed NewFriendVoBean and FriendVoBean lists.
 */
package com.torrazo.team_myline.contract;

import com.torrazo.team_myline.bean.FriendVoBean;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public interface FriendListContract {
    interface View extends IBaseView {
        void showErrorView();

        void showNewFriendListView(List<NewFriendVoBean> list);

        void showFriendListView(List<FriendVoBean> list);
    }

    interface Model {
        /**
         * The Model requests take no arguments and yield Object items, so the Presenter's map is
         * not forwarded through this interface, and turning items into typed lists is left to the
         * presenter.
         */
        Observable<BaseArrayBean<Object>> requestNewFriendListApi();

        Observable<BaseArrayBean<Object>> requestFriendListApi();
    }

    interface Presenter {
        void requestNewFriendListApi(Map map);

        void requestMyFriendListApi(Map map);

        void refuseFriendApplicationApi(NewFriendVoBean friend);
    }
}
