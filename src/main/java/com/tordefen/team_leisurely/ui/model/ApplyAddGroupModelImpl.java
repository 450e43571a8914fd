/*
 * Sends a request to join a group chat through the shared leisurely API proxy and returns the
 * observable with RxScheduler.Obs_io_main() applied. The caller subscribes and handles the Boolean
 * result.
 */
package com.tordefen.team_leisurely.ui.model;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_leisurely.ui.contract.ApplyAddGroupContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * <p>类说明：申请加入群聊页面M层实现类</p>
 */
public class ApplyAddGroupModelImpl implements ApplyAddGroupContract.Model {

    @Override
    public Observable<BaseObjectBean<Boolean>> requestApplyAddGroupApi(Map map) {
        return TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestApplyAddGroupChatApi(map)
                .compose(RxScheduler.Obs_io_main());
    }
}
