/*
 * Loads, orders and edits a group's member list, reporting to the listener given at construction.
 * There are two load paths. requestBlendMember asks the app server for member ids, then fetches
 * their full details through getGroupMemberInfo, and honours a refresh or load-more flag.
 * requestMemberList pages through the IM group member list via getMembersMore and always reports
 * as a refresh. Both paths convert members to GroupCustomBean in customBeans on a background task
 * before calling back. Invite and delete requests report success to the listener and show failures
 * only as toasts.
 */
package com.tordefen.team_chat.model;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.bean.message.MemberBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.contract.MemberContract;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberImpl implements MemberContract.IModel {

    /**
     * Paging cursor shared by all requestMemberList calls, where 0 means start or last page. Each
     * requestMemberList starts again from 0.
     */
    private long nextSeq = 0;
    private MemberContract.IListener listener;
    private static final String TAG = MemberImpl.class.getName();

    public MemberImpl(MemberContract.IListener listener) {
        this.listener = listener;
    }


    /**
     * Object must be a Map of strings that holds the group id under KEY_BUNDLE_REQUEST_GROUP_ID,
     * along with the other request fields. isLoadMore only picks which listener pair, load-more or
     * refresh, receives the outcome.
     */
    @Override
    public void requestBlendMember(Object Object, boolean isLoadMore) {
        Map<String, String> map = (Map<String, String>) Object;
        RetrofitClient.getInstance().getiApiServiceMessage().requestBlendGroupMember(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(
                        new RxObservable<GroupSettingBean.AcceptGroupMemberInfoBean>() {

                            // The Disposable is not kept, so this request cannot be cancelled from
                            // here.
                            @Override
                            public void onSubscribe(Disposable d) {
                                LogUtil.d(TAG, "requestBlendGroupMember onSubscribe()");
                            }

                            @Override
                            public void onComplete() {
                                LogUtil.d(TAG, "requestBlendGroupMember onComplete()");
                            }

                            @Override
                            protected void onSuccess(GroupSettingBean.AcceptGroupMemberInfoBean data, String message) {
                                LogUtil.d(TAG, "requestBlendGroupMember onSuccess()");
                                if (data != null) {
                                    // A null or empty member list is reported below as an empty
                                    // success.
                                    if (data.getMemberList() != null && data.getMemberList().size() > 0) {
                                        // Only user ids are taken from the server list; names,
                                        // roles and avatars come from the getGroupMemberInfo
                                        // lookup.
                                        List<String> ids = new ArrayList<>();
                                        for (MemberBean item : data.getMemberList()) {
                                            ids.add(item.getUserId());
                                        }
                                        Map<String, Object> bundle = new HashMap<>();
                                        // The second request reuses the group id from the original
                                        // map together with the collected ids, for example
                                        // {groupId: g, userId: [a, b]}.
                                        bundle.put("groupId", map.get("KEY_BUNDLE_REQUEST_GROUP_ID"));
                                        bundle.put("userId", ids);
                                        // The outcome, success or error, is now reported by
                                        // getGroupMemberInfo, so this callback returns without
                                        // notifying the listener.
                                        getGroupMemberInfo(bundle, isLoadMore);
                                        return;
                                    }
                                }
                                if (listener != null) {
                                    if (isLoadMore) {
                                        listener.onLoadMoreSuccess(new ArrayList<>());
                                    } else {
                                        listener.onRefreshSuccess(new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(int code, String message) {
                                LogUtil.e(TAG, "requestBlendGroupMember onError code:" + code + "，errorMsg:" + message);
                                if (listener != null) {
                                    if (isLoadMore) {
                                        listener.onLoadMoreError(new BaseResponse(code, message));
                                    } else {
                                        listener.onRefreshError(new BaseResponse(code, message));
                                    }
                                }
                            }
                        }
                );
    }

    @Override
    public void setGroupMemberRole(Object Object) {

    }

    @Override
    public void transferGroupOwner(Object Object) {

    }


    /**
     * Object must be a Map with groupId and a userId list. The conversion and sorting run as an
     * AsyncThreadPoolUtils task, and onTaskComplete then picks the load-more or refresh callback
     * from isLoadMore.
     */
    public void getGroupMemberInfo(Object Object, boolean isLoadMore) {
        Map<String, Object> bundle = (Map<String, Object>) Object;
        MessageRequestUtil.getIntance().getGroupMembersInfo(bundle, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                // With no listener, the member list is not converted at all.
                if (listener != null) {
                    List<V2TIMGroupMemberFullInfo> list = (List<V2TIMGroupMemberFullInfo>) o;
                    AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils.AsyncThreadTask() {
                        @Override
                        public Object getTaskResult() {
                            return customBeans(list);
                        }

                        @Override
                        public void onTaskComplete(Object result) {
                            List<GroupCustomBean> list = (List<GroupCustomBean>) result;
                            if (list != null) {
                                if (isLoadMore) {
                                    listener.onLoadMoreSuccess(list);
                                } else {
                                    listener.onRefreshSuccess(list);
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(BaseResponse error) {
                if (listener != null) {
                    if (isLoadMore) {
                        listener.onLoadMoreError(error);
                    } else {
                        listener.onRefreshError(error);
                    }
                }
            }
        });

    }

    /**
     * Object is the group id itself, not a map. Resetting nextSeq to 0 starts from the first page.
     * Because the cursor is a shared field, only one paging run may be in flight at a time.
     */
    @Override
    public void requestMemberList(Object Object) {
        Map<String, Object> bundle = new HashMap<>();
        nextSeq = 0;
        bundle.put("groupId", Object);
        // This first pageNum is written again by getMembersMore before each request.
        bundle.put("pageNum", nextSeq);

        getMembersMore(new ArrayList<>(), bundle);
    }

    // Pages through the member list until the next sequence is 0, then builds the result
    private void getMembersMore(List<V2TIMGroupMemberFullInfo> memberFullInfos, Map<String, Object> bundle) {
        // memberFullInfos accumulates across calls: each page is appended, and the same list and
        // bundle are passed to the next call until the reply's pageNum is 0. For example, a first
        // reply with pageNum 150 triggers a second request with 150, and a reply of 0 then ends
        // the paging with one combined list.
        bundle.put("pageNum", nextSeq);
        MessageRequestUtil.getIntance().getGroupMemberList(bundle, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    Map<String, Object> result = (Map<String, Object>) o;
                    List<V2TIMGroupMemberFullInfo> memberFullInfoList = (List<V2TIMGroupMemberFullInfo>) result.get("KEY_MAP_BODY");
                    // pageNum in the reply must be a boxed Long, because this cast unboxes it
                    // directly to long.
                    nextSeq = (long) result.get("pageNum");
                    memberFullInfos.addAll(memberFullInfoList);
                    if (nextSeq == 0) {
                        AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils.AsyncThreadTask() {
                            @Override
                            public Object getTaskResult() {
                                return customBeans(memberFullInfos);
                            }

                            @Override
                            public void onTaskComplete(Object result) {
                                List<GroupCustomBean> list = (List<GroupCustomBean>) result;
                                if (list != null) {
                                    listener.onRefreshSuccess(list);
                                } else {
                                    listener.onRefreshError(new BaseResponse(10004, "查询无信息"));
                                }
                            }
                        });

                    } else {
                        getMembersMore(memberFullInfos, bundle);
                    }
                }

            }

            @Override
            public void onError(BaseResponse error) {
                // An error on any page ends the paging and drops the members already gathered; the
                // listener gets only the error, as a refresh error.
                if (listener != null) {
                    listener.onRefreshError(error);
                }
            }
        });
    }


    /**
     * Maps SDK member info to GroupCustomBean and sorts the result by GroupCustomBean's own
     * ordering. A null or empty list yields a new empty list, never null.
     */
    private List<GroupCustomBean> customBeans(List<V2TIMGroupMemberFullInfo> list) {
        List<GroupCustomBean> customBeans;
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        customBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            V2TIMGroupMemberFullInfo item = list.get(i);
            GroupCustomBean customBean = new GroupCustomBean();
            customBean.setJoinTime(item.getJoinTime());
            customBean.setUserId(item.getUserID());
            customBean.setRole(item.getRole());
            customBean.setUserAvatar(item.getFaceUrl());
            // The display name is the first non-empty value of friend remark and group name card,
            // falling back to the nickname even if that is empty.
            String nickName = !TextUtils.isEmpty(item.getFriendRemark()) ? item.getFriendRemark() :
                    !TextUtils.isEmpty(item.getNameCard()) ? item.getNameCard() : item.getNickName();
            customBean.setUserName(nickName);
            // 400: group owner, 300: admin
            boolean isOwner = item.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            boolean isAdmin = item.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            // Sort value: the owner gets 0, an admin gets its list position plus one, and every
            // other member gets its join time. For example, an admin at index 2 gets 3, and a
            // member with join time 5000 gets 5000. How these values compare is decided by
            // GroupCustomBean's compareTo.
            if (isOwner) {
                customBean.setSort(0);
            } else {
                if (isAdmin) {
                    customBean.setSort(i + 1);
                } else {
                    customBean.setSort(item.getJoinTime());
                }
            }
            // A missing user id is replaced by i - 10000; for example, index 3 gives "-9997", so
            // such entries still carry distinct ids within this list.
            if (TextUtils.isEmpty(customBean.getUserId())) {
                customBean.setUserId(String.valueOf(i - 10000));
            }
            customBeans.add(customBean);
        }
        Collections.sort(customBeans);
        return customBeans;
    }

    /**
     * On success the listener gets the request body back, not the server reply. A failure shows a
     * fixed toast and the listener is not told.
     */
    @Override
    public void requestRecommendMember(RecommendBody body) {
        MessageRequestUtil.getIntance().requestRecommendMember(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onRecommendMemberSuccess(body);
                }
            }

            @Override
            public void onError(BaseResponse error) {
                ToastUtil.showShort("邀请失败");
            }
        });
    }

    /**
     * Unlike the invite, success passes the server reply on; a failure again only shows a toast.
     */
    @Override
    public void requestDeleteMember(DeleteBody body) {
        MessageRequestUtil.getIntance().requestDeleteMember(body, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onDeleteMemberSuccess(o);
                }
            }

            @Override
            public void onError(BaseResponse error) {
                ToastUtil.showShort("删除失败");
            }
        });
    }

}
