/*
 * Thin ViewPager adapter that passes a FragmentManager and a ready list of fragments to
 * FragmentAdapter, adding no behaviour of its own.
 */
package com.almevan.team_common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.almevan.team_common.base.FragmentAdapter;

import java.util.List;

public class BaseViewPager1Adapter extends FragmentAdapter {
    public BaseViewPager1Adapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager, fragmentList);
    }

}
