/*
 * Hosts three group-management pages in a ViewPager2, each built through ARouter with the groupId:
 * pending approvals, recommenders and a mixed search-and-recommend list. The tab labels and
 * switchFragment jump to a page, and the page callback enlarges the selected tab's text. The
 * presenter's launch info is loaded in init and again on each onRestart. jumpGroupBending uses
 * that info's intro to choose between the information screen and the edit screen.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseFragmentPageAdapter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.ActivityGroupBendingBinding;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.contract.GroupBendingContract;
import com.tordefen.team_leisurely.ui.presenter.GroupBendingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupBendingActivity extends BaseViewBindingActivity<GroupBendingPresenter, ActivityGroupBendingBinding> implements GroupBendingContract.View {
    /**
     * Starts as an empty bean so jumpGroupBending works before the first response;
     * onInformationSuccess replaces it, possibly with null.
     */
    private LaunchQueryBean launchQueryBean = new LaunchQueryBean();
    /**
     * Keeps the last non-empty intro seen. Once it is set, a later empty intro does not clear it,
     * so the information screen is still chosen.
     */
    private String intro = "";

    private String groupId = "";

    /**
     * getLongExtra gives 0 when the extra is missing, and the value is forwarded to the mixed
     * page.
     */
    private Long categoryId;

    @Override
    public ActivityGroupBendingBinding getViewBinding() {
        return ActivityGroupBendingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupBendingPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Removes the callback registered in init. The callback is a field, initialized with the
        // activity, so it already exists when init registers it.
        mViewBinding.viewpager2Group.unregisterOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    public void init() {
        // 获取传递数据
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        // The value is boxed into categoryId here.
        categoryId = intent.getLongExtra("categoryId", 0L);
        // 创建Fragment列表
        List<Fragment> fragmentList = new ArrayList<>();
        // 待审批
        fragmentList.add((Fragment) ARouter.getInstance()
                .build("/teamleisurely/ui/ApplyFragment")
                .withString("groupId", groupId)
                .navigation());
        // 推荐人
        fragmentList.add((Fragment) ARouter.getInstance()
                .build("/teamleisurely/ui/RecommendFragment")
                .withString("groupId", groupId)
                .navigation());
        // 搜推混合
        fragmentList.add((Fragment) ARouter.getInstance()
                .build("/teamgroup/GroupRecommendMixContainerFragment")
                .withString("groupId", groupId)
                .withLong("categoryId", categoryId)
                .withInt("type", 1)
                .navigation());
        // The list order fixes the page indexes used by the tab clicks, switchFragment and
        // onPageSelected: 0 is approvals, 1 is recommenders and 2 is the mixed list.
        BaseFragmentPageAdapter mBaseFragmentPageAdapter = new BaseFragmentPageAdapter(this, fragmentList);
        // With three pages, a limit of 3 keeps every page alive while switching tabs.
        mViewBinding.viewpager2Group.setOffscreenPageLimit(3);
        mViewBinding.viewpager2Group.setAdapter(mBaseFragmentPageAdapter);
        mViewBinding.viewpager2Group.registerOnPageChangeCallback(mOnPageChangeCallback);

        // initData is empty, so the first info request is made here, after the pager is set up.
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        mPresenter.getInformationInfoApi(params);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the info when the user returns, for example from the edit screen, so a newly
        // written intro changes the next jumpGroupBending choice.
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        mPresenter.getInformationInfoApi(params);
    }

    @Override
    public void initListener() {
        mViewBinding.lyBack.setOnClickListener(mBackClickListener);
        mViewBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.viewpager2Group.setCurrentItem(0);
            }
        });
        mViewBinding.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.viewpager2Group.setCurrentItem(1);
            }
        });
        mViewBinding.tvBlend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.viewpager2Group.setCurrentItem(2);
            }
        });
        mViewBinding.tvBlending.setOnClickListener((v) -> {
            jumpGroupBending();
        });
    }

    /**
     * 页面切换监听
     */
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The selected tab's label gets 16sp and the others get 13sp; an index outside 0 to 2
            // leaves the sizes unchanged.
            if (position == 0) {
                // 待审批
                mViewBinding.tvApply.setTextSize(16f);
                mViewBinding.tvRecommend.setTextSize(13f);
                mViewBinding.tvBlend.setTextSize(13f);
            } else if (position == 1) {
                // 推荐人
                mViewBinding.tvApply.setTextSize(13f);
                mViewBinding.tvRecommend.setTextSize(16f);
                mViewBinding.tvBlend.setTextSize(13f);
            } else if (position == 2) {
                // 搜推混合
                mViewBinding.tvApply.setTextSize(13f);
                mViewBinding.tvRecommend.setTextSize(13f);
                mViewBinding.tvBlend.setTextSize(16f);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    public void onInformationSuccess(LaunchQueryBean launchQueryBean) {
        this.launchQueryBean = launchQueryBean;
    }

    @Override
    public void onInformationError(String errMsg) {

    }

    /**
     * 有简介时跳转信息页，否则跳转编辑页
     */
    public void jumpGroupBending(){
        // For example, intro "hello" opens InformationActivity. If no intro was ever received, or
        // the bean is null, EditContentActivity opens.
        if (launchQueryBean != null) {
            if (!TextUtils.isEmpty(launchQueryBean.getIntro())) {
                intro = launchQueryBean.getIntro();
            }
            if (!TextUtils.isEmpty(intro)) {
                ARouter.getInstance().build("/teamleisurely/ui/InformationActivity")
                        .withString("groupId", groupId)
                        .navigation();
            }else {
                ARouter.getInstance().build("/teamleisurely/ui/EditContentActivity")
                        .withString("groupId", groupId)
                        .navigation();
            }
        } else {
            ARouter.getInstance().build("/teamleisurely/ui/EditContentActivity")
                    .withString("groupId", groupId)
                    .navigation();
        }
    }
    /**
     * The index follows the fragment order set in init.
     */
    public void switchFragment(int index){
        mViewBinding.viewpager2Group.setCurrentItem(index);
    }
}
