/*
 * Shows a paged payment history list with pull-to-refresh and load-more. currentPage holds the
 * last page asked of PayHistoryPresenter, and the boolean flag in getAccountInfoList is true only
 * for load-more requests. Refresh results replace the shared list the adapter reads, and load-more
 * results are appended to it. A page shorter than pageSize ends paging, and an empty or failed
 * refresh swaps the list for the error view.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.tordefen.team_leisurely.databinding.ActivityPayHistoryBinding;
import com.tordefen.team_leisurely.ui.adapter.PayHistoryAdapter;
import com.tordefen.team_leisurely.ui.bean.PayHistoryDetail;
import com.tordefen.team_leisurely.ui.contract.PayHistoryContract;
import com.tordefen.team_leisurely.ui.presenter.PayHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryActivity extends BaseViewBindingActivity<PayHistoryPresenter, ActivityPayHistoryBinding> implements PayHistoryContract.View {

    private PayHistoryAdapter adapter;
    /**
     * The adapter is built on this same instance, so results are copied into it and the adapter is
     * notified; the list itself is never replaced.
     */
    private final List<PayHistoryDetail> list = new ArrayList<>();
    private int currentPage = 1;
    private final int pageSize = 10;


    @Override
    public ActivityPayHistoryBinding getViewBinding() {
        return ActivityPayHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PayHistoryPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
        adapter = new PayHistoryAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mViewBinding.rvPayHistory.setLayoutManager(manager);
        mViewBinding.rvPayHistory.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.getAccountInfoList(currentPage, pageSize, false);
    }

    @Override
    public void initListener() {
        mViewBinding.srlPayHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting; onLoadMoreError steps it back if the
                // request fails.
                currentPage += 1;
                mPresenter.getAccountInfoList(currentPage, pageSize, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page.
                currentPage = 1;
                mPresenter.getAccountInfoList(currentPage, pageSize, false);
            }
        });
    }

    @Override
    public void onRefreshSuccess(List<PayHistoryDetail> list) {
        mViewBinding.srlPayHistory.finishRefresh();
        // A non-empty refresh replaces all rows. For example, 7 rows with pageSize 10 means this
        // is the last page, so load-more is closed.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            setErrorView(false);
            if (list.size() < pageSize) {
                mViewBinding.srlPayHistory.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null or empty refresh result is shown the same way as a refresh error.
            setErrorView(true);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<PayHistoryDetail> list) {
        mViewBinding.srlPayHistory.finishLoadMore();
        // An empty page only stops the spinner, and currentPage stays advanced.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.size() < pageSize) {
                mViewBinding.srlPayHistory.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefreshError(String errorMessage) {
        mViewBinding.srlPayHistory.finishRefresh();
        setErrorView(true);
    }

    @Override
    public void onLoadMoreError(String errorMessage) {
        // Undoes the increment from onLoadMore: a failed request for page 3 leaves currentPage at
        // 2, so the next load-more asks for page 3 again.
        currentPage -= 1;
        mViewBinding.srlPayHistory.finishLoadMore();
    }

    /**
     * 设置错误视图
     * @param isError true 错误 false 正常
     */
    private void setErrorView(boolean isError) {
        // The error view and the list are always shown one at a time, never together.
        mViewBinding.evPayHistory.setVisibility(isError ? View.VISIBLE : View.GONE);
        mViewBinding.rvPayHistory.setVisibility(isError ? View.GONE : View.VISIBLE);
    }
}
