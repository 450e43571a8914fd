/*
 * Runs the find-person tab. loadData asks SearchUserPresenter for the first page of 18 users with
 * an empty condition. The response replaces the list or shows the empty view, and pull-to-refresh
 * repeats the same request. Rows open the user detail page, their add button opens the add-friend
 * screen, and the "more" controls open CognitivePersonActivity. An EventBus subscription
 * registered in init and removed in onDestroy marks a row as waiting for verification after a
 * friend application succeeds.
 */
package com.torrazo.team_myline.friends_group;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.SearchFriendListAdapter;
import com.torrazo.team_myline.contract.SearchUserContract;
import com.torrazo.team_myline.databinding.FragmentFindPersonBinding;
import com.torrazo.team_myline.presenter.SearchUserPresenter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.eventbus.ApplyAddFriendSuccessEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPersonFragment extends BaseViewBindingFragment<SearchUserPresenter, FragmentFindPersonBinding> implements SearchUserContract.View {

    private SearchFriendListAdapter mSearchFriendListAdapter;
    /**
     * pageNum stays 0 and condition stays empty in this file, so every request fetches the same
     * first page of 18.
     */
    private int pageNum = 0, pageSize = 18;
    private String condition = "";

    @Override
    public void onError(String message) {
        // Finishes the refresh indicator first so a failed pull does not stay spinning, then shows
        // the empty view, the error and hides the dialog.
        mViewBinding.srlFindPerson.finishRefresh();
        setEmptyView();
        ToastUtil.showError(message);
        hideDialog();
    }

    @Override
    public void showFindByTypeView(BaseArrayBean<GroupTypeBean> arrayBean) {

    }

    @Override
    public void showSearchUserListView(BaseArrayBean<LoginBean> arrayBean) {
        mViewBinding.srlFindPerson.finishRefresh();
        hideDialog();
        // A null response, null data or an empty list shows the empty view; otherwise the rows are
        // replaced, never appended.
        if (arrayBean != null && arrayBean.getData() != null && !arrayBean.getData().isEmpty()) {
            mSearchFriendListAdapter.setNewData(arrayBean.getData());
        } else {
            setEmptyView();
        }
    }

    @Override
    public void showSearchGroupListView(BaseArrayBean<SearchGroupBean> arrayBean) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchUserPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // The user list request is issued from loadData, while initData stays empty.
        requestSearchUserListApi();
    }

    private void requestSearchUserListApi() {
        mPresenter.searchUser(pageNum, pageSize, condition);
    }

    @Override
    public void init() {
        EventBusUtils.getIntance().register(this);
        setStatusWithTransparentNavigationBar(true);
        // Load-more is disabled because paging never advances.
        mViewBinding.srlFindPerson.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mViewBinding.rvPerson.setLayoutManager(layoutManager);
        mSearchFriendListAdapter = new SearchFriendListAdapter();
        mViewBinding.rvPerson.setAdapter(mSearchFriendListAdapter);
    }

    private void setEmptyView() {
        mSearchFriendListAdapter.setEmptyView(new EmptyView(getContext())
                .setDesc("空空如也")
                .showSubmitLayout(false)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setMarginTop(DensityUtils.dip2px(getContext(), 100)));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void initListener() {
        mViewBinding.llPersonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索
                ARouter.getInstance().build("/teammyline/friendsGroup/SearchPersonAndGroupActivity")
                        .withBoolean("KEY_IS_ONLY_SEARCH_GROUP_CHAT", false)
                        .withString("KEY_PARAMS_HINT", mViewBinding.tvSearchPersonGroup.getHint().toString())
                        .navigation();
            }
        });
        // Refresh repeats the same first-page request; the indicator is finished in
        // showSearchUserListView or onError.
        mViewBinding.srlFindPerson.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestSearchUserListApi();
            }
        });
        // The same listener is attached to both the "more" text and the arrow so either opens the
        // full recommendation list.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可能想认识的人
                startActivity(new Intent(getActivity(), CognitivePersonActivity.class));

            }
        };
        mViewBinding.tvMore.setOnClickListener(listener);
        mViewBinding.ivRightArrow.setOnClickListener(listener);

        mSearchFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button reacts; it passes page type 2, the same value
                // CognitivePersonActivity sends.
                if (view.getId() == R.id.tv_item_search_friend_add) {
                    LoginBean loginBean = mSearchFriendListAdapter.getItem(position);//获取对象

                    ARouter.getInstance()
                            .build("/teammyline/friendsGroup/AddFriendsActivity")
                            .withSerializable("KEY_FRIEND_ADD_INFO", loginBean)
                            .withInt("KEY_TYPE_PAGE", 2)//2：可能想认识的人
                            .navigation();
                }
            }
        });

        mSearchFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The user id is passed as a string extra to the detail page.
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", String.valueOf(mSearchFriendListAdapter.getItem(position).getId()))
                        .navigation();
            }
        });
    }

    @Override
    public FragmentFindPersonBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentFindPersonBinding.inflate(inflater, container, attachToRoot);
    }


    /**
     * Runs on the main thread and flags the first row whose id matches the event's friend id,
     * redrawing only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFriendApplySuccessEvent(ApplyAddFriendSuccessEvent event) {
        if (mSearchFriendListAdapter != null) {

            List<LoginBean> list = mSearchFriendListAdapter.getData();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    LoginBean bean = list.get(i);
                    if (bean.getId() == event.getFriendId()) {
                        bean.setShowWaitVerify(true);
                        mSearchFriendListAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy, pairing with the registration in init.
        EventBusUtils.getIntance().unregister(this);
        super.onDestroy();
    }
}
