/*
 * A full-screen black feed that pages vertically through leisure items in a looping ViewPager2,
 * with one child fragment per item. Pages of 10 are requested from the presenter using the
 * inherited mPageNum. showLeisurelyItemList removes duplicates and items without usable content,
 * then rebuilds the adapter for page 1 or appends for later pages. Selecting the last real item
 * asks for the next page once per index, tracked in mLoadMoreFlagMap. Pull-to-refresh clears that
 * map and resets the page number.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.R;
import com.almevan.team_common.adapter.BaseLoopViewPage2Adapter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.LeisurelyListPageSelectedEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.FragmentLeisurelyListBinding;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyListContract;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

public class LeisurelyListFragment extends
        BaseViewBindingFragment<LeisurelyListPresenter, FragmentLeisurelyListBinding>
        implements LeisurelyListContract.View {

    private BaseLoopViewPage2Adapter mBaseLoopVp2LeisurelyListAdapter;
    /**
     * Keys are data indexes (adapter position modulo the data size), and the value is always true.
     * containsKey acts as a once-only guard, so each index can trigger at most one next-page
     * request.
     */
    private Map<Integer, Boolean> mLoadMoreFlagMap = new HashMap<>();

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    protected int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // setStatus ignores its flag and always applies a black status and navigation bar with
        // light status-bar text.
        setStatus(false);
    }

    @Override
    protected void refreshData() {
        // Re-requests only when the adapter holds no items; existing data is kept otherwise.
        if (mBaseLoopVp2LeisurelyListAdapter.getDataListSize() == 0) {
            requestLeisurelyListApi(false);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LeisurelyListPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        requestLeisurelyListApi(true);
    }

    @Override
    public FragmentLeisurelyListBinding inflateViewWithViewBinding(LayoutInflater inflater,
                                                                   ViewGroup viewGroup,
                                                                   boolean attachToRoot) {
        return FragmentLeisurelyListBinding.inflate(inflater, viewGroup, attachToRoot);
    }

    @Override
    public void initData() {

    }

    /**
     * 状态栏
     */
    @Override
    protected void setStatus(boolean isLight) {
        ImmersionBar.with(this)
                .statusBarColor(com.tordefen.team_leisurely.R.color.black)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .init();
    }

    @Override
    public void init() {
        generateNewLeisurelyListAdapter();
        mViewBinding.vp2LeisurelyList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The looping adapter reports positions beyond the data size. Modulo maps them
                // back, so with 10 items position 23 becomes index 3.
                int curPos = position % mBaseLoopVp2LeisurelyListAdapter.getDataListSize();
                if (!mLoadMoreFlagMap.containsKey(curPos)) {
                    // With 10 items, selecting index 9 for the first time fetches the next page.
                    // After the append, 9 is no longer last, and its map key prevents a repeat.
                    if (curPos == mBaseLoopVp2LeisurelyListAdapter.getDataListSize() - 1) {
                        mLoadMoreFlagMap.put(curPos, true);
                        requestLeisurelyListApi(false);
                    }
                }
                // Other components receive the data index of the selected page, not the raw
                // looping position.
                EventBusUtils.getIntance().eventSendMsg(new LeisurelyListPageSelectedEvent(curPos));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        mViewBinding.vp2LeisurelyList.setAdapter(mBaseLoopVp2LeisurelyListAdapter);
        AutoSizeConfig.getInstance().setCustomFragment(false);
    }

    private void generateNewLeisurelyListAdapter() {
        // Starts with null data. Each item is turned into a child fragment by
        // wrapperDataTransLogic.
        mBaseLoopVp2LeisurelyListAdapter = new BaseLoopViewPage2Adapter<LeisurelyListItemBean>(this, null) {
            @Override
            public Fragment transDataToFragment(LeisurelyListItemBean dataItemBean) {
                return wrapperDataTransLogic(dataItemBean);
            }
        };
    }

    @Override
    protected void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    @Override
    public void initListener() {
        mViewBinding.srlLeisurelyList.setEnableLoadMoreWhenContentNotFull(false);
        // Paging is driven from onPageSelected, not by the refresh layout's load-more gesture.
        mViewBinding.srlLeisurelyList.setEnableLoadMore(false);
        mViewBinding.srlLeisurelyList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes the footer immediately; the next-page response arrives later through
                // showLeisurelyItemList.
                refreshLayout.finishLoadMore();
                requestLeisurelyListApi(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the flags and resetting the page number makes the response take the
                // page-1 path, which builds a fresh adapter.
                mLoadMoreFlagMap.clear();
                resetPageNum();
                requestLeisurelyListApi(false);
            }
        });
    }

    private void requestLeisurelyListApi(boolean isFirstLoad) {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", mPageNum);
        // Page size is 10. mPageNum advances in showLeisurelyItemList when a page yields items or
        // a later page is emptied by filtering.
        map.put("pageSize", 10);
        mPresenter.requestLeisurelyListApi(map);
    }

    @Override
    public void showLeisurelyItemList(List<LeisurelyListItemBean> leisurelyItemList) {
        // Counted before filtering, so an empty result can later be told apart: an empty server
        // page versus a page emptied by filtering.
        int rawSize = leisurelyItemList == null ? 0 : leisurelyItemList.size();
        if (leisurelyItemList != null && leisurelyItemList.size() > 0) {
            for (Iterator<LeisurelyListItemBean> iterator = leisurelyItemList.iterator(); iterator.hasNext(); ) {
                LeisurelyListItemBean itemBean = iterator.next();
                // From page 2 onward, items already in the adapter (matched by contains) are
                // dropped.
                if (mPageNum > 1 && (mBaseLoopVp2LeisurelyListAdapter != null && mBaseLoopVp2LeisurelyListAdapter.getDataList() != null && mBaseLoopVp2LeisurelyListAdapter.getDataList().contains(itemBean))) {
                    iterator.remove();
                    continue;
                }
                // Type 3 needs a video URL. Types 1 and 2 need a non-empty first recent message.
                // Every other type is dropped, which matches what wrapperDataTransLogic can build.
                if (itemBean.getContentType() == 3) {
                    // 视频地址为空时不显示这条闲游
                    if (TextUtils.isEmpty(itemBean.getVideoUrl())) {
                        iterator.remove();
                    }
                } else if (itemBean.getContentType() == 2 || itemBean.getContentType() == 1) {
                    // 图片、文字内容为空时不显示这条闲游
                    if (itemBean.getRecentMsgContentList() == null || itemBean.getRecentMsgContentList().isEmpty() || TextUtils.isEmpty(itemBean.getRecentMsgContentList().get(0))) {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        // Collects the distinct full video URLs of type-3 items after index 0. It skips any URL
        // equal to the first item's, and that URL is only set when item 0 is a video.
        List<String> previewPics = new ArrayList<>();
        if (leisurelyItemList != null && !leisurelyItemList.isEmpty()) {
            String preFetchVideoUrl = null;
            for (int i = 0; i < leisurelyItemList.size(); i++) {
                LeisurelyListItemBean bean = leisurelyItemList.get(i);
                if (bean.getContentType() == 3) {
                    if (i == 0) {
                        preFetchVideoUrl = TeamCommonUtil.getFullImageUrl(bean.getVideoUrl());
                    } else {
                        String videoUrl = TeamCommonUtil.getFullImageUrl(bean.getVideoUrl());
                        if (!TextUtils.isEmpty(videoUrl)
                                && (TextUtils.isEmpty(preFetchVideoUrl) || !TextUtils.equals(preFetchVideoUrl, videoUrl))
                                && !previewPics.contains(videoUrl)) {
                            previewPics.add(videoUrl);
                        }
                    }
                }
            }
            LogUtil.d("闲游列表---getActivity()=" + getActivity());
        }
        // 停止刷新
        mViewBinding.srlLeisurelyList.finishRefresh();
        // 隐藏加载动画
        hideDialog();
        // An empty first page removes the adapter and shows the empty view. Empty later pages are
        // handled below instead.
        if ((mPageNum == 1) && (leisurelyItemList == null || leisurelyItemList.isEmpty())) {
            showEmptyView();
        } else {
            // 显示数据之前，隐藏空布局
            goneEmptyView();
            LogUtil.d("leisurelyListSize======" + (leisurelyItemList != null ? leisurelyItemList.size() : 0));
            // Page 1 always replaces the adapter, so a refresh discards every previously loaded
            // item.
            if (mPageNum == 1) {
                generateNewLeisurelyListAdapter();
                mBaseLoopVp2LeisurelyListAdapter.setDataList(leisurelyItemList);
                mViewBinding.vp2LeisurelyList.setAdapter(mBaseLoopVp2LeisurelyListAdapter);
            } else {
                if (leisurelyItemList != null && !leisurelyItemList.isEmpty()) {
                    mBaseLoopVp2LeisurelyListAdapter.addDataList(leisurelyItemList);
                }
            }
            if (leisurelyItemList == null || leisurelyItemList.isEmpty()) {
                // A later page that came back empty ends paging. Load-more is switched on only to
                // show the no-more-data footer. A later page emptied by filtering moves on to the
                // next page.
                if (mPageNum > 1 && rawSize > 0) {
                    // For example, if page 3 returns 10 items that were all duplicates, rawSize is
                    // 10 and the list is empty, so mPageNum goes from 3 to 4 and the next page is
                    // requested immediately.
                    mPageNum++;
                    requestLeisurelyListApi(false);
                } else if (mPageNum > 1) {
                    mViewBinding.srlLeisurelyList.setEnableLoadMore(true);
                    mViewBinding.srlLeisurelyList.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A non-empty page moves to the next page number. If page 1 is entirely
                // filtered out, the next request asks for page 1 again.
                mPageNum++;
            }
        }
    }

    /**
     * 根据闲游类型生成对应的子fragment
     *
     * @param leisurelyItemBean 闲游信息列表项
     * @return 子fragment，内容无效时为null
     */
    private Fragment wrapperDataTransLogic(LeisurelyListItemBean leisurelyItemBean) {
        //子项的fragment
        Fragment subFragment = null;
        // Video items are built through ARouter by path, with the whole bean passed as a
        // serializable argument.
        if (leisurelyItemBean.getContentType() == 3) {
            // 视频
            subFragment = (Fragment) ARouter.getInstance()
                    .build("/teamleisurely/ui/LeisurelyVideoFragment")
                    .withSerializable("groupVideoBean", leisurelyItemBean)
                    .navigation();
        } else if (leisurelyItemBean.getContentType() == 2 ||
                leisurelyItemBean.getContentType() == 1) {
            // 图片、文字
            if (leisurelyItemBean.getRecentMsgContentList() != null &&
                    !leisurelyItemBean.getRecentMsgContentList().isEmpty() &&
                    !TextUtils.isEmpty(leisurelyItemBean.getRecentMsgContentList().get(0))) {
                subFragment = LeisurelyLookFragment.newInstance(leisurelyItemBean);
            }
        }
        return subFragment;
    }

    /**
     * 隐藏空布局
     */
    private void goneEmptyView() {
        mViewBinding.evLeisurely.setVisibility(View.GONE);
    }

    /**
     * 显示空布局
     */
    private void showEmptyView() {
        // Detaching the adapter keeps stale pages from staying behind the empty view.
        mViewBinding.vp2LeisurelyList.setAdapter(null);
        mViewBinding.evLeisurely.setVisibility(View.VISIBLE);
    }
}
