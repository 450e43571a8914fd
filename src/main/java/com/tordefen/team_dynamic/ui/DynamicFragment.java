/*
 * Hosts three swipeable pages of dynamics (hot, in-group and friends) in a view pager, linked to a
 * caterpillar tab indicator. The title bar buttons open DynamicReleaseActivity and pass along this
 * fragment's bundle. The data-loading hooks are left empty, so any loading happens inside the
 * child fragments.
 */
package com.tordefen.team_dynamic.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.widget.CaterpillarIndicator;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.databinding.FragmentDynamicBinding;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseViewBindingFragment<PresenterNew, FragmentDynamicBinding> implements IBaseView {

    /**
     * 片段队列集合
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public FragmentDynamicBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentDynamicBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The tab bar is pushed down by the status bar height and pinned to the top of
        // ccl_dynamic, so it sits below the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.tabLayout.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeights();
        layoutParams.topToTop = R.id.ccl_dynamic;
        mViewBinding.tabLayout.setLayoutParams(layoutParams);
        /**
         * 内部加载FragmentAdapter
         *
         */
        fragmentList.add(DynamicHotFragment.newInstance(bundle));
        fragmentList.add(GroupFragment.newInstance(bundle));
        fragmentList.add(FriendsFragment.newInstance(bundle));
        // Child pages are managed by the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewBinding.viewpager.setAdapter(adapter);
        // The titles are added in the same order as fragmentList, so index 0 is hot, 1 is in-group
        // and 2 is friends; reordering one list without the other mislabels the tabs.
        List<CaterpillarIndicator.TitleInfo> list = new ArrayList<>();
        list.add(new CaterpillarIndicator.TitleInfo("热门"));
        list.add(new CaterpillarIndicator.TitleInfo("团内"));
        list.add(new CaterpillarIndicator.TitleInfo("好友"));
        mViewBinding.tabLayout.init(1, list, mViewBinding.viewpager);
    }

    @Override
    public void initListener() {
        // The back and right buttons of the title bar both open the release screen, each passing
        // the same bundle.
        mViewBinding.ctbDynamic.setBackListener(view -> IntentUtils.getIntance().intent(getActivity(), DynamicReleaseActivity.class, bundle));
        mViewBinding.ctbDynamic.setRightOnClickListener(view -> IntentUtils.getIntance().intent(getActivity(), DynamicReleaseActivity.class, bundle));
        mViewBinding.ctbDynamic.setBackListener(view -> IntentUtils.getIntance().intent(getActivity(), DynamicReleaseActivity.class, bundle));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }
}
