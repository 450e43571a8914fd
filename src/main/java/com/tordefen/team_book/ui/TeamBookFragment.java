/*
 * Shows one group's books in a paged pull-to-refresh list, and lets the user open a book or start
 * writing one. init() injects the "groupId" argument, registers for RefreshBookListEvent and
 * installs the adapter with a loading view. initData() sends the first request through the
 * presenter. Each request carries mPageNum, a page size of 20 and mGroupId. The presenter answers
 * through onTeamBookListSuccess or onTeamBookListError. mPageNum is the shared paging state:
 * refresh paths call resetPageNum, a full page of 20 advances it, and a shorter page marks the
 * list as finished.
 */
package com.tordefen.team_book.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.RefreshBookListEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.adapter.BookListAdapter;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.TeamBookContract;
import com.tordefen.team_book.databinding.FragmentTeamBookBinding;
import com.tordefen.team_book.presenter.TeamBookPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:书吧实现类
 *
 */
public class TeamBookFragment extends BaseViewBindingFragment<TeamBookPresenter,
        FragmentTeamBookBinding> implements TeamBookContract.View {
    /**
     * Group whose books are listed and created here. ARouter's inject in init() fills it from the
     * "groupId" argument. It is sent with every list request and passed on to the create screen.
     */
    public String mGroupId;

    /**
     * Created in init(). The listener setup and the callbacks below check it for null before use.
     */
    private BookListAdapter mBookListAdapter;

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its TeamBookContract.View, which is how replies
        // reach onTeamBookListSuccess and onTeamBookListError.
        mPresenter = new TeamBookPresenter(this);
        mPresenter.init();
    }

    /**
     * 正确绑定项目需要的binding
     *
     * @param inflater  传递过来的系统布局加载器
     * @param container 容器
     * @param flag      布尔值
     * @return T extends ViewBinding
     */
    @Override
    public FragmentTeamBookBinding inflateViewWithViewBinding(LayoutInflater inflater,
                                                              ViewGroup container,
                                                              boolean flag) {
        return FragmentTeamBookBinding.inflate(inflater, container, flag);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init(), so RefreshBookListEvent no longer reaches this
        // fragment once its view is gone.
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    /**
     * Delivered on the main thread. The page is reset before the request so paging restarts, and a
     * first-page reply replaces the list instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookListEvent(RefreshBookListEvent event) {
        resetPageNum();
        requestTeamBookListApi();
    }

    @Override
    public void init() {
        // Fills mGroupId from the arguments. It must run before any request reads that field.
        ARouter.getInstance().inject(this);
        EventBusUtils.getIntance().register(this);
        mBookListAdapter = new BookListAdapter();
        mViewBinding.rvTeamBook.setAdapter(mBookListAdapter);
        // The loading view stands in as the empty view until a reply installs rows, the
        // empty-state prompt or the reload view.
        mBookListAdapter.setEmptyView(EmptyView.defWithSubmit(getActivity()).showLoadingView());
    }

    @Override
    public void initData() {
        requestTeamBookListApi();
    }

    private void requestTeamBookListApi() {
        // Each call builds a new body. pageNum is read at call time, so load-more asks for
        // whatever page the last full reply advanced to.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", mPageNum);
        // This must match the size-20 check in onTeamBookListSuccess, or end-of-list detection
        // breaks.
        map.put("pageSize", 20);
        map.put("groupId", mGroupId);
        mPresenter.requestTeamBookListApi(map);
    }

    @Override
    public void initListener() {
        mViewBinding.srlTeamBook.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves mPageNum as it is, because onTeamBookListSuccess already
                // advanced it after the previous full page.
                requestTeamBookListApi();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPageNum();
                requestTeamBookListApi();
            }
        });
        mViewBinding.ivTeamBookRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goToWriteBook();
            }
        });

        if (mBookListAdapter != null) {
            // Opens the tapped item's detail page, passing its book id as a string, its group id,
            // and true. WorldBookFragment passes false in that place.
            mBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
                BookListItemBean adapterItem = mBookListAdapter.getItem(position);
                ARouterJumpUtils.getInstance().jump2BookDetailPage(String.valueOf(adapterItem.getBookId()),
                        adapterItem.getGroupId(), true);
            });
        }

    }

    /**
     * Both animations are finished first, because either gesture may have started this request.
     * Example: page 1 returns 20 items, so the list is replaced and mPageNum goes to 2. Page 2
     * then returns 7, so they are appended and both directions are marked as having no more data.
     */
    @Override
    public void onTeamBookListSuccess(List<BookListItemBean> bookListItemBeans) {
        mViewBinding.srlTeamBook.finishRefresh();
        mViewBinding.srlTeamBook.finishLoadMore();
        if (mBookListAdapter != null) {
            if (bookListItemBeans != null && !bookListItemBeans.isEmpty()) {
                if (mPageNum == 1) {
                    mBookListAdapter.setNewData(bookListItemBeans);
                } else {
                    mBookListAdapter.addData(bookListItemBeans);
                }
                // Exactly 20 items means another page may exist. Any fewer means this was the last
                // one.
                if (bookListItemBeans.size() == 20) {
                    mPageNum++;
                } else {
                    mViewBinding.srlTeamBook.finishRefreshWithNoMoreData();
                    mViewBinding.srlTeamBook.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page keeps the rows already shown. Only an empty first page
                // clears the list and shows the create prompt.
                if (mPageNum == 1) {
                    mBookListAdapter.setNewData(bookListItemBeans);
                    setEmptyView();
                }
                mViewBinding.srlTeamBook.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void setEmptyView() {
        // Returns early when the fragment has no activity or the activity is destroyed, because
        // EmptyView is built from that activity.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (mBookListAdapter != null) {
            mBookListAdapter.setEmptyView(
                    EmptyView.defWithSubmitCenter(getActivity(), "暂无书库内容，快去创作吧～")
                            .setSubmitText("点击创作").showArrow(false)
                            .setSubmitListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    goToWriteBook();
                                }
                            }));
        }
    }

    @Override
    public void onTeamBookListError(String err) {
        mViewBinding.srlTeamBook.finishRefresh();
        mViewBinding.srlTeamBook.finishLoadMoreWithNoMoreData();
        ToastUtil.showError(err);
        // The toast and the reload view are both shown. The refresh and load-more gestures were
        // already finished above.
        setErrView();
    }

    private void setErrView() {
        if (mBookListAdapter != null && getActivity() != null) {
            mBookListAdapter.setEmptyView(EmptyView.defWithSubmit(getActivity())
                    .showReloadView(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Retry sends the current mPageNum again, so a failed load-more
                            // retries the same page and not the first one.
                            requestTeamBookListApi();
                        }
                    }));
        }
    }

    /**
     * Opens the create screen by its route path, passing mGroupId under the same "groupId" key
     * this fragment receives.
     */
    private void goToWriteBook() {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", mGroupId);
        ARouter.getInstance().build("/team_book/ui/BookCreateActivity")
                .with(bundle)
                .navigation();
    }

}
