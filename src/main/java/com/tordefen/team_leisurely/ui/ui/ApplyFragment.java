/*
 * Shows a paged list of blend applications sent to one group, with private chat, accept, reject
 * and avatar navigation on each row. requestApplyBlendApi sends the group id, the page number and
 * a page size of 10 to the presenter. The presenter answers through showApplyBlendListView,
 * showEmptyView or onError. mPageNum is reset to 1 by refreshData and incremented after each
 * delivered page, so page 1 replaces the list and later pages append to it. Accepting or rejecting
 * removes that row by position and then checks whether the list became empty. A voice player is
 * shared with the adapter, stopped in onPause and destroyed in onDestroyView.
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
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.FragmentApplyBinding;
import com.tordefen.team_leisurely.databinding.NoDataViewBinding;
import com.tordefen.team_leisurely.ui.adapter.ApplyFragmentAdapter;
import com.tordefen.team_leisurely.ui.bean.ApplyBlendBean;
import com.tordefen.team_leisurely.ui.contract.ApplyFragmentContract;
import com.tordefen.team_leisurely.ui.presenter.ApplyFragmentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述 : {申请交融}
 */
public class ApplyFragment extends BaseViewBindingFragment<ApplyFragmentPresenter,
        FragmentApplyBinding> implements ApplyFragmentContract.View {
    /**
     * 群ID
     */
    private String groupId = "";
    /**
     * 适配器
     */
    private ApplyFragmentAdapter applyFragmentAdapter;
    /**
     * 申请交融bean
     */
    private List<ApplyBlendBean> applyBlendBeans = new ArrayList<>();
    /**
     * 无数据布局
     */
    private NoDataViewBinding noDataViewBinding;
    /**
     * 语音控制工具
     */
    private MediaPlayerUtils mMediaPlayerUtils;

    @Override
    public FragmentApplyBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container,
                                                           boolean attachToRoot) {
        return FragmentApplyBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void refreshData() {
        // A pull-to-refresh restarts paging, so the next delivered page replaces the list instead
        // of appending.
        this.mPageNum = 1;
        //请求申请交融数据
        requestApplyBlendApi();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyFragmentPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {

        //请求申请交融数据
        requestApplyBlendApi();
    }

    @Override
    public void init() {
        // The group id comes from the host activity's intent. If the extra is absent, groupId
        // becomes null and is sent as the acceptGroupId value.
        this.groupId = getActivity().getIntent().getStringExtra("groupId");
        mViewBinding.srlApply.setEnableRefresh(true);
        mViewBinding.srlApply.setEnableLoadMore(true);
        mMediaPlayerUtils = new MediaPlayerUtils();
        // The fragment keeps the same player instance it hands to the adapter, so onPause and
        // onDestroyView can stop and release playback that rows started.
        applyFragmentAdapter = new ApplyFragmentAdapter(mMediaPlayerUtils);
        mViewBinding.rvApply.setAdapter(applyFragmentAdapter);
        mViewBinding.rvApply.setHasFixedSize(true);
    }

    @Override
    public void initListener() {
        //刷新控制器
        mViewBinding.srlApply.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more sends the current mPageNum, which was already incremented when the
                // previous page arrived.
                requestApplyBlendApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        //设置点击事件
        applyFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //判断点击子布局类型
                if (view.getId() == R.id.tv_private_chat) {
                    ApplyBlendBean bean = applyFragmentAdapter.getData().get(position);
                    String title = "";
                    // The chat title falls back to an empty string when the applicant has no user
                    // name.
                    if (!TextUtils.isEmpty(bean.getUserName())) {
                        title = bean.getUserName();
                    }
                    // Chat opens only when the claim group info exists. Appending an empty string
                    // turns its user id into the String extra.
                    if (bean.getClaimGroupInfo() != null) {
                    ARouter.getInstance().build("/teamchat/ui/chatActivity")
                            .withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_C2C)
                            .withString("KEY_BUNDLE_CHAT_ID",
                                    applyFragmentAdapter.getData().get(position)
                                            .getClaimGroupInfo().getUserId() + "")
                            .withString("KEY_BUNDLE_CHAT_TITLE", title)
                            .navigation();
                    }
                }
                //点击拒绝交融接口
                if (view.getId() == R.id.tv_refuse) {
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    // The row position travels with the request, so the success callback can
                    // remove the same row.
                    map.put("claimerId", applyFragmentAdapter.getData().get(position).getClaimerId());
                    mPresenter.getRejectInfoApi(map, position);
                }
                //点击接收交融接口
                if (view.getId() == R.id.tv_accept) {
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("claimerId", applyFragmentAdapter.getData().get(position).getClaimerId());
                    mPresenter.getAcceptInfoApi(map, position);
                }
                //点击头像跳转群详情页面或者群添加页面
                if (view.getId() == R.id.iv_apply_avatar) {
                    // An isJoin of 1 opens the group's info page and 0 opens the group addition
                    // page. Any other value, or a missing group id, does nothing.
                    if (applyFragmentAdapter.getData().get(position).getIsJoin() == 1) {
                        if (applyFragmentAdapter.getData().get(position).getClaimGroupInfo() != null
                                && applyFragmentAdapter.getData().get(position).getClaimGroupInfo().getGroupId() != null) {
                            ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                                    .withString("groupId",
                                            applyFragmentAdapter.getData().get(position)
                                                    .getClaimGroupInfo().getGroupId())
                                    .navigation();
                        }
                    } else if (applyFragmentAdapter.getData().get(position).getIsJoin() == 0
                            && applyFragmentAdapter.getData().get(position).getClaimGroupInfo() != null
                            && applyFragmentAdapter.getData().get(position).getClaimGroupInfo().getGroupId() != null) {
                        ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                                .withString("groupId",
                                        applyFragmentAdapter.getData().get(position)
                                                .getClaimGroupInfo().getGroupId())
                                .navigation();
                    }
                }
            }
        });
    }

    /**
     * 请求申请交融列表接口
     */
    private void requestApplyBlendApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("acceptGroupId", groupId);
        map.put("pageNum", mPageNum);
        // The page size is fixed at 10.
        map.put("pageSize", 10);
        mPresenter.getApplyBlendInfoApi(map);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showEmptyView() {
        // It acts only when the adapter holds no rows, so callers such as accept and reject can
        // call it after every removal.
        if (applyFragmentAdapter.getData().isEmpty()) {
            //显示空页面
            visibleEmptyView();
            finishRefresh();
            mViewBinding.srlApply.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showApplyBlendListView(List<ApplyBlendBean> applyBlendBeans) {
        // The delayed finishes close whichever indicator is running, whether the call came from a
        // refresh or from loading more.
        finishRefresh();
        finishLoadMore();
        // A page number above 1 means this is a follow-on page. For example, on page 2 the 10 new
        // rows are appended to the previous ones.
        if (mPageNum > 1) {
            mViewBinding.srlApply.finishLoadMore();
            this.applyBlendBeans.addAll(applyBlendBeans);
            applyFragmentAdapter.setNewData(this.applyBlendBeans);

        } else {
            if (applyBlendBeans != null && applyBlendBeans.size() > 0) {
                // The empty-view stub is inflated only once and its binding is reused afterwards.
                if (noDataViewBinding == null) {
                    noDataViewBinding = NoDataViewBinding.bind(mViewBinding.viewStubEmpty.inflate());
                }
                noDataViewBinding.llEmpty.setVisibility(View.GONE);
            } else {
                //显示空页面
                showEmptyView();

            }
            // A first page replaces the kept list. A null result leaves it empty rather than
            // throwing.
            this.applyBlendBeans.clear();
            if (applyBlendBeans != null) {
                this.applyBlendBeans.addAll(applyBlendBeans);
            }
            applyFragmentAdapter.setNewData(this.applyBlendBeans);
            mViewBinding.srlApply.finishRefresh();
        }
        // The counter advances even for an empty page, so after an empty first page mPageNum is 2.
        mPageNum++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onError(BaseResponse response) {
        //显示空页面
        showEmptyView();
        finishRefresh();
        finishLoadMore();
    }

    /**
     * 可见空页面
     */
    private void visibleEmptyView() {
        // Past the first page, while rows remain, only load more is closed. Otherwise the
        // placeholder text and publish button are set up.
        if (mPageNum > 1 && !applyFragmentAdapter.getData().isEmpty()) {
            mViewBinding.srlApply.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlApply.finishRefresh();
            mViewBinding.srlApply.finishLoadMoreWithNoMoreData();
            if (noDataViewBinding == null) {
                noDataViewBinding = NoDataViewBinding.bind(mViewBinding.viewStubEmpty.inflate());
            }
            // The placeholder text and the publish button are set each time, because the same
            // inflated view may have been hidden earlier.
            noDataViewBinding.tvEmpty.setText("没有未处理的申请交融信息啦，快去发\n布或完善交融信息吧~");
            noDataViewBinding.llEmpty.setVisibility(View.VISIBLE);
            noDataViewBinding.tvBlend.setText("发布交融信息");
            noDataViewBinding.tvBlend.setVisibility(View.VISIBLE);
            // The button casts the host to GroupBendingActivity, so this fragment must be hosted
            // by that activity.
            noDataViewBinding.tvBlend.setOnClickListener(v -> {
                ((GroupBendingActivity) getActivity()).jumpGroupBending();
            });
            // The adapter's rows are cleared so no stale rows show behind the placeholder.
            applyFragmentAdapter.setNewData(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //判断是否为空，判断是否播放准备中
        if (mMediaPlayerUtils!=null&&mMediaPlayerUtils.isPlaying()){
            //停止播放
            mMediaPlayerUtils.stop();
            //条目里面停止播放
            applyFragmentAdapter.onPause();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released when the view is destroyed.
        if (mMediaPlayerUtils!=null){
            //销毁播放
            mMediaPlayerUtils.destory();
        }
    }

    @Override
    public void onAcceptError(String msg) {
        //提示接收错误
        ToastUtil.showError(msg);
    }

    @Override
    public void showAcceptView(String msg, int position) {
        //删除当前选中的数据
        if (applyFragmentAdapter != null && position < applyFragmentAdapter.getData().size()) {
            applyFragmentAdapter.remove(position);
        }
        showEmptyView();
    }

    @Override
    public void onRejectError(String msg) {
        //提示拒绝错误
        ToastUtil.showShort(msg);
    }

    @Override
    public void showRejectView(String msg, int position) {
        //删除当前选中的数据
        if (applyFragmentAdapter != null && position < applyFragmentAdapter.getData().size()) {
            applyFragmentAdapter.remove(position);
        }
        showEmptyView();
    }

    /**
     * 隐藏刷新头部弹框
     */
    private void finishRefresh() {
        // Both helpers delay the finish by 500 milliseconds.
        mViewBinding.srlApply.finishRefresh(500);
    }


    /**
     * 隐藏加载更多弹框
     */
    private void finishLoadMore() {
        mViewBinding.srlApply.finishLoadMore(500);
    }
}
