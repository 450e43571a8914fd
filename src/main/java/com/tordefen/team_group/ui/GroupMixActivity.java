/*
 * Hosts a two-page ViewPager2. Page 0 is the next-mix fragment and page 1 is the recommended-mix
 * container, and both are built through ARouter routes. They receive the groupId read from the
 * launch intent, and the second page also gets categoryId. init() injects those intent values
 * before building the pages, so both fragments see the passed values. Tapping either tab label
 * jumps to its page, and a page-change callback enlarges the selected label. destroy() unregisters
 * that callback.
 */
package com.tordefen.team_group.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.tordefen.team_group.adapter.GroupMixPagerAdapter;
import com.tordefen.team_group.contracts.GroupMixContract;
import com.tordefen.team_group.databinding.ActivityGroupMixBinding;
import com.tordefen.team_group.presenter.GroupMixPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：混音页面
 */
public class GroupMixActivity extends BaseViewBindingActivity<GroupMixPresenter, ActivityGroupMixBinding> implements GroupMixContract.View {

    /*传过来的分类的BeanId*/
    public long categoryId;

    public String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public ActivityGroupMixBinding getViewBinding() {
        return ActivityGroupMixBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupMixPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Removes the callback registered in init so the pager stops calling into this activity's
        // views.
        mViewBinding.viewPager2GroupMix.unregisterOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    public void init() {
        // This must run before the fragments are built, because they copy categoryId and groupId
        // at creation. Without it they would get 0 and null.
        ARouter.getInstance().inject(this);
        List<Fragment> fragmentList = new ArrayList<>();
        // Insertion order fixes the page index: 0 is next mix and 1 is recommended mix. The tab
        // click handlers and onPageSelected both rely on this order.
        fragmentList.add(getNextMixFragment());
        fragmentList.add(getRecommendMixFragment());
        GroupMixPagerAdapter groupMixPagerAdapter = new GroupMixPagerAdapter(this, fragmentList);
        // With only two pages, a limit of 2 keeps both fragments alive while off screen, so
        // switching tabs does not recreate them.
        mViewBinding.viewPager2GroupMix.setOffscreenPageLimit(2);
        mViewBinding.viewPager2GroupMix.setAdapter(groupMixPagerAdapter);
        mViewBinding.viewPager2GroupMix.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.ivBack.setOnClickListener(mBackClickListener);
        mViewBinding.tvNextMix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the next-mix page added first in init.
                mViewBinding.viewPager2GroupMix.setCurrentItem(0);
            }
        });
        mViewBinding.tvRecommendMix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.viewPager2GroupMix.setCurrentItem(1);
            }
        });
    }

    /**
     * 下一首混音Fragment
     */
    private Fragment getNextMixFragment() {

        // The route's navigation() returns the fragment instance, which is cast to Fragment and
        // given groupId as an argument.
        return (Fragment) ARouter.getInstance().build("/teamgroup/GroupNextMixFragment")
                .withString("groupId", groupId)
                .navigation();

    }

    /**
     * 推荐混音Fragment
     */
    private Fragment getRecommendMixFragment() {

        // The recommended container needs categoryId as well as groupId, and it passes both on to
        // its own pages.
        return (Fragment) ARouter.getInstance().build("/teamgroup/GroupRecommendMixContainerFragment")
                .withLong("categoryId", categoryId)
                .withString("groupId", groupId)
                .navigation();
    }

    /**
     * viewPager2页面滚动监听
     */
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The selected tab's label gets size 16 and the other gets 13. For example, swiping to
            // page 1 sets tvRecommendMix to 16 and tvNextMix to 13. Positions other than 0 and 1
            // change nothing.
            if (position == 0) {
                mViewBinding.tvNextMix.setTextSize(16);
                mViewBinding.tvRecommendMix.setTextSize(13);
            } else if (position == 1) {
                mViewBinding.tvNextMix.setTextSize(13);
                mViewBinding.tvRecommendMix.setTextSize(16);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };
}
