/*
 * Passes a fragment manager and fragment list unchanged to FragmentAdapter and adds no behavior of
 * its own, so everything it does comes from that base class.
 */
package com.tordefen.team_leisurely.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.almevan.team_common.base.FragmentAdapter;

import java.util.List;

/**
 * 悠闲适配器
 */
public class LeisurelyPagerAdapter extends FragmentAdapter {
    public LeisurelyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
