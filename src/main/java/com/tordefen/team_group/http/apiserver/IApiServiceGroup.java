/*
 * Declares the Retrofit endpoints behind the group screens: the joined-group list, one group's
 * details, and the 混搭 lists and apply request. Every call returns an RxJava Observable wrapping a
 * shared array or object envelope. Joined groups and group info take a prebuilt RequestBody. The
 * list queries send their Map as URL query parameters, while the keyword search and the apply
 * request send their Map as the request body.
 */
package com.tordefen.team_group.http.apiserver;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.tordefen.team_group.bean.GroupInfoBean;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;
import com.tordefen.team_group.bean.GroupNextMixBean;
import com.tordefen.team_group.bean.GroupRecommendMixBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface, and callers get the shared instance
 * through TeamGroupHttpUtils.getApiServerInterface().
 */
public interface IApiServiceGroup {

    //==========获取所有群=========//
    @POST("v1/chat/sns/joined_group_list")
    Observable<BaseArrayBean<GroupBean>> getAllGroupApi(@Body RequestBody requestBody);

    //获取当前群信息
    @POST("v1/chat/sns/find_group_info")
    Observable<BaseObjectBean<GroupInfoBean>> getGroupInfoApi(@Body RequestBody requestBody);

    //==========搭子广场功能相关接口=========//
    //获取下一个混搭
    @GET("/v1/chat/blendInfo/query")
    Observable<BaseArrayBean<GroupNextMixBean>> getGroupNextMixListApi(@QueryMap Map<String, Object> map);

    //获取八卦群热门-至热门混搭列表
    @GET("/v1/chat/topic/heat")
    Observable<BaseArrayBean<GroupMixHotTopicBean>> getHotTopicGroupMixApi(@QueryMap Map<String, Object> map);
    //获取推荐群混搭列表
    @GET("v1/chat/launch/recommend")
    Observable<BaseArrayBean<GroupRecommendMixBean>> getRecommendMixListByRecommendTypeApi(@QueryMap Map<String, Object> map);

    //获取同类型群混搭列表
    @GET("v1/chat/launch/category_list")
    Observable<BaseArrayBean<GroupRecommendMixBean>> getRecommendMixListBySameTypeApi(@QueryMap Map<String, Object> map);

    //获取话题群混搭列表
    @GET("/v1/chat/launch/query_topic")
    Observable<BaseArrayBean<GroupRecommendMixBean>> getRecommendMixListByTopicTypeApi(@QueryMap Map<String, Object> map);

    //根据关键字获取群混搭列表
    @POST("/v1/chat/launch/search")
    Observable<BaseArrayBean<GroupRecommendMixBean>> getSearchMixListByKeywordApi(@Body Map<String, Object> map);

    //获取话题群混搭列表
    @GET("v1/chat/launch/topic_list")
    Observable<BaseArrayBean<GroupRecommendMixBean>> getSearchMixListByTopicTypeApi(@QueryMap Map<String, Object> map);

    //发送群混搭申请
    @POST("/v1/chat/blend_member_recommend/save")
    Observable<BaseObjectBean<Boolean>> requestSendGroupMixApplyApi(@Body Map<String, Object> map);


}
