/*
 * ViewPager adapter that serves fragments from a caller-supplied list by position. Before a new
 * adapter replaces it, clear removes those same fragments from the FragmentManager.
 */
package com.almevan.team_common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，位置与列表下标一一对应
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragmentList;

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList) {
        // 懒加载的Fragment依赖setUserVisibleHint
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragmentManager = fragmentManager;
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws from List.get; the list is used as given, not copied.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list means zero pages.
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    /**
     * 移除本适配器添加过的Fragment，重新创建适配器前调用
     */
    public void clear() {
        // Nothing is removed when there is no list or the manager is already destroyed, because a
        // destroyed manager cannot run transactions.
        if (mFragmentList == null || mFragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragmentManager.getFragments()) {
            // Only fragments from this adapter's list are removed; other fragments in the same
            // manager stay.
            if (mFragmentList.contains(fragment)) {
                transaction.remove(fragment);
            }
        }
        // The removal finishes before clear returns, and it still runs after state has been saved,
        // at the cost of that change not being saved.
        transaction.commitNowAllowingStateLoss();
    }
}
