package com.almevan.team_common.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.almevan.team_common.util.LogUtil;

import java.util.List;

/**
 * Pager that appears endless: it reports Integer.MAX_VALUE pages and maps each position onto the
 * list by modulo.
 */
public class BaseFragmentLoopPageAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragmentList;

    public BaseFragmentLoopPageAdapter(FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        mFragmentList = fragmentList;
    }

    public BaseFragmentLoopPageAdapter(Fragment fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        mFragmentList = fragmentList;
    }

    @Override
    public boolean containsItem(long itemId) {
        // an item id's low 32 bits are its fragment's hash code (see getItemId)
        if (mFragmentList != null) {
            for (Fragment fragment : mFragmentList) {
                if (fragment != null && fragment.hashCode() == (int) itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // getItemCount is 0 for a null or empty list, so the pager asks for no position then and
        // the modulo never divides by zero.
        if (mFragmentList != null && mFragmentList.size() > (position % mFragmentList.size())) {
            // The id is the position in the high 32 bits and the fragment's hash code in the low
            // 32 bits, so positions mapping to one fragment (1, 4 and 7 of 3) each have their own.
            long id = ((long) position << 32) | (mFragmentList.get(position % mFragmentList.size()).hashCode() & 0xFFFFFFFFL);
            LogUtil.d("fragment---getItemId=" + id);
            return id;
        } else {
            return -1;
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (mFragmentList != null) {
            // With 3 fragments, position 7 returns index 7 % 3 = 1. While that instance is already
            // shown at another position (a short list), this one gets a new one with its arguments.
            Fragment fragment = mFragmentList.get(position % mFragmentList.size());
            if (fragment.isAdded()) {
                Bundle arguments = fragment.getArguments();
                fragment = new FragmentFactory().instantiate(fragment.getClass().getClassLoader(), fragment.getClass().getName());
                fragment.setArguments(arguments != null ? new Bundle(arguments) : null);
            }
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        if (mFragmentList != null && !mFragmentList.isEmpty()){
            return Integer.MAX_VALUE;
        }else {
            return 0;
        }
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
        // Notifies from the old size onward: 2 old plus 3 new notifies positions 2 to 4. When the
        // current list is null, nothing is added.
        notifyItemRangeChanged(position, fragmentList!=null ? fragmentList.size() : 0);
    }

    public int getFragmentListSize() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }
    public List<Fragment> getFragmentList() {
        // Returns the live list, not a copy.
        return mFragmentList != null ? mFragmentList : null;
    }

}
