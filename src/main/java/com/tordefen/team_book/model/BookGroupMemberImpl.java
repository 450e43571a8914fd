/*
 * Loads a group's members page by page through MessageRequestUtil, searches members and lists
 * other joined groups through the IM SDK group manager, and turns each result into GroupCustomBean
 * lists for the contract listener. The two paging calls share the nextSeq cursor:
 * getGroupMemberList resets it to 0 and stores the cursor the server returns, and
 * getLoadMoreMemberList sends that stored value, so a refresh must come before load-more. Bean
 * conversion runs as an AsyncThreadPoolUtils task. Members already in the caller's chosen list are
 * posted separately through a main-looper Handler as onSelectBeans, and onRemoveHandlerMessage
 * drops any of those still queued.
 */
package com.tordefen.team_book.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_book.contract.BookGroupMemberContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookGroupMemberImpl implements BookGroupMemberContract.Model {
    private static final String TAG = BookGroupMemberImpl.class.getName();
    /**
     * Receives every result of this class; callbacks check it for null before use, so a null
     * listener silently discards results.
     */
    private BookGroupMemberContract.Listener listener;
    /**
     * Paging cursor shared by refresh and load-more; a value of 0 coming back from the server is
     * treated as the end of the member list.
     */
    private long nextSeq = 0;
    /**
     * Message code for the already-chosen members that customBeans posts; handleMessage ignores
     * any other code.
     */
    private static final int HANDER_ON_BEANS = 0x0E;
    /**
     * Bound to the main looper so onSelectBeans is delivered on the main thread whichever thread
     * customBeans runs on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDER_ON_BEANS) {
                if (listener != null && msg.obj != null) {
                    listener.onSelectBeans((List<GroupCustomBean>) msg.obj);
                }
            }
        }
    };

    public BookGroupMemberImpl(BookGroupMemberContract.Listener listener) {
        this.listener = listener;
    }


    @Override
    public void getGroupMemberList(Object object) {
        // Expects a map with "groupId" and, under "KEY_MAP_BODY", the ids of users already chosen;
        // any other argument type fails with ClassCastException.
        Map<String, Object> map = (Map<String, Object>) object;
        String groupContactId = (String) map.get("groupId");
        List<String> users = (List<String>) map.get("KEY_MAP_BODY");
        // Resetting the cursor makes every refresh start from the first page even after load-more
        // has advanced it.
        nextSeq = 0;

        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupContactId);
        params.put("pageNum", nextSeq);

        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    List<V2TIMGroupMemberFullInfo> memberFullInfos = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                    // The response must hold a Long under "pageNum"; a missing value fails to
                    // unbox with NullPointerException.
                    nextSeq = (long) map.get("pageNum");
                    // A returned cursor of 0 means this first page is the whole list, so load-more
                    // is marked exhausted up front while the page itself is still shown below.
                    if (nextSeq == 0) {
                        listener.onLoadMoreError(new BaseResponse(10004, "查询无信息"));
                    }

                    // An empty first page ends the refresh with code 10004 and starts no
                    // conversion task.
                    if (memberFullInfos == null || memberFullInfos.size() <= 0) {
                        listener.onRefreshError(new BaseResponse(10004, "查询无信息"));
                        return;
                    }

                    // Conversion leaves out the current user and the chosen users; the chosen ones
                    // reach the listener separately through the handler.
                    AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                        @Override
                        public Object getTaskResult() {
                            return customBeans(memberFullInfos, users);
                        }

                        @Override
                        public void onTaskComplete(Object object) {
                            List<GroupCustomBean> customBeans = (List<GroupCustomBean>) object;
                            // If filtering leaves nothing, for example when the only member is the
                            // current user, neither onRefreshSuccess nor onRefreshError is called.
                            if (listener != null && customBeans != null && customBeans.size() > 0) {
                                listener.onRefreshSuccess(customBeans);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onRefreshError(baseResponse);
                }
            }
        });
    }


    @Override
    public void getLoadMoreMemberList(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        String groupContactId = (String) map.get("groupId");
        List<String> users = (List<String>) map.get("KEY_MAP_BODY");

        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupContactId);
        // Sends the cursor saved by the previous response; if no refresh has run yet it is still
        // the initial 0.
        params.put("pageNum", nextSeq);
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    List<V2TIMGroupMemberFullInfo> memberFullInfos = (List<V2TIMGroupMemberFullInfo>) map.get("KEY_MAP_BODY");
                    nextSeq = (long) map.get("pageNum");
                    // A cursor of 0 marks the final page: onLoadMoreError is sent first, yet any
                    // members on this page are still converted and delivered through
                    // onLoadMoreSuccess afterwards.
                    if (nextSeq == 0) {
                        listener.onLoadMoreError(new BaseResponse(10004, "查询无信息"));
                    }
                    if (memberFullInfos != null && memberFullInfos.size() > 0) {
                        AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                            @Override
                            public Object getTaskResult() {
                                return customBeans(memberFullInfos, users);
                            }

                            @Override
                            public void onTaskComplete(Object object) {
                                List<GroupCustomBean> customBeans = (List<GroupCustomBean>) object;
                                if (listener != null && customBeans != null && customBeans.size() > 0) {
                                    listener.onLoadMoreSuccess(customBeans);
                                }
                            }
                        });
                    } else {
                        // An empty page ends load-more with code 10004.
                        listener.onLoadMoreError(new BaseResponse(10004, "查询无信息"));
                    }

                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onLoadMoreError(baseResponse);
                }
            }
        });
    }

    @Override
    public void getJoinGroupInfoApi(final Map map) {
        // groupId names the group to leave out of the result, and "KEY_MAP_BODY" holds group ids
        // already chosen.
        String groupId = (String) map.get("groupId");
        List<String> users = (List<String>) map.get("KEY_MAP_BODY");
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                if (v2TIMGroupInfos != null && v2TIMGroupInfos.size() > 0) {
                    List<GroupCustomBean> groupCustomBeans = new ArrayList<>();
                    for (V2TIMGroupInfo timGroupInfo : v2TIMGroupInfos) {
                        // Keeps a joined group only if it is not the current group,
                        // StringUtils.isDefaultGroup accepts its id, and its id is not in users.
                        // Example: joined A, B and C with groupId A and users [C] leaves only B,
                        // provided B passes isDefaultGroup.
                        if (!TextUtils.equals(groupId, timGroupInfo.getGroupID())) {
                            if (StringUtils.isDefaultGroup(timGroupInfo.getGroupID())) {
                                GroupCustomBean customBean = new GroupCustomBean();
                                customBean.setUserId(timGroupInfo.getGroupID());
                                customBean.setUserAvatar(timGroupInfo.getFaceUrl());
                                customBean.setUserName(timGroupInfo.getGroupName());
                                boolean isAddUser = false;
                                if (users != null && users.size() > 0) {
                                    for (String user : users) {
                                        if (TextUtils.equals(user, timGroupInfo.getGroupID())) {
                                            isAddUser = true;
                                        }
                                    }
                                }
                                if (!isAddUser) {
                                    groupCustomBeans.add(customBean);
                                }
                            }

                        }
                    }
                    // An empty filtered list is reported through the same detail-less
                    // onJoinGroupInfoError as an SDK failure.
                    if (groupCustomBeans.size() > 0) {
                        if (listener != null) {
                            listener.onJoinGroupInfoSuccess(groupCustomBeans);
                        }
                    } else {
                        if (listener != null) {
                            listener.onJoinGroupInfoError();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onJoinGroupInfoError();
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onJoinGroupInfoError();
                }
            }
        });
    }

    /**
     * 可以@的人数数据
     *
     * @param memberFullInfos 群成员
     * @param users           已选用户，这些会通过 handler 单独回调
     */
    private List<GroupCustomBean> customBeans(List<V2TIMGroupMemberFullInfo> memberFullInfos, List<String> users) {
        // Builds one bean per member, naming it by friend remark, else group name card, else
        // nickname. A member whose id is in users goes to removeUsers and is posted to the handler
        // instead of being returned; the current user is never returned. Example: members u1, u2
        // and u3, current user u1 and users [u3] returns [u2] and posts [u3].
        if (memberFullInfos != null && memberFullInfos.size() != 0) {
            List<GroupCustomBean> customBeans = new ArrayList<>();
            List<GroupCustomBean> removeUsers = new ArrayList<>();
            for (int i = 0; i < memberFullInfos.size(); i++) {
                V2TIMGroupMemberFullInfo member = memberFullInfos.get(i);
                boolean isAddUser = false;
                GroupCustomBean customBean = new GroupCustomBean();
                customBean.setJoinTime(member.getJoinTime());
                customBean.setUserId(member.getUserID());
                customBean.setRole(member.getRole());
                customBean.setUserAvatar(member.getFaceUrl());
                String userName = "";
                if (!TextUtils.isEmpty(member.getFriendRemark())) {
                    userName = member.getFriendRemark();
                } else if (!TextUtils.isEmpty(member.getNameCard())) {
                    userName = member.getNameCard();
                } else {
                    userName = member.getNickName();
                }
                customBean.setUserName(userName);
                if (users != null && users.size() > 0) {
                    for (String user : users) {
                        if (TextUtils.equals(user, member.getUserID())) {
                            isAddUser = true;
                        }
                    }
                }
                if (isAddUser) {
                    removeUsers.add(customBean);
                }
                if (!TextUtils.equals(member.getUserID(), userId()) && !isAddUser) {
                    customBeans.add(customBean);
                }
            }
            // Posting only a non-empty list means at most one onSelectBeans per loaded page.
            if(removeUsers.size() > 0) {
                sendHandlerMessage(HANDER_ON_BEANS, removeUsers);
            }
            return customBeans;
        } else {
            // No members means an empty list and no handler message.
            return new ArrayList<>();
        }
    }


    /**
     * 搜索群成员
     */
    @Override
    public void searchMember(Object param) {
        // Reads "groupId" and the keyword string under "KEY_MAP_BODY" now; "KEY_MAP_SELECT_DATA"
        // and "KEY_MAP_ADD_USER_ID" are read later inside the conversion task.
        Map<String, Object> map = (Map<String, Object>) param;
        V2TIMGroupMemberSearchParam searchParam = new V2TIMGroupMemberSearchParam();
        // Matches the single keyword against name card, nickname and remark, limited to the one
        // group.
        searchParam.setSearchMemberNameCard(true);
        searchParam.setSearchMemberNickName(true);
        searchParam.setSearchMemberRemark(true);
        List<String> groups = new ArrayList<>();
        String groupId = (String) map.get("groupId");
        groups.add(groupId);
        searchParam.setGroupIDList(groups);
        List<String> keys = new ArrayList<>();
        String keyWords = (String) map.get("KEY_MAP_BODY");
        keys.add(keyWords);
        searchParam.setKeywordList(keys);
        V2TIMManager.getGroupManager().searchGroupMembers(searchParam, new V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>>() {
            @Override
            public void onSuccess(HashMap<String, List<V2TIMGroupMemberFullInfo>> memberMap) {
                LogUtil.e(TAG, "searchGroupMember success---" + memberMap.size());
                // An empty result, like an SDK error, produces no listener callback at all.
                if (memberMap != null && memberMap.size() > 0) {
                    AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {
                        @Override
                        public Object getTaskResult() {
                            // searchCustomBeans iterates both lists without null checks, so both
                            // map keys must hold lists when the task runs.
                            return searchCustomBeans(memberMap,
                                    (List<GroupCustomBean>) map.get(
                                            "KEY_MAP_SELECT_DATA"),
                                    (List<String>) map.get(
                                            "KEY_MAP_ADD_USER_ID")

                            );
                        }

                        @Override
                        public void onTaskComplete(Object object) {
                            List<GroupCustomBean> customBeans = (List<GroupCustomBean>) object;
                            // If every match is already selected or added, no callback is made.
                            if (customBeans != null && customBeans.size() > 0
                                    && listener != null) {
                                listener.onSearchSuccess(customBeans);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "searchGroupMember code:" + code + "，error:" + desc);
            }
        });
    }


    /**
     * 搜索出来的数据
     *
     * @param memberMap 搜索结果
     * @param addUsers  已选数据，会被排除
     * @param users     已添加的用户 id，会被排除
     */
    private List<GroupCustomBean> searchCustomBeans(HashMap<String, List<V2TIMGroupMemberFullInfo>> memberMap, List<GroupCustomBean> addUsers, List<String> users) {
        // Flattens the per-group result lists into one list. Each bean keeps name card and
        // nickname separately and uses friend remark, else name card, else nickname as its display
        // name. A member is dropped if its id matches any bean in addUsers or any id in users.
        // Example: matches u1, u2 and u3 with addUsers holding u1 and users [u3] returns only u2.
        List<GroupCustomBean> customBeans = new ArrayList<>();

        for (Map.Entry<String, List<V2TIMGroupMemberFullInfo>> map : memberMap.entrySet()) {
            List<V2TIMGroupMemberFullInfo> memberFullInfos = map.getValue();
            if (memberFullInfos != null && memberFullInfos.size() > 0) {
                LogUtil.e(TAG, "searchGroupMember success memberList size()---" + memberFullInfos.size());
                for (V2TIMGroupMemberFullInfo memberFullInfo : memberFullInfos) {
                    GroupCustomBean timGroupMember = new GroupCustomBean();
                    timGroupMember.setUserAvatar(memberFullInfo.getFaceUrl());
                    timGroupMember.setUserId(memberFullInfo.getUserID());
                    timGroupMember.setGroupNameCard(memberFullInfo.getNameCard());
                    timGroupMember.setGroupNickName(memberFullInfo.getNickName());
                    // Used only to build the debug log line below; it does not affect the result.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("friendRemark:")
                            .append(memberFullInfo.getFriendRemark())
                            .append(",nameCard:")
                            .append(memberFullInfo.getNameCard())
                            .append(",nickName:")
                            .append(memberFullInfo.getNickName());

                    LogUtil.d(TAG, "buffer:" + buffer.toString());
                    String keyWords = "";
                    if (!TextUtils.isEmpty(memberFullInfo.getFriendRemark())) {
                        keyWords = memberFullInfo.getFriendRemark();
                        timGroupMember.setUserName(keyWords);
                    } else if (!TextUtils.isEmpty(memberFullInfo.getNameCard())) {
                        keyWords = memberFullInfo.getNameCard();
                        timGroupMember.setUserName(keyWords);
                    } else {
                        keyWords = memberFullInfo.getNickName();
                        timGroupMember.setUserName(keyWords);
                    }
                    boolean isAdd = false;
                    // Each member is compared with every entry of both lists, so the cost grows
                    // with matches times selections.
                    for (GroupCustomBean user : addUsers) {
                        if (TextUtils.equals(timGroupMember.getUserId(), user.getUserId())) {
                            isAdd = true;
                        }
                    }

                    boolean isUsers = false;
                    for (String user : users) {
                        if (TextUtils.equals(timGroupMember.getUserId(), user)) {
                            isUsers = true;
                        }
                    }

                    if (!isAdd && !isUsers) {
                        customBeans.add(timGroupMember);
                    }
                }
            }
        }
        return customBeans;
    }


    private String userId() {
        // Text form of the cached user id, compared with member ids in customBeans to leave the
        // current user out.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    /**
     * 发送消息
     */
    private void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            // Message.obtain takes a message from the platform pool instead of allocating a new
            // one.
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    public void onRemoveHandlerMessage() {
        if (handler != null) {
            // removeCallbacksAndMessages(null) on the next line removes every queued message and
            // callback of this handler anyway, including pending onSelectBeans deliveries.
            handler.removeMessages(HANDER_ON_BEANS);
            handler.removeCallbacksAndMessages(null);
        }
    }
}
