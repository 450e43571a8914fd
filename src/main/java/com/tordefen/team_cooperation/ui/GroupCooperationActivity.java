/*
 * Shows one group's cooperation posts as a list paged ten at a time, and lets the user open,
 * publish and reload them. requestCooperationList builds the request from groupId and the
 * inherited page counter and hands it to CooperationPresenter. The four success and error
 * callbacks fill the adapter and drive the SmartRefresh header and footer. An EventBus
 * subscription, opened in initPresenter and closed in destroy, lets delete and refresh events from
 * other screens change the list while it is open.
 */
package com.tordefen.team_cooperation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.eventbus.CooperationDeleteEvent;
import com.almevan.team_common.eventbus.CooperationRefreshEvent;
import com.almevan.team_common.http.body.MutualaIdListBody;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.adapter.CooperationMultiAdapter;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.contract.CooperationContract;
import com.tordefen.team_cooperation.databinding.ActivityGroupCooperationBinding;
import com.tordefen.team_cooperation.presenter.CooperationPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 俱乐部合作
 */
public class GroupCooperationActivity extends BaseViewBindingActivity<CooperationPresenter, ActivityGroupCooperationBinding>
        implements CooperationContract.View {

    private CooperationMultiAdapter multiAdapter;
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Sent with every request, and also the threshold for paging: a page shorter than this ends
     * load more.
     */
    private int PAGE_SIZE = 10;
    /**
     * Filled from the "groupId" extra at injection, sent in every list request, and forwarded to
     * the detail and release screens.
     */
    public String groupId;//俱乐部ID

    @Override
    public ActivityGroupCooperationBinding getViewBinding() {
        return ActivityGroupCooperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Pairs with the unregister in destroy; without it the two @Subscribe handlers below never
        // run.
        EventBusUtils.getIntance().register(this);
        mPresenter = new CooperationPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // AndroidX requires registerForActivityResult before the activity is started, and the
        // release button launches through mLauncher, so the launcher is created here.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            if (intent == null) {
                return;
            }
            // Only RESULT_OK with a non-null extras bundle triggers a reload; the bundle's
            // contents are never read.
            if (result.getResultCode() == RESULT_OK) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                requestCooperationList(false);
            }
        });
    }

    @Override
    public void initData() {
        multiAdapter = new CooperationMultiAdapter(new ArrayList<>());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_coop_list_divider));
        mViewBinding.rvCooperation.addItemDecoration(dividerItemDecoration);
        mViewBinding.rvCooperation.setAdapter(multiAdapter);
        mViewBinding.srlCooperation.setEnableRefresh(true);
        mViewBinding.srlCooperation.setEnableLoadMore(false);
        requestCooperationList(false);
    }

    @Override
    public void initListener() {
        // Guarded because the adapter is created in initData; a tap opens the detail screen with
        // the tapped record and this group's id.
        if (multiAdapter != null) {
            multiAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationDetailActivity")
                        .withSerializable("KEY_COOPERATION_BEAN", multiAdapter.getItem(position))
                        .withString("groupId", groupId)
                        .navigation();
            });
        }
        mViewBinding.ctvCooperation.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        mViewBinding.srlCooperation.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page counter before the request, so a load after page 1 asks for
                // page 2.
                mPageNum++;
                requestCooperationList(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh sets the counter back to page one.
                mPageNum = 1;
                requestCooperationList(false);
            }
        });
        mViewBinding.tvRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                bundle.putString("groupId", groupId);
                // The release screen's result comes back through the callback registered in init.
                Intent intent = new Intent(GroupCooperationActivity.this, CooperationReleaseActivity.class);
                intent.putExtras(bundle);
                mLauncher.launch(intent);
            }
        });
    }

    /**
     * 请求互助列表
     *
     * @param isLoadMore true: 加载更多
     */
    private void requestCooperationList(boolean isLoadMore) {
        // Only non-load-more requests call resetPageNum; load more keeps the counter the listener
        // has just advanced.
        if (!isLoadMore) {
            resetPageNum();
        }
        MutualaIdListBody body = new MutualaIdListBody();
        body.setGroupId(groupId);
        body.setPageNum(mPageNum);
        body.setPageSize(PAGE_SIZE);
        mPresenter.requestCooperationList(body, isLoadMore);
    }

    @Override
    public void onRefreshSuccess(Object body) {
        mViewBinding.srlCooperation.finishRefresh();
        // The presenter passes the records as Object, so this unchecked cast relies on it sending
        // a List of CooperationMulti.
        List<CooperationMulti> recordList = (List<CooperationMulti>) body;
        // A refresh replaces every row, and setEmpty(false) shows the list view whatever the
        // page's length.
        multiAdapter.setNewData(recordList);
        setEmpty(false);
        // Example: 7 records is below the page size of 10, so the footer shows no more data;
        // exactly 10 records turns load more on for page two.
        if (recordList.size() < PAGE_SIZE) {
            mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCooperation.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefreshError(BaseResponse error) {
        // On failure both the header and the footer are closed, and the empty view replaces the
        // list.
        mViewBinding.srlCooperation.finishRefresh();
        mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        setEmpty(true);
    }

    @Override
    public void onLoadMoreSuccess(Object body) {
        List<CooperationMulti> recordList = (List<CooperationMulti>) body;
        // A page under ten records marks the footer as having no more data; a full page only ends
        // the current load.
        if (recordList.size() < PAGE_SIZE) {
            mViewBinding.srlCooperation.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlCooperation.finishLoadMore();
        }
        // New records are appended after the rows from earlier pages.
        multiAdapter.addData(recordList);
    }

    @Override
    public void onLoadMoreError(BaseResponse error) {
        // A failed load more stops paging; the rows already shown are kept.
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
                // Removes only the first row whose mutualaid id equals the event's id, with
                // TextUtils.equals treating two nulls as equal; the break also stops the loop from
                // indexing past the shortened list.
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
        requestCooperationList(false);
    }

}
