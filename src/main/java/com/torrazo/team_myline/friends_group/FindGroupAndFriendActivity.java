/*
 * Shows two tabs over a ViewPager. mFragmentList supplies one fragment per tab through
 * FragmentAdapter, and the CaterpillarIndicator gets the titles, the pager and mIndex as the tab
 * to open on. mIndex is public because the ARouter injector writes it from the intent, and init
 * uses whatever value it holds when init runs.
 */
package com.torrazo.team_myline.friends_group;

import androidx.fragment.app.Fragment;

import com.torrazo.team_myline.databinding.ActivityFindGroupAndFriendBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.widget.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.List;

public class FindGroupAndFriendActivity extends BaseViewBindingSimpleActivity<ActivityFindGroupAndFriendBinding> {

    /**
     * 打开时所在的页：0 找团，1 找人（KEY_INDEX）
     */
    public int mIndex;
    /**
     * Only init adds to this list and nothing clears it; its order is the page order that the
     * adapter and the indicator share.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();


    @Override
    public ActivityFindGroupAndFriendBinding getViewBinding() {
        return ActivityFindGroupAndFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Tab titles must stay in the same order as mFragmentList.
        List<CaterpillarIndicator.TitleInfo> stringList = new ArrayList<>();
        stringList.add(new CaterpillarIndicator.TitleInfo("找团"));
        stringList.add(new CaterpillarIndicator.TitleInfo("找人"));
        mFragmentList.add(new FindGroupFragment());
        mFragmentList.add(new FindPersonFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewBinding.vpPager.setAdapter(fragmentAdapter);
        // mIndex is passed on without a range check, so a KEY_INDEX outside 0..1 reaches the
        // indicator as is.
        mViewBinding.tabFindFriendAndGroupLayout.init(mIndex, stringList, mViewBinding.vpPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
