/*
 * Supplies a prebuilt list of fragments to a ViewPager2. The two constructors tie the adapter's
 * lifecycle to either an activity or a parent fragment. createFragment returns the list entry at
 * the given position, and a null list yields a count of 0.
 */
package com.tordefen.team_leisurely.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 描    述：团交融 viewpager adapter
 */
public class GroupBlendPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragmentList;

    public GroupBlendPagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.mFragmentList = fragmentList;
    }

    public GroupBlendPagerAdapter(Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        if (mFragmentList != null) {
            // The same instance from the list is returned every time, not a new fragment.
            return mFragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }
}
