/*
 * Declares the Retrofit endpoints for group chat management: creating, finding and dissolving
 * groups, onlooker and blended groups with their votes, member changes, group profile updates,
 * message recall, and the image and audio expressions kept per user. Every path here except the
 * last is relative, so it is appended to the base URL's path. Each method returns an RxJava 3
 * Observable that sends its request on subscription, once per subscriber, and an HTTP error status
 * reaches onError rather than onNext.
 */
package com.almevan.team_common.http.server;

import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.FindBlendBean;
import com.almevan.team_common.bean.message.FindGroupResponse;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.http.body.BlendGroupVote;
import com.almevan.team_common.http.body.ChatEmoticonsBody;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.ChatVoiceParent;
import com.almevan.team_common.http.body.CreateGroupBody;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.EmoticonsRemoveBody;
import com.almevan.team_common.http.body.GroupChargeBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.JoinApproveBody;
import com.almevan.team_common.http.body.OnlookerGroupVote;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.http.body.UserIdBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApiServiceMessage {

    /**
     * Same relative path and AccessBean payload as access() in IApiServiceMain, so either
     * interface can fetch these details.
     */
    @GET("v1/other/oss/access")
    Observable<BaseObjectBean<AccessBean>> reqeustOssAccess();

    /**
     * The payload is a GroupIdBody, the same type several calls below take as their body, so a
     * created group's result can be passed straight into them.
     */
    @POST("v1/chat/sns/create_group")
    Observable<BaseObjectBean<GroupIdBody>> requestCreateGroup(@Body CreateGroupBody body);

    /**
     * Creating an onlooker group, destroying a group and both group info lookups take nothing but
     * a GroupIdBody.
     */
    @POST("v1/chat/onlooker/create_group")
    Observable<BaseObjectBean<Object>> requestCreateOnLooker(@Body GroupIdBody body);

    @POST("v1/chat/sns/destroy_group")
    Observable<BaseObjectBean<Object>> requestDestroyGroup(@Body GroupIdBody body);

    @POST("v1/chat/sns/find_group_info")
    Observable<BaseObjectBean<FindGroupResponse>> requestFindGroupInfo(@Body GroupIdBody body);

    @POST("v1/chat/sns/chatFindGroupInfo")
    Observable<BaseObjectBean<ChatGroupInfo>> requestChatFindGroupInfo(@Body GroupIdBody body);

    /**
     * Map entries become query parameters, and Retrofit throws when building the call if a key or
     * value is null. This lookup yields one FindBlendBean, whereas requestFindBlendVote returns a
     * list of them.
     */
    @GET("v1/chat/group_vote/find")
    Observable<BaseObjectBean<FindBlendBean>> requestFindOnlookerVote(@QueryMap Map<String, String> map);

    /**
     * Onlooker votes post OnlookerGroupVote, while requestBlendVote posts BlendGroupVote to a
     * separate blend path.
     */
    @POST("v1/chat/group_vote/vote")
    Observable<BaseObjectBean<Object>> requestOnlookerVote(@Body OnlookerGroupVote body);

    /**
     * Adding joined members and recommending members share RecommendBody and differ only in path.
     */
    @POST("v1/chat/sns/add_joined_member")
    Observable<BaseObjectBean<Object>> requestJoinMember(@Body RecommendBody body);

    @POST("v1/chat/sns/recommend_group_member")
    Observable<BaseObjectBean<Object>> requestRecommendMember(@Body RecommendBody body);

    /**
     * The type is a primitive int, so the query parameter is always present; zero is sent as
     * type=0 rather than left out.
     */
    @GET("v1/other/dictionary/find_by_type")
    Observable<BaseObjectBean<List<GroupTypeBean>>> requestFindByType(@Query("type") int type);

    /**
     * This and the eleven update_group_ methods after it all post UpdateGroupBody and differ only
     * in path.
     */
    @POST("v1/chat/sns/update_group_logo")
    Observable<BaseObjectBean<Object>> requestUpGroupLogo(@Body UpdateGroupBody body);

    //班群头像 uri/v1/chat/sns/update_group_avatar
    @POST("v1/chat/sns/update_group_avatar")
    Observable<BaseObjectBean<Object>> requestUpGroupAvatar(@Body UpdateGroupBody body);

    //拼团名称 uri/v1/chat/sns/update_group_name
    @POST("v1/chat/sns/update_group_name")
    Observable<BaseObjectBean<Object>> requestUpGroupName(@Body UpdateGroupBody body);

    //拼团公告 uri/v1/chat/sns/update_group_notice
    @POST("v1/chat/sns/update_group_notice")
    Observable<BaseObjectBean<Object>> requestUpGroupNotice(@Body UpdateGroupBody body);

    //拼团公开设置 uri/v1/chat/sns/update_group_publish
    @POST("v1/chat/sns/update_group_publish")
    Observable<BaseObjectBean<Object>> requestUpGroupPublish(@Body UpdateGroupBody body);

    //拼团标签 uri/v1/chat/sns/update_group_tags
    @POST("v1/chat/sns/update_group_tags")
    Observable<BaseObjectBean<Object>> requestUpGroupTags(@Body UpdateGroupBody body);

    //拼团福利 uri/v1/chat/sns/update_group_weal
    @POST("v1/chat/sns/update_group_weal")
    Observable<BaseObjectBean<Object>> requestUpGroupWeal(@Body UpdateGroupBody body);

    //拼团轮播图 uri/v1/chat/sns/update_group_carousel
    @POST("v1/chat/sns/update_group_carousel")
    Observable<BaseObjectBean<Object>> requestUpGroupBanner(@Body UpdateGroupBody body);

    //班群封面图 uri/v1/chat/sns/update_group_cover
    @POST("v1/chat/sns/update_group_cover")
    Observable<BaseObjectBean<Object>> requestUpGroupCover(@Body UpdateGroupBody body);

    //推荐视频 uri/v1/chat/sns/update_group_video
    @POST("v1/chat/sns/update_group_video")
    Observable<BaseObjectBean<Object>> requestUpGroupVideo(@Body UpdateGroupBody body);

    //问候语视频 uri/v1/chat/sns/update_group_greeting_video
    @POST("v1/chat/sns/update_group_greeting_video")
    Observable<BaseObjectBean<Object>> requestUpGroupGreetingVideo(@Body UpdateGroupBody body);

    //班群介绍
    @POST("v1/chat/sns/update_group_intro")
    Observable<BaseObjectBean<Object>> requestUpGroupIntro(@Body UpdateGroupBody body);

    //入群审批
    @POST("v1/chat/sns/join_approve_switch")
    Observable<BaseObjectBean<Object>> requestUpGroupJoinApprove(@Body JoinApproveBody body);

    //班群收费
    @POST("v1/chat/sns/updatecharge")
    Observable<BaseObjectBean<Object>> requestUpGroupCharge(@Body GroupChargeBody body);

    //移除旁观团
    @POST("v1/chat/onlooker/remove")
    Observable<BaseObjectBean<Object>> requestRemoveOnLooker(@Body GroupIdBody body);

    /**
     * A GET with no parameters whose payload is typed Object, so callers get no typed data back
     * from it.
     */
    @GET("v1/chat/restrict/create/group")
    Observable<BaseObjectBean<Object>> requestRestrictCreateGroup();

    @GET("v1/chat/group_vote/blend/find")
    Observable<BaseObjectBean<List<FindBlendBean>>> requestFindBlendVote(@QueryMap Map<String, String> map);

    /**
     * The map supplies every query parameter for this check; as with the other QueryMap calls, a
     * null key or value makes Retrofit throw.
     */
    @GET("v1/chat/privateChat/sendValid")
    Observable<BaseObjectBean<Object>> requestSendValid(@QueryMap Map<String, String> map);

    /**
     * A null blendGroupId makes Retrofit leave the parameter out instead of sending an empty
     * value. This and requestGroupSetting both yield GroupSettingBean from the same single
     * parameter.
     */
    @GET("v1/chat/blend_group/joingroupchat")
    Observable<BaseObjectBean<GroupSettingBean>> requestGroupChatSetting(@Query("blendGroupId") String blendGroupId);

    @GET("v1/chat/blend_group/blendsetting")
    Observable<BaseObjectBean<GroupSettingBean>> requestGroupSetting(@Query("blendGroupId") String blendGroupId);

    @POST("v1/chat/group_vote/blend/vote")
    Observable<BaseObjectBean<Object>> requestBlendVote(@Body BlendGroupVote body);

    /**
     * The payload is the nested GroupSettingBean.AcceptGroupMemberInfoBean, not the full
     * GroupSettingBean returned by the two settings calls above.
     */
    @GET("v1/chat/sns/group_member_info")
    Observable<BaseObjectBean<GroupSettingBean.AcceptGroupMemberInfoBean>> requestBlendGroupMember(@QueryMap Map<String, String> map);

    /**
     * Member deletion posts DeleteBody, while removal from a blended group posts RemoveBlendBody
     * to its own path.
     */
    @POST("v1/chat/sns/delete_group_member")
    Observable<BaseObjectBean<Object>> requestDeleteMember(@Body DeleteBody body);

    /**
     * The Map body is serialized as given by the configured converter, and the reply is a list of
     * GroupChargeBean.
     */
    @POST("v1/chat/sns/charge")
    Observable<BaseObjectBean<List<GroupChargeBean>>> requestSnsCharge(@Body Map<String, Object> map);

    @POST("v1/chat/blend_group/remove/member")
    Observable<BaseObjectBean<Object>> requestRemoveBlend(@Body RemoveBlendBody body);


    /**
     * Recall takes its own ChatRecallBody rather than a GroupIdBody.
     */
    @POST("v1/chat/group/message/recall")
    Observable<BaseObjectBean<Object>> requestChatRecall(@Body ChatRecallBody body);

    /**
     * Given a GroupIdBody this returns a ChatOnlookersGroupBean, distinct from the ChatGroupInfo
     * that requestChatFindGroupInfo returns for the same body type.
     */
    @POST("v1/chat/onlooker/chatFind")
    Observable<BaseObjectBean<ChatOnlookersGroupBean>> requestChatFind(@Body GroupIdBody body);


    /***********************************************************************************
     * 解散拼团 /v1/chat/blend_group/dissolution
     */
    @POST("v1/chat/blend_group/dissolution")
    Observable<BaseObjectBean<Object>> requestRemoveBlendGroup(@Body GroupIdBody body);

    /***********************************************************************************
     * 添加表情 /v1/chat/image_expression/add
     */
    @POST("v1/chat/image_expression/add")
    Observable<BaseObjectBean<Object>> requestEmoticonsAdd(@Body ChatEmoticonsBody body);

    /***********************************************************************************
     * 查询表情 /v1/chat/image_expression/find
     */
    @POST("v1/chat/image_expression/find")
    Observable<BaseObjectBean<List<ChatEmoticonsBean>>> requestEmoticonsFind(@Body UserIdBody body);

    /***********************************************************************************
     * 删除表情 /v1/chat/image_expression/remove
     */
    @POST("v1/chat/image_expression/remove")
    Observable<BaseObjectBean<Object>> requestEmoticonsRemove(@Body EmoticonsRemoveBody body);

    /***********************************************************************************
     * 添加语音 /v1/chat/audio_expression/add
     */
    @POST("v1/chat/audio_expression/add")
    Observable<BaseObjectBean<Object>> requestVoiceAdd(@Body ChatVoiceParent body);

    /***********************************************************************************
     * 查询语音 /v1/chat/audio_expression/find
     */
    @POST("v1/chat/audio_expression/find")
    Observable<BaseObjectBean<List<ChatVoiceBody>>> requestVoiceFind(@Body UserIdBody body);

    /***********************************************************************************
     * 删除语音 /v1/chat/audio_expression/remove
     */
    @POST("v1/chat/audio_expression/remove")
    Observable<BaseObjectBean<Object>> requestVoiceRemove(@Body EmoticonsRemoveBody body);

    /**
     * The only leading-slash path in this interface, so it resolves from the host root. With no
     * Body parameter, Retrofit sends this POST with an empty request body.
     */
    @POST("/v1/chat/sign/voice_gen")
    Observable<BaseObjectBean<String>> requestSignVoiceGen();

}
