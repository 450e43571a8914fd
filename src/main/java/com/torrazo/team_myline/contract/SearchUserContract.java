/*
 * MVP contract for searching users and groups and loading group types: the Presenter takes a page,
 * a page size and a key, while the Model takes a query map matching the @QueryMap search
 * endpoints. The View receives whole BaseArrayBean envelopes or an error message.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface SearchUserContract {
    interface View extends IBaseView {
        void onError(String message);

        void showSearchUserListView(BaseArrayBean<LoginBean> it);

        void showSearchGroupListView(BaseArrayBean<SearchGroupBean> baseArrayBean);

        void showFindByTypeView(BaseArrayBean<GroupTypeBean> it);
    }

    interface Model {
        Observable<BaseArrayBean<LoginBean>> searchUser(Map<String, Object> map);

        Observable<BaseArrayBean<SearchGroupBean>> searchGroup(Map<String, Object> map);

        Observable<BaseArrayBean<GroupTypeBean>> findByType(int type);
    }

    interface Presenter {
        /**
         * A presenter implementation packs page, pageSize and key into the map that the Model
         * sends as query parameters, so page 1, size 20 and key "tom" become three parameters.
         */
        void searchUser(int page,int pageSize,String key);

        void searchGroup(int page,int pageSize,String key);

        void findByType(int type);

    }
}
