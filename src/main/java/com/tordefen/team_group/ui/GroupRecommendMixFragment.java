/*
 * Shows a paged, pull-to-refresh list of group mix recommendations and lets the user apply to mix
 * with a listed group or open that group's page. ARouter fills recommendMixTypeFlag, categoryId,
 * groupId and type from the arguments in onCreate. Refresh and load-more both ask the presenter
 * for the current mPageNum, and the presenter answers through the View callbacks.
 * showRecommendMixList replaces the list on page 1, appends on later pages, then advances
 * mPageNum. A MediaPlayerUtils shared with the adapter is stopped on pause and released when the
 * view is destroyed.
 */
package com.tordefen.team_group.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.R;
import com.tordefen.team_group.adapter.GroupRecommendMixAdapter;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.contracts.GroupRecommendMixContract;
import com.tordefen.team_group.databinding.EmptyViewBinding;
import com.tordefen.team_group.databinding.FragmentGroupRecommendMixBinding;
import com.tordefen.team_group.presenter.GroupRecommendMixPresenter;

import java.util.List;
import java.util.Map;

/**
 *  群推荐混圈fragment
 */
public class GroupRecommendMixFragment extends
        BaseViewBindingFragment<GroupRecommendMixPresenter, FragmentGroupRecommendMixBinding>
        implements GroupRecommendMixContract.View {

    /**
     * 推荐混圈类型标记
     */
    public int recommendMixTypeFlag;

    /**
     * Category sent with every list request; set from the "categoryId" argument.
     */
    public long categoryId;

    /**
     * This fragment's own group id, sent with list requests and with every mix application.
     */
    public String groupId;
    /**
     * Picks the apply path in requestApplyMixApi: 1 opens the TimeBlendingActivity screen, any
     * other value sends the application through the presenter.
     */
    public int type;

    private GroupRecommendMixAdapter mGroupRecommendMixAdapter;
    private MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Bound lazily from a ViewStub and cached, because a ViewStub can be inflated only once.
     */
    private EmptyViewBinding mEmptyViewBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so the argument fields are set before any request reads them.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void refreshData() {
        // The page counter is reset before the request, so the reply takes the replace branch of
        // showRecommendMixList instead of being appended.
        resetPageNum();
        requestRecommendMixApi();
    }

    private void requestRecommendMixApi() {
        // mPageNum only advances in showRecommendMixList, so each load-more asks for the page
        // after the last one received.
        mPresenter.getRecommendMixListByTypeApi(recommendMixTypeFlag,
                mPageNum, categoryId, groupId);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupRecommendMixPresenter(this);
        mPresenter.init();
    }


    @Override
    protected void loadData() {
        requestRecommendMixApi();
    }

    @Override
    public void initData() {

    }

    @Override
    public FragmentGroupRecommendMixBinding inflateViewWithViewBinding(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return FragmentGroupRecommendMixBinding.inflate(inflater, root, attachToRoot);
    }

    @Override
    public void init() {
        //音频播放管理类
        mMediaPlayerUtils = new MediaPlayerUtils();
        // The list starts with no data; the player is shared so the fragment can stop playback
        // that the adapter started.
        mGroupRecommendMixAdapter = new GroupRecommendMixAdapter(null, mMediaPlayerUtils);
        mViewBinding.rvRecommendMix.setAdapter(mGroupRecommendMixAdapter);
    }

    @Override
    public void initListener() {
        //刷新数据回调监听
        mViewBinding.srlRecommendMix.setEnableRefresh(true);
        mViewBinding.srlRecommendMix.setEnableLoadMore(true);
        // Load-more keeps the page counter, while refresh resets it first, so only refresh
        // replaces the list.
        mViewBinding.srlRecommendMix.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestRecommendMixApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageNum();
                requestRecommendMixApi();
            }
        });
        mGroupRecommendMixAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_recommend_apply_mix) {
                    requestApplyMixApi(position);
                }
                if (view.getId() == R.id.iv_recommend_group_avatar) {
                    // isJoin 1 opens the group detail, 0 opens the join screen, and any other
                    // value does nothing; both paths skip rows whose group info or group id is
                    // null.
                    if (mGroupRecommendMixAdapter.getData().get(position).getIsJoin() == 1) {
                        /***
                         * 进入群详情
                         */
                        if (mGroupRecommendMixAdapter.getData().get(position).getGroupInfo() != null
                                && mGroupRecommendMixAdapter.getData().get(position).getGroupInfo().getGroupId() != null) {
                            ARouter.getInstance()
                                    .build("/teamgroup/GroupInfoActivity")
                                    .withString("groupId", mGroupRecommendMixAdapter.getData().get(position).getGroupInfo().getGroupId())
                                    .navigation();
                        }
                    } else if (mGroupRecommendMixAdapter.getData().get(position).getIsJoin() == 0) {
                        /***
                         * 进入群加入
                         */
                        if (mGroupRecommendMixAdapter.getData().get(position).getGroupInfo() != null
                                && mGroupRecommendMixAdapter.getData().get(position).getGroupInfo().getGroupId() != null) {
                            ARouter.getInstance()
                                    .build("/teamleisurely/ui/GroupAdditionActivity")
                                    .withString("groupId", mGroupRecommendMixAdapter.getData().get(position).getGroupInfo().getGroupId())
                                    .navigation();
                        }
                    }
                }
            }
        });
    }

    private void requestApplyMixApi(int position) {
        // With type 1 no request is sent: the target screen gets this group's id, the row's group
        // id and its launch id. Otherwise the map carries groupId and launchId, and the position
        // is passed on so the success callback can remove that row.
        if (type == 1) {
            ARouter.getInstance()
                    .build("/teamleisurely/ui/TimeBlendingActivity")
                    .withString("groupId", groupId)
                    .withString("acceptGroupId", mGroupRecommendMixAdapter.getData().get(position).getGroupInfo().getGroupId())
                    .withLong("KEY_LAUNCH_ID", mGroupRecommendMixAdapter.getItem(position).getLaunchId())
                    .navigation();
        } else {
            GroupRecommendMixBean dataBean = mGroupRecommendMixAdapter.getData().get(position);
            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("groupId", groupId);
            map.put("launchId", dataBean.getLaunchId());
            mPresenter.requestSendGroupMixApplyApi(map, position);
        }
    }

    /**
     * 关闭刷新动画
     */
    private void finishRefresh() {
        // The refresh header closes after a 500 ms delay rather than at once.
        mViewBinding.srlRecommendMix.finishRefresh(500);
    }

    /**
     * 关闭加载动画
     */
    private void finishLoadMore() {
        mViewBinding.srlRecommendMix.finishLoadMore(500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped only when something is playing, and the adapter is told too.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
            mGroupRecommendMixAdapter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMediaPlayerUtils != null) {
            // init creates the player each time the view is built, so it is released with the
            // view.
            mMediaPlayerUtils.destory();
        }
    }

    /**
     * 获取推荐混圈数据
     *
     * @param data 列表
     */
    @Override
    public void showRecommendMixList(List<GroupRecommendMixBean> data) {
        hideDialog();
        goneEmptyView();
        LogUtil.d("showRecommendMixList====" + data);
        finishRefresh();
        finishLoadMore();
        // Page 1 replaces the rows, even with null data; later pages append, and a null later page
        // is skipped. mPageNum still advances either way, e.g. after the first reply it goes from
        // 1 to 2.
        if (mPageNum == 1) {
            mGroupRecommendMixAdapter.setNewData(data);
        } else {
            if (data != null) {
                mGroupRecommendMixAdapter.addData(data);
            }
        }
        mPageNum++;
    }

    @Override
    public void showEmptyView() {
        hideDialog();
        LogUtil.d("showEmptyView====");
        visibleEmptyView();
        finishRefresh();
        mViewBinding.srlRecommendMix.finishLoadMoreWithNoMoreData();
    }

    private void visibleEmptyView() {
        // The placeholder appears only when there are no rows; a failed later page leaves the rows
        // on screen, but load-more is still marked as having no more data.
        if (mGroupRecommendMixAdapter == null || mGroupRecommendMixAdapter.getData().isEmpty()) {
            mViewBinding.srlRecommendMix.finishLoadMoreWithNoMoreData();
            if (mEmptyViewBinding == null) {
                mEmptyViewBinding = EmptyViewBinding.bind(mViewBinding.viewStubGroupRecommendMixEmpty.inflate());
            }
            mEmptyViewBinding.tvEmpty.setText("暂无数据哦~");
            mEmptyViewBinding.llEmpty.setVisibility(View.VISIBLE);
            // The adapter data is reset so the list and the placeholder don't show at once.
            mGroupRecommendMixAdapter.setNewData(null);
        }
    }

    private void goneEmptyView() {
        // The stub is inflated here even if the placeholder was never shown, so after the first
        // list reply the empty layout always exists.
        if (mEmptyViewBinding == null) {
            mEmptyViewBinding = EmptyViewBinding.bind(mViewBinding.viewStubGroupRecommendMixEmpty.inflate());
        }
        mEmptyViewBinding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMsg(String errMsg) {
        hideDialog();
        // Routing errors through showEmptyView ends load-more with no more data, so the user must
        // pull to refresh to load again.
        showEmptyView();
        LogUtil.d("showErrorMsg====errMsg=" + errMsg);
        finishRefresh();
        finishLoadMore();
    }

    /**
     * 申请加入混圈成功
     *
     * @param position 位置
     */
    @Override
    public void onGroupMixApplySuccess(int position) {
        hideDialog();
        if (mGroupRecommendMixAdapter != null) {
            // After the applied row is removed, visibleEmptyView shows the placeholder only if that
            // was the last row.
            mGroupRecommendMixAdapter.refreshItemRemoved(position);
            visibleEmptyView();
        }
    }

    @Override
    public void onGroupMixApplyFail(String errMsg) {
        // On failure the row stays in the list, so the user can apply again.
        hideDialog();
    }
}
