/*
 * Implements the same praise contract as LeisurelyPraiseModelImpl but sends praise add and remove
 * to the video endpoints. A caller can therefore switch content type by choosing which model it
 * holds. The not-interested request is identical to the non-video model and likewise gets no
 * scheduler transformer.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.contract.LeisurelyPraiseContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class LeisurelyPraiseVideoModelImpl implements LeisurelyPraiseContract.Model {
    @Override
    public Observable<BaseObjectBean<Object>> requestSavePraiseApi(Map map) {
        // Only this call and the remove call below differ from the non-video model; both still use
        // RxScheduler.Obs_io_main.
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestSavePraiseVideoApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestRemovePraiseApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestRemovePraiseVideoApi(map)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<String>> requestNoInterestingApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestNoInterestingApi(map);
    }
}
