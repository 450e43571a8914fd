/*
 * Shows a group's contacts as a paged list with pull-to-refresh. Each request goes through
 * ContactsTeamPresenter with the group id from the launching intent, the page number mPageNum and
 * a page size of 10. A successful page either replaces or extends contactsTeamBeans, and mPageNum
 * then advances. Tapping an item opens the detail screen and the send button opens the publish
 * screen; both are started for a result, so returning from either reloads from page 1.
 */
package com.tordefen.team_contacts.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.adapter.ContactsItemAdapter;
import com.tordefen.team_contacts.bean.ContactsTeamBean;
import com.tordefen.team_contacts.contract.ContactsTeamContract;
import com.tordefen.team_contacts.databinding.ActivityContactsBinding;
import com.tordefen.team_contacts.presenter.ContactsTeamPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * @Description: 通讯录列表 team_contacts
 */
public class ContactsActivity extends BaseViewBindingActivity<ContactsTeamPresenter, ActivityContactsBinding> implements ContactsTeamContract.View {
    /**
     * Read from the "groupId" intent extra in init, sent with every list request and passed on to
     * both child screens.
     */
    private String groupId = "";
    private ContactsItemAdapter contactsItemAdapter;
    /**
     * The next page to request: 1 for a fresh load, and incremented only after a successful
     * non-empty page. A failed or empty load therefore leaves it pointing at the same page.
     */
    private int mPageNum = 1;
    /**
     * The backing list handed to the adapter through setNewData; page 1 clears it, and later pages
     * append to it.
     */
    private List<ContactsTeamBean> contactsTeamBeans = new ArrayList<>();

    @Override
    public ActivityContactsBinding getViewBinding() {
        return ActivityContactsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ContactsTeamPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        //拿到群组id
        groupId = getIntent().getStringExtra("groupId");

        mViewBinding.srlContacts.setEnableRefresh(true);
        //滑动监听
        mViewBinding.srlContacts.setEnableLoadMore(true);
        // Load-more requests the current mPageNum, which already points one past the last loaded
        // page; refresh resets it to 1 first.
        mViewBinding.srlContacts.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestGroupApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                mPageNum = 1;
                requestGroupApi();
            }
        });

        //初始化adapter
        contactsItemAdapter = new ContactsItemAdapter();
        mViewBinding.rvContacts.setAdapter(contactsItemAdapter);
        mViewBinding.rvContacts.setHasFixedSize(true);

        //第一次访问数据
        mPageNum = 1;
        // This first load must come after the adapter is created, because the success and empty
        // callbacks write into contactsItemAdapter.
        requestGroupApi();
    }

    private void requestGroupApi() {
        //请求数据
        Map<String, Object> parameters = RequestBodyGenerate.getMap();
        parameters.put("groupId", groupId);
        parameters.put("pageNum", mPageNum);
        // The end of the list is only detected when a page comes back empty, not when a page holds
        // fewer than 10 items.
        parameters.put("pageSize", 10);
        mPresenter.getContactsListApi(parameters);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //adapter点击事件
        contactsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The friend page gets the user id as a string; the chat screen gets chat type 1,
                // the user id as its id and the nickname as its title.
                if (view.getId() == R.id.iv_avatar) {
                    //跳转到好友主页
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                            .withString("KEY_FRIEND_ID", String.valueOf(contactsItemAdapter.getItem(position).getUserId())).navigation();
                }
                if (view.getId() == R.id.tv_chat) {
                    //跳转到聊天
                    ARouter.getInstance().build("/teamchat/ui/chatActivity")
                            .withInt("KEY_BUNDLE_CHAT_TYPE", 1)
                            .withString("KEY_BUNDLE_CHAT_ID", "" + contactsItemAdapter.getItem(position).getUserId())
                            .withString("KEY_BUNDLE_CHAT_TITLE", contactsItemAdapter.getItem(position).getNickname())
                            .navigation();
                }
            }
        });

        //发表通讯录
        mViewBinding.ivContactsSent.setOnClickListener(view->ARouter.getInstance()
                .build("/team_contacts/ui/SentContactsActivity")
                .withString("groupId", groupId)
                .navigation(this,2));

        //点击item进入详情页面
        contactsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 1 makes the list be fetched again from page 1 when the detail
                // screen closes.
                ARouter.getInstance()
                        .build("/team_contacts/ui/ContactsDetailsActivity")
                        .withLong("contactsID", contactsItemAdapter.getItem(position).getContactsId())
                        .withString("nickName", contactsItemAdapter.getItem(position).getNickname())
                        .withString("avatar", contactsItemAdapter.getItem(position).getAvatar())
                        .withString("id", contactsItemAdapter.getItem(position).getUserId())
                        .withString("groupId", groupId)
                        .navigation(ContactsActivity.this,1);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes do the same thing, and the result code is not checked, so a cancelled child
        // screen also triggers a reload; finishRefresh(1000) closes the refresh indicator after
        // 1000 ms.
        if (requestCode == 1) {
            //详情页返回后刷新数据
            mPageNum = 1;
            requestGroupApi();
            mViewBinding.srlContacts.finishRefresh(1000);
        } else if (requestCode == 2) {
            //发表页返回后刷新数据
            mPageNum = 1;
            requestGroupApi();
            mViewBinding.srlContacts.finishRefresh(1000);
        }
    }

    //无数据展示view
    @Override
    public void showEmptyView() {
        visibleEmptyView();
        finishRefresh();
        mViewBinding.srlContacts.finishLoadMoreWithNoMoreData();
    }

    //没数据的时候是否清空列表数据
    private void visibleEmptyView() {
        // Example: if the first load returns empty, mPageNum is 1 and the adapter is emptied. If
        // page 3 comes back empty, mPageNum is 3, so the two loaded pages stay visible and only
        // paging stops.
        if (mPageNum > 1) {
            mViewBinding.srlContacts.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlContacts.finishRefresh();
            mViewBinding.srlContacts.finishLoadMoreWithNoMoreData();
            contactsItemAdapter.setNewData(null);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the indicators are stopped here; mPageNum and the list stay as they were, so the
        // next pull or scroll repeats the failed request.
        if (e != null) {
            e.printStackTrace();
        }
        finishRefresh();
        finishLoadMore();
    }

    @Override
    public void onContactsListSuccess(List<ContactsTeamBean> response) {
        finishRefresh();
        finishLoadMore();
        // Trace: page 1 arrives with mPageNum at 1, so the list is cleared and refilled and
        // mPageNum becomes 2. The next load-more then requests page 2, whose items are appended
        // before mPageNum becomes 3.
        if (mPageNum > 1) {
            //加载更多数据
            mViewBinding.srlContacts.finishLoadMore();
            contactsTeamBeans.addAll(response);
            contactsItemAdapter.setNewData(contactsTeamBeans);
        } else {
            //初始化数据
            contactsTeamBeans.clear();
            contactsTeamBeans.addAll(response);
            contactsItemAdapter.setNewData(contactsTeamBeans);
            mViewBinding.srlContacts.finishRefresh();
        }
        mPageNum++;
    }

    //刷新
    private void finishRefresh() {
        // Both helpers close their indicator after 500 ms; they are called on both success and
        // error so that neither spinner stays open.
        mViewBinding.srlContacts.finishRefresh(500);
    }

    //加载
    private void finishLoadMore() {
        mViewBinding.srlContacts.finishLoadMore(500);
    }

}
