/*
 * Shows the user's joined IM groups in an expandable list with three sections: groups owned,
 * groups administered and groups joined as a member. Each load fetches the joined groups from the
 * IM SDK, drops null entries and groups that TeamCommonUtil does not treat as normal, and buckets
 * the rest by role. Loads are started by initData, refreshData, pull-to-refresh and a quit-group
 * EventBus event. Tapping a group opens its chat through ARouter. The fragment registers on the
 * event bus in init and unregisters in onDestroyView, so the two must stay paired.
 */
package com.torrazo.team_myline.friends_group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.GroupListAdapter;
import com.torrazo.team_myline.databinding.FragmentGroupListBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleFragment;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListFragment extends BaseViewBindingSimpleFragment<FragmentGroupListBinding> {

    /**
     * Holds the three sections in the same order as the titles in mGroupList, so section index i
     * belongs to title i.
     */
    private ArrayList<List<V2TIMGroupInfo>> mItemList;
    private GroupListAdapter mGroupListAdapter;
    private ArrayList<String> mGroupList;

    private void getJoinedGroupList() {
        // Both callbacks end the pull-to-refresh animation, so the spinner stops whether the
        // request succeeds or fails.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groupList) {
                mViewBinding.srlGroupList.finishRefresh();
                List<V2TIMGroupInfo> createGroupInfoList = new ArrayList<>();
                List<V2TIMGroupInfo> manageGroupInfoList = new ArrayList<>();
                List<V2TIMGroupInfo> joinGroupInfoList = new ArrayList<>();
                for (V2TIMGroupInfo info : groupList) {
                    if (null == info) {
                        continue;
                    }
                    if (!TeamCommonUtil.isNormalGroup(info.getGroupID())) {
                        continue;
                    }
                    // Members with any role other than owner, admin or member fall through every
                    // branch and are not shown.
                    if (info.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                        createGroupInfoList.add(info);
                    } else if (info.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                        manageGroupInfoList.add(info);
                    } else if (info.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                        joinGroupInfoList.add(info);
                    }
                }
                // Cleared here, not before the request, so overlapping reloads do not repeat the
                // sections and a failed one keeps the list shown.
                mItemList.clear();
                mItemList.add(createGroupInfoList);
                mItemList.add(manageGroupInfoList);
                mItemList.add(joinGroupInfoList);
                // The same list object is handed to the adapter on every load, with its contents
                // replaced.
                mGroupListAdapter.setItemList(mItemList);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mViewBinding.srlGroupList.finishRefresh();
            }
        });
    }

    @Override
    protected void refreshData() {
        getJoinedGroupList();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void init() {
        // Registration here is paired with the unregister call in onDestroyView.
        EventBusUtils.getIntance().register(this);
        mViewBinding.expandableListView.setGroupIndicator(null);
        mItemList = new ArrayList<>();
        mGroupList = new ArrayList<>();
        mGroupList.add("我创建的团");
        mGroupList.add("我管理的团");
        mGroupList.add("我加入的团");

        // This call replaces the null indicator set above, so the drawable is what the list uses.
        mViewBinding.expandableListView.setGroupIndicator(getResources().getDrawable(R.drawable.indicator));
        mGroupListAdapter = new GroupListAdapter(getContext(), mGroupList);
        mViewBinding.expandableListView.setAdapter(mGroupListAdapter);
        // Index 2 is the "我加入的团" section, so the joined groups start expanded.
        mViewBinding.expandableListView.expandGroup(2);
    }

    @Override
    public void initData() {
        getJoinedGroupList();
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initListener() {
        // The list is loaded in one request, so only pull-to-refresh is enabled.
        mViewBinding.srlGroupList.setEnableLoadMore(false);
        mViewBinding.srlGroupList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getJoinedGroupList();
            }
        });
        mViewBinding.flSearchGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag limits the search screen to group chats.
                ARouter.getInstance()
                        .build("/teammyline/friendsGroup/SearchFriendOrGroupChatActivity")
                        .withBoolean("KEY_IS_ONLY_SEARCH_GROUP_CHAT", true)
                        .navigation();
            }
        });

        mViewBinding.expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // The state is read before the list toggles, so the adapter receives the state from
            // before the click.
            boolean isExpanded = parent.isGroupExpanded(groupPosition);
            mGroupListAdapter.setIndicatorState(groupPosition, isExpanded);

            // Returning false lets the list perform its normal expand or collapse.
            return false;
        });
        mViewBinding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Opens the group chat, using the group id as the chat id, the group type, and the
                // group name as the title.
                V2TIMGroupInfo childData = (V2TIMGroupInfo) mGroupListAdapter.getChild(groupPosition, childPosition);
                ARouter.getInstance().build("/teamchat/ui/chatActivity")
                        .withString("KEY_BUNDLE_CHAT_ID", childData.getGroupID())
                        .withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_GROUP)
                        .withString("KEY_BUNDLE_CHAT_TITLE", childData.getGroupName())
                        .navigation();
                return false;
            }
        });
    }

    @Override
    public FragmentGroupListBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container,
                                                               boolean attachToParent) {
        return FragmentGroupListBinding.inflate(inflater, container, attachToParent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutGroupEvent(SignOutGroupEvent event){
        // Only quit events trigger a reload. Other sign-out event types leave the list as it is.
        if(event.getType()==ChatGroupInfo.GROUP_TYPE_QUITE){
            getJoinedGroupList();
        }
    }
}
