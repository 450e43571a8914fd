/*
 * Hosts the leisure screen as three child pages in a ViewPager with a caterpillar tab strip above
 * it, opening on the middle page. Each page change recolours the strip, dark on page 0 and white
 * on pages 1 and 2, and records whether the middle page is showing. While the fragment is visible,
 * each change is broadcast as a LeisurelyTabChangeEvent. Child pages can switch pages by posting a
 * LeisurelyInnerChangeTabEvent, which this fragment receives because it registers on the event bus
 * in init and unregisters in onDestroyView.
 */
package com.tordefen.team_leisurely.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.adapter.BaseViewPager1Adapter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.LeisurelyInnerChangeTabEvent;
import com.almevan.team_common.eventbus.LeisurelyTabChangeEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.widget.CaterpillarIndicator;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.FragmentLeisurelyBinding;
import com.tordefen.team_leisurely.ui.contract.LeisurelyContract;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des: 闲游页面
 */
public class LeisurelyFragment extends BaseViewBindingFragment<LeisurelyPresenter, FragmentLeisurelyBinding> implements LeisurelyContract.View {

    /**
     * Index of the page shown first; the flag below is derived from it, so it starts true.
     */
    private int mViewPager2StartPosition = 0x1;
    /**
     * True while page 1 is selected; refreshData reads it to pick the status setting.
     */
    private boolean mCurrentIsLeisurelyListPage = mViewPager2StartPosition == 0x1;
    private ViewPager.OnPageChangeListener mOnPageChangeCallback = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Kept in step with every selection so refreshData always sees the current page.
            mCurrentIsLeisurelyListPage = position == 0x1;
            // Page 0 gets dark text and underline, and pages 1 and 2 get white; adding a page
            // needs its own branch here or the strip keeps the previous colours.
            if (position == 0) {
                mViewBinding.tabLeisurelyLayout.setTextColorSelected(getResources().getColor(R.color.color_222222));
                mViewBinding.tabLeisurelyLayout.setTextColorNormal(getResources().getColor(R.color.color_222222));
                mViewBinding.tabLeisurelyLayout.setFootLineColor(getResources().getColor(R.color.color_222222));
            } else if (position == 1) {
                mViewBinding.tabLeisurelyLayout.setTextColorSelected(getResources().getColor(R.color.color_white));
                mViewBinding.tabLeisurelyLayout.setTextColorNormal(getResources().getColor(R.color.color_a6ffffff));
                mViewBinding.tabLeisurelyLayout.setFootLineColor(getResources().getColor(R.color.color_white));
            } else if (position == 2) {
                mViewBinding.tabLeisurelyLayout.setTextColorSelected(getResources().getColor(R.color.color_white));
                mViewBinding.tabLeisurelyLayout.setTextColorNormal(getResources().getColor(R.color.color_a6ffffff));
                mViewBinding.tabLeisurelyLayout.setFootLineColor(getResources().getColor(R.color.color_white));
            }
            // Broadcast only while the fragment is visible; onVisibleToUser sends the current page
            // when it becomes visible, so listeners still catch up.
            if (isVisibleToUser()) {
                EventBusUtils.getIntance().eventSendMsg(new LeisurelyTabChangeEvent(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected void refreshData() {
        // Passes false while the middle page is showing and true on either side page.
        setStatus(!mCurrentIsLeisurelyListPage);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LeisurelyPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Reports the page already selected, since no selection event fires on becoming visible.
        EventBusUtils.getIntance().eventSendMsg(new LeisurelyTabChangeEvent(mViewBinding.viewPagerLeisurely.getCurrentItem()));
    }

    @Override
    public FragmentLeisurelyBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean isBindServices) {
        return FragmentLeisurelyBinding.inflate(inflater, container, isBindServices);
    }

    @Override
    public void init() {
        // Must be paired with the unregister in onDestroyView, or a second init would register
        // this instance twice.
        EventBusUtils.getIntance().register(this);
        setStatusWithTransparentNavigationBar(true);
        List<Fragment> fragments = new ArrayList<>();
        // The pages are built from router paths; their order must match the titles list and the
        // colour branches in onPageSelected.
        Fragment groupFragment = (Fragment) ARouter.getInstance().build("/teamleisurely/ui/mineteanfragment").navigation();
        Fragment discoveryFragment = (Fragment) ARouter.getInstance().build("/teamleisurely/ui/LeisurelyListFragment").navigation();
        Fragment meFragment = (Fragment) ARouter.getInstance().build("/teamleisurely/ui/PersonalFragment").navigation();
        fragments.add(groupFragment);
        fragments.add(discoveryFragment);
        fragments.add(meFragment);

        BaseViewPager1Adapter viewPager1Adapter = new BaseViewPager1Adapter(getChildFragmentManager(), fragments);
        // The listener is attached before the adapter and setCurrentItem(1), so the jump to page 1
        // reaches it and sets the white colours.
        mViewBinding.viewPagerLeisurely.addOnPageChangeListener(mOnPageChangeCallback);
        mViewBinding.viewPagerLeisurely.setAdapter(viewPager1Adapter);
        // With three pages, a limit of 2 or more keeps all of them alive while switching.
        mViewBinding.viewPagerLeisurely.setOffscreenPageLimit(3);

        List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<>();
        titles.add(new CaterpillarIndicator.TitleInfo("我的团"));
        titles.add(new CaterpillarIndicator.TitleInfo("闲游"));
        titles.add(new CaterpillarIndicator.TitleInfo("私人"));

        mViewBinding.tabLeisurelyLayout.init(0, titles, mViewBinding.viewPagerLeisurely);
        // Opens on the middle page, matching mViewPager2StartPosition.
        mViewBinding.viewPagerLeisurely.setCurrentItem(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeisurelyInnerChangeTabEvent(LeisurelyInnerChangeTabEvent leisurelyInnerChangeTabEvent) {
        // Jumps without animation; onPageSelected still runs, so colours and the broadcast follow.
        mViewBinding.viewPagerLeisurely.setCurrentItem(leisurelyInnerChangeTabEvent.getTabIndex(), false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached when the fragment itself is destroyed, after the view binding was already used
        // in onDestroyView.
        mViewBinding.viewPagerLeisurely.removeOnPageChangeListener(mOnPageChangeCallback);
    }
}
