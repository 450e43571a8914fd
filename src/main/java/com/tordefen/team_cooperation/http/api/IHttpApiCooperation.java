/*
 * Path constants for the mutual-aid endpoints, all under /v1/user/mutualaid/. As interface fields
 * they are implicitly public static final compile-time constants, which lets them be used as
 * Retrofit annotation values. The leading slash makes Retrofit resolve each path from the host
 * root of the base URL, so any path segment in the base URL is replaced.
 */
package com.tordefen.team_cooperation.http.api;

public interface IHttpApiCooperation {
    //互助发布
     String URL_USER_MUTUALAID_SAVE = "/v1/user/mutualaid/save";
    //互助列表
     String URL_USER_MUTUALAID_LIST = "/v1/user/mutualaid/list";

    //互助公开列表
    String URL_USER_MUTUALAID_BROWSE = "/v1/user/mutualaid/browse";

    //互助发布列表
    String URL_USER_MUTUALAID_PUBLISH = "/v1/user/mutualaid/publish";

    //互助删除
    String URL_USER_MUTUALAID_DEL = "/v1/user/mutualaid/del";

    //获取互助回复列表
    String URL_USER_MUTUALAID_REPLY_LIST = "/v1/user/mutualaid/replylist";

    //互助回复
    String URL_USER_MUTUALAID_REPLY = "/v1/user/mutualaid/reply";

    //删除互助回复
    String URL_USER_MUTUALAID_DELREPLY = "/v1/user/mutualaid/delreply";

    //添加互助浏览记录
    String URL_USER_MUTUALAID_BROWSEADD = "/v1/user/mutualaid/browseadd";

    //官方回答
    String URL_USER_MUTUALAID_MANAGERREPLY = "/v1/user/mutualaid/managerreply";

    //互助举报
    String URL_USER_MUTUALAID_REPORT = "/v1/user/mutualaid/report";

    //减少或者增加互助屏蔽用户列表
    String URL_USER_MUTUALAID_SHIELD = "/v1/user/mutualaid/shield";
}
