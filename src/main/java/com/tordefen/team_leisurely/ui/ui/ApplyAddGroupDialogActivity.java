/*
 * Shows a dialog-style screen docked at the bottom with a group's avatar, name, number and join
 * state, and lets the user close it, start joining or open the group's pages. init injects the
 * router extras, sets the orientation, sizes the window and registers on the event bus, and
 * destroy unregisters it. initData reads mGroupBean without a null check, so the group extra must
 * already have been injected. The join state sets both the button text and its background. Either
 * onAddGroupResult or an ApplyAddGroupEvent for the same group id moves that state to 1 or 2.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityApplyAddGroupDialogBinding;
import com.tordefen.team_leisurely.ui.contract.ApplyAddGroupContract;
import com.tordefen.team_leisurely.ui.presenter.ApplyAddGroupPresenter;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

    public class ApplyAddGroupDialogActivity extends BaseViewBindingActivity<ApplyAddGroupPresenter, ActivityApplyAddGroupDialogBinding>
    implements ApplyAddGroupContract.View, CancelAdapt {

    /**
     * Set by the router injection in init from the "needLandOrientation" extra, and false when the
     * extra is absent.
     */
    public boolean mNeedLandOrientation;

    public GroupBean mGroupBean;

    @Override
    public ActivityApplyAddGroupDialogBinding getViewBinding() {
        return ActivityApplyAddGroupDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyAddGroupPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Injection must run before the orientation check, because it is what sets
        // mNeedLandOrientation and mGroupBean.
        ARouter.getInstance().inject(this);
        if (mNeedLandOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setActivityDialogSize();
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void initData() {
        //群头像
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(mGroupBean.getAvatar()), mViewBinding.ivDialogGroupAvatar);
        //群名称
        mViewBinding.tvDialogGroupName.setText(mGroupBean.getGroupName());
        //团号 优选账号
        mViewBinding.tvDialogGroupNo.setText(String.format("团号：%s", TextUtils.isEmpty(mGroupBean.getPrettyAccount()) ? mGroupBean.getGroupId() : mGroupBean.getPrettyAccount()));
        //团状态
        setGroupJoinState();
        
    }

    private void setGroupJoinState() {
        // State 0 shows the apply text on the active background, 1 shows joined and 2 shows
        // applied, both on the gray background; any other value, such as 3, gets the apply text on
        // the gray background.
        int joinState = mGroupBean.isJoin();
        mViewBinding.tvDialogApplyAddGroup.setText(joinState == 1 ? "已加入" : joinState == 2 ? "已申请" : "申请加团");
        mViewBinding.tvDialogApplyAddGroup.setBackgroundResource(joinState == 0 ? R.drawable.shape_dialog_apply_add_group_bg : R.drawable.shape_dialog_apply_add_group_gray_bg);
    }

    @Override
    public void initListener() {
        mViewBinding.ivDialogApplyAddGroupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBinding.tvDialogApplyAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 opens the join screen with the group id; taps in any other state do
                // nothing.
                if (mGroupBean.isJoin() == 0) {
                    ARouter.getInstance().build("/teamleisurely/ui/JoinGroupActivity")
                            .withString("groupId", mGroupBean.getGroupId())
                            .navigation();
                } else {
                    return;
                }
            }
        }); 
        mViewBinding.ivDialogGroupAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupBean == null) {
                    return;
                }
                // A joined group (state 1) opens its info page and any other state opens the
                // addition page; the dialog closes after either navigation.
                if (mGroupBean.isJoin() == 1) {
                    //跳转团信息
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity").withString("groupId", mGroupBean.getGroupId()).navigation();
                } else {
                    //跳转加团
                    ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity").withString("groupId", mGroupBean.getGroupId()).navigation();
                }
                finish();
            }
        });
    }

    @Override
    public boolean isConfigVerticalOrientation() {
        return false;
    }

    @Override
    public void onAddGroupResult(boolean needLoadGroupBean, String groupId, String msg) {
        hideDialog();
        if (needLoadGroupBean) {
            // On success the state becomes 2 if the group needs approval and 1 otherwise, and a
            // sticky ApplyAddGroupEvent carries the group id to other subscribers; the dialog
            // closes on both success and failure.
            mGroupBean.setJoin(mGroupBean.needJoinApprove() ? 2 : 1);
            setGroupJoinState();
            EventBusUtils.getIntance().eventSendStickyMsg(new ApplyAddGroupEvent(mGroupBean.getGroupId()));
            //申请成功后的提示
            ToastUtil.showSuccess("已发送申请");

        } else {
            ToastUtil.showError("申请失败," + msg);
        }
        finish();
    }

    /**
     * 改变对话框占比
     */
    private void setActivityDialogSize() {
        //获取Dialog Window的属性
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window spans the full screen width, sits at the bottom and has a fixed height of 181
        // dp converted to pixels.
        p.width = dm.widthPixels;
        p.gravity = Gravity.BOTTOM;
        p.height = DensityUtils.dip2px(this, 181);
        getWindow().setAttributes(p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveApplyAddGroupSuccessEvent(ApplyAddGroupEvent event) {
        // Only an event for the shown group changes its state, using the same approval rule as
        // onAddGroupResult.
        if (TextUtils.equals(event.getGroupId(), mGroupBean.getGroupId())) {
            mGroupBean.setJoin(mGroupBean.needJoinApprove() ? 2 : 1);
            setGroupJoinState();
        }
    }
}
