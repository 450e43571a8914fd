/*
 * Shows an onlooker one group's avatar and name, with a join button whose label and color follow
 * the group's join state. The group data either arrives ready-made in the routed extras that
 * ARouter.inject fills in init, or, given only a group ID, is requested from
 * LeisurelyChatLookDetailPresenter. That answer lands in showOnLookGroupView, which reruns display
 * and listener setup. Join state moves forward on the EventBus success event and back to 0 when
 * onAddGroupResult reports failure. The EventBus registration starts in init and ends in destroy.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityOnlookerGroupChatEndBinding;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;
import com.tordefen.team_leisurely.ui.contract.ApplyAddGroupContract;
import com.tordefen.team_leisurely.ui.contract.LeisurelyChatLookDetailContract;
import com.tordefen.team_leisurely.ui.presenter.ApplyAddGroupPresenter;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyChatLookDetailPresenter;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游客状态显示群聊数据
 */
public class OnlookerGroupChatEndActivity extends BaseViewBindingActivity<ApplyAddGroupPresenter, ActivityOnlookerGroupChatEndBinding> implements ApplyAddGroupContract.View, LeisurelyChatLookDetailContract.View {
    /**
     * Set from the "groupLookBean" extra or later by showOnLookGroupView; null means no group
     * detail is available yet.
     */
    public GroupLookBean mGroupLookBean;
    /**
     * Group ID from the "groupId" extra, used only to request details when no bean was passed.
     */
    public String mGroupId;
    /**
     * Serves the detail request, while mPresenter handles the join flow reported through
     * onAddGroupResult.
     */
    private LeisurelyChatLookDetailPresenter mLeisurelyChatLookPresenter;

    @Override
    public ActivityOnlookerGroupChatEndBinding getViewBinding() {
        return ActivityOnlookerGroupChatEndBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyAddGroupPresenter(this);
        mLeisurelyChatLookPresenter = new LeisurelyChatLookDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Injection fills mGroupLookBean and mGroupId, which initData and initListener branch on.
        ARouter.getInstance().inject(this);
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void initData() {
        initDataProxy();
    }

    private void initDataProxy() {
        // Without a bean, a detail request is sent only if a group ID is known; otherwise the
        // screen stays empty. In either case display is left to showOnLookGroupView.
        if (mGroupLookBean == null) {
            if (!TextUtils.isEmpty(mGroupId)) {
                Map<String, Object> requestMap = RequestBodyGenerate.getMap();
                requestMap.put("groupId", mGroupId);
                mLeisurelyChatLookPresenter.requestOnLookGroupDetailApi(requestMap);
            }
            return;
        }
        mViewBinding.llGroup.setVisibility(View.VISIBLE);
        if (mGroupLookBean.getRebaseGroupVo() != null) {
            GrideUtils.getInstance().loadImageAvatarGroup(
                    TeamCommonUtil.getFullImageUrl(mGroupLookBean.getRebaseGroupVo().getAvatar()),
                    mViewBinding.ivGroupAvatar);
            mViewBinding.tvGroupName.setText(mGroupLookBean.getRebaseGroupVo().getGroupName());
            setJoinState();
        }
    }

    private void setJoinState() {
        int joinState = mGroupLookBean.getRebaseGroupVo().isJoin();
        // isJoin maps 1 to joined and 0 to apply; any other value, such as the 2 set after an
        // application needing approval, reads as applied. Only state 0 gets the orange background.
        mViewBinding.btnApplyAddGroup.setText(joinState == 1 ? "已加入" : (joinState == 0 ? "申请加入" : "已申请"));
        mViewBinding.btnApplyAddGroup.setBackgroundResource(
                joinState == 0 ? R.drawable.shape_orange_apply : R.drawable.shape_gree_apply);
    }

    @Override
    public void initListener() {
        mViewBinding.btnBack.setOnClickListener(mBackClickListener);
        initApplyAddGroupListenerProxy();
    }

    private void initApplyAddGroupListenerProxy() {
        // Without the group data there is no ID to route to, so no listeners are set;
        // showOnLookGroupView calls this again once the data exists.
        if (mGroupLookBean == null || mGroupLookBean.getRebaseGroupVo() == null) {
            return;
        }
        mViewBinding.llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                        .withString("groupId", mGroupLookBean.getRebaseGroupVo().getGroupId())
                        .navigation();
            }
        });

        // The apply handler is attached only when the state is 0 at this moment. Later state
        // changes update the label through setJoinState but neither attach nor detach it.
        if (mGroupLookBean.getRebaseGroupVo().isJoin() == 0) {
            mViewBinding.btnApplyAddGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/teamleisurely/ui/JoinGroupActivity")
                            .withString("groupId", mGroupLookBean.getRebaseGroupVo().getGroupId())
                            .navigation();
                }
            });
        }
    }

    @Override
    public void onAddGroupResult(boolean isSuccess, String groupId, String error) {
        // The loading flag is cleared on either outcome, and a failure shows the error and resets
        // the state to 0 so the button reads apply again.
        mGroupLookBean.getRebaseGroupVo().setRequestLoading(false);
        if (!isSuccess) {
            ToastUtil.showError("申请失败," + error);
            mGroupLookBean.getRebaseGroupVo().setJoin(0);
            setJoinState();
        }
    }

    @Override
    public void showOnLookGroupView(GroupLookBean bean) {
        mViewBinding.llGroup.setVisibility(View.VISIBLE);
        this.mGroupLookBean = bean;
        initDataProxy();
        initApplyAddGroupListenerProxy();
    }

    @Override
    public void showOnMixGroupView(GroupMixBean bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveApplyAddGroupSuccessEvent(ApplyAddGroupEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        // Events that arrive before the group data loads are dropped, since there is no state to
        // update.
        if (mGroupLookBean == null || mGroupLookBean.getRebaseGroupVo() == null) {
            return;
        }
        // Events for other groups are ignored. For this group the state becomes 2 (applied) when
        // it needs approval, else 1 (joined).
        if (TextUtils.equals(event.getGroupId(), mGroupLookBean.getRebaseGroupVo().getGroupId())) {
            mGroupLookBean.getRebaseGroupVo().setJoin(mGroupLookBean.getRebaseGroupVo().needJoinApprove() ? 2 : 1);
            setJoinState();
        }
    }

}
