/*
 * Shows the personal area as a two-column grid of three entries over an animated GIF background.
 * An entry's position in personalItemBeans decides what a click does in initListener. The first
 * two entries open other screens by route path, and the third posts a tab change event instead of
 * navigating. Nothing is loaded remotely, so loadData, and refreshData which calls it, have no
 * effect.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.almevan.team_common.base.BaseViewBindingSimpleFragment;
import com.almevan.team_common.eventbus.LeisurelyInnerChangeTabEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.widget.GridSpacingItemDecoration;
import com.tordefen.team_leisurely.databinding.FragmentPersonalBinding;
import com.tordefen.team_leisurely.ui.adapter.PersonalAdapter;
import com.tordefen.team_leisurely.ui.bean.PersonalItemBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends BaseViewBindingSimpleFragment<FragmentPersonalBinding> {

    private PersonalAdapter adapter;
    /**
     * Order matters: the click listener receives the position in this list, so inserting or
     * reordering items changes which action runs.
     */
    private List<PersonalItemBean> personalItemBeans = new ArrayList<>();
    @Override
    public FragmentPersonalBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentPersonalBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void setStatus(boolean useLight) {

    }

    @Override
    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {
        loadData();
    }

    @Override
    public void init() {
        setStatusWithTransparentNavigationBar(true);
        // Each item pairs an asset file name with the label shown for it.
        personalItemBeans.add(new PersonalItemBean("personal_context_manager.json", "内容管理"));
        personalItemBeans.add(new PersonalItemBean("personal_account.json", "个人账户"));
        personalItemBeans.add(new PersonalItemBean("my_group.json", "我的团"));
        adapter = new PersonalAdapter(personalItemBeans);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);

        // Spacing of 11dp is converted to pixels for the screen density; the span count 2 has to
        // match the GridLayoutManager's.
        mViewBinding.rvFunctionList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dip2px(11f), false));
        mViewBinding.rvFunctionList.setLayoutManager(manager);
        mViewBinding.rvFunctionList.setAdapter(adapter);

        // The GIF is read from the app's assets, and Glide may cache it both in memory and on
        // disk.
        Glide.with(this).asGif().load("file:///android_asset/personal_bg.gif")
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mViewBinding.ivPersonalBg);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((view, i) -> {
            switch (i) {
                case 0:
                    ARouter.getInstance()
                            .build("/team_contacts/ui/GroupAssetManagerActivity")
                            .navigation();
                    break;
                case 1:
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/BalanceActivity")
                            .navigation();
                    break;
                case 2:
                    // Posts a LeisurelyInnerChangeTabEvent with 0 over the event bus and leaves
                    // the tab switch to its subscribers.
                    EventBusUtils.getIntance().eventSendMsg(new LeisurelyInnerChangeTabEvent(0));
                    break;
                // Positions beyond the three items do nothing.
                default:
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
