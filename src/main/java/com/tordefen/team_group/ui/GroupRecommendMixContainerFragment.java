/*
 * Shows three match conditions (recommended, same category, topic) as a selectable list above a
 * ViewPager2 that holds one GroupRecommendMixFragment per condition. init injects the arguments,
 * builds the condition list, then creates one page per condition. Each page receives categoryId,
 * groupId, type and the condition's index. Swiping is disabled, so the page changes only when a
 * condition is tapped: the adapter marks it and the pager jumps to the page at the same index. A
 * search icon opens the hot-topic page for this group.
 */
package com.tordefen.team_group.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_group.adapter.GroupMixPagerAdapter;
import com.tordefen.team_group.adapter.GroupRecommendMixConditionAdapter;
import com.tordefen.team_group.bean.GroupRecommendMixConditionBean;
import com.tordefen.team_group.contracts.GroupRecommendMixContainerContract;
import com.tordefen.team_group.databinding.FragmentGroupRecommendMixContainerBinding;
import com.tordefen.team_group.presenter.GroupRecommendMixContainerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：推荐混音页面
 */
public class GroupRecommendMixContainerFragment extends BaseViewBindingFragment<GroupRecommendMixContainerPresenter,
        FragmentGroupRecommendMixContainerBinding> implements GroupRecommendMixContainerContract.View {
    /*传过来的分类的BeanId*/
    public long categoryId;

    public String groupId;

    public int type;

    /**
     * 混音条件适配器
     */
    private GroupRecommendMixConditionAdapter mGroupRecommendMixConditionAdapter;

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupRecommendMixContainerPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void init() {
        // Injection must come before the pages are built, because each page copies categoryId,
        // groupId and type when it is created.
        ARouter.getInstance().inject(this);

        // The order of these three entries sets both the page order and the recommendMixTypeFlag
        // index: 0 is recommended, 1 is same category and 2 is topic.
        List<GroupRecommendMixConditionBean> groupRecommendMixConditionBeanList = new ArrayList<>();
        GroupRecommendMixConditionBean recommendCondition = new GroupRecommendMixConditionBean();
        recommendCondition.setCondition("推荐匹配");
        groupRecommendMixConditionBeanList.add(recommendCondition);

        GroupRecommendMixConditionBean sameCategoryCondition = new GroupRecommendMixConditionBean();
        sameCategoryCondition.setCondition("同类匹配");
        groupRecommendMixConditionBeanList.add(sameCategoryCondition);

        GroupRecommendMixConditionBean topicCondition = new GroupRecommendMixConditionBean();
        topicCondition.setCondition("话题匹配");
        groupRecommendMixConditionBeanList.add(topicCondition);

        mGroupRecommendMixConditionAdapter = new GroupRecommendMixConditionAdapter(groupRecommendMixConditionBeanList);
        mViewBinding.rvRecommendMixCondition.setAdapter(mGroupRecommendMixConditionAdapter);
        // A zero change duration makes item changes redraw at once when a tap changes which
        // condition is selected.
        mViewBinding.rvRecommendMixCondition.getItemAnimator().setChangeDuration(0);
        // Swiping is disabled so the shown page always matches the tapped condition.
        mViewBinding.viewpager2RecommendMixContainer.setUserInputEnabled(false);
        final List<Fragment> fragmentList = generateMatchFragmentList(mGroupRecommendMixConditionAdapter);
        mViewBinding.viewpager2RecommendMixContainer.setAdapter(new GroupMixPagerAdapter(this, fragmentList));

    }

    /**
     * 生成Fragment
     */
    private List<Fragment> generateMatchFragmentList(GroupRecommendMixConditionAdapter groupRecommendMixConditionAdapter) {
        final List<Fragment> fragmentList = new ArrayList<>();
        // One page is built per condition row, so the three rows give flags 0, 1 and 2 in the same
        // order as the list.
        for (int i = 0; i < groupRecommendMixConditionAdapter.getData().size(); i++) {
            final int finalI = i;
            Fragment fragmentInstance = (Fragment) ARouter.getInstance().build("/teamgroup/GroupRecommendMixFragment")
                    .withInt("recommendMixTypeFlag", finalI)
                    .withLong("categoryId", categoryId)
                    .withString("groupId", groupId)
                    .withInt("type", type)
                    .navigation();
            fragmentList.add(fragmentInstance);
            LogUtil.d("fragmentInstance" + i + "=====" + fragmentList.get(i));
        }
        return fragmentList;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mGroupRecommendMixConditionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter updates its selection first, then the pager jumps without animation
                // to the page with the same index.
                mGroupRecommendMixConditionAdapter.handleOnClick(position);
                mViewBinding.viewpager2RecommendMixContainer.setCurrentItem(position, false);
            }
        });
        mViewBinding.ivMixConditionSearch.setOnClickListener(v -> {
            // Opens the hot-topic page for groupId. No result is read back here.
            ARouter.getInstance().build("/teamgroup/GroupMixHotTopicActivity")
                    .withString("groupId", groupId)
                    .navigation();
        });
    }

    /**
     * 加载ViewBinding的Layout布局
     */
    @Override
    public FragmentGroupRecommendMixContainerBinding inflateViewWithViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return FragmentGroupRecommendMixContainerBinding.inflate(layoutInflater, viewGroup, attachToRoot);
    }
}
