/*
 * Loads a feed of posts for a listener, keeps a local copy in LitePal tables, and sends
 * single-post actions to the server. On a first load, query reads the cached rows through
 * findSqlData, then calls one of four endpoints chosen by the body's type and reports a refresh or
 * load-more success or error. saveDataToSql writes a fetched list into five linked tables on a
 * pool thread, and findSqlData rebuilds beans from those tables by type and optional group id. The
 * hotBeans field links reading and fetching: a failed query checks it to decide whether to report.
 * The praise, report, delete and shield requests pass success to the listener and show a toast on
 * failure.
 */
package com.tordefen.team_dynamic.model;

import android.text.TextUtils;

import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.bean.dynamic.UserVo;
import com.almevan.team_common.bean.sql.DynamicGroupInfoSql;
import com.almevan.team_common.bean.sql.DynamicMediumSql;
import com.almevan.team_common.bean.sql.DynamicSql;
import com.almevan.team_common.bean.sql.DynamicTalkPraiseSql;
import com.almevan.team_common.bean.sql.DynamicUserSql;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.DynamicBody;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.tordefen.team_dynamic.contract.DynamicContract;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every listener call below sits behind a null check, so the model can be built with a null
 * listener; it then only talks to the network and the database and shows toasts.
 */
public class DynamicModel implements DynamicContract.IModel {

    private static final String TAG = DynamicModel.class.getName();

    /**
     * Set only in the constructor; each callback reads it when its result arrives, not when the
     * request is made.
     */
    private DynamicContract.IListener listener;
    /**
     * 本地数据库查询到的动态数据列表
     */
    private List<DynamicHotBean> hotBeans = new ArrayList<>();

    public DynamicModel(DynamicContract.IListener listener) {
        this.listener = listener;
    }

    /**
     * 共用方法 - 查询动态列表
     *
     * @param isLoadMore 是否加载更多
     */
    @Override
    public void query(DynamicBody body, boolean isLoadMore, boolean isFreshCache) {
        LogUtil.d(TAG, "query 参数:" + body.toString());
        // Only a first load reads the cache. For a load-more or a cache-refreshing load, no local
        // rows are replayed and hotBeans keeps whatever the last findSqlData call left in it. The
        // read runs on the calling thread, so cached rows reach the listener before the request
        // below is even built.
        if (!isLoadMore && !isFreshCache) {
            findSqlData(body.getType(), body.getGroupId()); //开始之前先查询本地数据库
        }
        // The type picks the endpoint: 1 uses queryOpen, 2 queryGroup, 3 queryFriend and 4
        // queryOnlyGroup, and each is given the same body.
        Observable observable = null;
        if (body.getType() == 1) {
            observable = RetrofitClient
                    .getInstance()
                    .getiApiServiceDynamic()
                    .queryOpen(body);
        } else if (body.getType() == 2) {
            observable = RetrofitClient.getInstance()
                    .getiApiServiceDynamic()
                    .queryGroup(body);
        } else if (body.getType() == 3) {
            observable = RetrofitClient.getInstance()
                    .getiApiServiceDynamic()
                    .queryFriend(body);
        } else if (body.getType() == 4) {
            observable = RetrofitClient.getInstance()
                    .getiApiServiceDynamic()
                    .queryOnlyGroup(body);
        }
        // query neither keeps the fetched list nor calls saveDataToSql; the list goes only to the
        // listener.
        observable.compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<DynamicHotBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The queryHot onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The queryHot onComplete");
                    }

                    // A reply that reaches onSuccess can still carry no rows. Such a reply is
                    // turned into an error below, so the listener's success callbacks only ever
                    // get a non-empty list.
                    @Override
                    protected void onSuccess(List<DynamicHotBean> data, String msg) {
                        LogUtil.d(TAG, "The queryHot onSuccess msg:" + msg);
                        if (listener != null) {
                            // A null list and an empty list are treated alike, as no data.
                            boolean isNotEmpty = data != null && data.size() > 0;
                            if (isLoadMore) {
                                if (isNotEmpty) {
                                    listener.onLoadMoreSuccess(data);
                                } else {
                                    // Example: a load-more that returns an empty list calls
                                    // onLoadMoreError with the fixed code 10004 and the server's
                                    // msg, not with a success.
                                    listener.onLoadMoreError(new BaseResponse(10004, msg));
                                }
                            } else {
                                if (isNotEmpty) {
                                    listener.onRefreshSuccess(data);
                                } else {
                                    // A refresh with no rows is reported as an error even if
                                    // findSqlData has just shown cached rows. A failed request
                                    // stays quiet in that same case.
                                    listener.onRefreshError(new BaseResponse(10004, msg));
                                }
                            }
                        }
                    }

                    // Example: on a first load the cache gave 3 rows and the network then fails; 3
                    // is not 0, and neither flag is set, so no error is reported.
                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The queryHot onFailure code:" + code + ",msg:" + msg);
                        if (listener != null) {
                            // Only a first load that has just shown cached rows keeps quiet on a
                            // failure, so those rows stay; a load-more, or a refresh of rows
                            // already on screen, always hears of it.
                            if (hotBeans.size() == 0 || isLoadMore || isFreshCache) {
                                if (isLoadMore) {
                                    listener.onLoadMoreError(new BaseResponse(code, msg));
                                } else {
                                    listener.onRefreshError(new BaseResponse(code, msg));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns at once for null or empty input. Otherwise the whole list is written on a pool
     * thread, so the method returns before anything is saved, and each save result is only logged;
     * callers cannot learn from it whether a write worked.
     */
    @Override
    public void saveDataToSql(List<DynamicHotBean> beans, int type, String groupId) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        // The Runnable captures the list reference, not a copy, together with type and groupId.
        AsyncThreadPoolUtils.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                // Each bean is handled on its own. Every table write is preceded by a deleteSame
                // call given the bean's id, the type as a string and the group id.
                for (DynamicHotBean bean : beans) {
                    //动态信息表
                    DynamicSql dynamicSql = new DynamicSql();
                    //先删除后添加
                    LitepalUtils.getIntance().deleteSameDynamicSql(bean.getId(), String.valueOf(type), groupId);
                    // Every row in every table gets this dynamicType. Without a group, findSqlData
                    // selects with the clause dynamicType = ?, so a row saved under type 2 is only
                    // read back when type 2 is asked for.
                    dynamicSql.setDynamicType(type); //设置分类
                    dynamicSql.setCommentAmount(bean.getCommentAmount());
                    dynamicSql.setCreateTime(bean.getCreateTime());
                    dynamicSql.setDynamicId(bean.getId());
                    dynamicSql.setMessage(bean.getMessage());
                    dynamicSql.setPraiseAmount(bean.getPraiseAmount());
                    dynamicSql.setShareAmount(bean.getShareAmount());
                    // With a null or empty groupId the setter is not called at all, so
                    // belongGroupId keeps the new object's default.
                    if (!TextUtils.isEmpty(groupId)) {
                        dynamicSql.setBelongGroupId(groupId);
                    }
                    // The boolean is only logged, so a failed row does not stop the loop or the
                    // later tables.
                    boolean isSave = dynamicSql.save();
                    LogUtil.d(TAG, "动态数据保存状态：" + isSave);
                    //用户信息表
                    if (bean.getUserVo() != null) {
                        //先删除后添加
                        LitepalUtils.getIntance().deleteSameUserSql(bean.getId(), String.valueOf(type), groupId);
                        // The user, group, praise and media rows are written only when the bean
                        // carries that part. Each child row gets the parent bean's id as
                        // dynamicId, which the group lookups in findSqlData pass to find it again.
                        UserVo userVo = bean.getUserVo();
                        DynamicUserSql dynamicUserSql = new DynamicUserSql();
                        dynamicUserSql.setAvatar(userVo.getAvatar());
                        dynamicUserSql.setBirthday(userVo.getBirthday());
                        dynamicUserSql.setDynamicId(bean.getId());
                        dynamicUserSql.setGender(userVo.getGender());
                        dynamicUserSql.setNickname(userVo.getNickname());
                        dynamicUserSql.setUserId(userVo.getId());
                        dynamicUserSql.setDynamicType(type);
                        if (!TextUtils.isEmpty(groupId)) {
                            dynamicUserSql.setBelongGroupId(groupId);
                        }
                        boolean isUserSave = dynamicUserSql.save();
                        LogUtil.d(TAG, "动态--用户数据保存状态：" + isUserSave);
                    }
                    //关联表 - 团信息表
                    if (bean.getGroupInfo() != null) {
                        //先删除后添加
                        LitepalUtils.getIntance().deleteSameInfoSql(bean.getId(), String.valueOf(type), groupId);
                        // belongGroupId comes from the method's groupId argument, while setGroupId
                        // copies the group named inside the post, so the two columns can differ.
                        DynamicHotBean.GroupInfoVo infoVo = bean.getGroupInfo();
                        DynamicGroupInfoSql groupInfoSql = new DynamicGroupInfoSql();
                        groupInfoSql.setAvatar(infoVo.getAvatar());
                        groupInfoSql.setCategoryId(infoVo.getCategoryId());
                        groupInfoSql.setCoverUrl(infoVo.getCoverUrl());
                        groupInfoSql.setCreateTime(infoVo.getCreateTime());
                        groupInfoSql.setDynamicId(bean.getId());
                        groupInfoSql.setDynamicType(type);
                        groupInfoSql.setGreetingUrl(infoVo.getGreetingUrl());
                        groupInfoSql.setGroupId(infoVo.getGroupId());
                        groupInfoSql.setGroupName(infoVo.getGroupName());
                        groupInfoSql.setIntro(infoVo.getIntro());
                        groupInfoSql.setLogoUrl(infoVo.getLogoUrl());
                        groupInfoSql.setNotice(infoVo.getNotice());
                        groupInfoSql.setPublish(infoVo.getPublish());
                        groupInfoSql.setTags(infoVo.getTags());
                        groupInfoSql.setUserId(infoVo.getUserId());
                        groupInfoSql.setVideoUrl(infoVo.getVideoUrl());
                        groupInfoSql.setWeal(infoVo.getWeal());
                        if (!TextUtils.isEmpty(groupId)) {
                            groupInfoSql.setBelongGroupId(groupId);
                        }
                        boolean isInfoSave = groupInfoSql.save();
                        LogUtil.d(TAG, "动态--团信息数据保存状态：" + isInfoSave);
                    }
                    //关联表 - 点赞数据
                    if (bean.getTalkPraiseVo() != null) {
                        //先删除后添加
                        LitepalUtils.getIntance().deleteSameTalkPraiseSqls(bean.getId(), String.valueOf(type), groupId);
                        // Only userId and commentId are copied from the praise. Its talk id is not
                        // stored, and findSqlData rebuilds it from the row's dynamicId.
                        TalkPraiseVo talkPraiseVo = bean.getTalkPraiseVo();
                        DynamicTalkPraiseSql praiseSql = new DynamicTalkPraiseSql();
                        praiseSql.setDynamicId(bean.getId());
                        praiseSql.setUserId(talkPraiseVo.getUserId());
                        praiseSql.setCommentId(talkPraiseVo.getCommentId());
                        praiseSql.setDynamicType(type);
                        if (!TextUtils.isEmpty(groupId)) {
                            praiseSql.setBelongGroupId(groupId);
                        }
                        boolean isPraiseSave = praiseSql.save();
                        LogUtil.d(TAG, "动态--点赞数据保存状态：" + isPraiseSave);
                    }
                    //关联表 - 媒体列表
                    if (bean.getMediumVos() != null && bean.getMediumVos().size() > 0) {
                        //先删除后添加
                        LitepalUtils.getIntance().deleteSameMediumSqls(bean.getId(), String.valueOf(type), groupId);
                        // All media of a bean are saved in list order after one delete call for
                        // the whole set. mediumId keeps each medium's own id apart from the
                        // parent's dynamicId.
                        for (DynamicHotBean.MediumVo mediumVo : bean.getMediumVos()) {
                            DynamicMediumSql mediumSql = new DynamicMediumSql();
                            mediumSql.setDuration(mediumVo.getDuration());
                            mediumSql.setDynamicId(bean.getId());
                            mediumSql.setHeight(mediumVo.getHeight());
                            mediumSql.setMediumId(mediumVo.getId());
                            mediumSql.setSize(mediumVo.getSize());
                            mediumSql.setTalkId(mediumVo.getTalkId());
                            mediumSql.setWidth(mediumVo.getWidth());
                            mediumSql.setType(mediumVo.getType());
                            mediumSql.setUrl(mediumVo.getUrl());
                            mediumSql.setDynamicType(type);
                            if (!TextUtils.isEmpty(groupId)) {
                                mediumSql.setBelongGroupId(groupId);
                            }
                            boolean isSaveMedium = mediumSql.save();
                            LogUtil.d(TAG, "动态--媒体信息数据保存状态：" + isSaveMedium);
                        }
                    }
                }
            }
        });

    }

    /**
     * Rebuilds beans from the local tables and hands them to the listener. It runs on the caller's
     * thread, and after a call hotBeans holds the rows found this time, possibly none.
     */
    @Override
    public void findSqlData(int type, String groupId) {
        LogUtil.d(TAG, "查询分类类型：" + type + "，团ID：" + groupId);
        // A new list rather than a cleared one, so any list already handed to the listener is left
        // as it was.
        hotBeans = new ArrayList<>();
        List<DynamicSql> queryDatas;
        // Without a group, posts are picked by the dynamicType column alone. With a group, a
        // helper filters on type and group id together, and each child lookup below switches the
        // same way.
        if (TextUtils.isEmpty(groupId)) {
            queryDatas = LitepalUtils.getIntance().dynamicSqls("dynamicType = ?", String.valueOf(type));
        } else {
            queryDatas = LitepalUtils.getIntance().dynamicGroupSql(String.valueOf(type), groupId);
        }
        // When no rows are found, the listener hears nothing, so an empty cache looks to it the
        // same as no lookup at all.
        if (queryDatas != null && queryDatas.size() > 0) {
            LogUtil.d(TAG, "findSqlData 查询到的动态数据：" + queryDatas.toString());
            // Rows become beans in the order the query returns them, and dynamicType is copied
            // back onto each bean.
            for (DynamicSql sql : queryDatas) {
                DynamicHotBean hotBean = new DynamicHotBean();
                hotBean.setId(sql.getDynamicId());
                hotBean.setDynamicType(sql.getDynamicType());
                hotBean.setPraiseAmount(sql.getPraiseAmount());
                hotBean.setCommentAmount(sql.getCommentAmount());
                hotBean.setCreateTime(sql.getCreateTime());
                hotBean.setShareAmount(sql.getShareAmount());
                hotBean.setMessage(sql.getMessage());
                //在表中获取相关联的各个表信息
                List<DynamicUserSql> userSqlList;
                // Without a group, user rows come from the stored post's own association getter.
                // With a group, they are looked up by dynamic id, type and group id.
                if (TextUtils.isEmpty(groupId)) {
                    userSqlList = sql.getDynamicUserSql();
                } else {
                    userSqlList = LitepalUtils.getIntance().groupUserSqls(sql.getDynamicId(), String.valueOf(type), groupId);
                }
                // Only the first user row is used, even if the lookup returns several.
                if (userSqlList != null && userSqlList.size() > 0) {
                    LogUtil.d(TAG, "findSqlData 查询到关联该动态的用户数据：" + userSqlList.toString());
                    //关联表 - 用户信息
                    DynamicUserSql dynamicUserSql = userSqlList.get(0);
                    //封装数据
                    if (dynamicUserSql != null) {
                        UserVo userVo = new UserVo();
                        userVo.setAvatar(dynamicUserSql.getAvatar());
                        userVo.setNickname(dynamicUserSql.getNickname());
                        userVo.setId(dynamicUserSql.getUserId());
                        userVo.setBirthday(dynamicUserSql.getBirthday());
                        userVo.setGender(dynamicUserSql.getGender());
                        hotBean.setUserVo(userVo);
                    }
                }
                List<DynamicGroupInfoSql> groupInfoSqls;
                if (TextUtils.isEmpty(groupId)) {
                    groupInfoSqls = sql.getDynamicGroupInfoSql();
                } else {
                    groupInfoSqls = LitepalUtils.getIntance().groupInfoSqls(sql.getDynamicId(), String.valueOf(type), groupId);
                }
                if (groupInfoSqls != null && groupInfoSqls.size() > 0) {
                    LogUtil.d(TAG, "findSqlData 查询到关联该动态的团信息数据：" + groupInfoSqls.toString());
                    //关联表 - 团信息
                    DynamicGroupInfoSql groupInfoSql = groupInfoSqls.get(0);
                    // As with the user, only the first group-info row is used, and every
                    // GroupInfoVo field that saveDataToSql stored is copied back.
                    if (groupInfoSql != null) {
                        DynamicHotBean.GroupInfoVo infoVo = new DynamicHotBean.GroupInfoVo();
                        infoVo.setAvatar(groupInfoSql.getAvatar());
                        infoVo.setCategoryId(groupInfoSql.getCategoryId());
                        infoVo.setCoverUrl(groupInfoSql.getCoverUrl());
                        infoVo.setCreateTime(groupInfoSql.getCreateTime());
                        infoVo.setGreetingUrl(groupInfoSql.getGreetingUrl());
                        infoVo.setGroupId(groupInfoSql.getGroupId());
                        infoVo.setGroupName(groupInfoSql.getGroupName());
                        infoVo.setIntro(groupInfoSql.getIntro());
                        infoVo.setLogoUrl(groupInfoSql.getLogoUrl());
                        infoVo.setNotice(groupInfoSql.getNotice());
                        infoVo.setPublish(groupInfoSql.getPublish());
                        infoVo.setTags(groupInfoSql.getTags());
                        infoVo.setUserId(groupInfoSql.getUserId());
                        infoVo.setVideoUrl(groupInfoSql.getVideoUrl());
                        infoVo.setWeal(groupInfoSql.getWeal());
                        hotBean.setGroupInfo(infoVo);
                    }
                }
                List<DynamicMediumSql> mediumSqls;
                if (TextUtils.isEmpty(groupId)) {
                    mediumSqls = sql.getDynamicMediumSql();
                } else {
                    mediumSqls = LitepalUtils.getIntance().groupMediumSqls(sql.getDynamicId(), String.valueOf(type), groupId);
                }
                // Unlike the user, group and praise parts, every media row becomes a MediumVo. A
                // post saved with three media comes back with a list of three, in query order.
                if (mediumSqls != null && mediumSqls.size() > 0) {
                    LogUtil.d(TAG, "findSqlData 查询到关联该动态的媒体数据：" + mediumSqls.toString());
                    //关联表 - 媒体列表
                    List<DynamicHotBean.MediumVo> mediumVoList = new ArrayList<>();
                    for (DynamicMediumSql mediumSql : mediumSqls) {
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
                    hotBean.setMediumVos(mediumVoList);
                }
                // Praise rows follow the same group and no-group switch. Only the first row
                // becomes the bean's TalkPraiseVo.
                List<DynamicTalkPraiseSql> praiseSqlList;
                if (TextUtils.isEmpty(groupId)) {
                    praiseSqlList = sql.getDynamicTalkPraiseSql();
                } else {
                    praiseSqlList = LitepalUtils.getIntance().groupTalkPraiseSqls(sql.getDynamicId(), String.valueOf(type), groupId);
                }
                if (praiseSqlList != null && praiseSqlList.size() > 0) {
                    LogUtil.d(TAG, "findSqlData 查询到关联该动态的点赞数据：" + praiseSqlList.toString());
                    //关联表 - 点赞
                    DynamicTalkPraiseSql praiseSql = praiseSqlList.get(0);
                    if (praiseSql != null) {
                        TalkPraiseVo talkPraiseVo = new TalkPraiseVo();
                        // Null columns become empty strings rather than null. Example: a praise
                        // saved without a commentId comes back with commentId "", and talkId is
                        // filled from the row's dynamicId.
                        talkPraiseVo.setTalkId(praiseSql.getDynamicId() != null ? praiseSql.getDynamicId() : "");
                        talkPraiseVo.setUserId(praiseSql.getUserId() != null ? praiseSql.getUserId() : "");
                        talkPraiseVo.setCommentId(praiseSql.getCommentId() != null ? praiseSql.getCommentId() : "");
                        hotBean.setTalkPraiseVo(talkPraiseVo);
                    }
                }
                //封装
                hotBeans.add(hotBean);
                //当前保存列表到UI
                if (listener != null) {
                    listener.onFindSqlDataSuccess(hotBeans);
                }
            }
        }
    }

    /**
     * 请求点赞
     */
    @Override
    public void requestDynamicPraiseAdd(TalkPraiseVo talkPraiseVo) {
        // Like the other actions below, success hands the server's data to the listener, while a
        // failure only shows msg as an error toast. The listener is never told of a failure.
        RetrofitClient.getInstance()
                .getiApiServiceDynamic()
                .requestDynamicPraiseAdd(talkPraiseVo)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onPraiseAddSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseAdd onFailure code:" + code + ",msg:" + msg);
                        // The toast does not go through the listener, so it is shown even when the
                        // listener is null.
                        ToastUtil.showError(msg);
                    }
                });
    }

    /**
     * 取消点赞
     */
    @Override
    public void requestDynamicPraiseRemove(TalkPraiseVo talkPraiseVo) {
        // Same flow as requestDynamicPraiseAdd against the remove endpoint, ending in
        // onPraiseRemoveSuccess.
        RetrofitClient.getInstance()
                .getiApiServiceDynamic()
                .requestDynamicPraiseRemove(talkPraiseVo)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onPraiseRemoveSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestDynamicPraiseRemove onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    /**
     * 举报
     */
    @Override
    public void requestReport(TalkPraiseVo talkPraiseVo) {
        // Report sends a TalkPraiseVo too, to requestDynamicReport. Nothing in the bean is filled
        // in or checked here.
        RetrofitClient.getInstance()
                .getiApiServiceDynamic()
                .requestDynamicReport(talkPraiseVo)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestReport onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestReport onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestReport onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onReportSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestReport onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    /**
     * 删除
     */
    @Override
    public void requestDelete(TalkPraiseVo talkPraiseVo) {
        // Only the server is asked. This method touches no local table and removes no cached row.
        RetrofitClient.getInstance()
                .getiApiServiceDynamic()
                .requestDynamicDelete(talkPraiseVo)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestDelete onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestDelete onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestDelete onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onDeleteSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestDelete onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    /**
     * 屏蔽某条动态
     */
    @Override
    public void requestShieldItemDynamic(Map disableMap) {
        // The Map built by the caller is passed straight to the service. Success reaches the
        // listener with no data, only the fact that the call worked.
        RetrofitClient.getInstance()
                .getiApiServiceDynamic()
                .requestShieldItemDynamic(disableMap)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onShieldItemDynamicSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestShieldItemDynamic onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }

    /**
     * 屏蔽某个朋友的动态
     */
    @Override
    public void requestShieldFriendDynamic(Map disableMap) {
        // Same flow as requestShieldItemDynamic on the friend endpoint. Success is reported
        // through onShieldFriendDynamicSuccess with no data, and a failure only as a toast.
        RetrofitClient.getInstance()
                .getiApiServiceDynamic()
                .requestShieldFriendDynamic(disableMap)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onShieldFriendDynamicSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestShieldFriendDynamic onFailure code:" + code + ",msg:" + msg);
                        ToastUtil.showError(msg);
                    }
                });
    }
}
