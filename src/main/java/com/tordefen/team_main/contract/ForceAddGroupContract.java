/*
 * Declares the model, view and presenter roles for the screen that loads recommended groups and
 * saves the user's chosen groups. Each presenter request has a model call of the same name that
 * returns an RxJava Observable. The view gets a success or failure callback for each request.
 */
package com.tordefen.team_main.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.inner_group.GroupBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 强制添加群聊契约类
 */
public interface ForceAddGroupContract {
    interface Model {
        /**
         * Results arrive as a BaseArrayBean of GroupBean, and the view's onGroupListSuccess takes
         * a plain List of them.
         */
        Observable<BaseArrayBean<GroupBean>> requestRecommendGroupListApi(Map params);

        Observable<BaseObjectBean<Object>> requestSaveGroupListApi(Map params);
    }

    interface View extends IBaseView {
        void onGroupListSuccess(List<GroupBean> groupBeanList);

        void onGroupListFail();

        void onSubmitSuccess();

        /**
         * Only the save failure carries a message; the list failure callback takes none.
         */
        void onSubmitFail(String message);
    }

    interface Presenter {
        void requestRecommendGroupListApi(Map params);

        void requestSaveGroupListApi(Map params);
    }
}
