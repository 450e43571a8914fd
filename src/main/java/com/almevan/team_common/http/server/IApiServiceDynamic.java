/*
 * Declares the Retrofit endpoints for posts and their comments: share links, praise on posts and
 * on comments, deletion, reporting, publishing, commenting, hiding a friend's posts or a single
 * post, and four feed queries. Every call posts a body serialized by the Retrofit instance's
 * converter and returns an RxJava 3 Observable that sends the request only when subscribed, once
 * per subscriber.
 */
package com.almevan.team_common.http.server;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.dynamic.DynamicCommentBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.CommentBody;
import com.almevan.team_common.http.body.DetailsCommentBody;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.http.body.ReleaseBody;
import com.almevan.team_common.widget.ShareDialog;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IApiServiceDynamic {

    /**
     * The map is serialized as given by the configured converter; a null map makes Retrofit fail
     * the call before anything is sent.
     */
    @POST("/v1/user/invite/h5ShareV2")
    Observable<BaseObjectBean<ShareDialog.ShareBean>> requestSharePath(@Body Map<String, Object> param);

    /**
     * TalkPraiseVo is the body for post praise add and remove, comment praise add and cancel,
     * deletion and reporting; these six calls differ only in path.
     */
    @POST("/v1/talk/praise/add")
    Observable<BaseObjectBean<Object>> requestDynamicPraiseAdd(@Body TalkPraiseVo body);

    @POST("/v1/talk/praise/remove")
    Observable<BaseObjectBean<Object>> requestDynamicPraiseRemove(@Body TalkPraiseVo body);

    @POST("/v1/talk/comment_praise/add")
    Observable<BaseObjectBean<Object>> requestCommentPraiseAdd(@Body TalkPraiseVo body);

    @POST("/v1/talk/comment_praise/cancel")
    Observable<BaseObjectBean<Object>> requestCommentPraiseRemove(@Body TalkPraiseVo body);

    @POST("/v1/talk/message/delete")
    Observable<BaseObjectBean<Object>> requestDynamicDelete(@Body TalkPraiseVo body);

    @POST("/v1/talk/comment/query")
    Observable<BaseObjectBean<List<DynamicCommentBean>>> requestQueryComment(@Body DetailsCommentBody body);

    @POST("/v1/talk/message/add")
    Observable<BaseObjectBean<Object>> requestRelease(@Body ReleaseBody body);

    @POST("/v1/talk/comment/add")
    Observable<BaseObjectBean<String>> requestAddComment(@Body CommentBody body);

    /**
     * These two block paths have no leading slash, so they are appended to the base URL's path,
     * while every other path in this interface resolves from the host root.
     */
    @POST("v1/talk/message/block/friend")
    Observable<BaseObjectBean<Object>> requestShieldFriendDynamic(@Body Map<String, Object> map);

    @POST("v1/talk/message/block/talk")
    Observable<BaseObjectBean<Object>> requestShieldItemDynamic(@Body Map<String, Object> map);

    @POST("/v1/talk/report/add")
    Observable<BaseObjectBean<Object>> requestDynamicReport(@Body TalkPraiseVo body);

    /**
     * The four feed queries below share DynamicBody as input and a List of DynamicHotBean as
     * payload, and differ only in path.
     */
    @POST("/v1/talk/friend_message/query_friend")
    Observable<BaseObjectBean<List<DynamicHotBean>>> queryFriend(@Body DynamicBody body);

    @POST("/v1/talk/group_message/query_group")
    Observable<BaseObjectBean<List<DynamicHotBean>>> queryOnlyGroup(@Body DynamicBody body);

    @POST("/v1/talk/group_message/query_group_all")
    Observable<BaseObjectBean<List<DynamicHotBean>>> queryGroup(@Body DynamicBody body);

    @POST("/v1/talk/message/query_open")
    Observable<BaseObjectBean<List<DynamicHotBean>>> queryOpen(@Body DynamicBody body);
}
