/*
 * An activity that lists the pending join requests of one group, taken from the "groupId" extra,
 * and lets the operator approve or reject each one or open the applicant's profile. Pages of 20
 * are requested through the presenter on start, on pull-to-refresh and on load-more. Results come
 * back through onRecommendListSuccess, showEmptyView or onError. groupAuditBean holds the rows
 * loaded so far, and mPageNum records which page was asked for, which decides whether a result
 * replaces the rows or is appended. An approve or reject success removes the row by its approve id
 * and shows the empty stub once no rows are left.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityTeamToExamineBinding;
import com.tordefen.team_leisurely.databinding.NoDataViewBinding;
import com.tordefen.team_leisurely.ui.adapter.TeamToExamineAdapter;
import com.tordefen.team_leisurely.ui.bean.GroupAuditBean;
import com.tordefen.team_leisurely.ui.contract.TeamToExamineContract;
import com.tordefen.team_leisurely.ui.presenter.TeamToExaminePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TeamToExamineActivity extends BaseViewBindingActivity<TeamToExaminePresenter, ActivityTeamToExamineBinding>
        implements TeamToExamineContract.View {

    private String groupId = "";
    private long userId;
    /**
     * Rows loaded so far; the page-1 result replaces them and later pages add to them.
     */
    private List<GroupAuditBean> groupAuditBean = new ArrayList<>();
    private TeamToExamineAdapter teamToExamineAdapter;
    /**
     * 当前页
     */
    private int mPageNum = 1;
    private NoDataViewBinding noDataViewBinding;

    @Override
    public ActivityTeamToExamineBinding getViewBinding() {
        return ActivityTeamToExamineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamToExaminePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        groupId = getIntent().getStringExtra("groupId");
        // Operator id from preferences, 0 when none is stored; it is sent as operatorUserId with
        // each decision.
        userId = (long) PreferencesUtil.getInstance().getData("id", 0L);
        mViewBinding.srlGroupAudit.setEnableRefresh(true);//是否启用下拉刷新功能
        mViewBinding.srlGroupAudit.setEnableLoadMore(true);//是否启用上拉加载功能
        mViewBinding.srlGroupAudit.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page holding the first row not loaded yet. Handled rows have left
                // the server list, so the page follows the rows still held.
                mPageNum = groupAuditBean.size() / 20 + 1;
                requestGroupApi();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, which replaces every row.
                mPageNum = 1;
                requestGroupApi();
            }
        });
        teamToExamineAdapter = new TeamToExamineAdapter();
        mViewBinding.rvTeamToExamine.setAdapter(teamToExamineAdapter);
        mViewBinding.rvTeamToExamine.setHasFixedSize(true);
        mPageNum = 1;
        requestGroupApi();
    }

    /**
     * 请求列表接口
     */
    private void requestGroupApi() {
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        params.put("pageNum", mPageNum);
        params.put("pageSize", 20);
        mPresenter.getGroupAuditInfoApi(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.titleExamine.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        teamToExamineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap can carry a position that no longer exists after a row was removed; the
                // exception is caught and a "too fast" toast is shown.
                try {
                    if (view.getId() == R.id.btn_left) {
                        //入团同意
                        Map<String, Object> params = RequestBodyGenerate.getMap();
                        params.put("groupApproveId", teamToExamineAdapter.getData().get(position).getGroupApproveId());
                        params.put("operatorUserId", userId);
                        // The position and approve id go along so the success callback can find
                        // the row to remove.
                        mPresenter.getGroupPassInfoApi(params, position, teamToExamineAdapter.getData().get(position).getGroupApproveId());
                    } else if (view.getId() == R.id.btn_right) {
                        //入团拒绝
                        Map<String, Object> params = RequestBodyGenerate.getMap();
                        params.put("groupApproveId", teamToExamineAdapter.getData().get(position).getGroupApproveId());
                        params.put("operatorUserId", userId);
                        mPresenter.getGroupRefuseInfoApi(params, position, teamToExamineAdapter.getData().get(position).getGroupApproveId());
                    } else if (view.getId() == R.id.iv_innerGroup_avatar) {
                        //去用户个人主页
                        ARouterJumpUtils.getInstance().jump2FriendDetailPage(teamToExamineAdapter.getData().get(position).getUserId());
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("操作太快啦，稍后再试~");
                }
            }
        });
    }

    @Override
    public void showEmptyView() {
        // Ends refresh and load-more and blocks further loading, since the server returned no
        // rows.
        visibleEmptyView();
        finishRefresh();
        mViewBinding.srlGroupAudit.finishLoadMoreWithNoMoreData();
    }

    /**
     * 显示空具体视图
     */
    private void visibleEmptyView() {
        // Above page 1 the rows already shown are kept and loading just stops. On page 1 the list
        // is cleared and the empty stub is shown.
        if (mPageNum > 1) {
            mViewBinding.srlGroupAudit.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlGroupAudit.finishRefresh();
            mViewBinding.srlGroupAudit.finishLoadMoreWithNoMoreData();
            if (noDataViewBinding == null) {
                // A ViewStub can be inflated only once, so its binding is kept and reused on later
                // empty results.
                View inflate = mViewBinding.viewStubEmptyRecommend.inflate();
                noDataViewBinding = NoDataViewBinding.bind(inflate);
            }
            noDataViewBinding.tvEmpty.setText("主人，这里没有未处理的入团申请啦~");
            noDataViewBinding.llEmpty.setVisibility(View.VISIBLE);
            teamToExamineAdapter.setNewData(null);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void onRecommendListSuccess(List<GroupAuditBean> listBeans) {
        // Any empty stub shown earlier is hidden as soon as rows arrive.
        if (noDataViewBinding != null) {
            noDataViewBinding.llEmpty.setVisibility(View.GONE);
        }
        finishRefresh();
        finishLoadMore();
        if (mPageNum > 1) {
            mViewBinding.srlGroupAudit.finishLoadMore();
            // Rows whose approve id is already held are removed from the new page before it is
            // appended. If ids 41 to 45 are held and the page holds 41 to 60, only 46 to 60 are
            // added.
            List<GroupAuditBean> fresh = new ArrayList<>(listBeans);
            for (GroupAuditBean loaded : groupAuditBean) {
                for (int i = fresh.size() - 1; i >= 0; i--) {
                    if (Objects.equals(fresh.get(i).getGroupApproveId(), loaded.getGroupApproveId())) {
                        fresh.remove(i);
                    }
                }
            }
            groupAuditBean.addAll(fresh);
            teamToExamineAdapter.setNewData(groupAuditBean);
        } else {
            // Page 1 replaces the rows, so a refresh drops rows that were handled elsewhere.
            groupAuditBean.clear();
            groupAuditBean.addAll(listBeans);
            teamToExamineAdapter.setNewData(groupAuditBean);
            mViewBinding.srlGroupAudit.finishRefresh();
        }
        // After each successful result, the page number is one past the page just loaded.
        mPageNum++;
    }

    @Override
    public void onGroupPassError(String meg) {
        ToastUtil.showShort(meg);
    }

    @Override
    public void showGroupPass(String message, int position, long groupId) {
        //删除加入的item
        removeApprove(groupId);
        // The groupId parameter here holds the approve id given to the presenter, not the group
        // field. When the last row goes, the empty stub is shown.
        if (groupAuditBean.size() == 0) {
            if (noDataViewBinding == null) {
                View inflate = mViewBinding.viewStubEmptyRecommend.inflate();
                noDataViewBinding = NoDataViewBinding.bind(inflate);
            }
            noDataViewBinding.tvEmpty.setText("主人，这里没有未处理的入团申请啦~");
            noDataViewBinding.llEmpty.setVisibility(View.VISIBLE);
            teamToExamineAdapter.setNewData(null);
        }
    }

    @Override
    public void onGroupRefuseError(String meg) {
        ToastUtil.showShort(meg);
    }

    @Override
    public void showGroupRefuse(String message, int position, long groupId) {
        removeApprove(groupId);
        // This mirrors the approve path: the decided row is removed, and the empty stub appears
        // once no rows are left.
        if (groupAuditBean.size() == 0) {
            if (noDataViewBinding == null) {
                View inflate = mViewBinding.viewStubEmptyRecommend.inflate();
                noDataViewBinding = NoDataViewBinding.bind(inflate);
            }
            noDataViewBinding.tvEmpty.setText("主人，这里没有未处理的入团申请啦~");
            noDataViewBinding.llEmpty.setVisibility(View.VISIBLE);
            teamToExamineAdapter.setNewData(null);
        }
    }

    /**
     * Removes only the first row with the given approve id, searching by id because positions
     * shift as rows are removed; if none matches, nothing changes.
     */
    private void removeApprove(long approveId) {
        List<GroupAuditBean> data = teamToExamineAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGroupApproveId() == approveId) {
                teamToExamineAdapter.remove(i);
                return;
            }
        }
    }

    /**
     * 处理刷新
     */
    private void finishRefresh() {
        // Refresh and load-more are closed after a 500 ms delay.
        mViewBinding.srlGroupAudit.finishRefresh(500);
    }

    /**
     * 处理加载更多
     */
    private void finishLoadMore() {
        mViewBinding.srlGroupAudit.finishLoadMore(500);
    }

    @Override
    public void destroy() {

    }
}
