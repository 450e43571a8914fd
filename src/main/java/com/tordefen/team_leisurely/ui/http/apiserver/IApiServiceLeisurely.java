/*
 * Declares the Retrofit HTTP endpoints for group blending, recommendations, audits, topics, launch
 * posts, fast matching, comments and praise, and extends IApiServiceCommon so that its endpoints
 * are inherited too. Each method returns an RxJava Observable, and with Retrofit's RxJava adapter
 * no request is sent until that Observable is subscribed. @GET methods send the map entries as
 * query parameters through @QueryMap, while @POST methods send the map as the request body through
 * @Body. Most list results come wrapped in BaseArrayBean and single values in BaseObjectBean.
 * Video comments and video praise have their own endpoints, parallel to the plain ones.
 */
package com.tordefen.team_leisurely.ui.http.apiserver;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.http.server.IApiServiceCommon;
import com.tordefen.team_leisurely.ui.bean.ApplyBlendBean;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.bean.CreateTopicBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendMatchBean;
import com.tordefen.team_leisurely.ui.bean.FastBlendQueryBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.bean.GroupAuditBean;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;
import com.tordefen.team_leisurely.ui.bean.JoinedGroupBean;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.bean.PayHistoryDetail;
import com.tordefen.team_leisurely.ui.bean.RecommendBean;
import com.tordefen.team_leisurely.ui.bean.TopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicHeadBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IApiServiceLeisurely extends IApiServiceCommon {

    /**
     * 获取收益分成账单内容
     *
     * @param requestBodyMap account_id 必传参数
     * @return Observable
     */
    @POST("/v1/balance/account/detail")
    Observable<BaseObjectBean<List<PayHistoryDetail>>> getAccountInfoList(@Body Map<String, Object> requestBodyMap);

    /**
     * 推荐列表
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/blend_member_recommend/query_recommended_group")
    Observable<BaseArrayBean<RecommendBean>> getRecommend(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 推荐列表同意
     *
     * @param map
     * @return
     */
    @GET("v1/chat/blend_member_recommend/accept")
    Observable<BaseObjectBean<Boolean>> getRecommendAccept(@QueryMap Map<String, Object> map);

    /**
     * 推荐列表删除
     *
     * @param map
     * @return
     */
    @GET("v1/chat/blend_member_recommend/remove")
    Observable<BaseObjectBean<Boolean>> getRecommendRemove(@QueryMap Map<String, Object> map);

    /**
     * 等待处理的混搭申请列表
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/claimer/query/waiting")
    Observable<BaseArrayBean<ApplyBlendBean>> getTeamApplyBlend(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 申请混搭
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/claimer/save")
    Observable<BaseObjectBean<Boolean>> requestSaveApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 同意混搭邀请
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/claimer/accept")
    Observable<BaseObjectBean<Boolean>> requestAcceptApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 拒绝混搭邀请
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/claimer/reject")
    Observable<BaseObjectBean<Boolean>> requestRejectApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 获取等待审核列表
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/group/approve/query")
    Observable<BaseArrayBean<GroupAuditBean>> requestGroupApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 审核通过
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/group/approve/pass")
    Observable<BaseObjectBean<Boolean>> requestGroupPassApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 审核拒绝
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/group/approve/refuse")
    Observable<BaseObjectBean<Boolean>> requestGroupRefuseApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 获取当前首页用户话题
     *
     * @param path
     * @return
     */
    @GET("v1/chat/topic/mine/{groupId}")
    Observable<BaseObjectBean<TopicBean>> getTopicMineApi(@Path("groupId") String path);

    /**
     * 当前热门话题
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/topic/heat")
    Observable<BaseArrayBean<TopicHeadBean>> getTopicHeadApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 申请创建话题
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/topic/create")
    Observable<BaseObjectBean<CreateTopicBean>> requestTopicCreateApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 申请删除话题
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/topic/remove")
    Observable<BaseObjectBean<Boolean>> requestTopicRemoveApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 话题查询
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/topic/query_by_content")
    Observable<BaseArrayBean<TopicHeadBean>> requestTopicQueryApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 获取溜溜列表
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/travel/content/list")
    Observable<BaseArrayBean<LeisurelyListItemBean>> requestLeisurelyListApi(@Body Map<String, Object> requestBodyMap);


    /**
     * 不感兴趣
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/travel/content/block")
    Observable<BaseObjectBean<String>> requestNoInterestingApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 申请创建直接混搭
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/launch/create")
    Observable<BaseObjectBean<Boolean>> requestLaunchCreateApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 阅读浏览混搭信息
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/launch/query")
    Observable<BaseObjectBean<LaunchQueryBean>> requestLaunchQueryApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 删除混搭信息
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/launch/remove")
    Observable<BaseObjectBean<Boolean>> requestLaunchRemoveApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 更新混搭信息
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/launch/update")
    Observable<BaseObjectBean<Boolean>> requestLaunchUpdateApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 混搭群详情
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/blend_group/find")
    Observable<BaseObjectBean<GroupMixBean>> requestOnMixGroupDetailApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 漫步者详情
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/onlooker/find")
    Observable<BaseObjectBean<GroupLookBean>> requestOnLookGroupDetailApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 快速混搭
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/restrict/fast/blend")
    Observable<BaseObjectBean<FastBlendBean>> requestFastBlendApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 获取快速混搭结果
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/fast/blend/query")
    Observable<BaseObjectBean<FastBlendQueryBean>> requestFastBlendQueryApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 取消快速混搭
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/chat/fast/blend/cancel")
    Observable<BaseObjectBean<Boolean>> requestFastBlendCancelApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 开始匹配详情
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/fast/blend/match")
    Observable<BaseObjectBean<FastBlendMatchBean>> requestBlendMatchApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 评论列表
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/travel/group_comment_message/query")
    Observable<BaseArrayBean<CommentBean>> requestCommentListApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 评论列表 视频
     *
     * @param requestBodyMap
     * @return
     */
    @GET("v1/travel/group_video_comment_message/query")
    Observable<BaseArrayBean<CommentBean>> requestCommentListVideoApi(@QueryMap Map<String, Object> requestBodyMap);

    /**
     * 发送评论
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/travel/group_comment_message/save")
    Observable<BaseObjectBean<Object>> requestSaveCommentApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 发送评论 视频
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/travel/group_video_comment_message/save")
    Observable<BaseObjectBean<Object>> requestSaveCommentVideoApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 申请邀请加入群
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/sns/recommend_group_member")
    Observable<BaseObjectBean<Boolean>> requestMemberInvitationApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 申请组内踢人
     *
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/sns/delete_group_member")
    Observable<BaseObjectBean<Boolean>> requestMemberDeleteApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 首页已加入小组缓存
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/sns/joined_group_list")
    Observable<BaseArrayBean<JoinedGroupBean>> requestJoinedGroupListApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 群查找
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/sns/find_group_info")
    Observable<BaseObjectBean<FindGroupInfoBean>> requestFindGroupInfoApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 获取气泡信息
     * @param requestBodyMap
     * @return
     */
    @POST("v1/chat/mine/group/bubble")
    Observable<BaseObjectBean<Map<String, GroupBubbleBean>>> requestGroupBubbleApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 点赞
     * @param requestBodyMap
     * @return
     */
    @POST("v1/talk/praise/add")
    Observable<BaseObjectBean<Boolean>> requestPraiseAddApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 去除点赞
     * @param requestBodyMap
     * @return
     */
    @POST("v1/talk/praise/remove")
    Observable<BaseObjectBean<Boolean>> requestPraiseRemoveApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 他人动态列表
     */
    @POST("v1/talk/message/query_other")
    Observable<BaseArrayBean<DynamicHotBean>> requestQueryOtherApi(@Body Map<String, Object> requestBodyMap);

    /**
     * 评论赞 取消
     */
    @POST("v1/travel/comment_praise/remove")
    Observable<BaseObjectBean<Object>> requestRemoveCommentPraiseApi(@Body Map<String,Object> requestBodyMap);

    /**
     * 评论赞 添加
     */
    @POST("v1/travel/comment_praise/save")
    Observable<BaseObjectBean<Object>> requestSaveCommentPraiseApi(@Body Map<String,Object> requestBodyMap);

    /**
     * 视频评论赞 取消
     * @param requestBodyMap
     * @return
     */
    @POST("v1/travel/group_video_comment_praise/remove")
    Observable<BaseObjectBean<Object>> requestRemoveCommentPraiseVideoApi(@Body Map<String,Object> requestBodyMap);

    /**
     * 视频评论赞 添加
     * @param requestBodyMap
     * @return
     */
    @POST("v1/travel/group_video_comment_praise/save")
    Observable<BaseObjectBean<Object>> requestSaveCommentPraiseVideoApi(@Body Map<String,Object> requestBodyMap);


    /**
     * 动态赞 取消
     */
    @POST("v1/travel/praise/remove")
    Observable<BaseObjectBean<Object>> requestRemovePraiseApi(@Body Map<String,Object> requestBodyMap);

    /**
     * 动态赞 添加
     */
    @POST("v1/travel/praise/save")
    Observable<BaseObjectBean<Object>> requestSavePraiseApi(@Body Map<String,Object> requestBodyMap);

    /**
     * 视频赞 取消
     */
    @POST("v1/travel/video_praise/remove")
    Observable<BaseObjectBean<Object>> requestRemovePraiseVideoApi(@Body Map<String,Object> requestBodyMap);

    /**
     * 视频赞 添加
     */
    @POST("v1/travel/video_praise/save")
    Observable<BaseObjectBean<Object>> requestSavePraiseVideoApi(@Body Map<String,Object> requestBodyMap);
}
