/*
 * Main cooperation screen: it hosts three child fragments, looked up by ARouter path, in a pager,
 * and switches between them with three tab views. Each tab click checks that tab, unchecks the
 * other two and jumps to its page without animation. The tab indices 0, 1 and 2 must stay in the
 * same order as the fragments added in initData.
 */
package com.tordefen.team_cooperation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingSimpleFragment;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.tordefen.team_cooperation.databinding.FragmentCooperationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 互助主页面
 */
public class CooperationFragment extends BaseViewBindingSimpleFragment<FragmentCooperationBinding> {

    @Override
    public FragmentCooperationBinding inflateViewWithViewBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentCooperationBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void init() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void initData() {
        List<Fragment> list = new ArrayList<>();
        list.clear();
        // navigation() returns an Object, which is cast on the assumption that each path resolves
        // to a Fragment. The order here sets the page indices used by the tab listeners.
        list.add((Fragment) ARouter.getInstance().build("/team_cooperation/ui/CooperationBrowseFragment").navigation());
        list.add((Fragment) ARouter.getInstance().build("/team_cooperation/ui/CooperationAnswerFragment").navigation());
        list.add((Fragment) ARouter.getInstance().build("/team_cooperation/ui/CooperationReleaseFragment").navigation());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
        mViewBinding.mvpCooperation.setAdapter(fragmentAdapter);
        // The limit equals the page count of 3, so all three child fragments stay alive and
        // switching tabs does not rebuild them.
        mViewBinding.mvpCooperation.setOffscreenPageLimit(list.size());
        mViewBinding.mvpCooperation.setCurrentItem(0, false);
    }

    @Override
    public void initListener() {
        // The browse tab selects page 0. NoDoubleClickListener is used here to filter out quick
        // repeated taps.
        mViewBinding.ctvBrowse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mViewBinding.ctvBrowse.checked(true);
                mViewBinding.ctvAnswer.checked(false);
                mViewBinding.ctvRelease.checked(false);
                mViewBinding.mvpCooperation.setCurrentItem(0,false);
            }
        });

        // The answer tab selects page 1.
        mViewBinding.ctvAnswer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mViewBinding.ctvBrowse.checked(false);
                mViewBinding.ctvAnswer.checked(true);
                mViewBinding.ctvRelease.checked(false);
                mViewBinding.mvpCooperation.setCurrentItem(1,false);
            }
        });

        // The release tab selects page 2.
        mViewBinding.ctvRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mViewBinding.ctvBrowse.checked(false);
                mViewBinding.ctvAnswer.checked(false);
                mViewBinding.ctvRelease.checked(true);
                mViewBinding.mvpCooperation.setCurrentItem(2,false);
            }
        });
    }
}
