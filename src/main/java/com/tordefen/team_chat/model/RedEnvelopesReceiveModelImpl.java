/*
 * Supplies the group red-envelope receive-detail request as an Observable. Nothing runs until the
 * caller subscribes, and the caller owns the subscription.
 */
package com.tordefen.team_chat.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.contract.RedEnvelopesReceiveContract;
import com.tordefen.team_chat.http.TeamChatHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * 描述:群红包领取接口模型
 */
public class RedEnvelopesReceiveModelImpl implements RedEnvelopesReceiveContract.Model {


    public RedEnvelopesReceiveModelImpl() {
    }

    /**
     * map is passed to the API unchanged, and the stream is composed with the shared RxScheduler
     * transformer before it is returned.
     */
    @Override
    public Observable<BaseArrayBean<RedEnvelopesReceiveBean>> requestReceiveInfoApi(Map map) {
        return TeamChatHttpUtils.getInstance().getApiServiceChat().requestReceiveRedEnvelopesGroupDetail(map).compose(RxScheduler.Obs_io_main());
    }
}
