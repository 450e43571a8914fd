package com.tordefen.team_cooperation.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.CooperationDeleteEvent;
import com.almevan.team_common.eventbus.CooperationRefreshEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.adapter.CooperationMultiAdapter;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.contract.BrowseContract;
import com.tordefen.team_cooperation.databinding.FragmentCooperationChildBinding;
import com.tordefen.team_cooperation.http.body.BrowseBody;
import com.tordefen.team_cooperation.presenter.BrowsePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我浏览的
 */
public class BrowseFragment extends BaseViewBindingFragment<BrowsePresenter, FragmentCooperationChildBinding> implements BrowseContract.View {

    private CooperationMultiAdapter multiAdapter;
    private int pageSize = 10;

    @Override
    public FragmentCooperationChildBinding inflateViewWithViewBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentCooperationChildBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void initPresenter() {
        // Registered here and unregistered in onDestroyView, so events only reach this fragment
        // while its view and mViewBinding exist.
        EventBusUtils.getIntance().register(this);
        mPresenter = new BrowsePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        requestBrowse(false);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onDestroyView() {
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        multiAdapter = new CooperationMultiAdapter(new ArrayList<>());
        // 设置分割线
        DividerItemDecoration drawableDivider = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        Drawable drawable = getContext().getDrawable(R.drawable.shape_coop_list_divider);
        drawableDivider.setDrawable(drawable);
        mViewBinding.rvCooperation.addItemDecoration(drawableDivider);
        mViewBinding.rvCooperation.setAdapter(multiAdapter);
        mViewBinding.srlCooperation.setEnableRefresh(true);
        // Load-more stays off until the first page arrives; onRefreshSuccess turns it on.
        mViewBinding.srlCooperation.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        // The click listener is only attached if initData has already created the adapter.
        if (multiAdapter != null) {
            multiAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationDetailActivity")
                        .withString("groupId", multiAdapter.getItem(position).getSingleTitle().getGroupId())
                        .withSerializable("KEY_COOPERATION_BEAN", multiAdapter.getItem(position))
                        .navigation();
            });
        }
        mViewBinding.srlCooperation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNum++;
                requestBrowse(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                requestBrowse(false);
            }
        });
    }

    /**
     * A non-load-more request resets the page number first, so a refresh or external refresh event
     * always starts again from the first page.
     */
    private void requestBrowse(boolean isLoadMore) {
        if (!isLoadMore) {
            resetPageNum();
        }
        BrowseBody browseBody = new BrowseBody();
        browseBody.setPageNum(mPageNum);
        browseBody.setPageSize(pageSize);
        // 1: 浏览列表
        mPresenter.requestBrowse(browseBody, isLoadMore, 1);
    }

    @Override
    public void onRefreshSuccess(Object obj) {
        mViewBinding.srlCooperation.finishRefresh();
        List<CooperationMulti> list = (List<CooperationMulti>) obj;
        multiAdapter.setNewData(list);
        setEmpty(false);
        // A page shorter than pageSize means nothing follows. For example, 7 items with pageSize
        // 10 marks the list as having no more data.
        if (list.size() < pageSize) {
            mViewBinding.srlCooperation.setEnableLoadMore(true);
            mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCooperation.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefreshError(BaseResponse baseResponse) {
        mViewBinding.srlCooperation.finishRefresh();
        // After a failed refresh, load-more is also closed so an empty or stale list cannot page
        // further.
        mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        setEmpty(true);
    }

    @Override
    public void onLoadMoreSuccess(Object obj) {
        List<CooperationMulti> list = (List<CooperationMulti>) obj;
        if (list.size() < pageSize) {
            mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCooperation.finishLoadMore();
        }
        // Load-more appends and never touches the empty view; only a refresh or deletion changes
        // it.
        multiAdapter.addData(list);
    }

    @Override
    public void onLoadMoreError(BaseResponse baseResponse) {
        mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
    }

    private void setEmpty(boolean isEmpty) {
        mViewBinding.rvCooperation.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mViewBinding.evCooperation.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteGroupCooperationEvent(CooperationDeleteEvent event) {
        if (event == null || multiAdapter == null) {
            return;
        }
        List<CooperationMulti> data = multiAdapter.getData();
        if (data != null) {
            int size = data.size();
            // The size is read once, so the loop must stop right after remove(i). Continuing would
            // index past the shrunken list.
            for (int i = 0; i < size; i++) {
                CooperationMulti multi = data.get(i);
                if (TextUtils.equals(multi.getSingleTitle().getMutualaidId(), event.getCooperationId())) {
                    multiAdapter.remove(i);
                    break;
                }
            }
        }
        // Removing the last item switches to the empty view.
        if (multiAdapter == null || multiAdapter.getData() == null || multiAdapter.getData().isEmpty()) {
            setEmpty(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCooperationListEvent(CooperationRefreshEvent event) {
        requestBrowse(false);
    }
}
