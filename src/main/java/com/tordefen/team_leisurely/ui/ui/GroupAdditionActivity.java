/*
 * Shows a group's profile to a user who is not a member and lets them apply to join. initData asks
 * the presenter for the group info and the charge settings. onGroupInfoSuccess fills the header,
 * tags, video and the join button, and onSnsChargeSuccess updates the charge fields that the join
 * button reads. Both callbacks write chargeAmount, isChargeJoin and isJoin, so whichever runs
 * later decides them. A charged group that needs no approval is joined here by paying from the
 * balance, while any other group goes to the join-request screen. initData runs again on each
 * onRestart, and a PayDetailEvent re-requests the charge settings.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.VideoFragment;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SoftInputUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.ShareDialog;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityGroupAdditionBinding;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.GroupAdditionContract;
import com.tordefen.team_leisurely.ui.presenter.GroupAdditionPresenter;
import com.tordefen.team_leisurely.ui.view.GroupPayTipsDialog;
import com.tordefen.team_leisurely.ui.view.TeamReportDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAdditionActivity extends BaseViewBindingActivity<GroupAdditionPresenter, ActivityGroupAdditionBinding> implements GroupAdditionContract.View {

    /**
     * Set from the intent only when the extra is present; when true, a paid join request describes
     * the applicant as recommended by friendName.
     */
    private boolean isFriendRecomm; // 好友推荐 进入群
    private String friendName = "";       // 好友推荐人名

    /**
     * groupId comes from the intent, and the other strings from onGroupInfoSuccess. groupName,
     * groupAvatar, createTime, notice and weal are read when a card is clicked, so the welfare
     * screens get the most recently loaded values.
     */
    private String groupId = "";
    private String groupName = "";
    private String groupAvatar = "";
    private String createTime = "";
    private String notice = "";  // 公告
    private String weal = "";    // 福利
    /**
     * Owner user id taken from the group info and sent as beUserId when the group is reported; it
     * stays 0 until the info has loaded.
     */
    private long headId = 0;
    private TeamReportDialog teamReportDialog;

    // sns
    private boolean isChargeJoin; // 是否设置收费加群
    /**
     * chargeAmount, isChargeJoin and isJoin together choose the join path: the paid direct join
     * happens only when charging is on and approval is off.
     */
    private int chargeAmount; // 收费金额
    private boolean isJoin; // 是否需要审批
    private GroupPayTipsDialog groupPayTipsDialog;
    /**
     * Balance reported with the charge settings; it is compared against chargeAmount before a paid
     * join is sent.
     */
    private double usableAmount;

    @Override
    public ActivityGroupAdditionBinding getViewBinding() {
        return ActivityGroupAdditionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Registering here is paired with the unregister in destroy, so onPayRefreshEvent only
        // runs while this screen exists.
        EventBusUtils.getIntance().register(this);
        mPresenter = new GroupAdditionPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        setStatus(false);
        // Pushes the back and more icons down by the status bar height. Each call adds the height
        // again, so it must run only once, from init.
        updateSomeWidgetMarginTopWithStatusBarHeight();

        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        // The hasExtra checks keep the defaults (false and an empty name) when the screen is
        // opened without a recommendation.
        if (intent.hasExtra("KEY_BUNDLE_IS_FRIEND_RECOMM")) {
            isFriendRecomm = intent.getBooleanExtra("KEY_BUNDLE_IS_FRIEND_RECOMM", false);
        }
        if (intent.hasExtra("KEY_BUNLDE_FRIEND_NAME")) {
            friendName = intent.getStringExtra("KEY_BUNLDE_FRIEND_NAME");
        }
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void initData() {
        // Both requests use a groupId map built by params(); without a presenter nothing is
        // loaded.
        if (mPresenter != null) {
            mPresenter.getFindGroupInfoInfoApi(params());
            requestSnsCharge();
        }
    }

    @Override
    protected void onRestart() {
        // Reloads group and charge info when the user comes back, for example from the
        // join-request or pay screen, so the join button shows a request just sent or a completed
        // join.
        super.onRestart();
        initData();
    }

    @Override
    public void initListener() {
        mViewBinding.ivInnerGroupInfoBack.setOnClickListener(mBackClickListener);
        // Type "1" opens the welfare screen with the announcement text, and type "2" below opens
        // it with the welfare text.
        mViewBinding.cvDelegation.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/teamleisurely/ui/GroupWelfareActivity")
                    .withString("groupName", groupName)
                    .withString("groupAvatar", groupAvatar)
                    .withString("createTime", createTime)
                    .withString("type", "1")
                    .withString("content", notice)
                    .navigation();
        });
        mViewBinding.cvWelfare.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/teamleisurely/ui/GroupWelfareActivity")
                    .withString("groupName", groupName)
                    .withString("groupAvatar", groupAvatar)
                    .withString("createTime", createTime)
                    .withString("type", "2")
                    .withString("content", weal)
                    .navigation();
        });
        mViewBinding.ivInnerGroupInfoMore.setOnClickListener(v -> {
            showDialog();
        });
        mViewBinding.tvJumpGroup.setOnClickListener(v -> {
            // The button label doubles as state. Only the "申请加团" label lets a click through, and
            // onGroupInfoSuccess sets it when the user has neither joined nor applied.
            String groupText = mViewBinding.tvJumpGroup.getText().toString();
            if (!TextUtils.equals(groupText, "申请加团")) return;
            // Charged groups without approval go to the pay confirmation. Every other case,
            // including charged groups that need approval, opens JoinGroupActivity with the
            // recommendation extras.
            if (isChargeJoin && !isJoin) { // 收费加群且无需审批
                showGroupPayTipsDialog(chargeAmount);
            } else {
                ARouter.getInstance()
                        .build("/teamleisurely/ui/JoinGroupActivity")
                        .withBoolean("KEY_BUNDLE_IS_FRIEND_RECOMM", isFriendRecomm)
                        .withString("KEY_BUNLDE_FRIEND_NAME", friendName)
                        .withString("groupId", groupId)
                        .navigation();
            }

        });
    }

    /**
     * 请求sns收费配置
     */
    private void requestSnsCharge() {
        mPresenter.requestSnsCharge(params());
    }

    /**
     * Builds a new map from RequestBodyGenerate.getMap() with only groupId added; the group info
     * and charge requests both use it.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        return params;
    }

    private void updateSomeWidgetMarginTopWithStatusBarHeight() {
        ConstraintLayout.LayoutParams layoutParamsBack = (ConstraintLayout.LayoutParams) mViewBinding.ivInnerGroupInfoBack.getLayoutParams();
        layoutParamsBack.topMargin += getStatusBarHeights();
        mViewBinding.ivInnerGroupInfoBack.setLayoutParams(layoutParamsBack);
        ConstraintLayout.LayoutParams layoutParmasMore = (ConstraintLayout.LayoutParams) mViewBinding.ivInnerGroupInfoMore.getLayoutParams();
        layoutParmasMore.topMargin += getStatusBarHeights();
        mViewBinding.ivInnerGroupInfoMore.setLayoutParams(layoutParmasMore);
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> groupChargeBeans) {
        // Only the first entry is used, and a null or empty list leaves the previous charge values
        // in place.
        if (groupChargeBeans != null && groupChargeBeans.size() > 0) {
            GroupChargeBean groupChargeBean = groupChargeBeans.get(0);
            chargeAmount = groupChargeBean.getChargeAmount();
            // Each flag is on only for the value 1; any other value reads as off.
            isChargeJoin = groupChargeBean.getChargeState() == 1;
            isJoin = groupChargeBean.getJoinApprove() == 1;
            usableAmount = groupChargeBean.getUsableAmount();
        }
    }

    @Override
    public void onJoinSuccess() {
        ToastUtil.showShort("已发送请求");
        finish();
    }

    /**
     * 设置群头像预览
     *
     * @param groupAvatarUrl 群头像
     */
    private void setGroupAvatarClickListener(String groupAvatarUrl) {
        // With an empty avatar no click listener is set, so there is no preview.
        if (TextUtils.isEmpty(groupAvatarUrl)) {
            return;
        }
        mViewBinding.ivGroupInfoAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                ArrayList<String> paths = new ArrayList<>();
                // The stored avatar path is expanded to a full URL and passed to the preview
                // screen as a one-item list.
                paths.add(TeamCommonUtil.getFullImageUrl(groupAvatarUrl));
                bundle.putStringArrayList("previewPaths", paths);
                bundle.putBoolean("notSelf", false);
                IntentUtils.getIntance().intent(GroupAdditionActivity.this, PreviewPictureActivity.class, bundle);
            }
        });
    }

    @Override
    public void onGroupInfoSuccess(FindGroupInfoBean findGroupInfoBean) {
        if (findGroupInfoBean != null) {
            //加入状态：1已加入，2已申请
            int isJoin = findGroupInfoBean.isJoin();
            // The local isJoin is the membership status (1 joined, 2 applied, anything else open).
            // It hides the approval-flag field of the same name, so the field is written as
            // this.isJoin below.
            if (isJoin == 1) {
                mViewBinding.tvJumpGroup.setText("已加入");
                mViewBinding.tvJumpGroup.setBackgroundResource(R.drawable.shape_group_addition_applyed);
                mViewBinding.tvJumpGroup.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvJumpGroup.setVisibility(View.VISIBLE);
                if (isJoin == 2) {
                    mViewBinding.tvJumpGroup.setText("已申请");
                    mViewBinding.tvJumpGroup.setBackgroundResource(R.drawable.shape_group_addition_applyed);
                } else {
                    mViewBinding.tvJumpGroup.setText("申请加团");
                    mViewBinding.tvJumpGroup.setBackgroundResource(R.drawable.shape_group_addition_submit);
                }
            }
            // These overwrite the charge fields that onSnsChargeSuccess may already have set;
            // usableAmount is set only by that callback.
            isChargeJoin = findGroupInfoBean.getChargeState() == 1;
            chargeAmount = findGroupInfoBean.getChargeAmount();
            this.isJoin = findGroupInfoBean.getJoinApprove() == 1;
            //群背景
            if (findGroupInfoBean.getCoverUrl() != null) {
                String coverUrl = TeamCommonUtil.getFullImageUrl(findGroupInfoBean.getCoverUrl());
                GrideUtils.getInstance().loadImageWithNoPlaceholder(mViewBinding.ivGroupInfoBg, coverUrl);
            }
            //群头像
            if (findGroupInfoBean.getAvatar() != null) {
                // The raw avatar path is kept for the welfare screens and the preview listener,
                // while the image loader gets the full URL.
                groupAvatar = findGroupInfoBean.getAvatar();
                String avatar = TeamCommonUtil.getFullImageUrl(findGroupInfoBean.getAvatar());
                GrideUtils.getInstance().loadImageAvatar(avatar, mViewBinding.ivGroupInfoAvatar);
                // 设置群头像点击预览
                setGroupAvatarClickListener(groupAvatar);
            }
            //群名称
            if (!TextUtils.isEmpty(findGroupInfoBean.getGroupName())) {
                groupName = findGroupInfoBean.getGroupName();
                mViewBinding.tvGroupInfoGroupName.setText(groupName);
            }
            //公告
            if (!TextUtils.isEmpty(findGroupInfoBean.getNotice())) {
                // notice, weal and createTime change only when the new value is non-empty, so an
                // empty value in a later reload keeps the earlier text.
                notice = findGroupInfoBean.getNotice();
            }
            //福利
            if (!TextUtils.isEmpty(findGroupInfoBean.getWeal())) {
                weal = findGroupInfoBean.getWeal();
            }
            //创建时间
            if (!TextUtils.isEmpty(findGroupInfoBean.getCreateTime())) {
                createTime = findGroupInfoBean.getCreateTime();
            }
            //群号
            if (!TextUtils.isEmpty(findGroupInfoBean.getGroupId())) {
                // The pretty account wins when present. prettyAccount "8888" with groupId "123"
                // shows "团号:8888", and with no pretty account it shows "团号:123". If groupId is
                // empty, nothing is set.
                String accountText = !TextUtils.isEmpty(findGroupInfoBean.getPrettyAccount()) ? findGroupInfoBean.getPrettyAccount() :
                        findGroupInfoBean.getGroupId();
                mViewBinding.tvGroupInfoGroupNo.setText("团号:" + accountText);
            }
            //群人数
            mViewBinding.tvGroupMemberNumber.setText(findGroupInfoBean.getGroupMemberNum() + "人");
            //群简介
            if (!TextUtils.isEmpty(findGroupInfoBean.getIntro())) {
                mViewBinding.tvGroupGroupIntroduce.setText(findGroupInfoBean.getIntro());
            }
            //群标签
            LogUtil.d("tags===" + findGroupInfoBean.getTags());
            if (findGroupInfoBean.getTags() != null) {
                // Clearing first stops tags from piling up when onRestart reloads the info. The
                // category name always comes first, followed by the split tags.
                mViewBinding.flLabel.removeAllViews();
                addGroupTag(findGroupInfoBean.getCategoryName());
                handleGroupTags(findGroupInfoBean.getTags());
            }
            //群视频介绍
            if (!TextUtils.isEmpty(findGroupInfoBean.getVideoUrl())) {
                //存在视频
                handleVideoPlayerView(findGroupInfoBean);
            }
            headId = findGroupInfoBean.getUserId();
        }
    }

    /**
     * 处理群视频介绍的播放
     *
     * @param findGroupInfoBean
     */
    private void handleVideoPlayerView(FindGroupInfoBean findGroupInfoBean) {
        // The video fragment gets the video URL, an empty title and the preview image URL.
        Bundle bundle = new Bundle();
        // 传递路径
        bundle.putString("url", findGroupInfoBean.getVideoUrl());
        // 标题为空
        bundle.putString("title", "");
        bundle.putString("KEY_BUNDLE_VIDEO_PREVIEW_URL", findGroupInfoBean.getVideoPreviewUrl());
        VideoFragment videoFragment = VideoFragment.newInstance(bundle);
        // replace rather than add keeps one video fragment in the container across reloads, and
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(mViewBinding.cvGroupVideoContainer.getId(), videoFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 处理群标签
     *
     * @param tags 群标签
     */
    private void handleGroupTags(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            // Tags are comma-separated. "a,b" gives two chips and "a,,b" gives three with an empty
            // middle one. "a,b," gives two, because String.split drops trailing empty strings.
            String[] split = tags.split(",");
            if (split != null && split.length > 0) {
                for (String tag : split) {
                    addGroupTag(tag);
                }
            }
        }
    }

    /**
     * 添加群标签
     *
     * @param tag 添加群标签
     */
    private void addGroupTag(String tag) {
        ViewGroup parent = mViewBinding.flLabel;
        // The view is inflated with attachToRoot false and then added, so it gets the label
        // container's layout params; an empty tag keeps the layout's default text.
        TextView itemTextView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_addition_child, parent, false);
        if (!TextUtils.isEmpty(tag)) {
            itemTextView.setText(tag);
        }
        parent.addView(itemTextView);
    }

    private void showDialog() {
        // The dialog is created once and reused. Its listener is set again on each call, and both
        // buttons dismiss the dialog before sharing or reporting.
        if (teamReportDialog == null) {
            teamReportDialog = new TeamReportDialog(this);
        }
        teamReportDialog.setOnConfirmListener(new TeamReportDialog.OnConfirmListener() {
            @Override
            public void btnShare() {
                teamReportDialog.dismiss();
                showShareDialog();
            }

            @Override
            public void btnReport() {
                teamReportDialog.dismiss();
                jump2ReportUI();
            }
        });
        if (teamReportDialog != null) {
            teamReportDialog.show();
        }
    }

    /**
     * 加入收费提示
     */
    private void showGroupPayTipsDialog(int chargeAmount) {
        if (groupPayTipsDialog == null) {
            groupPayTipsDialog = new GroupPayTipsDialog(this);
        }
        groupPayTipsDialog.setOnClickListener(isConfirmed -> {
            // The balance is checked against the chargeAmount field, not the method parameter. For
            // example, usableAmount 50.0 against 30 sends the join request, while 20 against 30
            // opens the pay screen for a result with request code 10004.
            if (isConfirmed) {
                // 判断余额是否够
                if (usableAmount >= this.chargeAmount) {
                    SoftInputUtils.hideSoftInput(this);
                    // 请求接口加入群聊
                    List<?> list = Collections.singletonList(CacheUtil.getInstance().getUserId());
                    Map<String, Object> params = RequestBodyGenerate.getMap();
                    // The description names the recommender when the user came through a friend,
                    // and otherwise introduces the user by the cached user name; userIds holds
                    // only the current user.
                    params.put("description", isFriendRecomm ? friendName + " 推荐" : "我是" + CacheUtil.getInstance().getUserName());
                    params.put("groupId", groupId);
                    params.put("userIds", list);
                    mPresenter.getJoinGroupApi(params);
                } else {
                    // 去充值，余额不足
                    ARouter.getInstance().build("/team_pay/ui/PayActivity").navigation(this, 10004);
                }
            }
        });
        if (this.groupPayTipsDialog != null) {
            this.groupPayTipsDialog.show();
            // The parameter sets only the amount shown in the dialog.
            groupPayTipsDialog.setCoin(chargeAmount);
        }
    }

    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(this, 3, String.valueOf(groupId));
        shareDialog.show();
    }

    protected void jump2ReportUI() {
        // reportId is the group and beUserId is the owner from headId, which is 0 if the info
        // never loaded.
        ARouter.getInstance()
                .build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", groupId)
                .withInt("reportType", 3)
                .withLong("beUserId", headId)
                .navigation();
    }

    /**
     * 判断交易状态，如果已经交易成功，刷新收费配置
     *
     * @param refreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayRefreshEvent(PayDetailEvent refreshEvent) {
        if (refreshEvent == null) {
            return;
        }
        boolean isRefresh = refreshEvent.isRefresh();
        if (isRefresh) {
            // Only when the group needs no approval are the charge settings requested again, so
            // the balance used by a paid join reflects the payment.
            if (!isJoin) {
                requestSnsCharge();
            }
        }
    }
}
