/*
 * Shows two groups side by side, a claimer group on the left and an accept group on the right,
 * each with avatar, name and a join button, and lets the user apply to join either. The screen
 * receives either a ready GroupMixBean or only a group id. With only an id, it asks
 * LeisurelyChatLookDetailPresenter for the detail, and showOnMixGroupView then stores the bean and
 * reruns the view and listener setup. Join applications go through ApplyAddGroupPresenter, and on
 * failure onAddGroupResult undoes the button change made before the request.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityOnlookerGroupMixEndBinding;
import com.tordefen.team_leisurely.ui.bean.GroupLookBean;
import com.tordefen.team_leisurely.ui.bean.GroupMixBean;
import com.tordefen.team_leisurely.ui.contract.ApplyAddGroupContract;
import com.tordefen.team_leisurely.ui.contract.LeisurelyChatLookDetailContract;
import com.tordefen.team_leisurely.ui.presenter.ApplyAddGroupPresenter;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyChatLookDetailPresenter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements both view contracts: mPresenter handles join applications, while the detail presenter
 * is kept separately in mLeisurelyChatLookPresenter.
 */
public class OnlookerGroupMixEndActivity extends BaseViewBindingActivity<ApplyAddGroupPresenter, ActivityOnlookerGroupMixEndBinding>
        implements ApplyAddGroupContract.View, LeisurelyChatLookDetailContract.View {

    /**
     * Filled by route injection in init from the extra "groupLookBean"; when it is null, the
     * screen falls back to mGroupId.
     */
    @Autowired(name = "groupLookBean")
    public GroupMixBean mGroupMixBean; //传入的是Bean
    @Autowired(name = "groupId")
    public String mGroupId; //传入的是id
    private LeisurelyChatLookDetailPresenter mLeisurelyChatLookPresenter;
    /**
     * Set only when a detail request starts, so showOnMixGroupView can log the request's
     * round-trip time in milliseconds.
     */
    private long startTime;

    @Override
    public ActivityOnlookerGroupMixEndBinding getViewBinding() {
        return ActivityOnlookerGroupMixEndBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyAddGroupPresenter(this);
        mLeisurelyChatLookPresenter = new LeisurelyChatLookDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void init() {
        // initDataProxy and initApplyAddGroupListenerProxy read the injected fields, so injection
        // has to come before them; otherwise both fields stay null and nothing is shown or
        // requested.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        initDataProxy();
    }

    /**
     * With a bean, it renders both sides; without one, it starts the detail request, and if the id
     * is also empty it does nothing. Each side is drawn only when its group is non-null, so a
     * missing side keeps its layout defaults.
     */
    private void initDataProxy() {
        if (mGroupMixBean == null) {
            // 只有群id时，先请求详情，结果在 showOnMixGroupView 中回填
            startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(mGroupId)) {
                Map<String, Object> map = RequestBodyGenerate.getMap();
                map.put("groupId", mGroupId);
                mLeisurelyChatLookPresenter.requestOnMixGroupDetailApi(map);
            }
        } else {
            // The info block becomes visible only once there is a bean to fill it.
            mViewBinding.llOnlookerGroupMixInfo.setVisibility(View.VISIBLE);
            if (mGroupMixBean.getClaimerGroup() != null) {
                GrideUtils.getInstance().loadImageAvatarGroup(TeamCommonUtil.getFullImageUrl(mGroupMixBean.getClaimerGroup().getAvatar()),
                        mViewBinding.ivLeftGroupAvatar);
                mViewBinding.tvLeftGroupName.setText(mGroupMixBean.getClaimerGroup().getGroupName());
                setJoinState(mGroupMixBean.getClaimerGroup(), true);
            }
            if (mGroupMixBean.getAcceptGroup() != null) {
                GrideUtils.getInstance().loadImageAvatarGroup(TeamCommonUtil.getFullImageUrl(mGroupMixBean.getAcceptGroup().getAvatar()),
                        mViewBinding.ivRightGroupAvatar);
                mViewBinding.tvRightGroupName.setText(mGroupMixBean.getAcceptGroup().getGroupName());
                setJoinState(mGroupMixBean.getAcceptGroup(), false);
            }
        }
    }

    /**
     * Maps isJoin to button text and colour: 1 gives "joined", 0 gives "apply to join", and any
     * other value (2 is set while approval is pending) gives "applied". Only 0 uses the orange
     * background; for example, isJoin 2 shows "applied" on green.
     */
    private void setJoinState(GroupBean groupBean, boolean isLeft) {
        int isJoin = groupBean.isJoin();
        String joinState = isJoin == 1 ? "已加入" : (isJoin == 0 ? "申请加入" : "已申请");
        if (isLeft) {
            mViewBinding.btnLeftGroupApply.setText(joinState);
            mViewBinding.btnLeftGroupApply.setBackgroundResource(isJoin == 0 ? R.drawable.shape_orange_apply : R.drawable.shape_gree_apply);
        } else {
            mViewBinding.btnRightGroupApply.setText(joinState);
            mViewBinding.btnRightGroupApply.setBackgroundResource(isJoin == 0 ? R.drawable.shape_orange_apply : R.drawable.shape_gree_apply);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.btnBack.setOnClickListener(mBackClickListener);
        initApplyAddGroupListenerProxy();
    }

    /**
     * Listeners need the bean, so with only a group id this returns early, and showOnMixGroupView
     * calls it again once the detail arrives. Tapping a group's area opens its info page by group
     * id. The apply button gets a listener only if that group is unjoined at the moment this runs.
     */
    private void initApplyAddGroupListenerProxy() {
        if (mGroupMixBean == null) {
            return;
        }
        GroupBean claimerGroup = mGroupMixBean.getClaimerGroup();
        if (claimerGroup != null) {
            mViewBinding.llLeftGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                            .withString("groupId", claimerGroup.getGroupId())
                            .navigation();
                }
            });
            // 仅未加入(0)时可点击申请
            if (claimerGroup.isJoin() == 0) {
                mViewBinding.btnLeftGroupApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading flag blocks repeated taps while a request is pending. It is
                        // cleared only on failure in onAddGroupResult, so after a successful
                        // apply, further taps do nothing.
                        if (claimerGroup.isRequestLoading()) {
                            return;
                        }
                        claimerGroup.setRequestLoading(true);
                        // Updates the button before the request: a group needing approval moves to
                        // 2 (shown as "applied"), otherwise to 1 (shown as "joined").
                        claimerGroup.setJoin(claimerGroup.needJoinApprove() ? 2 : 1);
                        setJoinState(claimerGroup, true);
                        // The application covers only the cached current user and uses a fixed
                        // greeting as its description.
                        List<String> userIds = Collections.singletonList(CacheUtil.getInstance().getUserIdStr());
                        Map<String, Object> map = RequestBodyGenerate.getMap();
                        map.put("description", "大家好，让我进群吧");
                        map.put("groupId", claimerGroup.getGroupId());
                        map.put("userIds", userIds);
                        mPresenter.requestApplyAddGroupApi(map);
                    }
                });
            }
        }
        GroupBean acceptGroup = mGroupMixBean.getAcceptGroup();
        if (acceptGroup != null) {
            mViewBinding.llRightGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                            .withString("groupId", acceptGroup.getGroupId())
                            .navigation();
                }
            });
            // 仅未加入(0)时可点击申请
            if (acceptGroup.isJoin() == 0) {
                // Same flow as the left button, but it updates the right-hand views.
                mViewBinding.btnRightGroupApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (acceptGroup.isRequestLoading()) {
                            return;
                        }
                        acceptGroup.setRequestLoading(true);
                        acceptGroup.setJoin(acceptGroup.needJoinApprove() ? 2 : 1);
                        setJoinState(acceptGroup, false);
                        List<String> userIds = Collections.singletonList(CacheUtil.getInstance().getUserIdStr());
                        Map<String, Object> map = RequestBodyGenerate.getMap();
                        map.put("description", "大家好，让我进群吧");
                        map.put("groupId", acceptGroup.getGroupId());
                        map.put("userIds", userIds);
                        mPresenter.requestApplyAddGroupApi(map);
                    }
                });
            }
        }
    }

    /**
     * Only failures are handled. The returned group id decides which side is reset to 0 and
     * unlocked; if both sides had the same id, only the left side would be reset because of the
     * else-if.
     */
    @Override
    public void onAddGroupResult(boolean isSuccess, String groupId, String message) {
        //申请失败之后恢复状态
        if (!isSuccess) {
            ToastUtil.showError("申请失败," + message);
            if (mGroupMixBean == null) {
                return;
            }
            GroupBean claimerGroup = mGroupMixBean.getClaimerGroup();
            GroupBean acceptGroup = mGroupMixBean.getAcceptGroup();
            if (claimerGroup != null && TextUtils.equals(claimerGroup.getGroupId(), groupId)) {
                claimerGroup.setJoin(0);
                claimerGroup.setRequestLoading(false);
                setJoinState(claimerGroup, true);
            } else if (acceptGroup != null && TextUtils.equals(acceptGroup.getGroupId(), groupId)) {
                acceptGroup.setJoin(0);
                acceptGroup.setRequestLoading(false);
                setJoinState(acceptGroup, false);
            }
        }
    }

    /**
     * Required by the detail contract; this screen only requests the mix detail, so this stays
     * empty.
     */
    @Override
    public void showOnLookGroupView(GroupLookBean groupLookBean) {

    }

    @Override
    public void showOnMixGroupView(GroupMixBean groupMixBean) {
        // Time elapsed since startTime, logged for the detail request.
        LogUtil.d("团交融接口响应时间----" + (System.currentTimeMillis() - startTime));
        mViewBinding.llOnlookerGroupMixInfo.setVisibility(View.VISIBLE);
        // Storing the bean first makes initDataProxy take its render branch instead of requesting
        // the detail again.
        mGroupMixBean = groupMixBean;
        initDataProxy();
        initApplyAddGroupListenerProxy();
    }
}
