/*
 * Provides the add praise, remove praise and not-interested requests as Observables for
 * LeisurelyPraiseContract. The two praise calls pass through RxScheduler.Obs_io_main before being
 * returned. The not-interested call is returned without it, so its subscriber sets the threads.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.contract.LeisurelyPraiseContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class LeisurelyPraiseModelImpl implements LeisurelyPraiseContract.Model {
    @Override
    public Observable<BaseObjectBean<Object>> requestSavePraiseApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestSavePraiseApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestRemovePraiseApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestRemovePraiseApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<String>> requestNoInterestingApi(Map map) {
        // Uses the same not-interested endpoint as LeisurelyPraiseVideoModelImpl, so the two
        // models differ only in their praise calls.
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestNoInterestingApi(map);
    }
}
