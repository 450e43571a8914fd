/*
 * Shows three pages in a ViewPager, each a fragment looked up through ARouter by route path, with
 * a caterpillar tab indicator above it. init builds the fragment list and the title list in the
 * same order, so tab i selects page i, and then opens on the first page. The listener, data and
 * destroy hooks are empty.
 */
package com.tordefen.team_contacts.ui;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.adapter.BaseViewPager1Adapter;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.widget.CaterpillarIndicator;
import com.tordefen.team_contacts.databinding.ActivityGroupAssetManagerBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupAssetManagerActivity extends BaseViewBindingSimpleActivity<ActivityGroupAssetManagerBinding> {
    @Override
    public ActivityGroupAssetManagerBinding getViewBinding() {
        return ActivityGroupAssetManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        List<Fragment> fragments = new ArrayList<>();
        // navigation() returns an instance of the route's target, and the cast requires that
        // target to be a Fragment.
        Fragment contactFragment = (Fragment) ARouter.getInstance()
                .build("/team_book/ui/BookAssetManagerContainerFragment")
                .navigation();
        Fragment cooperationFragment = (Fragment) ARouter.getInstance()
                .build("/team_cooperation/ui/CooperationFragment")
                .navigation();
        Fragment bookFragment = (Fragment) ARouter.getInstance()
                .build("/team_contacts/ui/GroupContactManagerFragment")
                .navigation();
        // Page positions follow the add order, not the variable names: page 0 is the book
        // container route, page 1 is cooperation and page 2 is the group contact manager.
        fragments.add(contactFragment);
        fragments.add(cooperationFragment);
        fragments.add(bookFragment);
        //绑定ViewPager适配器
        BaseViewPager1Adapter bookAssetAdapter = new BaseViewPager1Adapter(getSupportFragmentManager()
                , fragments);
        mViewBinding.vpGroupAssetManager.setAdapter(bookAssetAdapter);
        // The indicator pairs titles with pages by index, so these three must stay in the same
        // order as the fragments.
        List<CaterpillarIndicator.TitleInfo> list = new ArrayList<>();
        list.add(new CaterpillarIndicator.TitleInfo("书库"));
        list.add(new CaterpillarIndicator.TitleInfo("论坛"));
        list.add(new CaterpillarIndicator.TitleInfo("交朋友"));
        //绑定viewPager
        mViewBinding.tabGroupAssetManagerLayout.init(0, list,
                mViewBinding.vpGroupAssetManager);
        // Selects page 0 to match the initial index passed to the indicator.
        mViewBinding.vpGroupAssetManager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void destroy() {
    }
}
