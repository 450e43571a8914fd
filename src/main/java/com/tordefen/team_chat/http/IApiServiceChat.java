package com.tordefen.team_chat.http;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.PurseInfo;
import com.tordefen.team_chat.bean.RedEnvelopesIdBean;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.bean.RedEnvelposeStateBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 聊天 数据接口
 */
public interface IApiServiceChat {
    /**
     * 发送红包接口
     */
    @POST(IChatApi.API_SEND_RED_ENVELOPES_GROUP)
    Observable<BaseObjectBean<List<RedEnvelopesIdBean>>> requestSendRedEnvelopesApi(@Body Map<String, Object> body);

    /**
     * 查询钱包账号信息
     */
    @GET(IChatApi.API_BALANCE_ACCOUNT_QUERY_BY_USERID)
    Observable<BaseObjectBean<PurseInfo>> requestQueryPurseInfo();

    /**
     * 查询红包状态
     */
    @POST(IChatApi.API_RED_ENVELOPES_GROUP_STATE)
    Observable<BaseObjectBean<List<RedEnvelposeStateBean>>> requestRedEnvelopesGroupState(@Body Map<String, Object> body);

    /**
     * 领取红包
     */
    @POST(IChatApi.API_RECEIVE_RED_ENVELOPES_GROUP)
    Observable<BaseObjectBean<List<RedEnvelopesReceiveBean>>> requestReceiveRedEnvelopesGroup(@Body Map<String, Object> body);

    /**
     * 查询领取人记录表
     */
    @POST(IChatApi.API_RED_ENVELOPES_RECEIVE_DETAIL)
    Observable<BaseArrayBean<RedEnvelopesReceiveBean>> requestReceiveRedEnvelopesGroupDetail(@Body Map<String, Object> body);
}
