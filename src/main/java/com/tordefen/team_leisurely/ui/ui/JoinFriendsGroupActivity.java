/*
 * Shows a paged list of the groups another user has joined, ten per page, for the user id given in
 * the "userID" intent extra. requestJoinApi sends the current pageNum, and
 * showJoinFriendsGroupListView replaces the list on page 0 or appends to it, then moves pageNum
 * forward. Pull-to-refresh and onRestart reset pageNum to 0 and reload. An empty page stops
 * load-more, and on the first page it also clears the list and shows an empty view. Tapping a row
 * opens the group's detail screen, and tapping the join button on a group not yet joined opens the
 * join screen.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityJoinFriendsGroupBinding;
import com.tordefen.team_leisurely.ui.adapter.JoinFriendsGroupAdapter;
import com.tordefen.team_leisurely.ui.bean.JoinedGroupBean;
import com.tordefen.team_leisurely.ui.contract.JoinFriendsGroupContract;
import com.tordefen.team_leisurely.ui.presenter.JoinFriendsGroupPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JoinFriendsGroupActivity extends BaseViewBindingActivity<JoinFriendsGroupPresenter, ActivityJoinFriendsGroupBinding> implements JoinFriendsGroupContract.View {

    private JoinFriendsGroupAdapter joinFriendsGroupAdapter;
    /**
     * Zero-based index of the next page to request; for example, after two non-empty pages it is
     * 2.
     */
    private int pageNum = 0;
    /**
     * Holds every loaded page; the adapter is always given this list.
     */
    private List<JoinedGroupBean> joinedGroupBeans = new ArrayList<>();
    /**
     * 0 when the extra is missing.
     */
    private long friendUserId;

    @Override
    public ActivityJoinFriendsGroupBinding getViewBinding() {
        return ActivityJoinFriendsGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new JoinFriendsGroupPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        friendUserId = getIntent().getLongExtra("userID", 0L);
        mViewBinding.srlJoin.setEnableRefresh(true);//开启刷新
        mViewBinding.srlJoin.setEnableLoadMore(true);//开启加载更多
        mViewBinding.srlJoin.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestJoinApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                requestJoinApi();
            }
        });
        joinFriendsGroupAdapter = new JoinFriendsGroupAdapter();
        mViewBinding.rvJoin.setAdapter(joinFriendsGroupAdapter);
        mViewBinding.rvJoin.setHasFixedSize(true);

    }

    /**
     * 获取加入的团
     */
    private void requestJoinApi() {
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("friendUserId", friendUserId);
        params.put("pageNum", pageNum);
        // Page size is fixed at 10.
        params.put("pageSize", 10);
        params.put("userId", CacheUtil.getInstance().getUserId());
        mPresenter.getJoinFriendsGroupInfoApi(params);
    }

    @Override
    public void initData() {
        requestJoinApi();
    }

    @Override
    public void initListener() {
        mViewBinding.titleBack.setBackListener(v -> {
            finish();
        });
        joinFriendsGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_join) {
                    // Only groups with isJoin 0 and a non-null id lead to the join screen.
                    if (joinFriendsGroupAdapter.getData().get(position).getIsJoin() == 0) {
                        if (joinFriendsGroupAdapter.getData().get(position).getGroupId() != null) {
                            ARouter.getInstance().build("/teamleisurely/ui/JoinGroupActivity")
                                    .withString("groupId", joinFriendsGroupAdapter.getData().get(position).getGroupId())
                                    .navigation();
                        }
                    }
                }
            }
        });
        joinFriendsGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                        .withString("groupId", joinFriendsGroupAdapter.getItem(position).getGroupId())
                        .navigation();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from the first page when the user returns, so a group joined elsewhere shows its
        // new state.
        pageNum = 0;
        requestJoinApi();
    }

    /**
     * 没有数据展示状态
     */
    @Override
    public void showEmptyView() {
        visibleEmptyView();
        finishRefresh();
        mViewBinding.srlJoin.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onFriendsGroupError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        finishRefresh();
        finishLoadMore();
        Log.i("sssss", (throwable == null ? null : throwable.getMessage()) + "---");
    }

    @Override
    public void showJoinFriendsGroupListView(List<JoinedGroupBean> data) {
        finishRefresh();
        finishLoadMore();
        // Any null or empty response counts as no data, on the first page or a later one.
        if (data == null || data.isEmpty()) {
            showEmptyView();
        } else {
            // Later pages are appended. Page 0 replaces the accumulated list, so a refresh drops
            // the stale rows.
            if (pageNum > 0) {
                mViewBinding.srlJoin.finishLoadMore();
                joinedGroupBeans.addAll(data);
                joinFriendsGroupAdapter.setNewData(joinedGroupBeans);
            } else {
                joinedGroupBeans.clear();
                joinedGroupBeans.addAll(data);
                joinFriendsGroupAdapter.setNewData(joinedGroupBeans);
                mViewBinding.srlJoin.finishRefresh();
            }
            // pageNum advances only after a non-empty page, so an empty or failed load leaves it
            // unchanged.
            pageNum++;
        }
    }

    /**
     * 加载空布局
     */
    private void visibleEmptyView() {
        // Beyond the first page the rows already loaded stay; only load-more is marked as
        // finished.
        if (pageNum > 0) {
            mViewBinding.srlJoin.finishLoadMoreWithNoMoreData();
            return;
        }
        mViewBinding.srlJoin.finishRefresh();
        mViewBinding.srlJoin.finishLoadMoreWithNoMoreData();
        // On the first page the adapter is emptied before the empty view with its message is
        // attached.
        joinFriendsGroupAdapter.setNewData(null);
        joinFriendsGroupAdapter.setEmptyView(EmptyView.defWithNoSubmit(JoinFriendsGroupActivity.this, "TA还未加入/创建过团哦"));

    }

    /**
     * 关闭刷新
     */
    private void finishRefresh() {
        // Both helpers end the indicator after a 500 ms delay.
        mViewBinding.srlJoin.finishRefresh(500);
    }

    /**
     * 关闭加载更多
     */
    private void finishLoadMore() {
        mViewBinding.srlJoin.finishLoadMore(500);
    }

    @Override
    public void destroy() {

    }
}
