/*
 * Retrofit service declaring the endpoints for reporting chats, groups, contacts, cooperation and
 * books, editing profile fields, creating and searching groups, searching users, adding friends,
 * fetching or deleting a user, querying one's own posts and adding or removing praise. Each method
 * returns an RxJava Observable of a response envelope: BaseObjectBean for single results and
 * BaseArrayBean for lists. It extends IApiServiceCommon, so the proxy that TeamMyLineHttpUtils
 * builds from this interface also exposes the shared endpoints.
 */
package com.torrazo.team_myline.api;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.CreateGroupBeans;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.http.body.ReportBookBody;
import com.almevan.team_common.http.body.ReportChatBody;
import com.almevan.team_common.http.body.ReportContactsBody;
import com.almevan.team_common.http.body.ReportCooperationBody;
import com.almevan.team_common.http.body.ReportGroupBody;
import com.almevan.team_common.http.server.IApiServiceCommon;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApiServiceMyline extends IApiServiceCommon {


    /**
     * Body objects like this one are serialized by the converter configured on the shared Retrofit
     * client; the path has no leading slash, so it is resolved against the base URL's path.
     */
    @POST("v1/other/report/chat")
    Observable<BaseObjectBean<Object>> requestReportChat(@Body ReportChatBody reportChatBody);

    @POST("v1/other/report/group")
    Observable<BaseObjectBean<Object>> requestReportGroup(@Body ReportGroupBody reportBookBody);



    //参加我的通讯录
    @POST("v1/user/contacts/report")
    Observable<BaseObjectBean<Object>> requestReportContacts(@Body ReportContactsBody reportContactsBody);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @POST("/v1/user/mutualaid/report")
    Observable<BaseObjectBean<Object>> requestReportCooperation(@Body ReportCooperationBody reportCooperationBody);

    //修改昵称
    @POST("v1/user/update_nickname")
    Observable<BaseObjectBean<Object>> updateNickname(@Body Map updateNicknameMap);

    //修改生日
    @POST("v1/user/update_birthday")
    Observable<BaseObjectBean<Object>> updateBirthday(@Body Map udateBirthdayMap);

    //修改学校信息
    @POST("v1/user/college/update_info")
    Observable<BaseObjectBean<Object>> updateSchoolInfo(@Body Map updateSchoolInfoMap);

    //修改学历
    @POST("v1/user/college/update_degree")
    Observable<BaseObjectBean<Object>> updateDegree(@Body Map updateDegreeMap);

    //修改学校名称
    @POST("v1/user/college/update_name")
    Observable<BaseObjectBean<Object>> updateName(@Body Map updateCollegeNameMap);

    //修改学部
    @POST("v1/user/college/update_faculty")
    Observable<BaseObjectBean<Object>> updateFaculty(@Body Map updateFacultyMap);

    //修改入学年份
    @POST("v1/user/college/update_enterTime")
    Observable<BaseObjectBean<Object>> updateEnterTime(@Body Map updateEnterTimeMap);

    //修改个人简介
    @POST("v1/user/update_intro")
    Observable<BaseObjectBean<Object>> updateIntro(@Body Map updateIntroMap);

    /**
     * Map bodies are untyped: Retrofit serializes whatever keys the caller puts in, so the field
     * names have to match what the server expects for each update.
     */
    @POST("v1/user/update_phone")
    Observable<BaseObjectBean<Object>> updatePhone(@Body Map map);

    @POST("v1/user/update_avatar")
    Observable<BaseObjectBean<Object>> updateAvatar(@Body Map map);

    @POST("v1/user/update_image")
    Observable<BaseObjectBean<Object>> updateImage(@Body Map map);

    @POST("v1/user/location/update_location")
    Observable<BaseObjectBean<Object>> updateLocation(@Body Map map);

    @POST("v1/user/update_gender")
    Observable<BaseObjectBean<Object>> updateGender(@Body Map map);

    /**
     * A ready-made OkHttp RequestBody bypasses the converter, so the caller decides the content
     * type and encoding.
     */
    @POST("v1/chat/sns/create_group")
    Observable<BaseObjectBean<CreateGroupBeans>> createGroup(@Body RequestBody body);

    /**
     * The type is sent as a query parameter, so findByType(3) requests
     * v1/other/dictionary/find_by_type?type=3.
     */
    @GET("v1/other/dictionary/find_by_type")
    Observable<BaseArrayBean<GroupTypeBean>> findByType(@Query("type") int type);

    /**
     * Each map entry becomes a query parameter, and Retrofit throws an IllegalArgumentException
     * for a null key or value in a QueryMap.
     */
    @GET("v1/user/search_user")
    Observable<BaseArrayBean<LoginBean>> searchUser(@QueryMap Map<String, Object> map);

    @GET("v1/chat/sns/search_group")
    Observable<BaseArrayBean<SearchGroupBean>> searchGroup(@QueryMap Map<String, Object> map);

    /**
     * 加好友
     */
    @POST("v1/chat/sns/friend_add")
    Observable<BaseArrayBean<Object>> sendAddFriendRequestApi(@Body Map map);

    /**
     * 获取个人信息
     */
    @GET("v1/user/query_id")
    Observable<BaseObjectBean<LoginBean>> requestUserInfo(@Query("id") String userId);


    /**
     * 删除账号
     */
    @POST("v1/user/remove_user")
    Observable<BaseObjectBean> removeUser(@Body RequestBody body);

    //根据条件查询帖子
    @POST("v1/talk/message/query_myself")
    Observable<BaseObjectBean<List<DynamicHotBean>>> queryMyself(@Body DynamicBody dynamicBody);

    /**
     * Add and remove take the same TalkPraiseVo, so toggling praise sends one body to either path.
     */
    @POST("v1/talk/praise/add")
    Observable<BaseObjectBean<Object>> requestDynamicPraiseAdd(@Body TalkPraiseVo talkPraiseVo);

    @POST("v1/talk/praise/remove")
    Observable<BaseObjectBean<Object>> requestDynamicPraiseRemove(@Body TalkPraiseVo talkPraiseVo);

    /**
     * The leading slash again resolves from the host root rather than relative to the base URL.
     */
    @POST("/v1/user/book/report")
    Observable<BaseObjectBean<Object>> requestReportBook(@Body ReportBookBody reportBookBody);



}
