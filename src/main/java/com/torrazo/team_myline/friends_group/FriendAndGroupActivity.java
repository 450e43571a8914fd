/*
 * Hosts two tabs, friends and group chats, in a ViewPager fed by a FragmentAdapter and tied to a
 * caterpillar indicator. The title bar's right button opens the find-group-and-friend screen.
 */
package com.torrazo.team_myline.friends_group;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torrazo.team_myline.databinding.ActivityFriendAndGroupBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.widget.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.List;

public class FriendAndGroupActivity extends BaseViewBindingSimpleActivity<ActivityFriendAndGroupBinding> {

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();


    @Override
    public ActivityFriendAndGroupBinding getViewBinding() {
        return ActivityFriendAndGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Titles are matched to fragments by position, so this list and mFragmentList must keep
        // the same order.
        List<CaterpillarIndicator.TitleInfo> stringList = new ArrayList<>();
        stringList.add(new CaterpillarIndicator.TitleInfo("好友"));
        stringList.add(new CaterpillarIndicator.TitleInfo("团聊"));
        mFragmentList.add(new FriendListFragment());
        mFragmentList.add(new GroupListFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewBinding.vpPager.setAdapter(fragmentAdapter);
        // Starts on index 0, the friends tab, and binds the indicator to the pager so swipes and
        // tab taps stay in sync.
        mViewBinding.tabFriendAndGroupLayout.init(0, stringList, mViewBinding.vpPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity").navigation();
            }
        });
    }

}
