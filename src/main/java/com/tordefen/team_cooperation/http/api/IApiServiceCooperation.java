/*
 * Declares the cooperation feature's Retrofit endpoints. Each is a POST to a path constant from
 * IHttpApiCooperation, with the @Body parameter serialized as the request body. Each returns an
 * RxJava Observable of BaseObjectBean that wraps the response data. Methods that take a raw Map
 * send whatever keys the caller puts into it, because their request shape has no type.
 */
package com.tordefen.team_cooperation.http.api;

import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.body.MutualaIdListBody;
import com.tordefen.team_cooperation.bean.CooperationListBean;
import com.tordefen.team_cooperation.bean.CooperationReplyListBean;
import com.tordefen.team_cooperation.http.body.BrowseBody;
import com.tordefen.team_cooperation.http.body.CooperationReleaseBody;
import com.tordefen.team_cooperation.http.body.CooperationReplyBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IApiServiceCooperation {

    /**
     * Uses MutualaIdListBody from the common module, not one of this module's body classes.
     */
    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_LIST)
    Observable<BaseObjectBean<List<CooperationListBean>>> requestUserMutualaidList(@Body MutualaIdListBody mutualaIdListBody);

    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_BROWSE)
    Observable<BaseObjectBean<List<CooperationListBean>>> requestBrowse(@Body BrowseBody body);

    /**
     * Posts to the save path, and its result data is left untyped as Object.
     */
    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_SAVE)
    Observable<BaseObjectBean<Object>> requestCooperationRelease(@Body CooperationReleaseBody releaseBody);

    /**
     * Takes a BrowseBody like requestBrowse but posts to the publish path and returns a list of
     * CooperationListBean.
     */
    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_PUBLISH)
    Observable<BaseObjectBean<List<CooperationListBean>>> requestRelease(@Body BrowseBody body);

    /**
     * The Boolean result is the server's answer inside the wrapper; a network failure reaches the
     * subscriber as an error, not as false.
     */
    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_DEL)
    Observable<BaseObjectBean<Boolean>> requestDeleteCooperationApi(@Body Map paramsMap);

    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_REPLY)
    Observable<BaseObjectBean<Object>> requestCooperationReply(@Body CooperationReplyBody replyBody);

    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_DELREPLY)
    Observable<BaseObjectBean<Boolean>> requestDeleteCooperationReplyApi(@Body Map paramsMap);

    /**
     * The only endpoint that returns CooperationReplyListBean items, so each item is a reply
     * rather than a cooperation entry.
     */
    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_REPLY_LIST)
    Observable<BaseObjectBean<List<CooperationReplyListBean>>> requestCooperationReplyListApi(@Body Map paramsMap);

    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_BROWSEADD)
    Observable<BaseObjectBean<Object>> requestCooperationAddBrowserApi(@Body Map paramsMap);

    /**
     * Posts to the managerreply path and parses the result with the same list type as the browse
     * and publish calls.
     */
    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_MANAGERREPLY)
    Observable<BaseObjectBean<List<CooperationListBean>>> requestAnswer(@Body BrowseBody body);

    @POST(IHttpApiCooperation.URL_USER_MUTUALAID_SHIELD)
    Observable<BaseObjectBean<Boolean>> requestShieldCooperationApi(@Body Map paramsMap);
}
