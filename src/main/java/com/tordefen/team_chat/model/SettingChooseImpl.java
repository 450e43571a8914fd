/*
 * Builds the lists used when choosing people in group settings. One flow pages through group
 * members with a page cursor, filters them by the caller's role and sorts them. The other flow
 * loads the friend list, then pages through the whole group with the IM SDK, then on a worker
 * thread keeps only the friends who are not already members. The worker posts its result to a
 * main-looper handler, which calls the listener. Both flows share the nextSeq cursor, so running
 * them at the same time on one instance mixes their paging. removeHandlerMessage drops results
 * that are still queued.
 */
package com.tordefen.team_chat.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.bean.SettingChooseBean;
import com.tordefen.team_chat.contract.SettingChooseContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingChooseImpl implements SettingChooseContract.IModel {

    private final static String TAG = SettingChooseImpl.class.getName();
    /**
     * The two message codes carry either a filtered friend list or an "empty" signal from the
     * worker thread to the handler.
     */
    private static final int HANDLER_MESSAGE = 8888;
    private static final int HANDLER_EMPTY = 9999;
    private SettingChooseContract.IListener listener;
    /**
     * Friends converted to beans. This list is cleared and refilled by every getFriendList call.
     */
    private List<SettingChooseBean> chooseBeans = new ArrayList<>();
    /**
     * Group members gathered across every SDK page before filtering. It is cleared when
     * getFriendList starts.
     */
    private List<V2TIMGroupMemberFullInfo> memberFullInfos = new ArrayList<>();
    /**
     * Page cursor shared by both flows. 0 requests the first page, and -1 blocks
     * getGroupMemberList until a refresh resets it.
     */
    private long nextSeq = 0;
    private Thread thread;
    /**
     * Bound to the main looper, so listener calls made from setFriends run on the main thread even
     * though the filtering runs on a worker.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_MESSAGE) {
                List<SettingChooseBean> chooseBeanList = (List<SettingChooseBean>) msg.obj;
                // An empty filtered list is reported with the same "no invitable friends" error
                // that HANDLER_EMPTY produces.
                if (chooseBeanList.size() > 0) {
                    if (listener != null) {
                        listener.onGetFriendListSuccess(chooseBeanList);
                    }
                } else {
                    if (listener != null) {
                        listener.onGetFriendListError(new BaseResponse(10004, "没有可邀请好友"));
                    }
                }
            } else if (msg.what == HANDLER_EMPTY) {
                if (listener != null) {
                    listener.onGetFriendListError(new BaseResponse(10004, "没有可邀请好友"));
                }
            }
        }
    };

    public SettingChooseImpl(SettingChooseContract.IListener listener) {
        this.listener = listener;
    }

    /**
     * 群成员列表（除去自己，按当前身份筛选）
     */
    @Override
    public void getGroupMemberList(Object object) {
        Map<String, Object> bodyMap = (Map<String, Object>) object;

        // These keys must hold Booleans, because casting a missing value to boolean throws a
        // NullPointerException.
        boolean isOwner = (boolean) bodyMap.get("KEY_BUNDLE_IS_OWNER");
        boolean isAdmin = (boolean) bodyMap.get("KEY_BUNDLE_IS_ADMIN");
        // A refresh resets the cursor to 0, which also clears the -1 stop state.
        if ((boolean) bodyMap.get("KEY_PARAMS_IS_REFRESH")) {
            nextSeq = 0;
        }

        // -1 was set after a 10004 error, and no request is sent again until a refresh.
        if (nextSeq == -1) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", bodyMap.get("groupId"));
        map.put("pageNum", nextSeq);
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                Map<String, Object> resultMap = (Map<String, Object>) o;
                List<V2TIMGroupMemberFullInfo> resultList = (List<V2TIMGroupMemberFullInfo>) resultMap.get("KEY_MAP_BODY");
                if (resultList != null && resultList.size() > 0) {
                    List<SettingChooseBean> memberBeanList = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        V2TIMGroupMemberFullInfo fullInfo = resultList.get(i);
                        LogUtil.d(TAG, fullInfo.getNickName() + " 身份是:" + fullInfo.getRole());
                        SettingChooseBean bean = new SettingChooseBean();
                        bean.setName(fullInfo.getNickName());
                        bean.setUserId(fullInfo.getUserID());
                        bean.setUrl(fullInfo.getFaceUrl());
                        bean.setSelf(fullInfo.getUserID().equals(userId()));
                        bean.setJoinTime(fullInfo.getJoinTime());
                        bean.setGroupMember(true);
                        // An owner sees everyone except themself and the owner role. An admin sees
                        // only plain members other than themself. Any other caller gets an empty
                        // list. For example, an admin viewing owner A, admin B, member C and
                        // themself gets only C.
                        if (isOwner && !TextUtils.equals(fullInfo.getUserID(), userId()) && fullInfo.getRole() != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                            //owner 管理员 和 群成员
                            memberBeanList.add(bean);
                        } else if (isAdmin && !TextUtils.equals(fullInfo.getUserID(), userId()) && fullInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                            //群成员
                            memberBeanList.add(bean);
                        }
                    }
                    // Sorting uses SettingChooseBean's own ordering and happens on each page
                    // separately, not across pages.
                    Collections.sort(memberBeanList);
                    if (listener != null) {
                        // nextSeq still holds the cursor used for this request, because it is
                        // replaced only further down. A value above 0 therefore means a later
                        // page.
                        if (nextSeq > 0) {
                            listener.onGetGroupMemberListLoadMoreSuccess(memberBeanList);
                        } else {
                            listener.onGetGroupMemberListSuccess(memberBeanList);
                        }
                    }
                } else {
                    if (listener != null) {
                        if (nextSeq > 0) {
                            listener.onGetGroupMemberListLoadMoreError(new BaseResponse(10004, "无数据"));
                        } else {
                            listener.onGetGroupMemberListError(new BaseResponse(10004, "无数据"));
                        }
                    }
                }

                // The next cursor comes from the result and must be a boxed Long. A value of 0
                // marks the last page, so the listener also gets a "no more data" load-more error,
                // even right after a successful first page.
                nextSeq = (long) resultMap.get("pageNum");
                if (nextSeq == 0 && listener != null) {
                    listener.onGetGroupMemberListLoadMoreError(new BaseResponse(10004, "没有更多数据了"));
                }

            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // Code 10004 is treated as the end of the data and stops further paging. Any other
                // code is reported as a first-page error.
                if (baseResponse.getCode() == 10004) {
                    nextSeq = -1;
                    if (listener != null) {
                        listener.onGetGroupMemberListLoadMoreError(baseResponse);
                    }
                } else {
                    if (listener != null) {
                        listener.onGetGroupMemberListError(baseResponse);
                    }
                }
            }
        });
    }

    @Override
    public void getFriendList(Object object) {
        // The object is passed through unchanged and is later used, through toString, as the group
        // ID.
        MessageRequestUtil.getIntance().requestFriend(new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                List<V2TIMFriendInfo> friendInfoList = (List<V2TIMFriendInfo>) o;
                // chooseBeans is cleared and refilled on each call, and friends without a user
                // profile are skipped. The member filtering below reads this same list object,
                // not a copy.
                chooseBeans.clear();
                for (V2TIMFriendInfo friendInfo : friendInfoList) {
                    if (friendInfo.getUserProfile() != null) {
                        SettingChooseBean bean = new SettingChooseBean();
                        bean.setName(friendInfo.getUserProfile().getNickName());
                        bean.setUrl(friendInfo.getUserProfile().getFaceUrl());
                        bean.setUserId(friendInfo.getUserProfile().getUserID());
                        chooseBeans.add(bean);
                    }
                }
                // Member pages and the cursor are reset before paging the group from the start.
                // This also overwrites any getGroupMemberList cursor.
                memberFullInfos.clear();
                nextSeq = 0;
                getGroupMember(object);
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (listener != null) {
                    listener.onGetFriendListError(baseResponse);
                }
            }
        });
    }

    private void getGroupMember(Object object) {
        V2TIMManager.getGroupManager().getGroupMemberList(object.toString(), 0, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                LogUtil.d(TAG, "getGroupMember 选择好友 分页数:" + v2TIMGroupMemberInfoResult.getNextSeq() + ",返回数量:" + v2TIMGroupMemberInfoResult.getMemberInfoList().size());
                // Each page is appended, and the next request reuses the returned cursor until it
                // is 0. For example, cursors 0, then 100, then 0 mean two requests and then
                // setFriends.
                memberFullInfos.addAll(v2TIMGroupMemberInfoResult.getMemberInfoList());
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    nextSeq = v2TIMGroupMemberInfoResult.getNextSeq();
                    getGroupMember(object);
                } else {
                    setFriends();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "The getGroupMember onError code:" + i + ",errorMsg:" + s);
                // If some pages arrived before the error, filtering uses only those pages. With
                // none, all friends are returned unfiltered, or if there are no friends either, an
                // error with the SDK code.
                if (memberFullInfos.size() > 0) {
                    setFriends();
                } else {
                    if (listener != null) {
                        if (chooseBeans.size() > 0) {
                            listener.onGetFriendListSuccess(chooseBeans);
                        } else {
                            listener.onGetFriendListError(new BaseResponse(i, "没有可邀请好友"));
                        }
                    }
                }
            }
        });
    }

    private void setFriends() {
        // The filtering runs off the main thread and reads the two shared lists directly. They
        // must not be modified by a new getFriendList call while it runs.
        thread = new Thread(() -> {
            // If either list is empty, the worker sends HANDLER_EMPTY, so friends with zero loaded
            // members still produce the "no invitable friends" error.
            if (!chooseBeans.isEmpty() && !memberFullInfos.isEmpty()) {
                List<SettingChooseBean> chooseBeanList = new ArrayList<>();

                // A friend is kept only when no member has the same user ID, which compares
                // friends times members. For example, friends a, b, c and members b, x give a, c.
                for (SettingChooseBean settingChooseBean : chooseBeans) {
                    boolean flag = true;
                    for (V2TIMGroupMemberFullInfo fullInfo : memberFullInfos) {
                        if (TextUtils.equals(fullInfo.getUserID(), settingChooseBean.getUserId())) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        chooseBeanList.add(settingChooseBean);
                    }
                }

                if (handler != null) {
                    // Removing any queued result first means only the newest list reaches the
                    // listener.
                    handler.removeMessages(HANDLER_MESSAGE);
                    Message msg = Message.obtain();
                    msg.what = HANDLER_MESSAGE;
                    msg.obj = chooseBeanList;
                    handler.sendMessage(msg);
                }
            } else {
                if (handler != null) {
                    handler.removeMessages(HANDLER_MESSAGE);
                    Message msg = Message.obtain();
                    msg.what = HANDLER_EMPTY;
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    @Override
    public void removeHandlerMessage() {
        // The worker loop never checks the interrupt flag, so what stops a queued result from
        // reaching the listener is removing the messages below.
        if (thread != null) {
            thread.interrupt();
        }
        if (handler != null) {
            handler.removeMessages(HANDLER_MESSAGE);
            handler.removeMessages(HANDLER_EMPTY);
        }
    }

    @Override
    public void requestSnsCharge(Map<String, Object> object) {
        // On failure nothing is reported, so the listener gets no callback.
        MessageRequestUtil.getIntance().requestSnsCharge(object, new RequestCallBack<List<GroupChargeBean>>() {
            @Override
            public void onSuccess(List<GroupChargeBean> resultList) {
                if (listener != null) {
                    listener.onSnsChargeSuccess(resultList);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
            }
        });
    }

    private String userId() {
        // The cached user ID is turned into a string so it can be compared with the SDK's string
        // user IDs.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }
}
