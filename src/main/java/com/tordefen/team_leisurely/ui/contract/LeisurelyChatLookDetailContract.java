/*
 * Contract for loading a group detail in one of two forms, an onlooker view as GroupLookBean or a
 * mixing view as GroupMixBean. The calling role is named Presenter rather than Listener, and Model
 * returns RxJava Observables wrapping each bean in BaseObjectBean, so results are subscribed to
 * rather than called back.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface LeisurelyChatLookDetailContract {
    interface Presenter{
        void requestOnLookGroupDetailApi(Map params);  //请求观看方圈子详情
        void requestOnMixGroupDetailApi(Map params); //请求混音方圈子详情
    }

    interface Model{
        Observable<BaseObjectBean<GroupLookBean>> requestOnLookGroupDetailApi(Map params);
        Observable<BaseObjectBean<GroupMixBean>> requestOnMixGroupDetailApi(Map params);
    }

    interface View extends IBaseView{
        void showOnLookGroupView(GroupLookBean bean);
        void showOnMixGroupView(GroupMixBean bean);
    }
}
