/*
 * Loads the current user's joined groups from the Tencent IM SDK and keeps only those that
 * TeamCommonUtil.isNormalGroup accepts. Each one becomes a GroupBean, and its row in the local
 * LitePal table is replaced along the way. The finished list goes to the listener. When the SDK
 * call fails, the stream fails, or the SDK returns a null list, findSqlToGroup can answer from the
 * stored rows instead. It does this only when isAdapterNotData is false. groupInfoList is the
 * state shared between the fallback and the error checks, and only the fallback assigns it.
 */
package com.tordefen.team_group.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.bean.sql.GroupInfo;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.tordefen.team_group.contracts.GroupAllContract;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupAllModelImpl implements GroupAllContract.Model {

    /**
     * This field is dereferenced without a null check in the SDK success and error paths, so those
     * paths need a non-null listener.
     */
    private GroupAllContract.Listener mListener;
    private final static String TAG = GroupAllModelImpl.class.getName();
    /**
     * Stays null until a fallback query runs, and keeps its last value across requests.
     */
    private List<GroupInfo> groupInfoList = null;

    public GroupAllModelImpl(GroupAllContract.Listener listener) {
        mListener = listener;
    }

    @Override
    public void requestAllGroup(Map adapterNotData, boolean isAdapterNotData) {
        // If the filter leaves no groups, toList still emits an empty list, so the listener gets
        // onAllGroupSuccess with zero items, not an error.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                if (v2TIMGroupInfos != null) {
                    Observable.fromIterable(v2TIMGroupInfos)
                            .filter(info -> TeamCommonUtil.isNormalGroup(info.getGroupID()))
                            .map(info -> transByV2TIMGroupInfo(info))
                            .compose(RxScheduler.Obs_io_main())
                            .toList()
                            .subscribe(new SingleObserver<List<GroupBean>>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onSuccess(@NonNull List<GroupBean> groupBeans) {
                                    LogUtil.d(TAG, "groupBeans:" + groupBeans.size());
                                    mListener.onAllGroupSuccess(groupBeans);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // With an empty list the fallback reports the result
                                    // itself; the check below covers a list that shows rows.
                                    findSqlToGroup(isAdapterNotData);
                                    // This branch only runs when isAdapterNotData is true, and in
                                    // that case findSqlToGroup did nothing. The error is then
                                    // reported only if groupInfoList, left from an earlier
                                    // fallback, is null or empty.
                                    if (isAdapterNotData && (groupInfoList == null || groupInfoList.size() == 0)) {
                                        mListener.onAllGroupError("获取失败");
                                    }
                                }
                            });
                } else {
                    // When isAdapterNotData is true this branch makes no listener call at all.
                    findSqlToGroup(isAdapterNotData);
                }
            }

            @Override
            public void onError(int i, String s) {
                findSqlToGroup(isAdapterNotData);
                // Same rule as the stream error: with isAdapterNotData true the fallback is
                // skipped, and the error depends on what an earlier fallback left in
                // groupInfoList.
                if (isAdapterNotData && (groupInfoList == null || groupInfoList.size() == 0)) {
                    mListener.onAllGroupError("获取失败");
                }
            }
        });
    }

    /**
     * 查询本地数据库数据
     */
    private void findSqlToGroup(boolean isAdapterNotData) {
        // With isAdapterNotData true the method returns at once and reports nothing.
        if (!isAdapterNotData) {
            //本地群数据表检索
            if (!TextUtils.isEmpty(userId())) {
                // If userId() is empty the query is skipped, and groupInfoList keeps whatever an
                // earlier call stored, which may be another request's rows.
                groupInfoList = LitepalUtils.getIntance().findGroupInfo(userId());
            }
            if (groupInfoList != null && groupInfoList.size() > 0) {
                Set<String> groupSet = new HashSet<>();
                LogUtil.d(TAG, "查询到团内列表数据：" + groupInfoList.size() + "-----" + groupInfoList.toString());
                List<GroupBean> adapterNotDataGroupList = new ArrayList<>();
                for (GroupInfo g : groupInfoList) {
                    GroupBean bean = new GroupBean();
                    bean.setGroupId(g.getGroupId());
                    bean.setGroupName(g.getGroupName());
                    bean.setAvatar(g.getGroupFaceUrl());
                    // HashSet.add returns false for an id already seen, so the first row per group
                    // id wins. For example, rows A, B, A become the two beans A and B.
                    if (groupSet.add(g.getGroupId())) {
                        adapterNotDataGroupList.add(bean);
                    }
                }
                if (mListener != null)
                    mListener.onAllGroupSuccess(adapterNotDataGroupList);
            } else {
                if (mListener != null)
                    mListener.onAllGroupError("获取失败");

            }
        }
    }


    /**
     * Builds the bean from the SDK record. When a user id exists, it also deletes any stored row
     * for this group and user before saving a fresh one, so each group keeps a single row per
     * user. A failed save is only logged, and the bean is still returned.
     */
    private GroupBean transByV2TIMGroupInfo(V2TIMGroupInfo info) {
        GroupBean bean = new GroupBean();
        bean.setGroupId(info.getGroupID());
        bean.setGroupName(info.getGroupName());
        bean.setAvatar(info.getFaceUrl());
        //团内列表数据做本地保存
        if (!TextUtils.isEmpty(userId())) {
            LitepalUtils.getIntance().deleteGroupInfo(info.getGroupID(), userId());//执行添加操作前先删除本地已存在的
            GroupInfo group = new GroupInfo();
            group.setUserId(userId());
            group.setAllMuted(info.isAllMuted());
            group.setCreateTime(info.getCreateTime());
            group.setGroupAddOpt(info.getGroupAddOpt());
            group.setGroupFaceUrl(info.getFaceUrl());
            group.setGroupId(info.getGroupID());
            group.setGroupName(info.getGroupName());
            group.setGroupType(info.getGroupType());
            group.setIntroduction(info.getIntroduction());
            group.setNotification(info.getNotification());
            group.setJoinTime(info.getJoinTime());
            group.setRecvOpt(info.getRecvOpt());
            group.setRole(info.getRole());
            boolean result = group.save();
            LogUtil.d(TAG, "团内数据保存：" + (result ? "成功" : "失败"));
        }
        return bean;
    }

    private String userId() {
        // Turns whatever CacheUtil returns into a String, which scopes both the stored rows and
        // the queries to the current user.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }
}
