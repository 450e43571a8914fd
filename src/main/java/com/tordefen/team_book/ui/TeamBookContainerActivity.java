/*
 * Hosts a two-page ViewPager2 of the group's book fragments, with a title indicator kept in sync
 * in both directions. init reads the group id and sets up the title bar. initData builds the
 * fragments, gives them the group id, and attaches the adapter and the titles. initListener sends
 * tab taps to the pager and registers a page callback that moves the indicator; destroy
 * unregisters that callback.
 */
package com.tordefen.team_book.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.almevan.team_common.base.BaseFragmentPageAdapter;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.tordefen.team_book.databinding.ActivityTeamBookContainerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 团书库：团书吧、世界书吧两个 tab
 */
public class TeamBookContainerActivity extends BaseViewBindingSimpleActivity<ActivityTeamBookContainerBinding> {
    /**
     * 群id，转交给两个书吧页面
     */
    private String mGroupId;
    /**
     * Kept in a field so that the same instance registered in initListener can be unregistered in
     * destroy.
     */
    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mViewBinding.fvp2Indicator.setSelectedIndex(position);
        }
    };

    @Override
    public ActivityTeamBookContainerBinding getViewBinding() {
        return ActivityTeamBookContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mGroupId = getIntent().getStringExtra("groupId");
        mViewBinding.commTitleBar.setTitleText("团书库");
        mViewBinding.commTitleBar.setBackListener(mBackClickListener);
    }

    @Override
    public void initData() {
        // One Bundle carrying groupId is set as the arguments of both fragments.
        Bundle args = new Bundle();
        args.putString("groupId", mGroupId);
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the title order below: index 0 is 团书吧 and index 1 is 世界书吧.
        fragments.add(new TeamBookFragment());
        fragments.add(new WorldBookFragment());
        for (Fragment fragment : fragments) {
            fragment.setArguments(args);
        }
        mViewBinding.vp2BookContainer.setAdapter(new BaseFragmentPageAdapter(this, fragments));
        mViewBinding.fvp2Indicator.setTitleList(Arrays.asList("团书吧", "世界书吧"));
        // The pager starts on page 0, so the indicator starts on the first title.
        mViewBinding.fvp2Indicator.setSelectedIndex(0);
    }

    @Override
    public void initListener() {
        //tab 与页面互相联动
        mViewBinding.fvp2Indicator.setOnTabChangedCallback(position ->
                mViewBinding.vp2BookContainer.setCurrentItem(position, true));
        mViewBinding.vp2BookContainer.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    public void destroy() {
        // Pairs with the registration in initListener.
        mViewBinding.vp2BookContainer.unregisterOnPageChangeCallback(mOnPageChangeCallback);
    }
}
