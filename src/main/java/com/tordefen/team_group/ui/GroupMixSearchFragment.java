/*
 * Shows paged search results of group mixes, searched either by keyword or by topic id, and lets
 * the user apply to mix with a result or open its group. Arguments are injected in onCreate, and
 * loadData copies the passed keyword into mSearchKeywordTemp. requestWrapper then runs the topic
 * search when topicId is non-zero and the keyword search otherwise. The presenter answers through
 * showSearchMixList, which replaces or appends rows and advances mPageNum; the refresh and
 * load-more handlers share that counter. A single MediaPlayerUtils is shared with the result
 * adapter, stopped on pause and destroyed with the view.
 */
package com.tordefen.team_group.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_group.R;
import com.tordefen.team_group.adapter.GroupRecommendMixAdapter;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.contracts.GroupMixSearchContract;
import com.tordefen.team_group.contracts.GroupRecommendMixContract;
import com.tordefen.team_group.databinding.FragmentGroupMixSearchBinding;
import com.tordefen.team_group.databinding.IncludeMixSearchTitleLayoutBinding;
import com.tordefen.team_group.presenter.GroupMixSearchPresenter;

import java.util.List;
import java.util.Map;

/**
 * 描述：群混音发现搜索结果
 */
public class GroupMixSearchFragment extends BaseViewBindingFragment<GroupMixSearchPresenter,
        FragmentGroupMixSearchBinding>
        implements GroupMixSearchContract.View, GroupRecommendMixContract.View {

    /**
     * 搜索框布局
     */
    private IncludeMixSearchTitleLayoutBinding mIncludeMixSearchTitleLayoutBinding;

    /**
     * 搜索内容
     */
    private String mSearchKeywordTemp;

    /**
     * 搜索结果适配器
     */
    private GroupRecommendMixAdapter mGroupMixSearchResultAdapter;

    /**
     * 音频管理器
     */
    private MediaPlayerUtils mMediaPlayerUtils;

    /**
     * acitiviyt和fragment通信参数
     */
    public String searchKeyword;

    public long topicId;   // 话题id

    public String groupId;  //群id



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so searchKeyword, topicId and groupId hold the passed values
        // before the view is set up and the first request reads them.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupMixSearchPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // The working keyword starts as the passed argument, and a later search from the keyboard
        // overwrites it. Paging and refresh always read this copy, never searchKeyword.
        mSearchKeywordTemp = searchKeyword;
        requestWrapper(false);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Only topicId decides which API is called. For example, topicId 0 with keyword "rock" runs
     * the keyword search, while topicId 5 runs the topic search whatever the keyword is.
     */
    private void requestWrapper(boolean isShowProgress) {
        if (topicId == 0) {
            requestKeywordSearchApi(mSearchKeywordTemp);
        } else {
            requestTopicIdSearchApi();
        }
    }

    /**
     * 关键字搜索接口
     */
    private void requestKeywordSearchApi(String searchKeyword) {
        // An empty or null keyword sends no request, so no list callback follows and the refresh
        // or load-more indicator is not finished here.
        if (!TextUtils.isEmpty(searchKeyword)) {
            Map<String, Object> requestMap = RequestBodyGenerate.getMap();
            requestMap.put("groupId", groupId);
            requestMap.put("keyword", searchKeyword);
            // Pages hold 10 items. mPageNum is the next page to fetch; showSearchMixList advances
            // it only when a page comes back non-empty.
            requestMap.put("pageSize", 10);
            requestMap.put("pageNum", mPageNum);
            mPresenter.getSearchMixListByKeywordApi(requestMap);
        }
    }

    /**
     * 话题id搜索接口
     */
    private void requestTopicIdSearchApi() {
        // A topicId of 0 means there is no topic to search by, so no request is sent.
        if (topicId != 0) {
            Map<String, Object> requestMap = RequestBodyGenerate.getMap();
            requestMap.put("groupId", groupId);
            requestMap.put("topicId", topicId);
            requestMap.put("pageSize", 10);
            requestMap.put("pageNum", mPageNum);
            mPresenter.getSearchMixListByTopicIdApi(requestMap);
        }
    }

    @Override
    public void init() {
        // The search title views are bound from this fragment's root view, so they must be part of
        // this fragment's layout.
        mIncludeMixSearchTitleLayoutBinding = IncludeMixSearchTitleLayoutBinding.bind(mViewBinding.getRoot());
        mMediaPlayerUtils = new MediaPlayerUtils();
        // The adapter starts with no data and shares the one player instance, which onPause and
        // onDestroyView stop and release.
        mGroupMixSearchResultAdapter = new GroupRecommendMixAdapter(null, mMediaPlayerUtils);
        mViewBinding.rvSearchResult.setAdapter(mGroupMixSearchResultAdapter);
    }

    @Override
    public void initData() {
        // The box is prefilled with the injected keyword rather than mSearchKeywordTemp, so it
        // shows what the caller passed in.
        mIncludeMixSearchTitleLayoutBinding.edtMixSearch.setText(searchKeyword);
        mIncludeMixSearchTitleLayoutBinding.edtMixSearch.setHint("团名称、团号、话题、标签");
    }

    @Override
    public void initListener() {
        mViewBinding.srlGroupMixSearch.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more fetches mPageNum as it stands, which is the page after the last
                // non-empty one received.
                requestWrapper(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so showSearchMixList replaces the rows instead of
                // appending to them.
                mPageNum = 1;
                requestWrapper(true);
            }
        });
        mIncludeMixSearchTitleLayoutBinding.tvMixSearchCancel.setOnClickListener(getBackOnclickListener());
        mIncludeMixSearchTitleLayoutBinding.edtMixSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is stored first, so later load-more and refresh reuse it. This
                // path searches by keyword and clears topicId, so paging follows the keyword too.
                mSearchKeywordTemp = v.getText().toString().trim();
                topicId = 0;
                resetPageNum();
                handleKeywordSearchEvent(v.getText().toString().trim());
                // Returning true consumes the search action. Any other action returns false and
                // keeps the editor's default handling.
                return true;
            }
            return false;
        });

        mGroupMixSearchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The apply button sends a mix application for this row's launchId with the current
            // groupId. The position is passed along so onGroupMixApplySuccess can remove that row.
            if (view.getId() == R.id.tv_recommend_apply_mix) {
                GroupRecommendMixBean groupRecommendMixBean = mGroupMixSearchResultAdapter.getData().get(position);
                Map<String, Object> requestMap = RequestBodyGenerate.getMap();
                requestMap.put("groupId", groupId);
                requestMap.put("launchId", groupRecommendMixBean.getLaunchId());
                mPresenter.requestSendGroupMixApplyApi(requestMap, position);
            } else if (view.getId() == R.id.iv_recommend_group_avatar) {
                // An avatar tap routes by isJoin: 1 opens the group info page and 0 opens the
                // group-addition page. Any other value, or a row with no group info or group id,
                // does nothing.
                if (mGroupMixSearchResultAdapter.getData().get(position).getIsJoin() == 1) {
                    if (mGroupMixSearchResultAdapter.getData().get(position).getGroupInfo() != null &&
                            mGroupMixSearchResultAdapter.getData().get(position).getGroupInfo().getGroupId() != null) {
                        ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                                .withString("groupId", mGroupMixSearchResultAdapter.getData()
                                        .get(position).getGroupInfo().getGroupId())
                                .navigation();
                    }
                } else if (mGroupMixSearchResultAdapter.getData().get(position).getIsJoin() == 0) {
                    if (mGroupMixSearchResultAdapter.getData().get(position).getGroupInfo() != null &&
                            mGroupMixSearchResultAdapter.getData().get(position).getGroupInfo().getGroupId() != null) {
                        ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                                .withString("groupId", mGroupMixSearchResultAdapter.getData()
                                        .get(position).getGroupInfo().getGroupId())
                                .navigation();
                    }
                }
            }
        });
    }

    /**
     * 处理关键字搜索
     * @param trim
     */
    private void handleKeywordSearchEvent(final String trim) {
        requestKeywordSearchApi(trim);
    }

    @Override
    public void onDestroyView() {
        if (mMediaPlayerUtils != null){
            // When the view goes away, the player is destroyed whether or not it is playing.
            mMediaPlayerUtils.destory();
        }
        super.onDestroyView();
    }

    /**
     * 加载ViewBinding的Layout布局
     */
    @Override
    public FragmentGroupMixSearchBinding inflateViewWithViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return FragmentGroupMixSearchBinding.inflate(layoutInflater, viewGroup, attachToRoot);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is stopped only if it is playing, and the adapter is told so its shown play
        // state matches.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()){
            mMediaPlayerUtils.stop();
            mGroupMixSearchResultAdapter.onPause();
        }
    }

    /**
     * 显示搜索混音列表
     */
    @Override
    public void showSearchMixList(List<GroupRecommendMixBean> list) {
        hideDialog();
        mViewBinding.rvSearchResult.setVisibility(View.VISIBLE);
        mViewBinding.tvMixSearchEmptyData.setVisibility(View.GONE);
        // Page 1 replaces all rows, and a null list clears them; later pages append only non-null
        // lists. For example, a refresh followed by two full pages of 10 leaves 20 rows and
        // mPageNum at 3.
        if (mPageNum == 1) {
            mViewBinding.srlGroupMixSearch.finishRefresh();
            mGroupMixSearchResultAdapter.setNewData(list);
        } else {
            if (list != null) {
                mGroupMixSearchResultAdapter.addData(list);
            }
        }
        // A non-empty page moves mPageNum forward and ends load-more normally. An empty or null
        // page marks that there is no more data, and on page 1 it also shows the empty message.
        if (list != null && !list.isEmpty()) {
            mPageNum++;
            mViewBinding.srlGroupMixSearch.finishLoadMore();
        } else {
            if (mPageNum == 1) {
                showEmptyView();
            }
            mViewBinding.srlGroupMixSearch.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showErrorView(String msg) {
        hideDialog();
        mViewBinding.srlGroupMixSearch.finishRefresh();
        // An error clears every row and shows msg in the empty-text view in place of the list.
        mGroupMixSearchResultAdapter.setNewData(null);
        mViewBinding.rvSearchResult.setVisibility(View.GONE);
        mViewBinding.tvMixSearchEmptyData.setVisibility(View.VISIBLE);
        mViewBinding.tvMixSearchEmptyData.setText(msg);
    }

    @Override
    public void showEmptyView() {
        hideDialog();
        // The empty message appears only when no rows remain, so removing one of several rows
        // keeps the list visible.
        if (mGroupMixSearchResultAdapter == null || mGroupMixSearchResultAdapter.getData().isEmpty()) {
            mViewBinding.srlGroupMixSearch.finishRefresh();
            mGroupMixSearchResultAdapter.setNewData(null);
            mViewBinding.rvSearchResult.setVisibility(View.GONE);
            mViewBinding.tvMixSearchEmptyData.setVisibility(View.VISIBLE);
            mViewBinding.tvMixSearchEmptyData.setText("抱歉\n未能搜索到相关内容");
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only the refresh indicator and the dialog end here; the current rows and their
        // visibility stay as they are.
        mViewBinding.srlGroupMixSearch.finishRefresh();
        hideDialog();
    }

    /**
     * 发送混音申请成功，删除当前申请
     */
    @Override
    public void onGroupMixApplySuccess(int position) {
        hideDialog();
        // The applied row is removed first, then showEmptyView swaps in the empty message if it
        // was the last row.
        mGroupMixSearchResultAdapter.refreshItemRemoved(position);
        showEmptyView();
    }

    /**
     * 发送混音申请失败
     */
    @Override
    public void onGroupMixApplyFail(String msg) {
        hideDialog();
    }

    /**
     * 暂不实现该方法
     */
    @Override
    public void showRecommendMixList(List<GroupRecommendMixBean> list) {

    }
}
