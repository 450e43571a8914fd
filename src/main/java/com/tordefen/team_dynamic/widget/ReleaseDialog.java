/*
 * Bottom dialog for choosing who can see a new post: everyone, all groups, friends, or only
 * selected groups. initViews fills four ReleasePopView rows with titles and descriptions and marks
 * the public row at start. Clicking a row marks only that row, reports its code (1 to 4) through
 * PopCallBack and dismisses the dialog. setGroups puts the chosen groups' avatars on the
 * selected-groups row.
 */
package com.tordefen.team_dynamic.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.almevan.team_common.base.dialog.BaseBottomDialog;
import com.almevan.team_common.bean.message.ChooseBean;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.databinding.PopReleaseBinding;

import java.util.List;

/**
 * 发布动弹弹窗
 */
public class ReleaseDialog extends BaseBottomDialog<PopReleaseBinding> {

    public ReleaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // The back icon closes the dialog without calling the callback.
        mViewBinding.ivPopBack.setOnClickListener(v -> dismiss());
        initData();
        initListener();
    }

    @Override
    protected void initEvents() {

    }

    private void initData() {
        mViewBinding.rpvPublic.setTitle(getContext().getString(R.string.release_pop_public));
        // Titles come from string resources, but the descriptions are literal Chinese strings.
        mViewBinding.rpvPublic.setDesc("所有人可见");
        // The public row starts as the marked option.
        mViewBinding.rpvPublic.showSelectView(true);
        mViewBinding.rpvGroup.setTitle(getContext().getString(R.string.release_pop_group));
        mViewBinding.rpvGroup.setDesc("所有团的团友可见");
        mViewBinding.rpvFriend.setTitle(getContext().getString(R.string.release_pop_friend));
        mViewBinding.rpvFriend.setDesc("添加的好友可见");
        mViewBinding.rpvGroupMore.setTitle(getContext().getResources().getString(R.string.release_pop_group_more));
        mViewBinding.rpvGroupMore.setDesc("仅选中团的团友可以可见");
    }


    /**
     * 设置小队
     *
     * @param groups
     */
    public void setGroups(List<ChooseBean> groups) {
        // A null or empty list is ignored. Otherwise the row shows the avatars and its own mark,
        // without changing the other rows.
        mViewBinding.rpvGroupMore.setHeaders(groups);
    }


    private void initListener() {
        // Code 1; the row's avatar strip on the selected-groups row is hidden because a group
        // selection no longer applies.
        mViewBinding.rpvPublic.setOnClickListener(v -> {
            mViewBinding.rpvPublic.showSelectView(true);
            mViewBinding.rpvGroup.showSelectView(false);
            mViewBinding.rpvFriend.showSelectView(false);
            mViewBinding.rpvGroupMore.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(1);
            }
            mViewBinding.rpvGroupMore.showHeaderLayout(false);
            dismiss();
        });
        // Code 2, with the same mark handling and avatar-strip hiding as the public row.
        mViewBinding.rpvGroup.setOnClickListener(v -> {
            mViewBinding.rpvGroup.showSelectView(true);
            mViewBinding.rpvPublic.showSelectView(false);
            mViewBinding.rpvFriend.showSelectView(false);
            mViewBinding.rpvGroupMore.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(2);
            }
            mViewBinding.rpvGroupMore.showHeaderLayout(false);
            dismiss();
        });
        // Code 3, with the same mark handling and avatar-strip hiding as the public row.
        mViewBinding.rpvFriend.setOnClickListener(v -> {
            mViewBinding.rpvFriend.showSelectView(true);
            mViewBinding.rpvPublic.showSelectView(false);
            mViewBinding.rpvGroup.showSelectView(false);
            mViewBinding.rpvGroupMore.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(3);
            }
            mViewBinding.rpvGroupMore.showHeaderLayout(false);
            dismiss();
        });
        // Code 4; the avatar strip is left as it is, because this choice is the one that uses it.
        mViewBinding.rpvGroupMore.setOnClickListener(v -> {
            mViewBinding.rpvGroupMore.showSelectView(true);
            mViewBinding.rpvPublic.showSelectView(false);
            mViewBinding.rpvGroup.showSelectView(false);
            mViewBinding.rpvFriend.showSelectView(false);
            if (callBack != null) {
                callBack.onCallBack(4);
            }
            dismiss();
        });
    }

    /**
     * Receives the row code as a boxed Integer through its Object parameter; when null, clicks
     * only update the marks and dismiss.
     */
    private ReleasePopView.PopCallBack callBack;

    public void setCallBack(ReleasePopView.PopCallBack callBack) {
        this.callBack = callBack;
    }
}
