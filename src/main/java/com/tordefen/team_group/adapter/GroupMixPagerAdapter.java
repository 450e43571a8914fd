/*
 * Feeds a ready-made list of fragments to a ViewPager2 and can be hosted by either an activity or
 * a parent fragment.
 */
package com.tordefen.team_group.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class GroupMixPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds the caller's list by reference, so the caller's later changes to that list affect
     * paging.
     */
    private List<Fragment> mFragmentList;

    public GroupMixPagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        mFragmentList = fragmentList;
    }

    public GroupMixPagerAdapter(Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        mFragmentList = fragmentList;
    }


    @Override
    public Fragment createFragment(int position) {
        // A null list gives a count of 0, so ViewPager2 has no position to request here.
        return mFragmentList != null ? mFragmentList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }
}
