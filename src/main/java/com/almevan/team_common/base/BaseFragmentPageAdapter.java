/*
 * ViewPager2 adapter that pages through a fixed list of fragment instances, one page per entry.
 * Item ids are the fragments' hash codes, which lets containsItem tell FragmentStateAdapter which
 * pages survive setFragmentList or addFragmentList. The list is held by reference, so
 * addFragmentList appends to the caller's own list.
 */
package com.almevan.team_common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseFragmentPageAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragmentList;

    public BaseFragmentPageAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        mFragmentList = fragmentList;
    }

    /**
     * Variant hosted by a parent fragment; the pages then live in that fragment's child fragment
     * manager and follow its lifecycle.
     */
    public BaseFragmentPageAdapter(Fragment fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (mFragmentList != null) {
            // Returns the stored instance itself, so each entry must be a separate fragment object
            // that is not added anywhere else.
            return mFragmentList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    public void addFragmentList(List<Fragment> fragmentList) {
        if (fragmentList == null){
            return;
        }
        int position = mFragmentList!=null? mFragmentList.size() : 0;
        if (mFragmentList != null) {
            mFragmentList.addAll(fragmentList);
        }
        // Inserts from the old size onward: 2 old plus 3 new inserts positions 2 to 4. When the
        // current list is null, nothing is added.
        notifyItemRangeInserted(position, mFragmentList != null ? fragmentList.size() : 0);
    }

    public int getFragmentListSize() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        // item ids are the fragments' hash codes (see getItemId), so a replaced list drops the
        // old fragments
        if (mFragmentList != null) {
            for (Fragment fragment : mFragmentList) {
                // The int hash code widens to long with its sign, matching the value getItemId
                // returns: a hash of -5 gives id -5 in both places.
                if (fragment != null && fragment.hashCode() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return mFragmentList.get(position).hashCode();
    }
}
