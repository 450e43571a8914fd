/*
 * Exposes the look and mix group detail requests as Observables taken straight from the shared API
 * interface. No RxScheduler transformer or error handling is applied here, so the caller
 * subscribes, picks threads and handles failures.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyChatLookDetailContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class LeisurelyChatLookDetailModelImpl implements LeisurelyChatLookDetailContract.Model {
    @Override
    public Observable<BaseObjectBean<GroupLookBean>> requestOnLookGroupDetailApi(Map map) {
        // The caller's map is passed through as the request parameters without being changed.
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestOnLookGroupDetailApi(map);
    }

    @Override
    public Observable<BaseObjectBean<GroupMixBean>> requestOnMixGroupDetailApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestOnMixGroupDetailApi(map);
    }
}
