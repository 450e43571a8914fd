/*
 * Lists the Public groups the signed-in IM user owns and those they administer, in two collapsible
 * lists with counts. The create-group entry shows only when both lists are empty. loadData fetches
 * joined groups from the Tencent IM SDK and sorts them by role into createList and admList. It
 * then asks the presenter for bubble flags for those group IDs, and onGroupBubbleResult marks each
 * item before pushing both lists to the adapters and counts. A group listener added in
 * initListener and removed in onDestroyView reloads everything when a group is dismissed. Tapping
 * an item opens the chat route for that group.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.MineTeamFragmentBinding;
import com.tordefen.team_leisurely.ui.adapter.MineAdmTeamAdapter;
import com.tordefen.team_leisurely.ui.adapter.MineTeamAdapter;
import com.tordefen.team_leisurely.ui.bean.GroupBubbleBean;
import com.tordefen.team_leisurely.ui.bean.MyTeamGroupVoBean;
import com.tordefen.team_leisurely.ui.contract.MineTeamContract;
import com.tordefen.team_leisurely.ui.presenter.MineTeamPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 我的群聊
 */
public class MineTeamFragment extends BaseViewBindingFragment<MineTeamPresenter, MineTeamFragmentBinding> implements MineTeamContract.View {

    private MineTeamAdapter mineCreateTeamAdapter;

    private MineAdmTeamAdapter mineAdmTeamAdapter;
    /**
     * Groups where the user's role is owner; cleared and refilled on each successful fetch, and
     * handed to the adapter only in onGroupBubbleResult.
     */
    private List<MyTeamGroupVoBean> createList = new ArrayList<>();
    /**
     * Groups where the user's role is admin; kept in step with createList by the same fetch and
     * handed over at the same point.
     */
    private List<MyTeamGroupVoBean> admList = new ArrayList<>();
    /**
     * True while the owner list is shown; each tap on lyMineTime flips it and swaps the arrow icon
     * to match.
     */
    private boolean isMineVisibility = true;
    /**
     * Same as isMineVisibility, for the admin list and its header lyMineAdm.
     */
    private boolean isAdmMineVisibility = true;

    @Override
    public MineTeamFragmentBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MineTeamFragmentBinding.inflate(inflater, container, attachToRoot);
    }


    @Override
    protected void refreshData() {
        // A refresh rebuilds both lists from the IM SDK rather than reusing what is held here.
        loadData();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineTeamPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        //获取当前用户加入到的所有群组，与我管理的和我创建的
        getJoinedGroupList();
    }

    @Override
    public void init() {
        setStatusWithTransparentNavigationBar(true);
        //初始化创建的群组
        mineCreateTeamAdapter = new MineTeamAdapter();
        mineAdmTeamAdapter = new MineAdmTeamAdapter();
        mViewBinding.recyclerViewMineTeam.setAdapter(mineCreateTeamAdapter);
        mViewBinding.recyclerViewMineTeam.setHasFixedSize(true);
        // Zero durations and no change animation make replaced items appear at once when
        // setNewData swaps the data. If the item animator is null or not a SimpleItemAnimator, the
        // exception ends this block, skipping the remaining settings, and setup carries on.
        try {
            mViewBinding.recyclerViewMineTeam.getItemAnimator().setAddDuration(0);
            mViewBinding.recyclerViewMineTeam.getItemAnimator().setChangeDuration(0);
            mViewBinding.recyclerViewMineTeam.getItemAnimator().setMoveDuration(0);
            mViewBinding.recyclerViewMineTeam.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) mViewBinding.recyclerViewMineTeam.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
        }
        mViewBinding.recyclerViewMineAdm.setHasFixedSize(true);
        // Same animation settings as the owner list, applied to the admin list.
        try {
            mViewBinding.recyclerViewMineAdm.getItemAnimator().setAddDuration(0);
            mViewBinding.recyclerViewMineAdm.getItemAnimator().setChangeDuration(0);
            mViewBinding.recyclerViewMineAdm.getItemAnimator().setMoveDuration(0);
            mViewBinding.recyclerViewMineAdm.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) mViewBinding.recyclerViewMineAdm.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
        }
        //初始化管理的群组
        mViewBinding.recyclerViewMineAdm.setAdapter(mineAdmTeamAdapter);
    }

    @Override
    public void initData() {
    }


    @Override
    public void initListener() {
        // Removing before adding keeps a single registration of this listener if initListener runs
        // again on the same fragment.
        V2TIMManager.getInstance().removeGroupListener(v2TIMGroupListener);
        V2TIMManager.getInstance().addGroupListener(v2TIMGroupListener);
        mViewBinding.lyAddTeam.setOnClickListener(view -> {
            //创建群聊
            ARouter.getInstance().build("/teammessage/ui/CreateGroupActivity")
            .navigation();
        });
        // Collapsing hides only the list; the header and its count stay visible.
        mViewBinding.lyMineTime.setOnClickListener((View.OnClickListener) v -> {
            if (isMineVisibility) {
                isMineVisibility = false;
                mViewBinding.ivTeamType.setImageResource(R.mipmap.mine_team_close);
                mViewBinding.recyclerViewMineTeam.setVisibility(View.GONE);
            } else {
                mViewBinding.ivTeamType.setImageResource(R.mipmap.mine_team_on);
                isMineVisibility = true;
                mViewBinding.recyclerViewMineTeam.setVisibility(View.VISIBLE);
            }

        });
        mViewBinding.lyMineAdm.setOnClickListener((View.OnClickListener) v -> {
            if (isAdmMineVisibility) {
                isAdmMineVisibility = false;
                mViewBinding.ivAdmType.setImageResource(R.mipmap.mine_team_close);
                mViewBinding.recyclerViewMineAdm.setVisibility(View.GONE);
            } else {
                mViewBinding.ivAdmType.setImageResource(R.mipmap.mine_team_on);
                isAdmMineVisibility = true;
                mViewBinding.recyclerViewMineAdm.setVisibility(View.VISIBLE);
            }

        });
        // Both item handlers send the same three extras to the chat route, so the route path and
        // the keys groupId, groupName and groupAvatar are what the chat screen receives.
        mineCreateTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入群聊
                Bundle bundle = new Bundle();
                MyTeamGroupVoBean item = mineCreateTeamAdapter.getItem(position);
                bundle.putString("groupId", item.getV2TIMGroupInfo().getGroupID());
                bundle.putString("groupName", item.getV2TIMGroupInfo().getGroupName());
                bundle.putString("groupAvatar", item.getV2TIMGroupInfo().getFaceUrl());
                ARouter.getInstance().build("/teamleisurely/ui/RapidBlendingActivity")
                        .with(bundle)
                        .navigation();
            }
        });
        mineAdmTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入群聊
                Bundle bundle = new Bundle();
                MyTeamGroupVoBean item = mineAdmTeamAdapter.getItem(position);
                bundle.putString("groupId", item.getV2TIMGroupInfo().getGroupID());
                bundle.putString("groupName", item.getV2TIMGroupInfo().getGroupName());
                bundle.putString("groupAvatar", item.getV2TIMGroupInfo().getFaceUrl());
                ARouter.getInstance().build("/teamleisurely/ui/RapidBlendingActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initListener; after this, dismissal events no longer
        // trigger loadData, whose callback writes to mViewBinding.
        V2TIMManager.getInstance().removeGroupListener(v2TIMGroupListener);
    }


    /**
     * Only group dismissal is handled, and it refetches both lists instead of removing a single
     * item.
     */
    private V2TIMGroupListener v2TIMGroupListener = new V2TIMGroupListener() {

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            loadData();
        }
    };

    @Override
    public void showErrorView() {

    }

    @Override
    public void onGroupBubbleResult(Map<String, GroupBubbleBean> listMap) {
        // With a null or empty map no flag is touched, so items keep the showBubble value they
        // were built with. getJoinedGroupList passes null when there is no owned or administered
        // group, so the call just publishes the empty lists.
        if (listMap != null && !listMap.isEmpty()) {
            if (createList != null && !createList.isEmpty()) {
                for (MyTeamGroupVoBean myTeamGroupVo : createList) {
                    // An item gets a bubble only if its group ID is a key whose value is non-null
                    // and reports showBubble(). For example, map {A: on, B: off} over items A, B,
                    // C marks A true, B false and C false.
                    if (listMap.containsKey(myTeamGroupVo.getV2TIMGroupInfo().getGroupID())) {
                        GroupBubbleBean mGroupBubbleBean = listMap.get(myTeamGroupVo.getV2TIMGroupInfo().getGroupID());
                        if (mGroupBubbleBean != null && mGroupBubbleBean.showBubble()) {
                            myTeamGroupVo.setShowBubble(true);
                        } else {
                            myTeamGroupVo.setShowBubble(false);
                        }
                    } else {
                        myTeamGroupVo.setShowBubble(false);
                    }
                }
            }
            // Same matching for administered groups, against the same map.
            if (admList != null && !admList.isEmpty()) {
                for (MyTeamGroupVoBean myTeamGroupVo : admList) {
                    if (listMap.containsKey(myTeamGroupVo.getV2TIMGroupInfo().getGroupID())) {
                        GroupBubbleBean mGroupBubbleBean = listMap.get(myTeamGroupVo.getV2TIMGroupInfo().getGroupID());
                        if (mGroupBubbleBean != null && mGroupBubbleBean.showBubble()) {
                            myTeamGroupVo.setShowBubble(true);
                        } else {
                            myTeamGroupVo.setShowBubble(false);
                        }
                    } else {
                        myTeamGroupVo.setShowBubble(false);
                    }
                }
            }
        }
        // Adapters and counts are updated only here, after the bubble request answers or when no
        // request is made.
        mineCreateTeamAdapter.setNewData(createList);
        mineAdmTeamAdapter.setNewData(admList);
        mViewBinding.tvTeamNumber.setText(createList.size() + "");//我创建的群组数量
        mViewBinding.tvAdmConut.setText(admList.size() + "");//我管理的群组数量
    }

    /**
     * 获取加入过的群组
     */
    private void getJoinedGroupList() {
        LogUtil.d("getJoinedGroupList----我的团获取");
        // The lists are rebuilt inside the callback, so lists, counts and the create entry keep
        // their old state until the SDK answers; onError changes nothing.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                // A null result leaves the previous lists, counts and create entry as they were.
                if (Objects.isNull(v2TIMGroupInfos)) {
                    return;
                }
                List<String> list = new ArrayList<>();
                createList.clear();
                admList.clear();
                // Only groups of type "Public" are kept. Owners go to createList, admins to
                // admList, plain members are dropped, and each kept group's ID is collected for
                // the bubble request. For example, [Public owner A, Public member B, Work owner C,
                // Public admin D] gives createList [A], admList [D] and ids [A, D].
                for (int i = 0; i < v2TIMGroupInfos.size(); i++) {
                    int grade = v2TIMGroupInfos.get(i).getRole();
                    if (v2TIMGroupInfos.get(i).getGroupType().equals("Public")) {
                        if (grade == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                            //说明是群主
                            createList.add(new MyTeamGroupVoBean(v2TIMGroupInfos.get(i)));
                            list.add(v2TIMGroupInfos.get(i).getGroupID());
                        } else if (grade == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                            //说明是管理员
                            admList.add(new MyTeamGroupVoBean(v2TIMGroupInfos.get(i)));
                            list.add(v2TIMGroupInfos.get(i).getGroupID());
                        }
                    }
                }
                //没有创建或管理任何群聊时显示创建入口
                if (createList.size() > 0 || admList.size() > 0) {
                    mViewBinding.lyAddTeam.setVisibility(View.GONE);
                } else {
                    mViewBinding.lyAddTeam.setVisibility(View.VISIBLE);
                }
                // With at least one ID, the adapters update only when the presenter answers
                // through onGroupBubbleResult. Otherwise that method is called directly, so empty
                // lists and zero counts are still shown.
                if (!list.isEmpty()) {
                    Map<String, Object> requestMap = RequestBodyGenerate.getMap();
                    requestMap.put("groupIds", list);
                    mPresenter.requestGroupBubbleApi(requestMap);
                } else {
                    onGroupBubbleResult(null);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
