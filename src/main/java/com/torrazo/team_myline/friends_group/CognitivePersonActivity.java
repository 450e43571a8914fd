/*
 * Shows a paged list of users from SearchUserPresenter.searchUser with pull-to-refresh and
 * load-more. Refresh resets the inherited page counter and reloads, while load-more asks for the
 * next page. showSearchUserListView either replaces or appends rows and moves the counter forward
 * only after a full page. The EventBus subscription is registered in init and removed in destroy.
 * Through it, a successful friend application marks the matching row as waiting for verification.
 */
package com.torrazo.team_myline.friends_group;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.SearchFriendListAdapter;
import com.torrazo.team_myline.contract.SearchUserContract;
import com.torrazo.team_myline.databinding.ActivityCognitivePersonBinding;
import com.torrazo.team_myline.presenter.SearchUserPresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.eventbus.ApplyAddFriendSuccessEvent;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.widget.CommTitleBar;
import com.almevan.team_common.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可能想认识的人
 *
 */
public class CognitivePersonActivity extends BaseViewBindingActivity<SearchUserPresenter, ActivityCognitivePersonBinding> implements SearchUserContract.View {

    /**
     * A response counts as a full page only at 10 or more items; that decides both whether
     * load-more stays enabled and whether mPageNum advances.
     */
    private int pageSize=10;
    private SearchFriendListAdapter mSearchFriendListAdapter;
    @Override
    public void onError(String message) {
        // Both the refresh and load-more indicators are finished so the layout does not stay in a
        // loading state; mPageNum is left unchanged, so the next pull retries the same page.
        hideDialog();
        mViewBinding.refreshLayout.finishRefresh();
        mViewBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showFindByTypeView(BaseArrayBean<GroupTypeBean> arrayBean) {

    }

    @Override
    public void showSearchUserListView(BaseArrayBean<LoginBean> arrayBean) {
        hideDialog();
        mViewBinding.refreshLayout.finishRefresh();
        // Page 1 (initial load or after resetPageNum) replaces the adapter contents; later pages
        // append, and a null list on a later page is skipped.
        if (mPageNum == 1) {
            mSearchFriendListAdapter.setNewData(arrayBean.getData());
        } else {
            if (mPageNum > 1 && arrayBean.getData() != null) {
                mSearchFriendListAdapter.addData(arrayBean.getData());
            }
        }
        // Example with pageSize 10: 10 items end load-more normally and mPageNum goes from 1 to 2;
        // 7 items switch the footer to no-more-data and mPageNum stays at 1.
        if (arrayBean.getData() != null && arrayBean.getData().size() >= pageSize){
            mViewBinding.refreshLayout.finishLoadMore();
        } else {
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (arrayBean.getData() != null && arrayBean.getData().size() >= pageSize) {
            mPageNum++;
        }
    }

    @Override
    public void showSearchGroupListView(BaseArrayBean<SearchGroupBean> arrayBean) {

    }

    /**
     * The title bar is looked up by id from the inflated layout instead of through mViewBinding.
     */
    protected void setTitle(String title) {
        //设置标题
        CommTitleBar mCommTitleBar = findViewById(R.id.common_title_bar);
        mCommTitleBar.setTitleText(title);
    }

    @Override
    public ActivityCognitivePersonBinding getViewBinding() {
        return ActivityCognitivePersonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchUserPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Registering here must stay paired with the unregister in destroy, or the subscriber
        // below keeps receiving events.
        EventBusUtils.getIntance().register(this);
        setTitle("可能想认识的人");
        mSearchFriendListAdapter = new SearchFriendListAdapter();
        // The empty view is placed 100dp below the top and hides its submit area.
        mSearchFriendListAdapter.setEmptyView(new EmptyView(this).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setDesc("空空如也").showSubmitLayout(false).setMarginTop(DensityUtils.dip2px(this, 100)));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.rvCognitivePerson.setLayoutManager(mLinearLayoutManager);
        mViewBinding.rvCognitivePerson.setAdapter(mSearchFriendListAdapter);
    }

    @Override
    public void initData() {
        requestFriendList();
    }

    private void requestFriendList() {
        // mPageNum starts at 1 here, so the first request sends page 0, and after one full page
        // the next load-more sends page 1.
        mPresenter.searchUser(mPageNum - 1,pageSize, null);//用户分页从0开始
    }

    @Override
    public void initListener() {
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting before the request makes the response land in the replace branch instead
            // of appending to old rows.
            resetPageNum();
            requestFriendList();
        });
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestFriendList();
        });
        mSearchFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button reacts; it forwards the whole user object plus page type 2
                // to the add-friend screen.
                if (view.getId() == R.id.tv_item_search_friend_add){
                    LoginBean loginBean = mSearchFriendListAdapter.getItem(position);//获取对象

                    ARouter.getInstance()
                            .build("/teammyline/friendsGroup/AddFriendsActivity")
                            .withSerializable("KEY_FRIEND_ADD_INFO", loginBean)
                            .withInt("KEY_TYPE_PAGE",2)//2：可能想认识的人
                            .navigation();
                }
            }
        });

        mSearchFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The user id is passed as a string extra.
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID",String.valueOf(mSearchFriendListAdapter.getItem(position).getId()))
                        .navigation();
            }
        });

    }

    /**
     * Runs on the main thread, finds the first row whose id equals the event's friend id, flags it
     * as waiting for verification and redraws only that row, stopping at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFriendApplySuccessEvent(ApplyAddFriendSuccessEvent event){
        if(mSearchFriendListAdapter != null){

            List<LoginBean> list =  mSearchFriendListAdapter.getData();
            if(list != null){
                for(int i = 0; i < list.size(); i++){
                    LoginBean bean = list.get(i);
                    if(bean.getId() == event.getFriendId()){
                        bean.setShowWaitVerify(true);
                        mSearchFriendListAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        }
    }
}
