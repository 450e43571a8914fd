/*
 * Loads one group's member list in stages and passes each stage to the listener. The owner query
 * and the admin query run together and collect their results in groupMemberAll. Only after both
 * have succeeded is the combined owner/admin list handed over and the paged query for ordinary
 * members started. Each ordinary page is mapped on a worker task, dropping users already in
 * groupMemberAll, and the next page is requested from that task's completion until the cursor
 * returns 0; only then is the running ordinaryMemberCount reported. Every fetched page is also
 * written to the local database on a background thread, keyed by group id and the cached current
 * user id, and member deletion is a separate server call.
 */
package com.tordefen.team_leisurely.ui.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.sql.GroupMember;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;
import com.tordefen.team_leisurely.ui.contract.MemberTeamContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群成员管理数据
 */
public class MemberTeamModelImpl implements MemberTeamContract.Model {
    //群主是否已经查找到了,true是查到了，false是没有查到
    private boolean isGroupOwnerSuccess;
    //群管理员是否已经查找到了,true是查到了，false是没有查到
    private boolean isGroupAdminSuccess;

    //群主群管理员的组装结果
    private List<V2TIMGroupMemberFullInfo> groupMemberAll = new ArrayList<>();

    private static final String TAG = MemberTeamModelImpl.class.getName();
    /**
     * Receives every result this model produces; the query callbacks null-check it before use.
     */
    private MemberTeamContract.Listener mListener;

    /**
     * Paging cursor for ordinary members: findGroupMember resets it to 0 and each response's
     * "pageNum" replaces it; a value of 0 after a response means there is no further page.
     */
    private long nextSeq = 0;
    //普通成员数量
    private int ordinaryMemberCount;

    public MemberTeamModelImpl(MemberTeamContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * 删除成员接口请求
     *
     * @param params   (HashMap类型传递参数)
     * @param position 移除的位置
     */
    @Override
    public void getMemberDeleteInfoApi(Map<String, Object> params, int position) {
        // The position is not part of the request; it is only passed back on success so the caller
        // knows which row was removed.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestMemberDeleteApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onNext(BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null body ends here with no listener call at all, unlike a failed body
                        // which reaches onDeleteError.
                        if (booleanBaseObjectBean == null) {
                            return;
                        }
                        if (booleanBaseObjectBean.success()) {
                            mListener.showDeleteView(booleanBaseObjectBean.getMsg(), position);
                        } else {
                            mListener.onDeleteError(booleanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A null throwable still produces a message, with the text "null"
                        // appended.
                        mListener.onDeleteError("on Error" + (throwable == null ? null : throwable.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void queryGroupMember(Object groupId) {
        // Clearing the list and both flags first lets a repeat call start clean: stale owner/admin
        // entries would otherwise stay in the list and in the duplicate filter, and a flag left
        // true from the last run would start the ordinary query after only one new response.
        groupMemberAll.clear();
        isGroupOwnerSuccess = false;
        isGroupAdminSuccess = false;
        //查找当前团群主
        findGroupOwnerMember(groupId.toString());
        //查找团管理员
        findGroupAdminMember(groupId.toString());
    }

    /**
     * 查询群主信息
     *
     * @param groupId 团id
     */
    public void findGroupOwnerMember(String groupId) {
        // 获取群成员信息
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", 0L);
        // Filter value 1 is what separates this owner query from the admin query (2); the ordinary
        // query puts no filter key.
        params.put("KE_MAP_GROUP_FILTER", 1);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The flag is set before the result is checked, so an empty owner result still
                // counts as done and the ordinary query can still start once admins arrive.
                isGroupOwnerSuccess = true;
                // 获取群成员信息
                Map<String, Object> result = (Map<String, Object>) data;
                long endTime = System.currentTimeMillis();
                List<V2TIMGroupMemberFullInfo> results = (List<V2TIMGroupMemberFullInfo>) result.get("KEY_MAP_BODY");
                LogUtil.d(TAG, "查询当前团群主所用时间：" + (endTime - startTime) + "ms,数量：" + (results == null ? 0 : results.size()));
                if (results != null && results.size() > 0) {
                    //告之群主是谁
                    if (mListener != null) {
                        // The first returned entry is reported as the owner.
                        mListener.onOwnerUserId(results.get(0).getUserID());
                    }

                    // Inserting at index 0 keeps the owner ahead of the admins, even when the
                    // admin response arrived first and already filled the list.
                    groupMemberAll.addAll(0, results);
                    //查询到群成员之后进行封装    未查询完成
                    encapsulationGroupMember(groupMemberAll);
                }
                // Whichever of the two callbacks arrives second finds both flags true and starts
                // the ordinary query; the first one finds the other flag false and does nothing.
                // Example: admins return first (admin flag true, owner false, skip), then the
                // owner returns (both true, start).
                if (isGroupOwnerSuccess && isGroupAdminSuccess) {
                    findGroupMember(groupId);
                }
            }

            @Override
            public void onError(BaseResponse data) {
                // The flag stays false on error, so neither callback's check passes and the
                // ordinary query is never started for this load.
                isGroupOwnerSuccess = false;
            }

        });

    }

    /**
     * 查询群管理信息
     *
     * @param groupId 团id
     */
    public void findGroupAdminMember(String groupId) {
        // 获取群成员信息
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", 0L);
        params.put("KE_MAP_GROUP_FILTER", 2);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                isGroupAdminSuccess = true;
                // 获取群成员信息
                Map<String, Object> result = (Map<String, Object>) data;
                long endTime = System.currentTimeMillis();
                List<V2TIMGroupMemberFullInfo> results = (List<V2TIMGroupMemberFullInfo>) result.get("KEY_MAP_BODY");
                LogUtil.d(TAG, "查询当前团管理成员所用时间：" + (endTime - startTime) + "ms,数量：" + (results == null ? 0 : results.size()));

                if (results != null && results.size() > 0) {
                    // Admins are appended after any owner entry already at the head.
                    groupMemberAll.addAll(results);
                }
                //查询到群成员之后进行封装（没有管理员时也要展示群主）
                encapsulationGroupMember(groupMemberAll);
                // Same second-arrival rule as in the owner callback.
                if (isGroupOwnerSuccess && isGroupAdminSuccess) {
                    findGroupMember(groupId);
                }
            }

            @Override
            public void onError(BaseResponse data) {
                isGroupAdminSuccess = false;
            }
        });

    }

    /**
     * 查找团群成员
     *
     * @param groupId 团id
     */
    public void findGroupMember(String groupId) {
        // Resetting the cursor and count here makes each full load restart from the first page
        // with a zero total.
        nextSeq = 0;
        ordinaryMemberCount = 0;
        // 获取群成员信息
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // Unlike the owner and admin queries, no filter key is put.
        params.put("pageNum", nextSeq);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 获取群成员信息
                Map<String, Object> result = (Map<String, Object>) data;
                long endTime = System.currentTimeMillis();
                List<V2TIMGroupMemberFullInfo> memberList = (List<V2TIMGroupMemberFullInfo>) result.get("KEY_MAP_BODY");
                // This cursor is read later in onTaskComplete to decide whether to fetch another
                // page.
                nextSeq = (Long) result.get("pageNum");
                LogUtil.d(TAG, "查询当前团普通成员所用时间：" + (endTime - startTime) + "ms,数量：" + memberList.size());
                //执行异步任务
                AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                    @Override
                    public Object getTaskResult() {
                        // Passing false makes memberList drop anyone already in groupMemberAll, so
                        // the owner and admins appear only in their own list.
                        return memberList(memberList, false);
                    }

                    @Override
                    public void onTaskComplete(Object result) {
                        if (mListener != null && result != null) {
                            List<MemberTypeBean> lists = (List<MemberTypeBean>) result;
                            // The count adds up the filtered size of each page. Example: a first
                            // page of 50 that holds the owner and one admin adds 48.
                            ordinaryMemberCount = ordinaryMemberCount + lists.size();
                            mListener.onRefreshOrdinaryMemberSuccess(lists);
                        }
                        // Paging is driven from the mapping task's completion: while the cursor is
                        // above 0 the next page is requested, and the total is reported only once,
                        // after the last page.
                        if (nextSeq > 0) {
                            queryLoadMoreMember(groupId);
                        } else {
                            if (mListener != null) {
                                mListener.onMemberCount(ordinaryMemberCount);
                            }
                        }
                    }
                });

                //执行后台线程
                AsyncThreadPoolUtils.getInstance().exec(() -> {
                    //保存群成员资料到数据库
                    memberList.addAll(groupMemberAll);
                    //删除该团下的所有成员数据
                    LitepalUtils.getIntance().deleteGroupMember(groupId, userId());
                    // On this first page the owner and admins have been appended to memberList,
                    // and all stored rows for this group and user were just deleted, so the
                    // database starts again from this set; later pages only add to it.
                    saveGroupMemberToSql(groupId, memberList);
                });
            }

            @Override
            public void onError(BaseResponse data) {
                // Failures are only logged: no listener call is made, so the list and the member
                // count stay unfinished.
                LogUtil.e(TAG, "findGroupMember---code-" + data.getCode() + "--errorMsg--" + data.getMsg());
            }
        });
    }

    /**
     * 分页加载更多
     *
     * @param groupId 团Id
     */
    @Override
    public void queryLoadMoreMember(Object groupId) {
        // 获取群成员信息
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId.toString());
        // Continues from the cursor left by the previous response.
        params.put("pageNum", nextSeq);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 获取群成员信息
                Map<String, Object> result = (Map<String, Object>) data;
                long endTime = System.currentTimeMillis();
                List<V2TIMGroupMemberFullInfo> memberList = (List<V2TIMGroupMemberFullInfo>) result.get("KEY_MAP_BODY");
                nextSeq = (Long) result.get("pageNum");
                LogUtil.d(TAG, "查询更多团普通成员所用时间：" + (endTime - startTime) + "ms,数量：" + memberList.size());
                //异步任务
                AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                    @Override
                    public Object getTaskResult() {
                        // Same duplicate filtering as the first page.
                        return memberList(memberList, false);
                    }

                    @Override
                    public void onTaskComplete(Object result) {
                        if (mListener != null && result != null) {
                            List<MemberTypeBean> lists = (List<MemberTypeBean>) result;
                            ordinaryMemberCount = ordinaryMemberCount + lists.size();
                            // Later pages use the load-more callback rather than the refresh
                            // callback used for the first page.
                            mListener.onLoadMoreOrdinaryMemberSuccess(lists);
                        }
                        if (nextSeq > 0) {
                            // Each page schedules the next one, so a group with N pages makes N
                            // requests one after another.
                            queryLoadMoreMember(groupId);
                        } else {
                            if (mListener != null) {
                                mListener.onMemberCount(ordinaryMemberCount);
                            }
                        }
                    }
                });
                //执行后台线程
                AsyncThreadPoolUtils.getInstance().exec(() -> {
                    //保存群成员资料到数据库
                    saveGroupMemberToSql(groupId.toString(), memberList);
                });
            }

            @Override
            public void onError(BaseResponse data) {
                // As with the first page, failures are only logged and paging stops here.
                LogUtil.e(TAG, "queryLoadMoreMember---code-" + data.getCode() + "--errorMsg--" + data.getMsg());
            }
        });

    }

    /**
     * 封装未移除的团成员
     *
     * @param memberFullInfos 当前群全部成员
     */
    private void encapsulationGroupMember(List<V2TIMGroupMemberFullInfo> memberFullInfos) {
        // Runs only once both owner and admin queries have succeeded. The owner callback calls
        // this only when it found an owner, but the admin callback always does, so the list is
        // still delivered when a group has no admins.
        if (isGroupOwnerSuccess && isGroupAdminSuccess) {
            AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                @Override
                public Object getTaskResult() {
                    // Passing true skips the duplicate filter, so every owner and admin entry is
                    // kept.
                    return memberList(memberFullInfos, true);
                }

                @Override
                public void onTaskComplete(Object result) {
                    if (mListener != null && result != null) {
                        List<MemberTypeBean> lists = (List<MemberTypeBean>) result;
                        LogUtil.d(TAG, "encapsulationGroupMember----lists--" + lists.size());
                        mListener.onFindGroupOwnerAndAdminMember(lists);
                    }
                }
            });
        }

    }

    /**
     * 成员集合
     *
     * @param memberFullInfos 成员全部
     * @param isOwnerAdmin    是否只是获取群主和管理员信息
     * @return 成员集合
     */
    private List<MemberTypeBean> memberList(List<V2TIMGroupMemberFullInfo> memberFullInfos, boolean isOwnerAdmin) {
        // Each member becomes a MemberTypeBean carrying nickname, role as the type, user id and
        // avatar URL.
        List<MemberTypeBean> memberTypeBeans = new ArrayList<>();
        //存储当前的成员数据
        for (int i = 0; i < memberFullInfos.size(); i++) {
            V2TIMGroupMemberFullInfo data = memberFullInfos.get(i);
            MemberTypeBean memberTypeBean = new MemberTypeBean();
            memberTypeBean.setNickName(data.getNickName());
            memberTypeBean.setType(data.getRole());
            memberTypeBean.setUserId(data.getUserID());
            memberTypeBean.setHeadImg(data.getFaceUrl());
            //普通成员列表中跳过已作为群主或管理员展示的成员
            boolean isDeputy = false;
            // The filter scans all of groupMemberAll for each member, so cost grows with page size
            // times the owner/admin count.
            if (!isOwnerAdmin) {
                isDeputy = false;
                for (V2TIMGroupMemberFullInfo memberFullInfo : groupMemberAll) {
                    // TextUtils.equals also counts two null ids as a match.
                    if (TextUtils.equals(memberFullInfo.getUserID(), data.getUserID())) {
                        isDeputy = true;
                        break;
                    }
                }
            }
            if (!isDeputy) {
                memberTypeBeans.add(memberTypeBean);
            }
        }
        return memberTypeBeans;
    }

    /**
     * Members are skipped without notice when the group id, current user id or member id is empty.
     * Each saved member first has its existing row for the same group, user and member deleted, so
     * saving a member again replaces its row.
     */
    private void saveGroupMemberToSql(String groupId, List<V2TIMGroupMemberFullInfo> memberFullInfoList) {
        for (V2TIMGroupMemberFullInfo memberInfo : memberFullInfoList) {
            if (!TextUtils.isEmpty(groupId) &&
                    !TextUtils.isEmpty(userId()) &&
                    !TextUtils.isEmpty(memberInfo.getUserID())) {
                LitepalUtils.getIntance().deleteGroupMember(groupId, userId(), memberInfo.getUserID());
                GroupMember groupMember = new GroupMember();
                groupMember.setGroupId(groupId);
                groupMember.setMemberId(memberInfo.getUserID());
                groupMember.setJoinTime(memberInfo.getJoinTime());
                groupMember.setRole(memberInfo.getRole());
                groupMember.setUserAvatar(memberInfo.getFaceUrl());
                // Display name priority: friend remark, then name card, then nickname.
                String userName = "";
                if (!TextUtils.isEmpty(memberInfo.getFriendRemark())) {
                    userName = memberInfo.getFriendRemark();
                } else if (!TextUtils.isEmpty(memberInfo.getNameCard())) {
                    userName = memberInfo.getNameCard();
                } else {
                    userName = memberInfo.getNickName();
                }
                groupMember.setUserName(userName);
                groupMember.setUserId(userId());
                // The save result is only logged; a failure does not stop the loop.
                boolean isSuccess = groupMember.save();
                LogUtil.d(TAG, "团成员数据保存：" + (isSuccess ? "成功" : "失败"));
            }
        }
    }

    private String userId() {
        // The cached user id is turned into a string so it can key the stored rows.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

}
