/*
 * Declares the Retrofit endpoints of the contacts feature; each is a POST whose body is the
 * caller's map, and each returns an RxJava Observable of the parsed response. The list and detail
 * calls wrap an array payload in BaseArrayBean, while praise, delete and save wrap an untyped
 * payload in BaseObjectBean.
 */
package com.example.team_contacts.http.api;

import com.example.team_contacts.bean.ContactsTeamBean;
import com.example.team_contacts.bean.DetailsContactsItemBean;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Callers obtain an implementation from RetrofitClient through ContactsTeamHttpUtils rather than
 * implementing this.
 */
public interface IApiServiceContacts {
    /**
     * 通讯圈获取列表
     */
    @POST("v1/user/contacts/list")
    Observable<BaseArrayBean<ContactsTeamBean>> requestContactsApi(@Body Map<String,Object> params);

    /**
     * 通讯圈详情获取列表
     */
    @POST("v1/user/contacts/detail")
    Observable<BaseArrayBean<DetailsContactsItemBean>> requestContactsDetailsApi(@Body Map<String,Object> params);

    /**
     * 点赞
     */
    @POST("v1/user/contacts/praise")
    Observable<BaseObjectBean<Object>> requestPraiseApi(@Body Map<String,Object> params);


    /**
     * 删除通讯圈
     */
    @POST("v1/user/contacts/del")
    Observable<BaseObjectBean<Object>>deleteContactsApi(@Body Map<String,Object> params);

    /**
     * 提交
     */
    @POST("v1/user/contacts/save")
    Observable<BaseObjectBean<Object>> requestContactsSaveApi(@Body Map<String,Object> params);
}
