/*
 * Collects the request paths for the dynamic feed: querying friend posts, group posts or both,
 * publishing, opening a post without login, praising posts and comments, listing, adding and
 * deleting comments, deleting posts and reporting. Each one is an implicitly public static final
 * String, so callers read them as constants. Unlike the paths in IHttpApiMessage, every path here
 * begins with a slash and the v1 segment.
 */
package com.almevan.team_common.http.api;

public interface IHttpApiDynamic {


    /**
     * 动态——动态信息
     */
    String DYNAMIC_FRIEND = "/v1/talk/friend_message/query_friend";


    /***
     * 动态分享页面
     * **/
    String SHARE_PATH = "/v1/user/invite/h5ShareV2";



    /**
     * 动态——只查群动态
     */
    String DYNAMIC_ONLY_GROUP = "/v1/talk/group_message/query_group";

    /**
     * 动态——动态信息（群信息和好友）
     */
    String DYNAMIC_GROUP ="/v1/talk/group_message/query_group_all";

    /**
     * 动态——动态发布
     */
    String DYNAMIC_MESSAGE_ADD = "/v1/talk/message/add";

    /**
     * 动态——查动态详情（未登陆）
     */
    String QUERY_OPEN = "/v1/talk/message/query_open";


    /**
     * 动态——评论点赞
     */
    String DYNAMIC_COMMENT_PRAISE_ADD = "/v1/talk/comment_praise/add";


    /**
     * 动态——取消评论点赞
     */
    String DYNAMIC_COMMENT_PRAISE_CANCEL  = "/v1/talk/comment_praise/cancel";


    /**
     * 功能描述：点赞动态
     */
    String DYNAMIC_PRAISE_ADD = "/v1/talk/praise/add";

    /**
     * 功能描述：取消点赞动态
     */
    String DYNAMIC_PRAISE_REMOVE = "/v1/talk/praise/remove";

    /**
     * 动态—动态评论
     */
    String DYNAMIC_COMMENT = "/v1/talk/comment/query";


    /**
     * 动态——动态评论删除
     */
    String DYNAMIC_COMMENT_DELETE = "/v1/talk/comment/remove";

    /**
     * 动态——动态评论添加
     */
    String DYNAMIC_COMMENT_ADD = "/v1/talk/comment/add";

    /**
     * 动态——删除消息动态
     */
    String DYNAMIC_DELETE ="/v1/talk/message/delete";


    /**
     * 动态——举报
     */
    String DYNAMIC_REPORT = "/v1/talk/report/add";
}
