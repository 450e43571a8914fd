/*
 * Shows a matching screen with three titles: recommended, same-category and topic. init injects
 * the route arguments, builds the titles into the RecyclerView adapter, and adds one routed child
 * fragment per title to a ViewPager2 that the user cannot swipe. A tap on a title marks it in the
 * title adapter and jumps the pager to the same position. The search icon opens the hot-topic
 * route with the group id. initListener registers on the title adapter that init creates, so init
 * must run first.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_leisurely.databinding.FragmentBlendBinding;
import com.tordefen.team_leisurely.ui.adapter.GroupBlendPagerAdapter;
import com.tordefen.team_leisurely.ui.adapter.GroupBlendingTitleAdapter;
import com.tordefen.team_leisurely.ui.bean.GroupBlendingTitleBean;
import com.tordefen.team_leisurely.ui.contract.BlendFragmentContract;
import com.tordefen.team_leisurely.ui.presenter.BlendFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配 - 推荐|同类|话题
 */
public class BlendFragment extends BaseViewBindingFragment<BlendFragmentPresenter, FragmentBlendBinding>
        implements BlendFragmentContract.View {
    // 话题id
    public int topicId;
    /**
     * Filled from the "categoryId" argument by the injector and forwarded unchanged to every child
     * page.
     */
    public long categoryId;
    /**
     * Filled from the "groupId" argument; passed to every child page and to the search route.
     */
    public String groupId;

    /**
     * Its data size fixes how many pages exist, and title position i always matches page position
     * i.
     */
    private GroupBlendingTitleAdapter groupBlendingTitleAdapter;

    @Override
    public FragmentBlendBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentBlendBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BlendFragmentPresenter(this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Must run before the child fragments are built, because their arguments are copied from
        // topicId, categoryId and groupId.
        ARouter.getInstance().inject(this);

        List<GroupBlendingTitleBean> titles = new ArrayList<>();
        GroupBlendingTitleBean recommendTitle = new GroupBlendingTitleBean();
        recommendTitle.setCondition("推荐匹配");
        titles.add(recommendTitle);
        GroupBlendingTitleBean sameCategoryTitle = new GroupBlendingTitleBean();
        sameCategoryTitle.setCondition("同类匹配");
        titles.add(sameCategoryTitle);
        GroupBlendingTitleBean topicTitle = new GroupBlendingTitleBean();
        topicTitle.setCondition("话题匹配");
        titles.add(topicTitle);
        // The order of this list sets each page's recommendMixTypeFlag: 0 for recommended, 1 for
        // same-category, 2 for topic.
        groupBlendingTitleAdapter = new GroupBlendingTitleAdapter(titles);
        mViewBinding.rvBlend.setAdapter(groupBlendingTitleAdapter);
        //去除改变动画
        mViewBinding.rvBlend.getItemAnimator().setChangeDuration(0);

        //禁止滑动
        mViewBinding.viewpager2Blend.setUserInputEnabled(false);

        // Built after the title adapter because the page count is read from that adapter's data.
        List<Fragment> fragments = generateMatchFragmentList(groupBlendingTitleAdapter);
        GroupBlendPagerAdapter adapter = new GroupBlendPagerAdapter(this, fragments);
        mViewBinding.viewpager2Blend.setAdapter(adapter);
    }

    /**
     * Builds one fragment per title through the same route, and only the index passed as
     * recommendMixTypeFlag differs between them. With three titles, the pages get flags 0, 1 and
     * 2. Each page also gets the same categoryId, topicId and groupId. The navigation() result is
     * cast to Fragment.
     */
    private List<Fragment> generateMatchFragmentList(GroupBlendingTitleAdapter adapter) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Fragment fragmentInstance = (Fragment) ARouter.getInstance()
                    .build("/teamgroup/GroupRecommendMixFragment")
                    .withInt("recommendMixTypeFlag", i)
                    .withLong("categoryId", categoryId)
                    .withInt("topicId", topicId)
                    .withString("groupId", groupId)
                    .navigation();
            fragments.add(fragmentInstance);
            // fragments.get(i) is the instance just added, because the list grows by exactly one
            // per iteration.
            LogUtil.d("fragmentInstance" + i + "=====" + fragments.get(i));
        }
        return fragments;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void initListener() {
        groupBlendingTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Updates the title adapter first, then moves the page. Passing false switches
                // without smooth scrolling, which matches the pager having input disabled.
                groupBlendingTitleAdapter.handleOnClick(position);
                mViewBinding.viewpager2Blend.setCurrentItem(position, false);
            }
        });
        mViewBinding.ivBlendSearch.setOnClickListener(v -> { //搜索
            // Only groupId is forwarded to the search route; topicId and categoryId are not.
            ARouter.getInstance().build("/teamgroup/GroupMixHotTopicActivity")
                    .withString("groupId", groupId)
                    .navigation();
        });
    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
