/*
 * Shows a paged pull-to-refresh list of books that is not filtered by group. It offers a search
 * card, opens book details, and shows a create prompt when the list is empty. init() injects
 * "groupId", registers for RefreshBookListEvent and installs the adapter with a loading view
 * placed near the top. initData() sends the first request, which carries only mPageNum and a page
 * size of 20. Replies arrive at onWorldBookListSuccess or onWorldBookListError, which use mPageNum
 * the same way: refresh paths call resetPageNum, a full page of 20 advances it, and a shorter page
 * ends paging.
 */
package com.tordefen.team_book.ui;

import android.os.Bundle;
import android.view.Gravity;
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
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.adapter.BookListAdapter;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.WorldBookContract;
import com.tordefen.team_book.databinding.FragmentWorldBookBinding;
import com.tordefen.team_book.presenter.WorldBookPresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:世界书吧
 *
 */
public class WorldBookFragment extends BaseViewBindingFragment<WorldBookPresenter,
        FragmentWorldBookBinding> implements WorldBookContract.View {

    /**
     * Filled from the "groupId" argument by inject in init(). It is never sent with list requests
     * here. It is only passed on to the create screen.
     */
    public String mGroupId;

    /**
     * Created in init(). The listener setup and the callbacks below check it for null before use.
     */
    private BookListAdapter mBookListAdapter;

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its WorldBookContract.View, which is how replies
        // reach onWorldBookListSuccess and onWorldBookListError.
        mPresenter = new WorldBookPresenter(this);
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
    public FragmentWorldBookBinding inflateViewWithViewBinding(LayoutInflater inflater,
                                                               ViewGroup container,
                                                               boolean flag) {
        return FragmentWorldBookBinding.inflate(inflater, container, flag);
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
        requestWorldBookListApi();
    }

    @Override
    public void init() {
        // Fills mGroupId from the arguments before goToWriteBook can read it.
        ARouter.getInstance().inject(this);
        EventBusUtils.getIntance().register(this);
        mBookListAdapter = new BookListAdapter();
        mViewBinding.rvWorldBook.setAdapter(mBookListAdapter);
        // The loading view is pinned to the top-centre with a 150dp top margin, converted to
        // pixels by DensityUtils. TeamBookFragment uses EmptyView's default placement.
        mBookListAdapter.setEmptyView(EmptyView.defWithSubmit(getActivity())
                .showLoadingView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                .setMarginTop(DensityUtils.dip2px(150.0F)));

    }

    @Override
    public void initData() {
        requestWorldBookListApi();
    }

    private void requestWorldBookListApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        // pageNum is read at call time, so load-more asks for whatever page the last full reply
        // advanced to.
        map.put("pageNum", mPageNum);
        // This must match the size-20 check in onWorldBookListSuccess. Unlike the team list, no
        // groupId goes into this body.
        map.put("pageSize", 20);
        mPresenter.requestWorldBookListApi(map);
    }

    private void setErrView() {
        if (mBookListAdapter != null && getActivity() != null) {
            mBookListAdapter.setEmptyView(EmptyView.defWithSubmit(getActivity())
                    .showReloadView(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Retry sends the current mPageNum again, so a failed load-more
                            // retries the same page.
                            requestWorldBookListApi();
                        }
                    }));
        }
    }

    @Override
    public void initListener() {
        mViewBinding.srlWorldBook.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves mPageNum as it is, because onWorldBookListSuccess already
                // advanced it after the previous full page.
                requestWorldBookListApi();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPageNum();
                requestWorldBookListApi();
            }
        });
        // The search card only routes to the hot-book screen. No search query is passed along.
        mViewBinding.cvWorldBookSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/team_book/ui/HotWorldBookActivity")
                        .navigation();
            }
        });

        if (mBookListAdapter != null) {
            // Opens the tapped item's detail page with its book id as a string, its own group id,
            // and false. TeamBookFragment passes true in that place.
            mBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
                BookListItemBean adapterItem = mBookListAdapter.getItem(position);
                ARouterJumpUtils.getInstance().jump2BookDetailPage(String.valueOf(adapterItem.getBookId()),
                        adapterItem.getGroupId(), false);
            });
        }
    }

    /**
     * Both animations are finished first, because either gesture may have started this request.
     * Example: page 1 returns 20 items, so the list is replaced and mPageNum goes to 2. Page 2
     * then returns 12, so they are appended and both directions are marked as having no more data.
     */
    @Override
    public void onWorldBookListSuccess(List<BookListItemBean> bookListItemBeans) {
        mViewBinding.srlWorldBook.finishRefresh();
        mViewBinding.srlWorldBook.finishLoadMore();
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
                    mViewBinding.srlWorldBook.finishRefreshWithNoMoreData();
                    mViewBinding.srlWorldBook.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page keeps the rows already shown. Only an empty first page
                // clears the list and shows the create prompt.
                if (mPageNum == 1) {
                    mBookListAdapter.setNewData(bookListItemBeans);
                    setEmptyView();
                }
                mViewBinding.srlWorldBook.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void onWorldBookListError(String err) {
        mViewBinding.srlWorldBook.finishRefresh();
        // Load-more is closed as having no more data, and then the error is shown as a toast and
        // as a reload view.
        mViewBinding.srlWorldBook.finishLoadMoreWithNoMoreData();
        ToastUtil.showError(err);
        setErrView();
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

    /**
     * Opens the create screen by its route path, passing the injected mGroupId under "groupId".
     * Without that argument, the value passed is whatever mGroupId already held.
     */
    private void goToWriteBook() {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", mGroupId);
        ARouter.getInstance().build("/team_book/ui/BookCreateActivity")
                .with(bundle)
                .navigation();
    }

}
