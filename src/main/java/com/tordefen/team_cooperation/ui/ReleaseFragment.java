/*
 * Lists the cooperation posts the user has published, ten per page, and opens a tapped post in the
 * detail screen with a modify flag set. loadData starts the first request. Pull-to-refresh and
 * load more set the inherited page counter and call requestBrowse, which asks BrowsePresenter for
 * list type 3. The presenter's success and error callbacks then fill the adapter and drive the
 * SmartRefresh footer. An EventBus subscription, opened in initPresenter and closed in
 * onDestroyView, lets delete and refresh events change the list.
 */
package com.tordefen.team_cooperation.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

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
 * 已发布
 */
public class ReleaseFragment extends BaseViewBindingFragment<BrowsePresenter, FragmentCooperationChildBinding>
        implements BrowseContract.View {

    private CooperationMultiAdapter multiAdapter;
    private int PAGE_SIZE = 10;
    /**
     * Set by injection, but neither requests nor item clicks read it; each item's own group id is
     * sent instead.
     */
    String groupId;

    @Override
    public FragmentCooperationChildBinding inflateViewWithViewBinding(LayoutInflater inflater
            , ViewGroup container, boolean attachToParent) {
        return FragmentCooperationChildBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected void initPresenter() {
        // Pairs with the unregister in onDestroyView; without it the @Subscribe handlers never
        // receive events.
        EventBusUtils.getIntance().register(this);
        mPresenter = new BrowsePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {
        // The first page is requested here, not in initData, which only builds the list and its
        // controls.
        requestBrowse(false);
    }

    @Override
    public void initData() {
        multiAdapter = new CooperationMultiAdapter(new ArrayList<>());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.shape_coop_list_divider));
        mViewBinding.rvCooperation.addItemDecoration(dividerItemDecoration);
        mViewBinding.rvCooperation.setAdapter(multiAdapter);
        mViewBinding.srlCooperation.setEnableRefresh(true);
        mViewBinding.srlCooperation.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        if (multiAdapter != null) {
            multiAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The detail screen gets the group id stored in the tapped record, the record
                // itself serialized, and KEY_MODIFY_CONTENT set to true.
                ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationDetailActivity")
                        .withString("groupId"
                                , multiAdapter.getItem(position).getSingleTitle().getGroupId())
                        .withSerializable("KEY_COOPERATION_BEAN"
                                , multiAdapter.getItem(position))
                        .withBoolean("KEY_MODIFY_CONTENT", true)
                        .navigation();
            });
        }
        mViewBinding.srlCooperation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page counter first so the request fetches the next page, whose
                // records onLoadMoreSuccess appends.
                mPageNum++;
                requestBrowse(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                requestBrowse(false);
            }
        });
    }

    /**
     * 请求互助列表
     *
     * @param isLoadMore true: 加载更多
     */
    private void requestBrowse(boolean isLoadMore) {
        if (!isLoadMore) {
            resetPageNum();
        }
        // Unlike the group list request, this body carries no group id, only the paging fields.
        BrowseBody body = new BrowseBody();
        body.setPageNum(mPageNum);
        body.setPageSize(PAGE_SIZE);
        // 3: 我发布的
        mPresenter.requestBrowse(body, isLoadMore, 3);
    }

    @Override
    public void onRefreshSuccess(Object body) {
        mViewBinding.srlCooperation.finishRefresh();
        // This unchecked cast relies on the presenter passing a List of CooperationMulti; an empty
        // list switches to the empty view.
        List<CooperationMulti> recordList = (List<CooperationMulti>) body;
        multiAdapter.setNewData(recordList);
        setEmpty(recordList.isEmpty());
        // Load more is switched on in both branches. A short page, e.g. 4 records, then marks the
        // footer as having no more data, while 10 records leaves it ready for page two.
        if (recordList.size() < PAGE_SIZE) {
            mViewBinding.srlCooperation.setEnableLoadMore(true);
            mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCooperation.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefreshError(BaseResponse error) {
        // On failure the header and footer are closed and the empty view replaces the list.
        mViewBinding.srlCooperation.finishRefresh();
        mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        setEmpty(true);
    }

    @Override
    public void onLoadMoreSuccess(Object body) {
        List<CooperationMulti> recordList = (List<CooperationMulti>) body;
        // Uses the same ten-record threshold as a refresh: fewer records ends paging, and a full
        // page just finishes this load before its rows are appended.
        if (recordList.size() < PAGE_SIZE) {
            mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCooperation.finishLoadMore();
        }
        multiAdapter.addData(recordList);
    }

    @Override
    public void onLoadMoreError(BaseResponse error) {
        // A failed load more stops paging and keeps the rows already shown.
        mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
    }

    private void setEmpty(boolean isEmpty) {
        mViewBinding.rvCooperation.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mViewBinding.evCooperation.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * 删除互助
     *
     * @param cooperationDeleteEvent CooperationDeleteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteGroupCooperationEvent(CooperationDeleteEvent cooperationDeleteEvent) {
        if (cooperationDeleteEvent == null) {
            return;
        }
        if (multiAdapter == null) {
            return;
        }
        List<CooperationMulti> recordList = multiAdapter.getData();
        if (recordList != null) {
            int size = recordList.size();
            for (int i = 0; i < size; i++) {
                CooperationMulti cooperationMulti = recordList.get(i);
                // Removes only the first row whose mutualaid id matches the event's id, with
                // TextUtils.equals counting two nulls as equal; the break keeps the loop from
                // reading past the shortened list.
                if (TextUtils.equals(cooperationMulti.getSingleTitle().getMutualaidId(), cooperationDeleteEvent.getCooperationId())) {
                    multiAdapter.remove(i);
                    break;
                }
            }
        }
        // Shows the empty view if the removal left no rows, or if no row matched and the list was
        // already empty.
        if (multiAdapter == null || multiAdapter.getData() == null || multiAdapter.getData().isEmpty()) {
            setEmpty(true);
        }
    }

    /**
     * 刷新互助列表
     *
     * @param cooperationRefreshEvent CooperationRefreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCooperationListEvent(CooperationRefreshEvent cooperationRefreshEvent) {
        // Reloads as a non-load-more request, the same path a pull-to-refresh takes.
        requestBrowse(false);
    }

    @Override
    public void onDestroyView() {
        // Ends the subscription opened in initPresenter before the base class handles the view's
        // destruction.
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

}
