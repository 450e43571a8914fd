/*
 * Shows a group's detail page. initData asks the presenter for the group by groupId, and
 * showGroupInfo fills in the header, member count, intro, notice, weal, labels and optional video
 * from the returned GroupInfoBean. That bean is kept in mGroupInfoBean and the parsed labels in
 * mGroupLabels, and later clicks read both. The welfare jumps wait until the bean exists, the
 * more-label arrow opens the full label page, and the more button opens a bottom sheet whose
 * callbacks share or report the group.
 */
package com.tordefen.team_group.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.VideoFragment;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_group.R;
import com.tordefen.team_group.bean.GroupInfoBean;
import com.tordefen.team_group.contracts.GroupInfoContract;
import com.tordefen.team_group.databinding.ActivityGroupInfoBinding;
import com.tordefen.team_group.presenter.GroupInfoPresenter;
import com.tordefen.team_group.widget.GroupInfoBottomOptionView;

import java.util.ArrayList;

/**
 * 功能：群详情(团信息)
 * 1、头部是群背景、群头像、群名称和团号
 * 2、中间展示群人数、群简介、群标签、群视频介绍
 * 3、底部是员工守则和群福利；右上角更多可以分享和举报
 */
@Route(path = "/teamgroup/GroupInfoActivity")
public class GroupInfoActivity extends BaseViewBindingActivity<GroupInfoPresenter, ActivityGroupInfoBinding>
        implements GroupInfoContract.View, GroupInfoBottomOptionView.OnViewClickCallback {

    /**
     * Labels shown inline; the rest are on the label page behind the more arrow.
     */
    private static final int MAX_INLINE_LABELS = 3;

    /**
     * Besides keying the info request, this id is sent as the share target, the report id and the
     * welfare page's groupId.
     */
    @Autowired(name = "groupId")
    public String groupId;

    /**
     * Null until showGroupInfo runs. jump2GroupWelfare and onGroupReportedClick both check it
     * before reading from it.
     */
    private GroupInfoBean mGroupInfoBean;
    /**
     * Category name first, then the tags, as the label page shows them.
     */
    private final ArrayList<String> mGroupLabels = new ArrayList<>();
    /**
     * Created on the first tap of the more button and reused on later taps, so the sheet is built
     * only once.
     */
    private GroupInfoBottomOptionView mGroupInfoBottomOptionView;

    @Override
    public ActivityGroupInfoBinding getViewBinding() {
        return ActivityGroupInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupInfoPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // groupId was injected in onCreate, before initPresenter.
        updateSomeWidgetMarginTopWithStatusBarHeight();
    }

    /**
     * Both buttons keep their layout margin and gain getStatusBarHeights(). For example, 12 px
     * plus a 24 px status bar gives 36 px.
     */
    private void updateSomeWidgetMarginTopWithStatusBarHeight() {
        // Runs once from init: the += would stack on a second call.
        ConstraintLayout.LayoutParams layoutParamsBack = (ConstraintLayout.LayoutParams) mViewBinding.ivInnerGroupInfoBack.getLayoutParams();
        layoutParamsBack.topMargin += getStatusBarHeights();
        mViewBinding.ivInnerGroupInfoBack.setLayoutParams(layoutParamsBack);
        ConstraintLayout.LayoutParams layoutParamsMore = (ConstraintLayout.LayoutParams) mViewBinding.ivInnerGroupInfoMore.getLayoutParams();
        layoutParamsMore.topMargin += getStatusBarHeights();
        mViewBinding.ivInnerGroupInfoMore.setLayoutParams(layoutParamsMore);
    }

    @Override
    public void initData() {
        //请求群信息
        mPresenter.getGroupInfoByGroupIdApi(groupId);
    }

    @Override
    public void initListener() {
        mViewBinding.ivInnerGroupInfoBack.setOnClickListener(mBackClickListener);
        mViewBinding.ivInnerGroupInfoMore.setOnClickListener(v -> {
            if (mGroupInfoBottomOptionView == null) {
                mGroupInfoBottomOptionView = new GroupInfoBottomOptionView(this, this);
            }
            mGroupInfoBottomOptionView.show();
        });
        //全部标签
        mViewBinding.ivGroupMoreLabel.setOnClickListener(v -> {
            // The list is empty before showGroupInfo runs or when the group has no category and no
            // tags; the tap then does nothing.
            if (!mGroupLabels.isEmpty()) {
                ARouter.getInstance().build("/teamgroup/GroupLabelDisplayActivity")
                        .withSerializable("groupLabels", mGroupLabels)
                        .navigation();
            }
        });
        //员工守则
        mViewBinding.tvMemberNeedKnow.setOnClickListener(v -> jump2GroupWelfare("1"));
        //群福利
        mViewBinding.tvMemberWeal.setOnClickListener(v -> jump2GroupWelfare("2"));
    }

    /**
     * type "1" shows the notice (员工守则), "2" the weal (福利). Nothing opens before the info
     * has loaded.
     */
    private void jump2GroupWelfare(String type) {
        if (mGroupInfoBean == null) {
            return;
        }
        ARouter.getInstance()
                .build("/teamleisurely/ui/GroupWelfareActivity")
                .withString("groupId", groupId)
                .withString("groupName", mGroupInfoBean.getGroupName())
                .withString("groupAvatar", mGroupInfoBean.getAvatar())
                .withString("createTime", mGroupInfoBean.getCreateTime())
                .withString("type", type)
                .withString("content", "1".equals(type) ? mGroupInfoBean.getNotice() : mGroupInfoBean.getWeal())
                .navigation();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showGroupInfo(GroupInfoBean groupInfoBean) {
        hideDialog();
        // Kept for the welfare and report clicks, which fire after this method returns.
        this.mGroupInfoBean = groupInfoBean;
        //群背景
        GrideUtils.getInstance().loadImageWithNoPlaceholder(mViewBinding.ivGroupInfoBg, groupInfoBean.getCoverUrl());
        //群头像
        GrideUtils.getInstance().loadImageAvatar(groupInfoBean.getAvatar(), mViewBinding.ivGroupInfoAvatar);
        mViewBinding.tvGroupInfoGroupName.setText(groupInfoBean.getGroupName());
        //团号：靓号优先
        mViewBinding.tvGroupInfoGroupNo.setText("团号:" + (!TextUtils.isEmpty(groupInfoBean.getPrettyAccount())
                ? groupInfoBean.getPrettyAccount() : groupInfoBean.getGroupId()));
        //群人数
        mViewBinding.tvGroupMemberNumber.setText(groupInfoBean.getGroupMemberNum() + "人");
        //群简介
        mViewBinding.tvGroupGroupIntroduce.setText(groupInfoBean.getIntro());
        //员工守则、福利
        mViewBinding.tvMemberNeedKnow.setText(groupInfoBean.getNotice());
        mViewBinding.tvMemberWeal.setText(groupInfoBean.getWeal());
        //群标签
        handleGroupLabels(groupInfoBean);
        //群视频介绍
        if (!TextUtils.isEmpty(groupInfoBean.getVideoUrl())) {
            // Without a video URL the container is hidden, so no VideoFragment is created.
            handleVideoPlayerView(groupInfoBean);
        } else {
            mViewBinding.cvGroupVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 处理群标签：分类在前，标签以逗号分隔
     */
    private void handleGroupLabels(GroupInfoBean groupInfoBean) {
        // Cleared first because showGroupInfo can run more than once; without it, the labels from
        // a second response would be appended to the first.
        mGroupLabels.clear();
        if (!TextUtils.isEmpty(groupInfoBean.getCategoryName())) {
            mGroupLabels.add(groupInfoBean.getCategoryName());
        }
        // Tags are split on commas, trimmed, and blank pieces are dropped. For example, category
        // "运动" with tags "篮球, ,足球" gives the list [运动, 篮球, 足球].
        for (String tag : groupInfoBean.getTags().split(",")) {
            if (!TextUtils.isEmpty(tag.trim())) {
                mGroupLabels.add(tag.trim());
            }
        }
        // Old chips are removed before the new ones are added, which keeps a repeated call from
        // stacking duplicates.
        mViewBinding.llGroupInfoLabelContainer.removeAllViews();
        // At most MAX_INLINE_LABELS chips are inflated. With five labels, three chips show and the
        // more arrow becomes visible.
        for (int i = 0; i < mGroupLabels.size() && i < MAX_INLINE_LABELS; i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_group_label,
                    mViewBinding.llGroupInfoLabelContainer, false);
            ((TextView) itemView.findViewById(R.id.tv_group_label)).setText(mGroupLabels.get(i));
            mViewBinding.llGroupInfoLabelContainer.addView(itemView);
        }
        //没有标签时显示占位文字
        mViewBinding.tvGroupLabelHolder.setVisibility(mGroupLabels.isEmpty() ? View.VISIBLE : View.GONE);
        // With exactly three labels, all three are shown inline and the arrow stays hidden, since
        // nothing is left for the label page.
        mViewBinding.ivGroupMoreLabel.setVisibility(mGroupLabels.size() > MAX_INLINE_LABELS ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理群视频介绍的播放
     */
    private void handleVideoPlayerView(GroupInfoBean groupInfoBean) {
        mViewBinding.cvGroupVideoContainer.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("url", groupInfoBean.getVideoUrl());
        // The title is passed empty, so the player gets no caption.
        bundle.putString("title", "");
        bundle.putString("KEY_BUNDLE_VIDEO_PREVIEW_URL", groupInfoBean.getVideoPreviewUrl());
        // replace swaps out any VideoFragment from an earlier call instead of stacking another
        // one. commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, at the cost of the transaction being lost if that state is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(mViewBinding.cvGroupVideoContainer.getId(), VideoFragment.newInstance(bundle))
                .commitAllowingStateLoss();
    }

    @Override
    public void showErrorView(String errorMsg) {
        hideDialog();
        // Only a toast is shown. mGroupInfoBean stays as it was, so the welfare jumps remain
        // blocked if nothing has loaded.
        ToastUtil.showError(errorMsg);
    }

    /**
     * 分享：群的分享类型为3
     */
    @Override
    public void onShareClick() {
        showSharePop(3, groupId);
    }

    /**
     * 举报：被举报人是群主
     */
    @Override
    public void onGroupReportedClick() {
        // Uses report type 3 with the group id as reportId; beUserId is 0 while the info has not
        // loaded.
        ARouter.getInstance()
                .build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", groupId)
                .withInt("reportType", 3)
                .withLong("beUserId", mGroupInfoBean != null ? mGroupInfoBean.getUserId() : 0)
                .navigation();
    }
}
