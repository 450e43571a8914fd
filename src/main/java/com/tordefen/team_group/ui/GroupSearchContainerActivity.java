/*
 * Hosts the group mix search screen. init injects the route extras, builds the
 * /teamgroup/GroupMixSearchFragment route with searchKeyword, groupId and topicId, and places the
 * returned fragment in the container frame. Beyond that the activity only supplies a plain
 * PresenterNew and its binding.
 */
package com.tordefen.team_group.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.tordefen.team_group.databinding.ActivityGroupSearchContainerBinding;

/**
 *  搜索活动
 */
public class GroupSearchContainerActivity extends
        BaseViewBindingActivity<PresenterNew, ActivityGroupSearchContainerBinding>
        implements IBaseView {

    public String searchKeyword;
    public long topicId;
    public String groupId;

    @Override
    public ActivityGroupSearchContainerBinding getViewBinding() {
        return ActivityGroupSearchContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Injection must come before the route is built, since the fields are read right after; a
        // missing extra leaves null for strings or 0 for topicId.
        ARouter.getInstance().inject(this);
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/teamgroup/GroupMixSearchFragment")
                .withString("searchKeyword", searchKeyword)
                .withString("groupId", groupId)
                .withLong("topicId", topicId)
                .navigation();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace swaps out any fragment already in the frame rather than stacking a new one.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // at the cost of losing it on restore.
        fragmentManager.beginTransaction()
                .replace(mViewBinding.frameGroupSearchContainer.getId(), fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void destroy() {

    }
}
