/*
 * Contract for liking, unliking and marking no interest in a group. Listener starts each request
 * with a raw Map; Model returns Observables, with Object payloads for the two like calls and a
 * String payload for the no-interest call, which View receives as a message.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface LeisurelyPraiseContract {
    interface Listener{
        void requestSavePraiseApi(Map params); //请求点赞该圈接口
        void requestRemovePraiseApi(Map params); //请求取消已点赞订的圈子接口

        void requestNoInterestingApi(Map params);  //请求对该圈点踩
    }

    interface Model{
        Observable<BaseObjectBean<Object>> requestSavePraiseApi(Map params);
        Observable<BaseObjectBean<Object>> requestRemovePraiseApi(Map params);
        Observable<BaseObjectBean<String>> requestNoInterestingApi(Map params);
    }

    interface View extends IBaseView{
        void onSavePraiseSuccess();
        /**
         * The fail callbacks take only a boolean, so they carry no error text; no failure callback
         * exists for the no-interest request.
         */
        void onSavePraiseFail(boolean fail);
        void onRemovePraiseSuccess();
        void onRemovePraiseFail(boolean fail);
        void onRequestNoInterestingSuccess(String message);
    }

}
