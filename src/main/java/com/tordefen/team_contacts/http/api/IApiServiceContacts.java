/*
 * Declares the contacts web API for Retrofit: listing, saving, detail, praise, delete, the
 * asset-manager list, comments and comment praise. Each method is a POST whose map argument is
 * sent as the request body. Each returns an RxJava Observable of either a list wrapper
 * (BaseArrayBean) or a single-object wrapper (BaseObjectBean). Retrofit builds the implementation,
 * ContactsTeamHttpUtils caches it, and the model classes call it.
 */
package com.tordefen.team_contacts.http.api;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.tordefen.team_contacts.bean.CommentContactBean;
import com.tordefen.team_contacts.bean.ContactAssetManagerBean;
import com.tordefen.team_contacts.bean.ContactsTeamBean;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 小组成员接口
 */
public interface IApiServiceContacts {


    @POST("v1/user/contacts/list")
    Observable<BaseArrayBean<ContactsTeamBean>> requestContactsApi(@Body Map<String, Object> param);

    @POST("v1/user/contacts/save")
    Observable<BaseObjectBean<Object>> requestContactsSaveApi(@Body Map<String, Object> param);

    @POST("v1/user/contacts/detail")
    Observable<BaseArrayBean<DetailsContactsItemBean>> requestContactsDetailsApi(@Body Map<String, Object> param);

    @POST("v1/user/contacts/praise")
    Observable<BaseObjectBean<Object>> requestPraiseApi(@Body Map<String, Object> param);

    @POST("v1/user/contacts/del")
    Observable<BaseObjectBean<Object>> deleteContactsApi(@Body Map<String, Object> param);

    @POST("v1/user/contacts/managetlist")
    Observable<BaseArrayBean<ContactAssetManagerBean>> requestContactAssetManagerListApi(@Body Map params);

    @POST("v1/user/contacts/comment")
    Observable<BaseObjectBean<Object>> requestSaveCommentApi(@Body Map params);

    @POST("v1/user/contacts/commentlist")
    Observable<BaseArrayBean<CommentContactBean>> requestCommentListApi(@Body Map params);

    /**
     * This method and the next both post to the commentpraise path, so only the map the caller
     * passes can tell liking from unliking.
     */
    @POST("v1/user/contacts/commentpraise")
    Observable<BaseObjectBean<Object>> requestSaveCommentPraiseApi(@Body Map params);

    @POST("v1/user/contacts/commentpraise")
    Observable<BaseObjectBean<Object>> requestRemoveCommentPraiseApi(@Body Map params);


}
