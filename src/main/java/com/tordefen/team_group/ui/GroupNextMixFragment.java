/*
 * Shows a paged list of group entries for one group id, with pull-to-refresh, load-more and an
 * empty view. Each request sends groupId and the current mPageNum. A successful page replaces the
 * list on page 1 or is appended on later pages, and then mPageNum advances. Errors and empty
 * results both go through visibleEmptyView. Tapping an avatar opens either the group info screen
 * or the join screen, depending on the row's join flag. One player object is shared with the
 * adapter; it is stopped on pause and released with the view.
 */
package com.tordefen.team_group.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.R;
import com.tordefen.team_group.adapter.GroupNextMixAdapter;
import com.tordefen.team_group.bean.GroupNextMixBean;
import com.tordefen.team_group.contracts.GroupNextMixContract;
import com.tordefen.team_group.databinding.EmptyViewBinding;
import com.tordefen.team_group.databinding.FragmentGroupNextMixBinding;
import com.tordefen.team_group.presenter.GroupNextMixPresenter;

import java.util.List;
import java.util.Map;

public class GroupNextMixFragment
        extends BaseViewBindingFragment<GroupNextMixPresenter, FragmentGroupNextMixBinding>
        implements GroupNextMixContract.View {

    /**
     * Filled from the fragment arguments by the injector in init and sent with every page request.
     */
    public String groupId;
    private GroupNextMixAdapter mGroupNextMixAdapter;
    private EmptyViewBinding mEmptyGroupNextMixBinding;
    /**
     * Passed into the adapter so every row plays through this single instance, while the fragment
     * handles stopping and releasing it.
     */
    private MediaPlayerUtils mMediaPlayerUtils;

    @Override
    public void initData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupNextMixPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void refreshData() {
        // The counter is reset before the request because the request sends mPageNum as it stands
        // at call time.
        resetPageNum();
        requestNextMixListApi();
    }

    @Override
    protected void loadData() {
        requestNextMixListApi();
    }

    private void requestNextMixListApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        // mPageNum only increases after a successful page, so a failed load-more asks for the same
        // page again.
        map.put("pageNum", mPageNum);
        mPresenter.getGroupNextMixInfoApi(map);
    }

    @Override
    public void init() {
        // Runs before any request so that groupId is filled in.
        ARouter.getInstance().inject(this);
        mMediaPlayerUtils = new MediaPlayerUtils();
        mGroupNextMixAdapter = new GroupNextMixAdapter(mMediaPlayerUtils);
        mViewBinding.rvNextMix.setAdapter(mGroupNextMixAdapter);
    }

    private void visibleEmptyView() {
        // On a later page, an empty or failed result only marks the end of the data and keeps the
        // rows already shown; for example, with mPageNum 3 the two loaded pages stay.
        if (mPageNum > 1) {
            mViewBinding.srlNextMix.finishLoadMoreWithNoMoreData();
        } else {
            if (mGroupNextMixAdapter != null) {
                // On the first page the rows are cleared so the empty view does not sit beside
                // stale entries.
                mGroupNextMixAdapter.setNewData(null);
            }
            mViewBinding.srlNextMix.finishRefresh();
            mViewBinding.srlNextMix.finishLoadMoreWithNoMoreData();
            // A ViewStub can be inflated only once, so the binding is created on first use and
            // reused afterwards.
            if (mEmptyGroupNextMixBinding == null) {
                mEmptyGroupNextMixBinding = EmptyViewBinding.bind(mViewBinding.viewStubGroupNextMixEmpty.inflate());
            }
            mEmptyGroupNextMixBinding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void goneEmptyView() {
        // There is nothing to hide if the stub was never inflated.
        if (mEmptyGroupNextMixBinding == null) {
            return;
        }
        mEmptyGroupNextMixBinding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view, whether or not it is playing.
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and tells the adapter so the row state matches the stopped player;
        // nothing happens when idle.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
            mGroupNextMixAdapter.onPause();
        }
    }

    @Override
    public void initListener() {
        mViewBinding.srlNextMix.setEnableRefresh(true);
        mViewBinding.srlNextMix.setEnableLoadMore(true);
        mViewBinding.srlNextMix.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests with the current counter and does not reset it.
                requestNextMixListApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mGroupNextMixAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only avatar taps are handled: isJoin 1 opens the group info screen, isJoin 0
                // opens the join detail screen, and any other value leaves the tap unhandled.
                if (view.getId() == R.id.iv_group_next_mix_avatar) {
                    //判断是否已经加入该团
                    if (mGroupNextMixAdapter.getData().get(position).getIsJoin() == 1) {
                        ARouter.getInstance()
                                .build("/teamgroup/GroupInfoActivity")
                                .withString("groupId", mGroupNextMixAdapter.getData().get(position).getGroupInfo().getGroupId())
                                .navigation();
                    } else if (mGroupNextMixAdapter.getData().get(position).getIsJoin() == 0) {
                        //跳转到群加入详情
                        ARouter.getInstance()
                                .build("/teamleisurely/ui/GroupAdditionActivity")
                                .withString("groupId", mGroupNextMixAdapter.getData().get(position).getGroupInfo().getGroupId())
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public FragmentGroupNextMixBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentGroupNextMixBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void showGroupNextMixListView(List<GroupNextMixBean> list) {
        hideDialog();
        goneEmptyView();
        // Page 1 replaces the list, even with null; later pages append, and a null later page adds
        // nothing.
        if (mPageNum == 1) {
            mGroupNextMixAdapter.setNewData(list);
        } else {
            if (list != null) {
                mGroupNextMixAdapter.addData(list);
            }
        }

        // Closes whichever indicator, refresh or load-more, matches the page that was requested.
        if (mPageNum > 1) {
            mViewBinding.srlNextMix.finishLoadMore();
        } else {
            mViewBinding.srlNextMix.finishRefresh();
        }
        // Advances after every successful response; for example, loading page 1 leaves mPageNum at
        // 2 for the next load-more.
        mPageNum++;
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        if (e != null) {
            e.printStackTrace();
        }
        // Errors reuse the empty-view path, so a failed first page shows the empty view and a
        // failed later page just ends load-more.
        visibleEmptyView();
    }

    @Override
    public void showEmptyView() {
        hideDialog();
        visibleEmptyView();
    }
}
