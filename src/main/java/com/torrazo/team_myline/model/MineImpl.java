/*
 * Loads a user's profile and the dynamics that user posted, and sends requests to add or remove a
 * praise on a dynamic. For the profile and for a first page of dynamics, rows cached in local
 * database tables can be rebuilt into beans and handed to the listener right away. A server
 * request is then always sent, so the listener may hear from both sources: first the cached data,
 * then the server data. The shared field userInfoSql and the captured list dynamicHotBeans record
 * whether cached data was already delivered, and the failure callbacks use them to decide whether
 * to report an error. Every result goes through the MineContract.Listener passed to the
 * constructor.
 */
package com.torrazo.team_myline.model;

import android.text.TextUtils;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.MineContract;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.bean.dynamic.UserVo;
import com.almevan.team_common.bean.sql.DynamicGroupInfoSql;
import com.almevan.team_common.bean.sql.DynamicMediumSql;
import com.almevan.team_common.bean.sql.DynamicSql;
import com.almevan.team_common.bean.sql.DynamicTalkPraiseSql;
import com.almevan.team_common.bean.sql.DynamicUserSql;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.db.UserDaoUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MineImpl implements MineContract.Model {

    private static final String TAG = MineImpl.class.getName();
    /**
     * May be null; each callback checks it before use, so a null listener turns every result into
     * a no-op, though server requests are still sent and caching still happens.
     */
    private MineContract.Listener listener;
    /**
     * Written by the synchronous cache read in requestUserInfo and read later by that request's
     * asynchronous failure callback; it is non-null only after a cached row was turned into a
     * LoginBean and delivered.
     */
    private UserInfoSql userInfoSql = null;
    private Thread thread;

    public MineImpl(MineContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void requestUserInfo(Map<String, String> params, boolean isLocal) {
        // Cleared first, so a cache hit left over from an earlier call cannot stop this call's
        // failure from being reported.
        userInfoSql = null;
        //本地缓存
        if (!isLocal) {
            // The cache is read only when isLocal is false, and it is looked up by the "id" entry
            // of params, the same key later sent to the server; only the first matching row is
            // used.
            List<UserInfoSql> userInfo = UserDaoUtils.getIntance().findUserInfo(params.get("id"));
            if (userInfo != null && userInfo.size() > 0) {
                userInfoSql = userInfo.get(0);
                LogUtil.d(TAG, "查询到数据表中的用户信息数据：" + userInfoSql.toString());
                if (listener != null) {
                    LoginBean data = new LoginBean();
                    // The cached user id is a string while LoginBean takes a long, so an empty id
                    // is skipped rather than passed to Long.parseLong.
                    if (!TextUtils.isEmpty(userInfoSql.getUserId())) {
                        data.setId(Long.parseLong(userInfoSql.getUserId()));
                    }
                    data.setAvatar(userInfoSql.getAvatar());
                    data.setBirthday(userInfoSql.getBirthday());
                    data.setCreateTime(userInfoSql.getCreateTime());
                    data.setGender(userInfoSql.getGender());
                    data.setImageUrl(userInfoSql.getImageUrl());
                    data.setIntro(userInfoSql.getIntro());
                    data.setFriend(userInfoSql.isIsFriend());
                    data.setLoginName(userInfoSql.getLoginName());
                    data.setNickname(userInfoSql.getNickname());
                    data.setPrettyAccount(userInfoSql.getPrettyAccount());
                    data.setState(userInfoSql.getState());
                    data.setUpdateTime(userInfoSql.getUpdateTime());
                    // This is the first delivery; the server request below may call
                    // onUserInfoSuccess a second time with fresher data.
                    listener.onUserInfoSuccess(data);
                }
            }
        }
        // Sent whether or not a cached row was found, so the server result can replace what was
        // shown from the cache.
        TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .requestUserInfo(params.get("id"))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUserInfo onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUserInfo onComplete");
                    }

                    @Override
                    protected void onSuccess(LoginBean data, String message) {
                        LogUtil.d(TAG, "requestUserInfo onSuccess");
                        if (listener == null || data == null) {
                            return;
                        }
                        // Only a profile with a non-zero id is written to the local user table,
                        // which the cache branch above reads on later calls; the bean is still
                        // delivered either way.
                        if (data.getId() != 0) {
                            UserDaoUtils.getIntance().insertUserInfo(data);
                        }
                        listener.onUserInfoSuccess(data);
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        LogUtil.d(TAG, "requestUserInfo onFailure code：" + errorCode + "，msg：" + msg);
                        // userInfoSql is set only after a cached row was found and delivered, so a
                        // network failure reports an error only when the caller has seen nothing
                        // yet. The field is cleared at the start of each request.
                        if (userInfoSql == null && listener != null) {
                            listener.onUserInfoError(new BaseResponse(errorCode, msg));
                        }
                    }
                });
    }

    @Override
    public void queryMyDynamic(DynamicBody body, boolean isMore, boolean isLocal) {
        // Collects the beans rebuilt from the cache; the failure callback below captures this list
        // and reports an error only while it is empty.
        List<DynamicHotBean> dynamicHotBeans = new ArrayList<>();
        // The cache is used only when loading the first page (isMore false) and isLocal is false;
        // load-more requests always go straight to the server.
        if (!isMore && !isLocal) {
            // The user id is converted to a string because the cache tables key user rows by
            // string ids.
            List<DynamicUserSql> userSqlList = LitepalUtils.getIntance().findUserByUserId(String.valueOf(body.getUserId()));
            if (userSqlList != null && userSqlList.size() > 0) {
                LogUtil.d(TAG, "查询动态用户数据表中的用户信息数据：" + userSqlList.size());
                Set<String> strings = new HashSet<>();
                for (DynamicUserSql dynamicUserSql : userSqlList) {
                    // Several user rows can point to the same dynamic; Set.add returns false for a
                    // repeated id, so each dynamic is built once. For example, rows with dynamic
                    // ids A, B, A yield two beans, A and B, in the order first seen.
                    if (!strings.add(dynamicUserSql.getDynamicId())) {
                        continue;
                    }
                    DynamicHotBean dynamicHotBean = new DynamicHotBean();
                    LogUtil.d(TAG, "findSqlData 查询到关联该动态的用户数据：" + dynamicUserSql.toString());
                    UserVo userVo = new UserVo();
                    userVo.setAvatar(dynamicUserSql.getAvatar());
                    userVo.setNickname(dynamicUserSql.getNickname());
                    userVo.setId(dynamicUserSql.getUserId());
                    userVo.setBirthday(dynamicUserSql.getBirthday());
                    userVo.setGender(dynamicUserSql.getGender());
                    dynamicHotBean.setUserVo(userVo);
                    // The dynamic, praise, group and media tables are all queried by the same
                    // dynamic id; for the first three only the first row is used.
                    List<DynamicSql> dynamicSqlList = LitepalUtils.getIntance().findDynamicSqlById(dynamicUserSql.getDynamicId());
                    LogUtil.d(TAG, "findSqlData 查询到的动态数据：" + dynamicSqlList.toString());
                    if (dynamicSqlList != null && dynamicSqlList.size() > 0) {
                        DynamicSql dynamicSql = dynamicSqlList.get(0);
                        dynamicHotBean.setId(dynamicSql.getDynamicId());
                        dynamicHotBean.setDynamicType(dynamicSql.getDynamicType());
                        dynamicHotBean.setPraiseAmount(dynamicSql.getPraiseAmount());
                        dynamicHotBean.setCommentAmount(dynamicSql.getCommentAmount());
                        dynamicHotBean.setCreateTime(dynamicSql.getCreateTime());
                        dynamicHotBean.setShareAmount(dynamicSql.getShareAmount());
                        dynamicHotBean.setMessage(dynamicSql.getMessage());

                    }
                    List<DynamicTalkPraiseSql> talkPraiseSqlList = LitepalUtils.getIntance().findDynamicTalkById(dynamicUserSql.getDynamicId());
                    if (talkPraiseSqlList != null && talkPraiseSqlList.size() > 0) {
                        LogUtil.d(TAG, "findSqlData 查询到关联该动态的点赞数据：" + talkPraiseSqlList.toString());
                        DynamicTalkPraiseSql dynamicTalkPraiseSql = talkPraiseSqlList.get(0);
                        TalkPraiseVo talkPraiseVo = new TalkPraiseVo();
                        // Null ids from the cache become empty strings, so the TalkPraiseVo never
                        // carries null for these three fields.
                        talkPraiseVo.setTalkId(dynamicTalkPraiseSql.getDynamicId() != null ? dynamicTalkPraiseSql.getDynamicId() : "");
                        talkPraiseVo.setUserId(dynamicTalkPraiseSql.getUserId() != null ? dynamicTalkPraiseSql.getUserId() : "");
                        talkPraiseVo.setCommentId(dynamicTalkPraiseSql.getCommentId() != null ? dynamicTalkPraiseSql.getCommentId() : "");
                        dynamicHotBean.setTalkPraiseVo(talkPraiseVo);
                    }
                    List<DynamicGroupInfoSql> groupInfoSqlList = LitepalUtils.getIntance().findDynamicGroupInfoSqlById(dynamicUserSql.getDynamicId());
                    if (groupInfoSqlList != null && groupInfoSqlList.size() > 0) {
                        LogUtil.d(TAG, "findSqlData 查询到关联该动态的团信息数据：" + groupInfoSqlList.toString());
                        DynamicGroupInfoSql dynamicGroupInfoSql = groupInfoSqlList.get(0);
                        if (dynamicGroupInfoSql != null) {
                            DynamicHotBean.GroupInfoVo groupInfoVo = new DynamicHotBean.GroupInfoVo();
                            groupInfoVo.setAvatar(dynamicGroupInfoSql.getAvatar());
                            groupInfoVo.setCategoryId(dynamicGroupInfoSql.getCategoryId());
                            groupInfoVo.setCoverUrl(dynamicGroupInfoSql.getCoverUrl());
                            groupInfoVo.setCreateTime(dynamicGroupInfoSql.getCreateTime());
                            groupInfoVo.setGreetingUrl(dynamicGroupInfoSql.getGreetingUrl());
                            groupInfoVo.setGroupId(dynamicGroupInfoSql.getGroupId());
                            groupInfoVo.setGroupName(dynamicGroupInfoSql.getGroupName());
                            groupInfoVo.setIntro(dynamicGroupInfoSql.getIntro());
                            groupInfoVo.setLogoUrl(dynamicGroupInfoSql.getLogoUrl());
                            groupInfoVo.setNotice(dynamicGroupInfoSql.getNotice());
                            groupInfoVo.setPublish(dynamicGroupInfoSql.getPublish());
                            groupInfoVo.setTags(dynamicGroupInfoSql.getTags());
                            groupInfoVo.setUserId(dynamicGroupInfoSql.getUserId());
                            groupInfoVo.setVideoUrl(dynamicGroupInfoSql.getVideoUrl());
                            groupInfoVo.setWeal(dynamicGroupInfoSql.getWeal());
                            dynamicHotBean.setGroupInfo(groupInfoVo);
                        }
                    }
                    List<DynamicMediumSql> mediumSqlList = LitepalUtils.getIntance().findDynamicMediumSqlById(dynamicUserSql.getDynamicId());
                    if (mediumSqlList != null && mediumSqlList.size() > 0) {
                        LogUtil.d(TAG, "findSqlData 查询到关联该动态的媒体数据：" + mediumSqlList.toString());
                        List<DynamicHotBean.MediumVo> mediumVoList = new ArrayList<>();
                        Set<String> urlSet = new HashSet<>();
                        for (DynamicMediumSql mediumSql : mediumSqlList) {
                            // Media rows are de-duplicated by URL: the first row for each URL is
                            // kept and later rows with the same URL are dropped, keeping the
                            // original order.
                            if (!urlSet.add(mediumSql.getUrl())) {
                                continue;
                            }
                            DynamicHotBean.MediumVo mediumVo = new DynamicHotBean.MediumVo();
                            mediumVo.setDuration(mediumSql.getDuration());
                            mediumVo.setHeight(mediumSql.getHeight());
                            mediumVo.setSize(mediumSql.getSize());
                            mediumVo.setTalkId(mediumSql.getTalkId());
                            mediumVo.setWidth(mediumSql.getWidth());
                            mediumVo.setType(mediumSql.getType());
                            mediumVo.setUrl(mediumSql.getUrl());
                            mediumVo.setId(mediumSql.getMediumId());
                            mediumVoList.add(mediumVo);
                        }
                        dynamicHotBean.setMediumVos(mediumVoList);
                    }
                    dynamicHotBeans.add(dynamicHotBean);
                }
                // Cached beans are delivered as a refresh before the server request below; a
                // server result for the first page then calls onRefreshSuccess or onRefreshError
                // again.
                if (listener != null && dynamicHotBeans.size() > 0) {
                    listener.onRefreshSuccess(dynamicHotBeans);
                } else if (listener != null) {
                    listener.onRefreshError(new BaseResponse());
                }
            }
        }
        //线上数据获取
        TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .queryMyself(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<DynamicHotBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "queryMyDynamic onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "queryMyDynamic onComplete");
                    }

                    @Override
                    protected void onSuccess(List<DynamicHotBean> data, String message) {
                        LogUtil.d(TAG, "queryMyDynamic onSuccess");
                        if (listener != null) {

                            // A load-more result is passed through as it is, including null or
                            // empty, while a refresh treats a null or empty list as an error.
                            if (isMore) {
                                listener.onLoadMoreSuccess(data);
                            } else {
                                if (data == null || data.isEmpty()) {
                                    listener.onRefreshError(new BaseResponse());
                                    return;
                                }
                                listener.onRefreshSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        LogUtil.d(TAG, "queryMyDynamic onFailure code：" + errorCode + "，msg：" + msg);
                        // When cached beans were already shown, a server failure is not reported,
                        // so the cached list stays on screen. On load-more the cache was never
                        // read, so the list is empty and the failure always reaches the listener.
                        if (listener != null && dynamicHotBeans.size() == 0) {
                            if (isMore) {
                                listener.onLoadMoreError(new BaseResponse(errorCode, msg));
                            } else {
                                listener.onRefreshError(new BaseResponse(errorCode, msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void requestDynamicPraiseAdd(TalkPraiseVo body) {
        // The praise is sent as the given TalkPraiseVo; the server's reply object is handed to
        // onPraiseAddSuccess without being examined.
        TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .requestDynamicPraiseAdd(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestDynamicPraiseAdd onComplete");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestDynamicPraiseAdd onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String message) {
                        LogUtil.d(TAG, "requestDynamicPraiseAdd onComplete");
                        if (listener != null) {
                            listener.onPraiseAddSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        LogUtil.d(TAG, "requestDynamicPraiseAdd onFailure code：" + errorCode + "，msg：" + msg);
                        // A failure only shows a short toast; the listener is not told, so any
                        // praise state the caller changed up front stays as it is.
                        ToastUtil.showShort("点赞失败");
                    }
                });
    }

    @Override
    public void requestDynamicPraiseRemove(TalkPraiseVo body) {
        // Works like requestDynamicPraiseAdd but calls the remove endpoint; the reply goes to
        // onPraiseRemoveSuccess and a failure only shows a toast.
        TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .requestDynamicPraiseRemove(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestDynamicPraiseRemove onComplete");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestDynamicPraiseRemove onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String message) {
                        LogUtil.d(TAG, "requestDynamicPraiseRemove onComplete");
                        if (listener != null) {
                            listener.onPraiseRemoveSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        LogUtil.d(TAG, "requestDynamicPraiseRemove onFailure code：" + errorCode + "，msg：" + msg);
                        ToastUtil.showShort("取消点赞失败");
                    }
                });

    }
}
