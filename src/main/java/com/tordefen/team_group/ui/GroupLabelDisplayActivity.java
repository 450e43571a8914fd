/*
 * Lists every label of a group on a page of its own. The labels arrive as the "groupLabels" extra;
 * GroupInfoActivity sends them with the category name first, followed by the trimmed tags. init
 * sets the title bar and hands the list to a GroupLabelAdapter on the RecyclerView. The page makes
 * no requests and takes no input beyond the back button, so initData, initListener and destroy
 * stay empty.
 */
package com.tordefen.team_group.ui;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.tordefen.team_group.adapter.GroupLabelAdapter;
import com.tordefen.team_group.contracts.GroupLabelDisplayContract;
import com.tordefen.team_group.databinding.ActivityGroupLabelDisplayBinding;
import com.tordefen.team_group.presenter.GroupLabelDisplayPresenter;

import java.util.ArrayList;

/**
 * 功能：展示群的全部标签
 */
@Route(path = "/teamgroup/GroupLabelDisplayActivity")
public class GroupLabelDisplayActivity extends BaseViewBindingActivity<GroupLabelDisplayPresenter, ActivityGroupLabelDisplayBinding>
        implements GroupLabelDisplayContract.View {

    @Autowired(name = "groupLabels")
    public ArrayList<String> groupLabels;

    @Override
    public ActivityGroupLabelDisplayBinding getViewBinding() {
        return ActivityGroupLabelDisplayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupLabelDisplayPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        mViewBinding.titleBar.setTitleText("团标签");
        mViewBinding.titleBar.setBackListener(mBackClickListener);
        // The injection in onCreate filled groupLabels; without the extra the list stays empty.
        mViewBinding.rvLabels.setAdapter(new GroupLabelAdapter(groupLabels != null ? groupLabels : new ArrayList<String>()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void destroy() {

    }
}
