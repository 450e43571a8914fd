/*
 * Shows the current user's full group list in a pull-to-refresh RecyclerView, with an empty-state
 * view inflated from a ViewStub when the list is empty or the request fails.
 * requestAllGroupListApiWithNoDelay builds a request map with the user id and hands it to the
 * presenter, which answers through showAllGroup or showErrorView. A Tencent IM group listener
 * schedules a delayed reload on the shared Handler for group creation, dismissal, recycling,
 * quitting, a processed join application, or the user's own entry into a group. An EventBus
 * subscription removes a single group locally, and onDestroyView unregisters both listeners and
 * cancels pending reloads.
 */
package com.tordefen.team_group.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.R;
import com.tordefen.team_group.adapter.GroupAllAdapter;
import com.tordefen.team_group.contracts.GroupAllContract;
import com.tordefen.team_group.databinding.EmptyViewGroupListBinding;
import com.tordefen.team_group.databinding.FragmentAllGroupBinding;
import com.tordefen.team_group.presenter.GroupAllPresenter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部群
 */
public class GroupAllFragment extends BaseViewBindingFragment<GroupAllPresenter, FragmentAllGroupBinding>
        implements GroupAllContract.View {

    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Kept in a field so that onDestroyView removes the same instance that initListener registered
     * with V2TIMManager.
     */
    private V2TIMGroupListener mV2TIMGroupListener;
    private GroupAllAdapter mGroupAllAdapter;
    /**
     * Null until the empty view is first needed; the ViewStub is inflated at most once while this
     * binding is held, and it is reset to null in onDestroyView.
     */
    private EmptyViewGroupListBinding mEmptyViewGroupListBinding;
    /**
     * All delayed reloads go through this one Handler, so removeCallbacksAndMessages(null) in
     * onDestroyView can cancel every pending one at once.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void refreshData() {
        // A refresh simply repeats the immediate load.
        loadData();
        LogUtil.d("groupAllFragment---refreshData");
    }

    @Override
    protected void initPresenter() {
        LogUtil.d("groupAllFragment---initPresenter");
        // Registration is needed for onSignOutGroupEnevt to receive events, and it is paired with
        // the unregister in onDestroyView.
        EventBusUtils.getIntance().register(this);
        mPresenter = new GroupAllPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        LogUtil.d("groupAllFragment---loadData");
        requestAllGroupListApiWithNoDelay();
    }

    /**
     * 延迟3秒请求全部群列表
     */
    private void requestAllGroupListApiWithDelay() {
        // The no-argument Handler binds to the Looper of the thread that created the fragment, so
        // the delayed request runs on that thread.
        Handler handler = mHandler;
        // Each call posts its own runnable with no de-duplication, so two IM events within 3000 ms
        // produce two separate requests.
        handler.postDelayed(this::requestAllGroupListApiWithNoDelay, 3000);
    }

    /**
     * 立即请求全部群列表，已有数据时传true
     */
    private void requestAllGroupListApiWithNoDelay() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        // The user id is sent as a string (see usetId).
        map.put("userId", usetId());
        // Requests made before initPresenter has created the presenter are silently dropped.
        if (mPresenter != null) {
            // The flag is false before init creates the adapter and while the adapter holds no
            // items. For example, the first load gives false, and a later pull-to-refresh with 5
            // groups shown gives true.
            mPresenter.requestAllGroup(map, mGroupAllAdapter != null && mGroupAllAdapter.getData().size() > 0);
        }
    }

    @Override
    public void init() {
        setStatus(false, R.color.color_comm_black);
        LogUtil.d("groupAllFragment---init");
        // Load-more is disabled because the whole list comes back from a single request.
        mViewBinding.smartRefresh.setEnableLoadMore(false);
        mViewBinding.smartRefresh.setEnableRefresh(true);
        mViewBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestAllGroupListApiWithNoDelay();
                // Closes the header after 3 s as a fallback. showAllGroup and showErrorView also
                // call finishRefresh with a 500 ms delay once the response arrives.
                mViewBinding.smartRefresh.finishRefresh(3000);
            }
        });
        mGroupAllAdapter = new GroupAllAdapter();
        mViewBinding.groupAllRV.setAdapter(mGroupAllAdapter);
        mViewBinding.groupAllRV.setHasFixedSize(true);
    }

    private void visibleEmptyView(boolean isVisible) {
        if (mEmptyViewGroupListBinding == null) {
            // inflate replaces the stub in the layout, so the result is bound once and cached in
            // the field.
            View view = mViewBinding.viewStubGroupAllEmptyView.inflate();
            mEmptyViewGroupListBinding = EmptyViewGroupListBinding.bind(view);
        }
        mEmptyViewGroupListBinding.llEmptyViewGroupList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        //点击“看看其他群”
        mEmptyViewGroupListBinding.tvAllGroupClickSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/teammyline/friendsGroup/FindGroupAndFriendActivity")
                        .navigation();
            }
        });
    }

    @Override
    public void initData() {
        LogUtil.d("groupAllFragment---initData");
    }

    @Override
    public void initListener() {
        //群监听
        mV2TIMGroupListener = new V2TIMGroupListener() {
            /**
             * 创建群组回调
             * @param groupID
             */
            @Override
            public void onGroupCreated(String groupID) {
                super.onGroupCreated(groupID);
                LogUtil.d(TAG, "V2TIMGroupListener----onGroupCreated");
                //请求数据
                requestAllGroupListApiWithDelay();
            }

            /**
             * 群解散
             * @param groupID
             * @param opUser
             */
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
                LogUtil.d(TAG, "V2TIMGroupListener----onGroupDismissed");
                //删除本地缓存的群信息，然后请求数据
                if (!TextUtils.isEmpty(groupID)) {
                    // An empty groupID skips the local database delete, but the reload below still
                    // runs.
                    LitepalUtils.getIntance().deleteGroupInfo(groupID, usetId());
                }
                requestAllGroupListApiWithDelay();
            }

            /**
             * 主动退出群成功
             * @param groupID
             */
            @Override
            public void onQuitFromGroup(String groupID) {
                super.onQuitFromGroup(groupID);
                LogUtil.d(TAG, "V2TIMGroupListener----onQuitFromGroup");
                //请求数据
                requestAllGroupListApiWithDelay();
            }

            /**
             * 加群申请已被处理
             * @param groupID
             * @param opUser
             * @param isAgreeJoin
             * @param opReason
             */
            @Override
            public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
                super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason);
                LogUtil.d(TAG, "V2TIMGroupListener----onApplicationProcessed");
                //请求数据
                requestAllGroupListApiWithDelay();
            }

            /**
             * 群资料变更通知
             * @param groupID
             * @param changeInfos
             */
            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
                // Only logged; changes to group info do not reload the list.
                super.onGroupInfoChanged(groupID, changeInfos);
                LogUtil.d(TAG, "V2TIMGroupListener----onGroupInfoChanged");
            }

            /**
             * 有用户被邀请加群
             * @param groupID
             * @param opUser
             * @param invitedList
             */
            @Override
            public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> invitedList) {
                super.onMemberInvited(groupID, opUser, invitedList);
                LogUtil.d(TAG, "V2TIMGroupListener----onMemberInvited");

            }

            /**
             * 有人加入群
             * @param groupID
             * @param memberList
             */
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                LogUtil.d(TAG, "V2TIMGroupListener----onMemberEnter---memberList=" + memberList + ",groupID=" + groupID);
                // Only the current user's own entry triggers a reload. For example, a memberList
                // of [otherUser, self] schedules exactly one reload, and the break stops the scan
                // there.
                if (memberList != null) {
                    for (V2TIMGroupMemberInfo groupMemberInfo : memberList) {
                        if (groupMemberInfo != null) {
                            if (CacheUtil.getInstance().isSelf(groupMemberInfo.getUserID())) {
                                //如果是自己加群成功，则刷新本地我的全部群
                                requestAllGroupListApiWithDelay();
                                break;
                            }
                        }
                    }
                }
            }

            /**
             * 群自定义属性变更通知
             * @param groupID
             * @param groupAttributeMap
             */
            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
                super.onGroupAttributeChanged(groupID, groupAttributeMap);
                LogUtil.d(TAG, "V2TIMGroupListener----onGroupAttributeChanged");
            }

            /**
             * 收到RESTAPI下发的自定义系统消息
             * @param groupID
             * @param customData
             */
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                LogUtil.d(TAG, "V2TIMGroupListener----onReceiveRESTCustomData---customData=" + new String(customData));
            }

            /**
             * 群成员信息发生变更的回调。包括身份变更、群名片变更等
             * @param groupID
             * @param v2TIMGroupMemberChangeInfoList
             */
            @Override
            public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList);
                LogUtil.d(TAG, "V2TIMGroupListener----onMemberInfoChanged");
            }

            /**
             * 收到加群申请
             * @param groupID
             * @param opUser
             * @param opReason
             */
            @Override
            public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo opUser, String opReason) {
                super.onReceiveJoinApplication(groupID, opUser, opReason);
                LogUtil.d(TAG, "V2TIMGroupListener----onReceiveJoinApplication");
            }

            /**
             * 群被回收的回调
             * @param groupID
             * @param opUser
             */
            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupRecycled(groupID, opUser);
                LogUtil.d(TAG, "V2TIMGroupListener----onGroupRecycled");
                // Handled the same way as a dismissal: delete the local record for this group and
                // user, then reload after the delay.
                if (!TextUtils.isEmpty(groupID)) {
                    LitepalUtils.getIntance().deleteGroupInfo(groupID, usetId());
                }
                requestAllGroupListApiWithDelay();
            }


        };
        //注册群监听
        V2TIMManager.getInstance().addGroupListener(mV2TIMGroupListener);
        LogUtil.d("groupAllFragment---initListener");
        // Passes the clicked group's name and id under the keys "groupName" and "groupId", which
        // the Autowired fields of GroupCardOptionActivity read.
        mGroupAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/teamgroup/GroupCardOptionActivity")
                    .withString("groupName", mGroupAllAdapter.getData().get(position).getGroupName())
                    .withString("groupId", mGroupAllAdapter.getData().get(position).getGroupId()).navigation();

        });
    }

    @Override
    public void showAllGroup(List<GroupBean> items) {
        hideDialog();
        // Both a null list and an empty list show the empty view; a non-empty list hides it.
        visibleEmptyView(items == null || items.isEmpty());
        // setNewData replaces the adapter's whole data set rather than appending to it.
        mGroupAllAdapter.setNewData(items);
        finishRefresh();
    }

    private void finishRefresh() {
        mViewBinding.smartRefresh.finishRefresh(500);
    }

    @Override
    public void showErrorView(String errorMsg) {
        hideDialog();
        finishRefresh();
        // Any failure shows the empty view, even though the adapter keeps its previous items.
        visibleEmptyView(true);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        // Drops queued delayed reloads so that none reaches the presenter after the view is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mEmptyViewGroupListBinding = null;
        // Removes the listener that initListener registered, so IM callbacks stop reaching this
        // fragment.
        V2TIMManager.getInstance().removeGroupListener(mV2TIMGroupListener);
        super.onDestroyView();
    }

    @Override
    public FragmentAllGroupBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentAllGroupBinding.inflate(inflater, container, attachToRoot);
    }


    private String usetId() {
        // Converted to a String because both the request map and deleteGroupInfo receive the user
        // id as text.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutGroupEnevt(SignOutGroupEvent signOutGroupEvent) {
        // Only type 3 events with a non-empty group id are handled, and only while the list has
        // items. The first matching group is removed from the adapter's backing list through the
        // iterator, then the whole list is redrawn. Removing the last remaining group shows the
        // empty view.
        if (signOutGroupEvent.getType() == 3 && mGroupAllAdapter.getData().size() > 0
                && !TextUtils.isEmpty(signOutGroupEvent.getGroupId())) {
            Iterator<GroupBean> iterator = mGroupAllAdapter.getData().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(signOutGroupEvent.getGroupId(), iterator.next().getGroupId())) {
                    iterator.remove();
                    mGroupAllAdapter.notifyDataSetChanged();
                    if (mGroupAllAdapter.getData().size() == 0) {
                        visibleEmptyView(true);
                    }
                    break;
                }
            }
        }
    }
}
