/*
 * Hosts two book asset list pages in a ViewPager2, with a pair of checkable tabs above it.
 * initData builds both pages through ARouter from the same route, differing only in the
 * KEY_PARAMS_CONTENT_BOOK_TYPE extra: history browser at index 0 and my creations at index 1. It
 * then starts on index 0. initListener wires tab clicks to page changes and page selections back
 * to tab states, so the tab highlight follows the pager however the page changes.
 */
package com.tordefen.team_book.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseFragmentPageAdapter;
import com.almevan.team_common.base.BaseViewBindingSimpleFragment;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.tordefen.team_book.databinding.FragmentBookAssetManagerContainerBinding;

import java.util.ArrayList;
import java.util.List;

public class BookAssetManagerContainerFragment extends BaseViewBindingSimpleFragment<FragmentBookAssetManagerContainerBinding> {


    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public FragmentBookAssetManagerContainerBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentBookAssetManagerContainerBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        List<Fragment> mDataList = new ArrayList<>();
        // navigation() returns an Object, which is cast to Fragment here. The type int tells the
        // shared fragment which list to show.
        Fragment browserFragment = (Fragment) ARouter.getInstance().build("/team_book/ui/BookAssetManagerFragment")
                .withInt("KEY_PARAMS_CONTENT_BOOK_TYPE", BookAssetManagerFragment.TYPE_HISTORY_BROWSER).navigation();
        Fragment createFragment = (Fragment) ARouter.getInstance().build("/team_book/ui/BookAssetManagerFragment")
                .withInt("KEY_PARAMS_CONTENT_BOOK_TYPE", BookAssetManagerFragment.TYPE_MY_CREATE).navigation();
        mDataList.add(browserFragment);
        mDataList.add(createFragment);
        // List order defines page positions: index 0 is the browser page and 1 is the create page,
        // matching the tab handlers and onPageSelected below.
        mViewBinding.vp2BookManager.setAdapter(new BaseFragmentPageAdapter(this, mDataList));
        mViewBinding.vp2BookManager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        mViewBinding.ctvBookHistoryBrowser.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeToMyBrowserTab();
                // The tab checks are set immediately. onPageSelected sets the same checks again
                // once the pager reports the new page.
                mViewBinding.vp2BookManager.setCurrentItem(0, true);
            }
        });
        mViewBinding.ctvBookMyCreate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeToMyCreateTab();
                mViewBinding.vp2BookManager.setCurrentItem(1, true);
            }
        });
        mViewBinding.vp2BookManager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Covers swipes as well as tab taps. Only positions 0 and 1 exist with the
                // two-page list.
                if (position == 0) {
                    changeToMyBrowserTab();
                } else if (position == 1) {
                    changeToMyCreateTab();
                }
            }
        });
    }

    /**
     * Each helper checks one tab and unchecks the other, keeping exactly one highlighted.
     */
    private void changeToMyCreateTab() {
        mViewBinding.ctvBookMyCreate.checked(true);
        mViewBinding.ctvBookHistoryBrowser.checked(false);
    }

    private void changeToMyBrowserTab() {
        mViewBinding.ctvBookHistoryBrowser.checked(true);
        mViewBinding.ctvBookMyCreate.checked(false);
    }
}
