/*
 * Lists member recommendations in pages of 10, with pull-to-refresh and load-more driving the same
 * request. mPageNum is shared paging state: refresh resets it to 1, and each successful page
 * increments it. showRecommendListView appends rows when mPageNum is above 1 and replaces them
 * otherwise, while recommendBean keeps a local copy so pages can be appended and removals
 * mirrored. Row buttons open a timed-blend screen, ask the presenter to remove a recommendation,
 * or open a group-info or join screen depending on membership. An empty result inflates a stub
 * view whose button calls switchFragment on the host GroupBendingActivity.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.FragmentRecommendBinding;
import com.tordefen.team_leisurely.databinding.NoDataViewBinding;
import com.tordefen.team_leisurely.ui.adapter.RecommendItemAdapter;
import com.tordefen.team_leisurely.ui.bean.RecommendBean;
import com.tordefen.team_leisurely.ui.contract.RecommendFragmentContract;
import com.tordefen.team_leisurely.ui.presenter.RecommendFragmentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交融推荐Fragment
 */
public class RecommendFragment extends BaseViewBindingFragment<RecommendFragmentPresenter,
        FragmentRecommendBinding> implements RecommendFragmentContract.View {

    private RecommendItemAdapter recommendItemAdapter;
    /**
     * One player is shared by all rows through the adapter; it is stopped in onPause and released
     * in onDestroyView.
     */
    private MediaPlayerUtils mMediaPlayerUtils;
    private String groupId = "";
    /**
     * Accumulates rows across pages. The adapter is given the server list on the first page and
     * this list on later pages.
     */
    private List<RecommendBean> recommendBean = new ArrayList<>();
    /**
     * Null until the empty-state stub is first inflated; it is kept because a ViewStub can be
     * inflated only once.
     */
    private NoDataViewBinding noDataViewBinding;

    @Override
    public FragmentRecommendBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup parent,
                                                               boolean attachToParent) {
        return FragmentRecommendBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    protected void refreshData() {
        // Resetting to 1 makes showRecommendListView replace the list rather than append to it.
        mPageNum = 1;
        requestRecommendApi();
    }


    @Override
    protected void initPresenter() {
        mPresenter = new RecommendFragmentPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // Uses the current mPageNum, so it loads whichever page comes next.
        requestRecommendApi();
    }


    private void requestRecommendApi() {
        Map<String, Object> paramRequest = RequestBodyGenerate.getMap();
        paramRequest.put("groupId", groupId);
        paramRequest.put("pageNum", mPageNum);
        // The page size is fixed at 10, and groupId comes from the host activity's intent, read in
        // init.
        paramRequest.put("pageSize", 10);
        mPresenter.getRecommendInfoApi(paramRequest);
    }


    @Override
    public void init() {
        // Reads groupId from the host activity's intent, not from fragment arguments; it is null
        // if the extra is missing.
        groupId = getActivity().getIntent().getStringExtra("groupId");
        mViewBinding.srlRecommend.setEnableRefresh(true);
        mViewBinding.srlRecommend.setEnableLoadMore(true);
        mViewBinding.srlRecommend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the next page number without resetting it.
                requestRecommendApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mMediaPlayerUtils = new MediaPlayerUtils();
        // The adapter gets the same player instance that this fragment stops and releases.
        recommendItemAdapter = new RecommendItemAdapter(mMediaPlayerUtils);
        mViewBinding.rvRecommend.setAdapter(recommendItemAdapter);
        mViewBinding.rvRecommend.setHasFixedSize(true);
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        recommendItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The accept button passes the tapped row's target group id and launch id to the
                // timed-blend screen.
                if (view.getId() == R.id.tv_time_accept) {
                    ARouter.getInstance().build("/teamleisurely/ui/TimeBlendingActivity")
                            .withString("groupId", groupId)
                            .withString("acceptGroupId",
                                    recommendItemAdapter.getData().get(position).getGroupInfo().getGroupId())
                            .withLong("KEY_LAUNCH_ID", recommendItemAdapter.getItem(position).getLaunchId())
                            .navigation();
                }
                if (view.getId() == R.id.tv_private_chat) {
                    if (recommendItemAdapter.getData() != null) {
                        // A removal is requested only for a positive recommendation id. The
                        // position travels with the request so showRemoveRecommendListView can
                        // drop the same row.
                        if (recommendItemAdapter.getData().get(position).getBlendMemberRecommendId() > 0) {
                            Map<String, Object> map = RequestBodyGenerate.getMap();
                            map.put("blendMemberRecommendId",
                                    recommendItemAdapter.getData().get(position).getBlendMemberRecommendId());
                            mPresenter.getRecommendRemoveInfoApi(map, position);
                        }
                    }
                }
                if (view.getId() == R.id.iv_recommend_avatar) {
                    // 1: already joined the group, 0: not joined
                    if (recommendItemAdapter.getData().get(position).getIsJoin() == 1) {
                        // Both branches require a non-null group id; isJoin values other than 1 or
                        // 0 do nothing.
                        if (recommendItemAdapter.getData().get(position).getGroupInfo() != null &&
                                recommendItemAdapter.getData().get(position).getGroupInfo().getGroupId() != null) {
                            ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                                    .withString("groupId",
                                            recommendItemAdapter.getData().get(position).getGroupInfo().getGroupId())
                                    .navigation();
                        }
                    } else if (recommendItemAdapter.getData().get(position).getIsJoin() == 0) {
                        if (recommendItemAdapter.getData().get(position).getGroupInfo() != null &&
                                recommendItemAdapter.getData().get(position).getGroupInfo().getGroupId() != null) {
                            ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                                    .withString("groupId",
                                            recommendItemAdapter.getData().get(position).getGroupInfo().getGroupId())
                                    .navigation();
                        }

                    }


                }

            }
        });


    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showEmptyView() {
        // Marks load-more as exhausted so the list stops requesting further pages.
        visibleEmptyView();
        finishRefresh();
        mViewBinding.srlRecommend.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onError(BaseResponse errorInfo) {
        showEmptyView();
        finishRefresh();
        finishLoadMore();
    }

    private void visibleEmptyView() {
        // When rows are already shown, only load-more is closed and the list is kept. Otherwise
        // the empty-state view is shown and the adapter is cleared.
        if (recommendItemAdapter != null && !recommendItemAdapter.getData().isEmpty()) {
            mViewBinding.srlRecommend.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlRecommend.finishRefresh();
            mViewBinding.srlRecommend.finishLoadMoreWithNoMoreData();
            if (null == noDataViewBinding) {
                noDataViewBinding = NoDataViewBinding.bind(mViewBinding.viewStubEmptyRecommend.inflate());
            }
            noDataViewBinding.tvEmpty.setText("没有未处理的社员推荐信息啦，快去推\n荐交融里看看吧~");
            noDataViewBinding.llEmpty.setVisibility(View.VISIBLE);
            noDataViewBinding.tvBlend.setText("推荐交融");
            noDataViewBinding.tvBlend.setVisibility(View.VISIBLE);
            // This cast requires the fragment to be hosted by GroupBendingActivity; the button
            // calls its switchFragment(2).
            noDataViewBinding.tvBlend.setOnClickListener(view -> {
                ((GroupBendingActivity) getActivity()).switchFragment(2);
            });
            recommendItemAdapter.setNewData(null);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops playback only when something is playing, and also calls the adapter's onPause.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
            recommendItemAdapter.onPause();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }
    }

    @Override
    public void showRecommendListView(List<RecommendBean> recommendListBean) {
        finishRefresh();
        finishLoadMore();
        // A page number above 1 means load-more: new rows are appended to recommendBean and the
        // adapter gets the combined list. Example: after a first page of 10 rows mPageNum is 2, so
        // a next reply of 10 rows gives 20.
        if (mPageNum > 1) {
            mViewBinding.srlRecommend.finishLoadMore();
            recommendBean.addAll(recommendListBean);
            recommendItemAdapter.setNewData(recommendBean);
        } else {
            if (recommendListBean != null && recommendListBean.size() > 0) {
                // On the first page with rows, the stub is inflated if needed only so the empty
                // view can be hidden.
                if (null == noDataViewBinding) {
                    noDataViewBinding = NoDataViewBinding.bind(mViewBinding.viewStubEmptyRecommend.inflate());
                }
                noDataViewBinding.llEmpty.setVisibility(View.GONE);
            }
            recommendBean.clear();
            recommendBean.addAll(recommendListBean);
            // The adapter gets the server list itself, not recommendBean. The two stay separate
            // lists until a later page hands recommendBean to the adapter, which is the identity
            // showRemoveRecommendListView checks.
            recommendItemAdapter.setNewData(recommendListBean);
            mViewBinding.srlRecommend.finishRefresh();
        }
        // Incremented after every successful reply, including the first page.
        mPageNum++;
    }

    @Override
    public void onRemoveError(String errorInfo) {
        if (!TextUtils.isEmpty(errorInfo)) {
            ToastUtil.showShort(errorInfo);
        }
    }

    @Override
    public void showRemoveRecommendListView(String removeInfo, int position) {
        // The row is removed from both the adapter and the local copy at the same index.
        // showEmptyView is called only if nothing is left.
        recommendItemAdapter.remove(position);
        // When the adapter already holds recommendBean, its remove has already dropped the row
        // from that same list, and removing again would delete a second row.
        if (recommendItemAdapter.getData() != recommendBean) {
            recommendBean.remove(position);
        }
        recommendItemAdapter.select(position);
        if (recommendItemAdapter.getData().isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void onAcceptError(String message) {
        hideDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(message);
        }
    }

    @Override
    public void onAcceptRecommendListView(String batchCode, int position) {
        hideDialog();
        // Reads the row at the position recorded when the accept request was sent, so the list
        // must not have changed since then.
        ARouter.getInstance().build("/teamleisurely/ui/TimeBlendingActivity")
                .withString("groupId", groupId)
                .withString("acceptGroupId", recommendItemAdapter.getData().get(position).getGroupInfo().getGroupId())
                .withLong("KEY_LAUNCH_ID", recommendItemAdapter.getItem(position).getLaunchId())
                .navigation();
    }


    private void finishRefresh() {
        // Both helpers finish the refresh or load-more animation after a 500 ms delay.
        mViewBinding.srlRecommend.finishRefresh(500);
    }

    private void finishLoadMore() {
        mViewBinding.srlRecommend.finishLoadMore(500);
    }
}
