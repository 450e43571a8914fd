/*
 * Shows a paged, pull-to-refresh list of recommended groups and lets the user pick between
 * MIN_SELECT_NUM and MAX_SELECT_NUM of them before submitting their ids. loadGroupList sends the
 * inherited mPageNum and mPageSize to the presenter. onGroupListSuccess replaces the list on page
 * 1, appends on later pages, and advances mPageNum only after a full page. Selection is kept
 * twice, as each GroupBean's selected flag and as mSelectedGroupIdList; the id list re-marks items
 * after a reload and is what gets submitted. mRequestLoading blocks a second submit until
 * onSubmitFail clears it, and a successful submit closes the screen.
 */
package com.tordefen.team_main.ui;

import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.RequestLoadingBean;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_main.adapter.ForceAddGroupAdapter;
import com.tordefen.team_main.contract.ForceAddGroupContract;
import com.tordefen.team_main.databinding.ActivityForceAddGroupBinding;
import com.tordefen.team_main.presenter.ForceAddGroupPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForceAddGroupActivity extends BaseViewBindingActivity<ForceAddGroupPresenter, ActivityForceAddGroupBinding>
        implements ForceAddGroupContract.View {


    // 最少选择数量
    private final int MIN_SELECT_NUM = 1;
    // 最大选择数量
    private final int MAX_SELECT_NUM = 10;
    /**
     * Created in init and given to the RecyclerView there; initListener then attaches its item
     * click handler, so init must run before initListener.
     */
    private ForceAddGroupAdapter mForceAddGroupAdapter;
    // 加载状态
    private RequestLoadingBean mRequestLoading = new RequestLoadingBean();
    // 选择的群id
    private List mSelectedGroupIdList = new ArrayList();

    @Override
    public ActivityForceAddGroupBinding getViewBinding() {
        return ActivityForceAddGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ForceAddGroupPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setStatus(false);
        mForceAddGroupAdapter = new ForceAddGroupAdapter();

        mViewBinding.rvForceAddGroup.setAdapter(mForceAddGroupAdapter);
    }

    @Override
    public void initData() {
        loadGroupList();
    }

    /**
     * Requests whichever page mPageNum currently names; a refresh calls resetPageNum first, so its
     * reply is handled as page 1 and replaces the list instead of appending.
     */
    private void loadGroupList() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.requestRecommendGroupListApi(map);
    }


    @Override
    public void initListener() {
        mViewBinding.flSelectOver.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in this order: too few selected, too many selected, then a submit
                // already in flight. For example, with nothing selected and a minimum of 1, only
                // the first toast shows and no request is sent.
                if (mSelectedGroupIdList.size() < MIN_SELECT_NUM) {
                    ToastUtil.showLong(String.format("请您至少选择%d个团哦~", MIN_SELECT_NUM));
                    return;
                }
                // Item clicks already stop at MAX_SELECT_NUM, so this is a second guard on the
                // same limit.
                if (mSelectedGroupIdList.size() > MAX_SELECT_NUM) {
                    ToastUtil.showLong(String.format("最多可以选择%d个团哦~", MAX_SELECT_NUM));
                    return;
                }
                if (mRequestLoading.isRequestLoading()) {
                    ToastUtil.showShort("请求中，请稍后~");
                    return;
                }
                Map<String, Object> map = RequestBodyGenerate.getMap();
                map.put("groupIds", mSelectedGroupIdList);
                mPresenter.requestSaveGroupListApi(map);
                // The flag stays true until onSubmitFail resets it; on success the activity
                // finishes instead, so the flag is never cleared on that path.
                mRequestLoading.setRequestLoading(true);
            }
        });
        mViewBinding.srlForceAddGroup.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGroupList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageNum();
                loadGroupList();
            }
        });

        mForceAddGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupBean item = mForceAddGroupAdapter.getItem(position);
                boolean selected = item.isSelected();
                if (!selected) {
                    // Only new selections are capped; deselecting is always allowed. With 10
                    // groups chosen, tapping an eleventh shows the toast and leaves that item
                    // unchanged.
                    if (mSelectedGroupIdList.size() >= MAX_SELECT_NUM) {
                        ToastUtil.showLong(String.format("最多可以选择%d个团哦~", MAX_SELECT_NUM));
                        return;
                    }
                }
                item.setSelected(!selected);
                mForceAddGroupAdapter.notifyItemChanged(position, item);
                if (item.isSelected()) {
                    // The contains check keeps each id in the list only once, even if the same
                    // group is selected again.
                    if (!mSelectedGroupIdList.contains(item.getGroupId())) {
                        mSelectedGroupIdList.add(item.getGroupId());
                    }
                } else {
                    mSelectedGroupIdList.remove(item.getGroupId());
                }
                setSelectOverText();
            }
        });
    }

    /**
     * Label under the submit button. For example, with 3 selected it reads "(已选择3/10个) 我选好了"; with
     * none selected it reads "(已选择0/10个) 至少选择1个".
     */
    private void setSelectOverText() {
        if (mSelectedGroupIdList.size() < MIN_SELECT_NUM) {
            mViewBinding.tvSelectOver.setText(String.format("(已选择%d/%d个) 至少选择%d个",
                    mSelectedGroupIdList.size(), MAX_SELECT_NUM, MIN_SELECT_NUM));
        } else {
            mViewBinding.tvSelectOver.setText(String.format("(已选择%d/%s个) 我选好了",
                    mSelectedGroupIdList.size(), MAX_SELECT_NUM));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key sends the whole task to the background instead of finishing, so this
            // screen cannot be left by pressing back.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGroupListSuccess(List<GroupBean> groupList) {
        // Page 1 covers both the first load and a refresh. The adapter is empty only on the first
        // load; then the first MIN_SELECT_NUM groups are preselected, so with a minimum of 1 the
        // top group starts checked.
        if (mPageNum == 1) {
            // Requiring at least MIN_SELECT_NUM items keeps the get(i) calls below inside the
            // list.
            if (mForceAddGroupAdapter.getData().isEmpty() &&
                    groupList != null && groupList.size() >= MIN_SELECT_NUM) {
                // 初次加载得到数据
                // 默认选中前n个
                for (int i = 0; i < MIN_SELECT_NUM; i++) {
                    groupList.get(i).setSelected(true);
                    mSelectedGroupIdList.add(groupList.get(i).getGroupId());
                }
                setSelectOverText();
            } else if (!mSelectedGroupIdList.isEmpty() && groupList != null) {
                // 遍历处理选中数据
                for (int i = 0; i < groupList.size(); i++) {
                    // On a refresh, each item's flag is rebuilt from the saved ids, so choices
                    // survive the list being replaced.
                    GroupBean groupBean = groupList.get(i);
                    groupBean.setSelected(mSelectedGroupIdList.contains(groupBean.getGroupId()));
                }
            }
            mViewBinding.srlForceAddGroup.finishRefresh();
            // 第一页使用setData
            mForceAddGroupAdapter.setNewData(groupList);
        } else if (mPageNum > 1) {
            // A null reply on a later page leaves the adapter as it is; the null check below then
            // marks that there is no more data.
            if (groupList != null) {
                if (!mSelectedGroupIdList.isEmpty()) {
                    // 遍历处理选中数据
                    for (int i = 0; i < groupList.size(); i++) {
                        GroupBean groupBean = groupList.get(i);
                        groupBean.setSelected(mSelectedGroupIdList.contains(groupBean.getGroupId()));
                    }
                }
                // 第二页说明是加载更多，使用addData
                mForceAddGroupAdapter.addData(groupList);
            }
        }
        // A full page means more may follow. With a page size of 20, a reply of 20 items moves
        // mPageNum to the next page, while a reply of 12 (or null) marks the end.
        if (groupList != null && groupList.size() >= mPageSize) {
            // 判断list数量是否不小于分页的数量，是则说明还有更多
            mPageNum++;
            mViewBinding.srlForceAddGroup.finishLoadMore();
        } else {
            mViewBinding.srlForceAddGroup.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGroupListFail() {
        // A failure ends both the refresh and the load-more spinner, and marks that there is no
        // more data to load.
        mViewBinding.srlForceAddGroup.finishRefresh();
        mViewBinding.srlForceAddGroup.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSubmitSuccess() {
        // Closing the screen here is why mRequestLoading is not reset after a successful submit.
        finish();
    }

    @Override
    public void onSubmitFail(String msg) {
        // Clears the flag and keeps the screen open, so the user can submit again.
        mRequestLoading.setRequestLoading(false);
        ToastUtil.showError(msg);
    }

    @Override
    public void destroy() {

    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }
}
