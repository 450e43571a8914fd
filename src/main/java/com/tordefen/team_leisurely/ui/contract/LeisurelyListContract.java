/*
 * Contract for the official leisure-chat list: Listener starts the request with a raw Map, Model
 * returns an Observable of BaseArrayBean of LeisurelyListItemBean, and View shows the unwrapped
 * list.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseArrayBean;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public interface LeisurelyListContract {
    interface Listener{
        void requestLeisurelyListApi(Map params); //请求官方悠闲聊列表
    }

    interface Model{
        Observable<BaseArrayBean<LeisurelyListItemBean>> requestLeisurelyListApi(Map params);
    }

    interface View extends IBaseView{
        void showLeisurelyItemList(List<LeisurelyListItemBean> list);
    }
}
