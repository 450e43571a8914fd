/*
 * Loads plain, blend and onlooker group data through MessageRequestUtil, Retrofit and
 * V2TIMManager, turns member records into the GroupCustomBean tiles a settings screen shows,
 * caches members in the local database, and reports every result to one IListener. For a plain
 * group, findGroup starts three member-list queries that differ only in their filter value. Their
 * callbacks append to the shared groupMemberAll list and set three flags, and only when all three
 * flags are true is a snapshot turned into tiles on a worker thread. Blend groups load A and B
 * member sets from requestGroupSetting, whose admin lists are kept in fields and read later by
 * customBeans and saveGroupMemberToSql. Results built off the main thread reach the listener
 * through a main-looper Handler, keyed by message codes.
 */
package com.tordefen.team_chat.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.bean.message.MemberBean;
import com.almevan.team_common.bean.sql.GroupMember;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.contract.GroupSettingContract;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Instances keep state across asynchronous callbacks, so one instance serves one screen and one
 * listener. findGroup resets the member list, flags and page start; the admin lists are replaced
 * only when a requestGroupSetting response carries them.
 */
public class GroupSettingContractImpl implements GroupSettingContract.IModel {
    private final static String TAG = GroupSettingContractImpl.class.getName();
    /**
     * Receives every result. Most callbacks check it for null, and whole steps are skipped when it
     * is null: tile building and saving in getGroupMemberInfoA/B, and paging in getMembersMore.
     */
    private GroupSettingContract.IListener listener;
    /**
     * Collects the results of the three member-list queries for the current findGroup cycle.
     * findGroup clears it, each query callback appends to it, and encapsulationGroupMember copies
     * it before handing it to a worker thread, so later appends cannot change the list being read.
     */
    private List<V2TIMGroupMemberFullInfo> groupMemberAll = new ArrayList<>();
    /**
     * Completion flags for the three parallel queries; encapsulationGroupMember builds tiles only
     * when all three are true. The first is set only when its query returns at least one record,
     * while the other two are set on any success.
     */
    private boolean isGroupOwnerSuccess;
    private boolean isGroupAdminSuccess;
    private boolean isGroupMemberSuccess;
    /**
     * Admin lists of the A and B sides from the last requestGroupSetting response. customBeans and
     * saveGroupMemberToSql match member ids against them, using A for filter 0 and B for any other
     * filter, and assign owner or admin from the role strings "Owner" and "Admin". While a list is
     * null, every member looked up against it keeps the ordinary member role.
     */
    private List<MemberBean> adminListA = null;
    private List<MemberBean> adminListB = null;
    /**
     * Page start for the member query. findGroup resets it to 0, findGroupMember sends it as
     * pageNum, and getDefaultGroupNumber stores the pageNum that comes back with the page.
     */
    private long nextSeq = 0;


    /**
     * Message codes for the main-thread handler. The SDK role constants are also used as codes in
     * handleMessage, so these values must stay distinct from them.
     */
    private static final int HANDLER_ON_GET_GROUP_MEMBER_LIST = 10;// 最终组合成员
    private static final int HANDLER_ON_GROUP_MEMBER_INFO_A_SUCCESS = 11;//  获取默认组合角色A数据
    private static final int HANDLER_ON_GROUP_MEMBER_INFO_B_SUCCESS = 12;//  获取默认组合角色B数据
    private static final int HANDLER_MEMBER_NIC_NAME = 14; // 设置我 的 群昵称到UI
    /**
     * Carries the label text for the exit button, chosen by customBeans from the group kind and
     * the user's role.
     */
    private static final int HANDLER_BTN_TEXT = 15;

    /**
     * Carries the member total as an Integer, from a server count or from the A and B sum.
     */
    private static final int HANDLER_MEMBER_COUNT = 16;

    /**
     * Bound to the main looper, so listener calls that start from worker threads or network
     * callbacks run on the UI thread. Every case ignores the message when the listener or its
     * payload is null, and casts obj to the type that the matching sendHandlerMessage call stored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ON_GET_GROUP_MEMBER_LIST:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onGetGroupMemberList((List<GroupCustomBean>) msg.obj);
                        }
                    }
                    break;
                case HANDLER_ON_GROUP_MEMBER_INFO_A_SUCCESS:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onGroupMemberInfoASuccess((List<GroupCustomBean>) msg.obj);
                        }
                    }
                    break;
                case HANDLER_ON_GROUP_MEMBER_INFO_B_SUCCESS:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onGroupMemberInfoBSuccess((List<GroupCustomBean>) msg.obj);
                        }
                    }
                    break;
                case HANDLER_MEMBER_NIC_NAME:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onGetNicNameSuccess((V2TIMGroupMemberFullInfo) msg.obj);
                        }
                    }
                    break;
                case HANDLER_BTN_TEXT:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onGroupDeleteOutText((String) msg.obj);
                        }
                    }
                    break;
                case HANDLER_MEMBER_COUNT:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onGroupMemberNums((Integer) msg.obj);
                        }
                    }
                    break;

                // Role messages come from customBeans with the filter as payload: 0 from
                // plain-group loads and the A side, 1 from the B side. The three booleans passed
                // on are set at position one for an ordinary member, position two for an owner and
                // position three for an admin, as the three cases show.
                case V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onUserRoleSuccess(true, false, false, (Integer) msg.obj);
                        }
                    }
                    break;
                case V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onUserRoleSuccess(false, false, true, (Integer) msg.obj);
                        }
                    }
                    break;
                case V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER:
                    if (listener != null) {
                        if (null != msg.obj) {
                            listener.onUserRoleSuccess(false, true, false, (Integer) msg.obj);
                        }
                    }
                    break;
            }

        }
    };


    /**
     * Stores the listener; nothing in this class replaces or clears it afterwards.
     */
    public GroupSettingContractImpl(GroupSettingContract.IListener listener) {
        this.listener = listener;
    }

    /**
     * 获取默认组合 A 角色 群成员列表
     *
     * @param params  参数
     * @param groupId 组合id
     */
    public void getGroupMemberInfoA(Object params, String groupId) {
        // params must be a Map whose "groupId" entry is the blend group id. That id goes to
        // customBeans to pick the tile layout, while the groupId argument names the A-side group
        // under which rows are saved locally.
        Map<String, Object> paramsA = (Map<String, Object>) params;
        String blendGroupId = (String) paramsA.get("groupId");
        MessageRequestUtil.getIntance().getGroupMembersInfo(paramsA, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Nothing is built or saved when the listener is null. Tiles are built on a new
                // thread because customBeans walks every member and every admin entry, and the
                // result comes back through the handler.
                if (null != listener) {
                    List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) data;
                    //子线程组装数据
                    new Thread(() -> {
                        // isSinge true with filter 0 makes customBeans take roles from adminListA
                        // rather than from the SDK records. customBeans returns null for an empty
                        // or null list, and nothing is posted in that case.
                        List<GroupCustomBean> memberA = customBeans(list, true, blendGroupId, 0);
                        if (memberA != null) {
                            sendHandlerMessage(HANDLER_ON_GROUP_MEMBER_INFO_A_SUCCESS, memberA);
                        }
                    }).start();

                    // 异步线程保存成员数据到 SQL 数据库
                    if (list != null && list.size() > 0) {
                        // Saved with isJustSave true, so each row keeps the role from its SDK
                        // record and the filter argument is never read.
                        AsyncThreadPoolUtils.getInstance().exec(() -> {
                            saveGroupMemberToSql(groupId, list, true, 0);
                        });
                    }
                }

            }

            // Failures are dropped: the listener is not told and no tiles are posted.
            @Override
            public void onError(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * 获取默认组合 B 角色 群成员列表
     *
     * @param params    参数
     * @param groupIdB B组的群ID
     */
    public void getGroupMemberInfoB(Object params, String groupIdB) {
        // Mirrors getGroupMemberInfoA for the B side: params carries the blend group id under
        // "groupId", and groupIdB names the group under which rows are saved.
        Map<String, Object> paraB = (Map<String, Object>) params;
        String blendGroupId = (String) paraB.get("groupId");
        MessageRequestUtil.getIntance().getGroupMembersInfo(paraB, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (null != listener) {
                    List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) data;
                    //子线程组装数据
                    new Thread(() -> {
                        // Filter 1 makes customBeans take roles from adminListB, and the same
                        // value is posted as the payload of the role message.
                        List<GroupCustomBean> memberB = customBeans(list, true, blendGroupId, 1);
                        if (memberB != null) {
                            sendHandlerMessage(HANDLER_ON_GROUP_MEMBER_INFO_B_SUCCESS, memberB);
                        }
                    }).start();
                    // 异步线程保存成员数据到 SQL 数据库
                    if (list != null && list.size() > 0) {
                        // Passes filter 0, but with isJustSave true saveGroupMemberToSql never
                        // reads the filter, so rows keep their SDK role.
                        AsyncThreadPoolUtils.getInstance().exec(() -> {
                            saveGroupMemberToSql(groupIdB, list, true, 0);
                        });
                    }

                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * 拉黑群消息，接收群消息在这个群里面
     *
     * @param groupId groupId
     * @param opt     0 接收 1 不接收
     */
    @Override
    public void setGroupReceiveMessageOpt(String groupId, int opt) {
        // Forwards opt unchanged to the SDK. On success the listener receives true only when opt
        // is 0, so any other value is reported as not receiving. SDK errors are ignored.
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId, opt, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                listener.onGroupReceiveMessageSuccess(opt == 0);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * 请求推荐用户 - 邀请中
     */
    @Override
    public void requestRecommendMember(RecommendBody body) {
        // Success data goes to the listener unchanged. On failure the server message is shown as a
        // toast and the listener is not called.
        MessageRequestUtil.getIntance().requestRecommendMember(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onRecommendMemberSuccess(data);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                ToastUtil.showError(baseResponse.getMsg());
            }
        });

    }

    /**
     * 请求删除成员
     */
    @Override
    public void requestDeleteMember(DeleteBody body) {
        // Same pattern as requestRecommendMember: raw data goes to onDeleteMemberSuccess, and
        // errors become a toast.
        MessageRequestUtil.getIntance().requestDeleteMember(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onDeleteMemberSuccess(data);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                ToastUtil.showError(baseResponse.getMsg());
            }
        });
    }

    /**
     * 请求移除交融
     */
    @Override
    public void requestRemoveBlend(RemoveBlendBody body) {
        // Raw data goes to onRemoveBlendSuccess; errors are only shown as a toast.
        MessageRequestUtil.getIntance().requestRemoveBlend(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onRemoveBlendSuccess(data);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                ToastUtil.showError(baseResponse.getMsg());
            }
        });
    }

    /**
     * 退出群 groupId
     */
    @Override
    public void quitGroup(String groupId) {
        LogUtil.d("-----quitGroup----groupId=" + groupId);
        // Goes straight to the SDK rather than the HTTP layer. The listener is told only on
        // success; failures are logged with the SDK code and shown as a toast prefixed with fixed
        // text.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onQuitGroupSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.d("-----quitGroup----code=" + i + ",error=" + s);
                ToastUtil.showError("请求失败" + s);

            }
        });
    }

    /**
     * 解散自己组合
     */
    @Override
    public void requestDestroyGroup(GroupIdBody body) {
        // RxScheduler.Obs_io_main runs the request off the main thread and delivers callbacks on
        // the main thread. onSubscribe only logs, and the Disposable is not stored.
        RetrofitClient.getInstance().getiApiServiceMessage().requestDestroyGroup(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestDestroyGroup onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestDestroyGroup onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object dataResult, String msg) {
                        LogUtil.d(TAG, "requestDestroyGroup onSuccess()");
                        if (null != listener) {
                            // Failures show the server message as a toast and never reach the
                            // listener.
                            listener.onDestroyGroupSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestDestroyGroup onError code:" + code
                                + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 解散交融组合
     */
    @Override
    public void requestRemoveBlendGroup(GroupIdBody body) {
        // Success is reported through onDestroyGroupSuccess, the same callback as
        // requestDestroyGroup, so the listener cannot tell the two apart by callback alone.
        RetrofitClient.getInstance().getiApiServiceMessage().requestRemoveBlendGroup(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestRemoveBlendGroup onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestRemoveBlendGroup onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object dataResult, String msg) {
                        LogUtil.d(TAG, "requestRemoveBlendGroup onSuccess()");
                        if (null != listener) {
                            listener.onDestroyGroupSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestRemoveBlendGroup onError code:" + code
                                + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 移除围观
     */
    @Override
    public void requestRemoveOnLooker(GroupIdBody body) {
        // Also reports through onDestroyGroupSuccess, like both dissolve requests above.
        RetrofitClient.getInstance().getiApiServiceMessage().requestRemoveOnLooker(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestRemoveOnLooker onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestRemoveOnLooker onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object dataResult, String msg) {
                        LogUtil.d(TAG, "requestRemoveOnLooker onSuccess()");
                        if (null != listener) {
                            listener.onDestroyGroupSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestRemoveOnLooker onError code:" + code
                                + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 创建围观
     */
    @Override
    public void requestCreateOnLooker(GroupIdBody body) {
        // Unlike the removal requests, success goes to onCreateOnLookerSuccess.
        RetrofitClient.getInstance().getiApiServiceMessage().requestCreateOnLooker(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestCreateOnLooker onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestCreateOnLooker onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object dataResult, String msg) {
                        LogUtil.d(TAG, "requestCreateOnLooker onSuccess()");
                        if (null != listener) {
                            listener.onCreateOnLookerSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestCreateOnLooker onError code:" + code
                                + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    /**
     * 查询当前组合信息
     *
     * @param body 组id
     */
    @Override
    public void requestChatFindGroupInfo(GroupIdBody body) {
        // A response counts only when the info is non-null and isValid equals 1. Anything else,
        // including a null payload, becomes onChatFindGroupInfoError with a fixed code and
        // message, while request errors go to onChatFindError.
        MessageRequestUtil.getIntance().requestChatFindGroupInfo(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                ChatGroupInfo info = (ChatGroupInfo) data;
                if (info != null && info.getIsValid() == 1) {
                    if (null != listener) {
                        // The info callback runs first; the member count reaches the listener
                        // through the handler rather than in this call.
                        listener.onChatFindGroupInfoSuccess(info);
                        if (null != handler) {
                            // 成员总数
                            sendHandlerMessage(HANDLER_MEMBER_COUNT, info.getGroupMemberNum());
                        }
                        // 查 找群成员 角色
                        findGroup(info.getGroupId());
                    }
                } else {
                    if (null != listener) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10004, "该团已被解散"));
                    }
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (null != listener) {
                    listener.onChatFindError(baseResponse);
                }
            }
        });
    }

    @Override
    public void requestChatFind(GroupIdBody body) {
        MessageRequestUtil.getIntance().requestChatFind(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                ChatOnlookersGroupBean bean = (ChatOnlookersGroupBean) data;
                // Accepted only when the state equals ChatOnlookersGroupBean.STATE_YES. A null
                // listener stops processing entirely, so there is no count, no callback and no
                // member load.
                if (null != bean && bean.getState() == ChatOnlookersGroupBean.STATE_YES) {
                    if (null == listener) {
                        return;
                    }
                    if (null != handler) {
                        // The count message is queued before onChatFindSuccess runs, which is the
                        // reverse of the order in requestChatFindGroupInfo.
                        sendHandlerMessage(HANDLER_MEMBER_COUNT, bean.getGroupMemberNum());
                    }
                    listener.onChatFindSuccess(bean);

                    findGroup(bean.getGroupId());
                } else {
                    if (null != listener) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10004, "围观已结束"));
                    }
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (null != listener) {
                    listener.onChatFindError(baseResponse);
                }
            }
        });
    }

    /**
     * The list, page start and flags must be reset before the four requests, because their
     * callbacks append to groupMemberAll and set the flags; stale entries or flags from an earlier
     * load would otherwise merge into, or trigger, the new result. The nickname query runs on its
     * own, and only the three list queries gate encapsulationGroupMember.
     */
    private void findGroup(String groupId) {
        groupMemberAll.clear();
        nextSeq = 0;
        isGroupOwnerSuccess = false;
        isGroupAdminSuccess = false;
        isGroupMemberSuccess = false;
        // 查询自己的群昵称
        findUserNickName(groupId);
        // 查询群主
        findGroupOwner(groupId);
        // 查询管理员
        findGroupAdmin(groupId);
        // 查询普通成员
        findGroupMember(groupId);
    }

    /**
     * 查询自己的群昵称
     */
    public void findUserNickName(String groupId) {
        //配置成员
        Map<String, Object> params = new HashMap<>();
        // Asks for the member info of just the logged-in user. The "userId" entry is a list even
        // for one id, the same shape getGroupMemberInfoA/B use.
        params.put("groupId", groupId);
        List<String> userIds = new ArrayList<>();
        userIds.add(userId());
        params.put("userId", userIds);

        // Timing feeds the debug log only.
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMembersInfo(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                LogUtil.d(TAG, "查询当前登录用户在本团的昵称所用时间：" + (endTime - startTime) + "ms");
                List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) data;
                V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = null;
                // Only the first record is used. A null or empty result posts nothing, so the
                // listener keeps whatever nickname it already shows.
                if (null != list && list.size() > 0) {
                    v2TIMGroupMemberFullInfo = list.get(0);
                    LogUtil.d(TAG, "查询我的角色：" + v2TIMGroupMemberFullInfo.getRole());
                    // 设置我的昵称
                    sendHandlerMessage(HANDLER_MEMBER_NIC_NAME, v2TIMGroupMemberFullInfo);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                LogUtil.e(TAG, "findUserNickName onError");

            }
        });
    }

    /**
     * 获取群主
     */
    public void findGroupOwner(String groupId) {
        // Requests page 0 with filter value 1. The response is a Map whose "KEY_MAP_BODY" entry
        // holds the member records.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", 0L);
        params.put("KE_MAP_GROUP_FILTER", 1);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                Map<String, Object> map = (Map<String, Object>) data;
                List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                LogUtil.d(TAG, "查询当前团群主所用时间：" + (endTime - startTime) + "ms," + "数量：" + list.size());
                // The flag is set only when this query returns at least one record. With an empty
                // result it stays false, and encapsulationGroupMember builds no tiles for this
                // load.
                if (list != null && list.size() > 0) {
                    isGroupOwnerSuccess = true;
                    groupMemberAll.addAll(list);
                    // Each of the three query callbacks calls encapsulationGroupMember. Only a
                    // call that finds all three flags true builds tiles, which is normally the
                    // last callback to arrive.
                    encapsulationGroupMember(groupId, groupMemberAll);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                isGroupOwnerSuccess = false;
            }
        });
    }

    /**
     * Same request shape as findGroupOwner with filter value 2. Here the flag is set on any
     * success, and encapsulationGroupMember runs even when no record comes back.
     */
    public void findGroupAdmin(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", 0L);
        params.put("KE_MAP_GROUP_FILTER", 2);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                isGroupAdminSuccess = true;
                long endTime = System.currentTimeMillis();
                Map<String, Object> map = (Map<String, Object>) data;
                List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                LogUtil.d(TAG, "查询当前团管理成员所用时间：" + (endTime - startTime) + "ms," + "数量：" + list.size());
                if (list != null && list.size() > 0) {
                    groupMemberAll.addAll(list);
                }
                encapsulationGroupMember(groupId, groupMemberAll);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                isGroupAdminSuccess = false;
            }
        });
    }

    /**
     * 查询当前群成员列表
     */
    public void findGroupMember(String groupId) {
        // Uses filter 4 with the current nextSeq as page start. The single displayed page comes
        // from getDefaultGroupNumber, and a separate full paged read is started on the thread pool
        // to refresh the local database.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", nextSeq);
        params.put("KE_MAP_GROUP_FILTER", 4);
        getDefaultGroupNumber(params, groupId);
        // 异步线程保存全部成员到sql数据库中
        AsyncThreadPoolUtils.getInstance().exec(() -> {
            getAllGroupMemberToSaveSql(groupId);
        });

    }

    /**
     * 请求接口，获取群全部成员，保存到数据库中
     *
     * @param groupId
     */
    private void getAllGroupMemberToSaveSql(String groupId) {
        // No filter entry is set, unlike the three display queries. The accumulator list and the
        // params map are shared by every page request that getMembersMore makes.
        ArrayList<V2TIMGroupMemberFullInfo> groupMemberFullInfos = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", 0L);
        getMembersMore(groupMemberFullInfos, params, 0L);
    }

    /**
     * 分页递归，请求群成员数据
     *
     * @param memberFullInfos 群成员
     * @param params          请求参数
     * @param pageSeq         当前页start
     */
    private void getMembersMore(List<V2TIMGroupMemberFullInfo> memberFullInfos, Map<String, Object> params, long pageSeq) {
        // Recurses once per page: each response's "pageNum" is the start of the next page, and 0
        // ends the loop. Example: page 0 returns pageNum 50, so the next request starts at 50; if
        // that response returns 0, the records from both pages are written out together. The same
        // params map is changed on every call, so it must not be shared with another request.
        params.put("pageNum", pageSeq);
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (null != listener) {
                    Map<String, Object> map = (Map<String, Object>) data;
                    List<V2TIMGroupMemberFullInfo> listAll = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                    // This local nextSeq shadows the field, so this paging never moves the page
                    // start that findGroupMember uses.
                    long nextSeq = (long) map.get("pageNum");
                    memberFullInfos.addAll(listAll);
                    // The group's old rows for the current user are deleted before the save is
                    // queued, so the table lacks this group's members until the background save
                    // finishes.
                    if (nextSeq == 0) {
                        // 组合数据到数据库
                        // 先删除原有数据
                        LitepalUtils.getIntance().deleteGroupMember((String) params.get("groupId"), userId());
                        // 异步线程保存成员数据到 SQL 数据库中
                        AsyncThreadPoolUtils.getInstance().exec(() -> {
                            // isJustSave false with filter 0: the SDK role is dropped, and a row
                            // gets owner or admin only by matching adminListA; every other member
                            // gets the ordinary role.
                            saveGroupMemberToSql((String) params.get("groupId"), memberFullInfos, false, 0);
                        });
                    } else {
                        getMembersMore(memberFullInfos, params, nextSeq);
                    }
                }
            }

            // A failed page ends the refresh. Nothing is deleted or saved, because deletion
            // happens only after the last page.
            @Override
            public void onError(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * 查询普通成员
     *
     * @param params
     */
    private void getDefaultGroupNumber(Map<String, Object> params, String groupId) {
        // Sets its flag on any success and stores the returned pageNum in the nextSeq field. It
        // then appends and calls encapsulationGroupMember like the other two queries; on error the
        // flag stays false and no tiles are built for this load.
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                isGroupMemberSuccess = true;
                long endTime = System.currentTimeMillis();
                Map<String, Object> map = (Map<String, Object>) data;
                List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                // The cast expects the response to carry a long under "pageNum".
                nextSeq = (long) map.get("pageNum");
                LogUtil.d(TAG, "查询当前团普通成员所用时间：" + (endTime - startTime) + "ms," + "数量：" + list.size());
                if (list != null && list.size() > 0) {
                    groupMemberAll.addAll(list);
                }
                // 过滤数据
                encapsulationGroupMember(groupId, groupMemberAll);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                isGroupMemberSuccess = false;
            }
        });
    }

    /**
     * Gate for the three parallel queries: nothing happens until all three flags are true. The
     * snapshot is taken on the calling thread, so later appends to the shared list cannot change
     * what the worker thread reads.
     */
    private void encapsulationGroupMember(String groupId, List<V2TIMGroupMemberFullInfo> groupMemberAll) {

        // 三个接口都返回之后，进行重新组装
        if (isGroupOwnerSuccess && isGroupAdminSuccess && isGroupMemberSuccess) {
            // 子线程，UI更新耗时操作
            List<V2TIMGroupMemberFullInfo> snapshot = new ArrayList<>(groupMemberAll);
            new Thread(() -> {
                long startTime = System.currentTimeMillis();
                // isSinge false means roles come from the SDK records themselves, and filter 0 is
                // posted with the role message.
                List<GroupCustomBean> customBeans = customBeans(snapshot, false, groupId, 0);
                long endTime = System.currentTimeMillis();
                LogUtil.d(TAG, "遍历重新组装数据所用时间：" + (endTime - startTime) + "ms," + "数量：" + (customBeans == null ? 0 : customBeans.size()));
                if (customBeans != null) {
                    // 返回组成员
                    sendHandlerMessage(HANDLER_ON_GET_GROUP_MEMBER_LIST, customBeans);
                }
            }).start();
        }
    }

    /**
     * 保存用户信息到sql数据库中
     *
     * @param groupId    groudId
     * @param groupList  成员用户信息列表
     * @param isJustSave true => 只保存群成员数据；false => 需要 ListA or ListB 数据
     * @param filter     过滤 0 ListA | 其他 ListB
     */
    private void saveGroupMemberToSql(String groupId, List<V2TIMGroupMemberFullInfo> groupList, boolean isJustSave, int filter) {
        // Records are skipped when the group id, the logged-in user id or the member id is empty,
        // so every saved row has all three keys. Each member's earlier row is deleted first, so
        // saving again replaces it rather than adding a second row.
        for (V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo : groupList) {
            if (TextUtils.isEmpty(groupId)
                    || TextUtils.isEmpty(userId())
                    || TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getUserID())) {
                continue;
            }
            // 重新保存成员信息，先删除原有数据
            LitepalUtils.getIntance().deleteGroupMember(groupId, userId(),
                    v2TIMGroupMemberFullInfo.getUserID());
            // 成员数据保存
            GroupMember groupMember = new GroupMember();
            groupMember.setGroupId(groupId);
            groupMember.setMemberId(v2TIMGroupMemberFullInfo.getUserID());
            groupMember.setJoinTime(v2TIMGroupMemberFullInfo.getJoinTime());
            // isJustSave true keeps the SDK role. Otherwise the role starts as ordinary member and
            // is raised only by the first matching entry in adminListA (filter 0) or adminListB
            // (any other filter).
            if (isJustSave) {
                groupMember.setRole(v2TIMGroupMemberFullInfo.getRole());
            } else {
                groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                if (filter == 0) {
                    // 查询管理员 List
                    if (null != adminListA && adminListA.size() > 0) {
                        for (MemberBean itemBean : adminListA) {
                            if (TextUtils.equals(itemBean.getUserId(), v2TIMGroupMemberFullInfo.getUserID())) {
                                // Role strings compare exactly and case-sensitively; any other
                                // string, like no match at all, leaves the ordinary role.
                                boolean isOwner = TextUtils.equals(itemBean.getRole(), "Owner");
                                boolean isAdmin = TextUtils.equals(itemBean.getRole(), "Admin");
                                if (isOwner) {
                                    groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
                                } else {
                                    if (isAdmin) {
                                        groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                                    } else {
                                        groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // 查询管理员 List
                    if (null != adminListB && adminListB.size() > 0) {
                        for (MemberBean itemBean : adminListB) {
                            if (TextUtils.equals(itemBean.getUserId(), v2TIMGroupMemberFullInfo.getUserID())) {
                                boolean isOwner = TextUtils.equals(itemBean.getRole(), "Owner");
                                boolean isAdmin = TextUtils.equals(itemBean.getRole(), "Admin");
                                if (isOwner) {
                                    groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
                                } else {
                                    if (isAdmin) {
                                        groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                                    } else {
                                        groupMember.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            groupMember.setUserAvatar(v2TIMGroupMemberFullInfo.getFaceUrl());
            // Display name precedence is friend remark, then name card, then nickname. Example: an
            // empty remark with a name card set stores the name card.
            String userName = v2TIMGroupMemberFullInfo.getNickName();
            if (!TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getFriendRemark())) {
                userName = v2TIMGroupMemberFullInfo.getFriendRemark();
            } else {
                if (!TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getNameCard())) {
                    userName = v2TIMGroupMemberFullInfo.getNameCard();
                }
            }
            groupMember.setUserName(userName);
            // userId holds the logged-in user, so cached rows are kept per account; the member's
            // own id is in memberId.
            groupMember.setUserId(userId());
            // One insert per record, and its result is only logged.
            boolean save = groupMember.save();
            LogUtil.d(TAG, "团成员数据保存：" + (save ? "成功" : "失败"));
        }
    }

    /**
     * 请求群聊接口
     */
    @Override
    public void requestGroupSetting(GroupIdBody body) {
        // Handles the blend-group settings response. States 1 and 4 are accepted; anything else,
        // including a null bean, goes to onChatFindGroupInfoError with a fixed code and message.
        MessageRequestUtil.getIntance().requestGroupSetting(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                int memberCount = 0;
                boolean isA = false;
                boolean isB = false;
                int AMemberNum = 0;
                int BMemberNum = 0;

                GroupSettingBean bean = (GroupSettingBean) data;
                if (bean != null && (bean.getState() == 1 || bean.getState() == 4)) {
                    // 查询自己在本团的昵称
                    findUserNickName(body.getBlendGroupId());
                    // For each side that is present, the admin list is stored in its field before
                    // getGroupMemberInfoA/B is called, so the role lookup in customBeans sees this
                    // response's admins. A missing admin list leaves the earlier field value in
                    // place.
                    if (bean.getAcceptGroupMemberInfo() != null) {
                        AMemberNum = bean.getAcceptGroupMemberInfo().getMemberNum();
                        List<String> listAUserId = new ArrayList<>();
                        List<MemberBean> adminList = new ArrayList<>();
                        if (null != bean.getAcceptGroupMemberInfo().getAdminList()) {
                            adminListA = bean.getAcceptGroupMemberInfo().getAdminList();
                            adminList.addAll(bean.getAcceptGroupMemberInfo().getAdminList());
                        }
                        if (null != bean.getAcceptGroupMemberInfo().getMemberList()) {
                            adminList.addAll(bean.getAcceptGroupMemberInfo().getMemberList());
                        }
                        // Builds an ordered id list from admins and then members, without
                        // duplicates, and notes whether the logged-in user appears. Example:
                        // admins [u1, u2] and members [u2, u3] give [u1, u2, u3], with u2 kept
                        // once at its admin position.
                        HashSet<String> hashSet = new HashSet<>();
                        if (adminList.size() > 0) {
                            for (int i = 0; i < adminList.size(); i++) {
                                MemberBean item = adminList.get(i);
                                if (TextUtils.equals(item.getUserId(), userId())) {
                                    isA = true;
                                }
                                if (hashSet.add(item.getUserId())) {
                                    listAUserId.add(item.getUserId());
                                }
                            }
                        }
                        LogUtil.d(TAG, "A_groupId：" + bean.getAcceptGroupMemberInfo().getGroupId()
                                + ",A_userIds:" + listAUserId.toString());
                        //配置成员
                        Map<String, Object> paramsA = new HashMap<>();
                        // Members are fetched from the blend group using this side's ids, but
                        // saved locally under the side's own group id.
                        paramsA.put("groupId", body.getBlendGroupId());
                        paramsA.put("userId", listAUserId);
                        getGroupMemberInfoA(paramsA, bean.getAcceptGroupMemberInfo().getGroupId());
                    }
                    // Same steps for the B side, filling adminListB and isB.
                    if (bean.getClaimerGroupMemberInfo() != null) {
                        BMemberNum = bean.getClaimerGroupMemberInfo().getMemberNum();
                        List<String> listBUserId = new ArrayList<>();
                        List<MemberBean> adminList = new ArrayList<>();
                        if (null != bean.getClaimerGroupMemberInfo().getAdminList()) {
                            adminListB = bean.getClaimerGroupMemberInfo().getAdminList();
                            adminList.addAll(bean.getClaimerGroupMemberInfo().getAdminList());
                        }
                        if (null != bean.getClaimerGroupMemberInfo().getMemberList()) {
                            adminList.addAll(bean.getClaimerGroupMemberInfo().getMemberList());
                        }
                        HashSet<String> hashSet = new HashSet<>();
                        if (adminList.size() > 0) {
                            for (int i = 0; i < adminList.size(); i++) {
                                MemberBean item = adminList.get(i);
                                if (TextUtils.equals(item.getUserId(), userId())) {
                                    isB = true;
                                }
                                if (hashSet.add(item.getUserId())) {
                                    listBUserId.add(item.getUserId());
                                }
                            }
                        }
                        LogUtil.d(TAG, "B_groupId：" + bean.getClaimerGroupMemberInfo().getGroupId()
                                + ",B_userIds:" + listBUserId.toString());
                        //配置成员
                        Map<String, Object> paramsB = new HashMap<>();
                        paramsB.put("groupId", body.getBlendGroupId());
                        paramsB.put("userId", listBUserId);
                        getGroupMemberInfoB(paramsB, bean.getClaimerGroupMemberInfo().getGroupId());
                    }

                    // The total is the sum of the side counts reported by the server, not the size
                    // of the fetched lists. Example: 12 and 8 give 20.
                    memberCount = AMemberNum + BMemberNum;

                    if (null != listener) {
                        //返回给中控，判断角色信息
                        listener.onMeInGroup(isA, isB);
                        listener.onGroupSettingSuccess(bean);
                        listener.onGroupMemberNums(memberCount);
                    }
                } else {
                    if (null != listener) {
                        listener.onChatFindGroupInfoError(new BaseResponse(10004, "交融已结束"));
                    }
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (null != listener) {
                    listener.onChatFindError(baseResponse);
                }
            }
        });
    }

    /**
     * 重新组装数据
     */
    private List<GroupCustomBean> customBeans(List<?> groupMemberAll, boolean isSinge, String groupId, int filter) {
        // Returns null for a null or empty list, and callers treat null as nothing to post.
        // Elements are either SDK records or cached GroupMember rows; any other type fails the
        // cast.
        if (groupMemberAll == null || groupMemberAll.size() == 0) {
            return null;
        }
        List<GroupCustomBean> listAll = new ArrayList<>();
        // isOwner, isAdmin and isPlusInviteUser describe the logged-in user and come from the last
        // list entry whose id matches. With no match, the user counts as an ordinary member who
        // may invite.
        boolean isOwner = false;
        boolean isAdmin = false;

        boolean isPlusInviteUser = true; // 是否显示加号邀请

        for (int i = 0; i < groupMemberAll.size(); i++) {
            String userName;
            GroupCustomBean bean = new GroupCustomBean();
            // For SDK records the name precedence matches saveGroupMemberToSql; cached rows
            // already hold the chosen name.
            if (groupMemberAll.get(i) instanceof V2TIMGroupMemberFullInfo) {
                V2TIMGroupMemberFullInfo group = (V2TIMGroupMemberFullInfo) groupMemberAll.get(i);
                bean.setJoinTime(group.getJoinTime());
                bean.setUserId(group.getUserID());
                if (!isSinge) {
                    bean.setRole(group.getRole());
                }
                bean.setUserAvatar(group.getFaceUrl());

                if (!TextUtils.isEmpty(group.getFriendRemark())) {
                    userName = group.getFriendRemark();
                } else {
                    if (!TextUtils.isEmpty(group.getNameCard())) { //备注
                        userName = group.getNameCard();
                    } else {
                        userName = group.getNickName();
                    }
                }
            } else {
                GroupMember group = (GroupMember) groupMemberAll.get(i);
                bean.setJoinTime(group.getJoinTime());
                bean.setUserId(group.getUserId());
                if (!isSinge) {
                    bean.setRole(group.getRole());
                }
                bean.setUserAvatar(group.getUserAvatar());
                userName = group.getUserName();
            }
            bean.setUserName(userName);
            boolean owner = false;
            boolean admin = false;
            // With isSinge true the source role is never copied: it is rebuilt from adminListA
            // (filter 0) or adminListB (any other filter), and defaults to ordinary member.
            if (isSinge) {
                if (filter == 0) {
                    bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    // 查询管理员 List
                    if (null != adminListA && adminListA.size() > 0) {
                        for (MemberBean itemBean : adminListA) {
                            LogUtil.d(TAG, "当前交融团成员ID：" + bean.getUserId() + ",A管理层里面成员Id：" + itemBean.getUserId());
                            if (TextUtils.equals(itemBean.getUserId(), bean.getUserId())) {
                                owner = TextUtils.equals(itemBean.getRole(), "Owner");
                                admin = TextUtils.equals(itemBean.getRole(), "Admin");
                                if (owner) {
                                    bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
                                } else {
                                    if (admin) {
                                        bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                                    } else {
                                        bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    // 查询管理员 List
                    if (null != adminListB && adminListB.size() > 0) {
                        for (MemberBean itemBean : adminListB) {
                            LogUtil.d(TAG, "当前交融团成员ID：" + bean.getUserId() + ",B管理层里面成员Id：" + itemBean.getUserId());
                            if (TextUtils.equals(itemBean.getUserId(), bean.getUserId())) {
                                owner = TextUtils.equals(itemBean.getRole(), "Owner");
                                admin = TextUtils.equals(itemBean.getRole(), "Admin");
                                if (owner) {
                                    bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
                                } else {
                                    if (admin) {
                                        bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                                    } else {
                                        bean.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                // Otherwise owner and admin follow the role copied from the source record.
                owner = bean.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                admin = bean.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            }
            // Sort values are 0 for an owner, i + 1 for an admin, and the join time for everyone
            // else. Collections.sort below uses GroupCustomBean's natural ordering on these beans.
            String identityStatus = "";
            if (owner) {
                identityStatus = "团主";
                bean.setSort(0);
            } else {
                if (admin) {
                    identityStatus = "管理员";
                    bean.setSort(i + 1);
                } else {
                    identityStatus = "普通成员";
                    bean.setSort(bean.getJoinTime());
                }
            }

            LogUtil.d(TAG, bean.getUserId() + "【" + userName + "】当前身份：" + identityStatus + ":" + bean.getRole());
            // Only the logged-in user's entry decides the role message and whether the invite tile
            // may appear.
            if (TextUtils.equals(bean.getUserId(), userId())) {
                LogUtil.d(TAG, bean.getUserId() + "我在本团的前身份：" + identityStatus + ":" + bean.getRole());
                isOwner = bean.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                isAdmin = bean.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                isPlusInviteUser = !isOwner && !isAdmin;
            }
            // An entry without an id gets a negative placeholder built from its index, so
            // placeholders differ from each other. Example: index 3 becomes "-9997".
            if (TextUtils.isEmpty(bean.getUserId())) {
                bean.setUserId(String.valueOf(i - 10000));
            }
            listAll.add(bean);
        }
        // One role message is posted per call, with the filter as payload, even when the logged-in
        // user is not in the list.
        if (isOwner) {
            sendHandlerMessage(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER, filter);
        } else {
            if (isAdmin) {
                sendHandlerMessage(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, filter);
            } else {
                sendHandlerMessage(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER, filter);
            }
        }
        // Sorting happens before trimming, so the tiles shown are the first entries in sorted
        // order.
        Collections.sort(listAll);
        List<GroupCustomBean> listTrue = new ArrayList<>();
        // Limits depend on the group kind and the user's role. With 30 members: in a default group
        // where the user may invite, 19 members and a plus tile; an owner or admin of a blend or
        // onlooker group gets 19 and a minus tile; an owner or admin of any other group gets 18, a
        // minus tile, and a plus tile while the list has under 2000 entries; in all other cases,
        // up to 20 members with no tiles and no button text.
        int MaxDelete = StringUtils.isDefaultGroup(groupId) ? 19 : 20;
        // 计算显示多少成员，减号，加号
        int current = Math.min(listAll.size(), MaxDelete);
        boolean visibleMinus = false;
        boolean visiblePlus = false;
        // isPlusInviteUser is true only when the user was not matched as owner or admin, so this
        // branch and the next never both apply.
        if (isPlusInviteUser && StringUtils.isDefaultGroup(groupId)) {
            // 普通团当前登录用户邀请好友
            LogUtil.d(TAG, "普通团当前登录用户可以邀请好友");
            visibleMinus = false;
            visiblePlus = true;
            current = Math.min(listAll.size(), 19);
            sendHandlerMessage(HANDLER_BTN_TEXT, "删除并退出");
        } else if (isOwner || isAdmin) {
            if (StringUtils.isBlendGroup(groupId)) {
                LogUtil.d(TAG, "交融团当前登录用户只有是管理员或者群主才可以减员");
                visibleMinus = true;
                visiblePlus = false;
                current = Math.min(listAll.size(), 19);
                sendHandlerMessage(HANDLER_BTN_TEXT, "解散正在交融的团");
            } else if (StringUtils.isOnlookersGroup(groupId)) {
                LogUtil.d(TAG, "围观团当前登录用户只有是管理员或者群主才可以减员");
                visibleMinus = true;
                visiblePlus = false;
                current = Math.min(listAll.size(), 19);
                sendHandlerMessage(HANDLER_BTN_TEXT, "解散被围观的团");
            } else {
                LogUtil.d(TAG, "普通团当前登录用户是管理或者群主，可以拉人，可以删人");
                current = Math.min(listAll.size(), 18);
                visibleMinus = true;
                // The plus tile is hidden once the list reaches 2000 entries.
                visiblePlus = listAll.size() < 2000;
                if (isOwner) {
                    sendHandlerMessage(HANDLER_BTN_TEXT, "解散我的团");
                } else {
                    sendHandlerMessage(HANDLER_BTN_TEXT, "删除并退出");
                }
            }

        }

        // current never exceeds listAll.size(), so the copy cannot run past the list.
        for (int j = 0; j < current; j++) {
            listTrue.add(listAll.get(j));
        }
        // 添加头像重新组装
        if (visibleMinus && groupMemberAll.size() > 1) {
            listTrue.add(customMinus());
        }
        if (visiblePlus) {
            listTrue.add(customPlus());
        }
        return listTrue;
    }

    /**
     * Tile with only the plus flag set and no member data.
     */
    private GroupCustomBean customPlus() {
        GroupCustomBean bean = new GroupCustomBean();
        bean.setPlus(true);
        return bean;
    }

    /**
     * Tile with only the minus flag set and no member data.
     */
    private GroupCustomBean customMinus() {
        GroupCustomBean bean = new GroupCustomBean();
        bean.setMinus(true);
        return bean;
    }

    /**
     * Read from CacheUtil on every call rather than stored in a field.
     */
    private String userId() {
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    /**
     * Takes a Message from the platform pool. The handler delivers it on the main looper, in the
     * order sent for this handler.
     */
    private void sendHandlerMessage(int what, Object object) {
        if (null != handler) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = object;
            handler.sendMessage(message);
        }
    }

    /**
     * The final removeCallbacksAndMessages(null) clears every message and callback queued on this
     * handler, whatever its code, and also covers the single removals before it.
     */
    public void onRemoveHandlerMessage() {
        if (handler != null) {
            handler.removeMessages(HANDLER_ON_GET_GROUP_MEMBER_LIST);
            handler.removeMessages(HANDLER_ON_GROUP_MEMBER_INFO_A_SUCCESS);
            handler.removeMessages(HANDLER_ON_GROUP_MEMBER_INFO_B_SUCCESS);
            handler.removeMessages(HANDLER_MEMBER_NIC_NAME);
            handler.removeMessages(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            handler.removeMessages(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
            handler.removeMessages(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            handler.removeMessages(HANDLER_BTN_TEXT);
            handler.removeMessages(HANDLER_MEMBER_COUNT);
            handler.removeCallbacksAndMessages(null);
        }
    }
}
