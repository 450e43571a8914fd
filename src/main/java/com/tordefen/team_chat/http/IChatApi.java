package com.tordefen.team_chat.http;

/**
 * 通用接口列表
 */
public interface IChatApi {
    /**
     * 发送红包
     */
    String API_SEND_RED_ENVELOPES_GROUP = "v1/user/gift/sendredenvelopesgroup";

    /**
     * 查询我钱包账户信息
     */
    String API_BALANCE_ACCOUNT_QUERY_BY_USERID = "v1/balance/account/queryByUserId";

    /**
     * 领取红包
     */
    String API_RECEIVE_RED_ENVELOPES_GROUP = "v1/user/gift/receiveredenvelopesgroup";

    /**
     * 查询红包状态
     */
    String API_RED_ENVELOPES_GROUP_STATE = "v1/user/gift/redenvelopesgroupstate";

    /**
     * 查询红包领取人记录表
     */
    String API_RED_ENVELOPES_RECEIVE_DETAIL = "v1/user/gift/queryredenvelopesgroupdetail";
}
