/*
 * Shows a paged list of books in one of two modes, chosen by the int argument
 * KEY_PARAMS_CONTENT_BOOK_TYPE. init reads the mode, registers for EventBus and installs the
 * adapter with a loading view, and initData sends the first request. requestBookListApi sends the
 * inherited mPageNum and PAGE_SIZE to one of two presenter calls, and both calls' success and
 * error callbacks funnel into onBookListSuccess and onBookListError. Pull-to-refresh and
 * RefreshBookListEvent restart paging, while load-more continues from the current page.
 */
package com.tordefen.team_book.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.eventbus.RefreshBookListEvent;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tordefen.team_book.adapter.BookListAdapter;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.BookAssetManagerContract;
import com.tordefen.team_book.databinding.FragmentBookAssetManagerBinding;
import com.tordefen.team_book.presenter.BookAssetManagerPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;

/**
 * 描述:书库管理 - 历史浏览(KEY_PARAMS_CONTENT_BOOK_TYPE=1)、我的创作(=2)
 */
public class BookAssetManagerFragment extends BaseViewBindingFragment<BookAssetManagerPresenter,
        FragmentBookAssetManagerBinding> implements BookAssetManagerContract.View {
    /**
     * Values of the type argument; only TYPE_MY_CREATE is tested, so any other value behaves as
     * history.
     */
    public static final int TYPE_HISTORY_BROWSER = 1;
    public static final int TYPE_MY_CREATE = 2;

    private int mBookType = TYPE_HISTORY_BROWSER;
    private BookListAdapter mBookListAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new BookAssetManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public FragmentBookAssetManagerBinding inflateViewWithViewBinding(LayoutInflater inflater,
                                                                     ViewGroup container,
                                                                     boolean flag) {
        return FragmentBookAssetManagerBinding.inflate(inflater, container, flag);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in init, so events stop reaching this fragment once its view
        // binding is gone.
        EventBusUtils.getIntance().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookListEvent(RefreshBookListEvent event) {
        // Same steps as pull-to-refresh: reset the inherited page counter, then reload.
        resetPageNum();
        requestBookListApi();
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // A missing key falls back to history, and a fragment without arguments keeps the
            // field's initial value, which is also history.
            mBookType = getArguments().getInt("KEY_PARAMS_CONTENT_BOOK_TYPE", TYPE_HISTORY_BROWSER);
        }
        EventBusUtils.getIntance().register(this);
        mBookListAdapter = new BookListAdapter();
        mViewBinding.rvBookManager.setAdapter(mBookListAdapter);
        // The loading view shows until the first response swaps it for a message or a reload
        // button.
        mBookListAdapter.setEmptyView(EmptyView.defWithSubmit(getActivity()).showLoadingView());
    }

    @Override
    public void initData() {
        requestBookListApi();
    }

    private void requestBookListApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("pageNum", mPageNum);
        map.put("pageSize", PAGE_SIZE);
        if (mBookType == TYPE_MY_CREATE) {
            mPresenter.requestMyCreateBookListApi(map);
        } else {
            mPresenter.requestHistoryBrowserBookListApi(map);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.srlBookManager.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses mPageNum, which onBookListSuccess has already advanced past the
                // last full page.
                requestBookListApi();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPageNum();
                requestBookListApi();
            }
        });
        // 浏览过的书打开详情；自己创作的书打开作品设置
        mBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookListItemBean item = mBookListAdapter.getItem(position);
            // Own works open their settings screen by route, with the id as a string; other books
            // open the detail page with their group id.
            if (mBookType == TYPE_MY_CREATE) {
                ARouter.getInstance().build("/team_book/ui/BookSettingActivity")
                        .withString("KEY_PARAMS_BOOK_ID", String.valueOf(item.getBookId()))
                        .withString("KEY_PARAMS_BOOK_NAME", item.getBookName())
                        .navigation();
            } else {
                ARouterJumpUtils.getInstance().jump2BookDetailPage(String.valueOf(item.getBookId()),
                        item.getGroupId(), false);
            }
        });
    }

    private void onBookListSuccess(List<BookListItemBean> list) {
        mViewBinding.srlBookManager.finishRefresh();
        mViewBinding.srlBookManager.finishLoadMore();
        // Only page 1 replaces the data and swaps the empty view for a message, so an empty first
        // page shows text rather than the loading view; later pages append, and a null later page
        // adds nothing.
        if (mPageNum == 1) {
            mBookListAdapter.setNewData(list);
            mBookListAdapter.setEmptyView(EmptyView.defWithNoSubmit(getActivity(),
                    mBookType == TYPE_MY_CREATE ? "还没有创作过作品呢~" : "还没有浏览过作品呢~", 136));
        } else if (list != null) {
            mBookListAdapter.addData(list);
        }
        // mPageNum advances only on an exactly full page: after a full page the next load-more
        // asks for the next page, while a shorter, empty or null list marks no more data and
        // leaves the counter alone.
        if (list != null && list.size() == PAGE_SIZE) {
            mPageNum++;
        } else {
            mViewBinding.srlBookManager.finishLoadMoreWithNoMoreData();
        }
    }

    private void onBookListError(String message) {
        mViewBinding.srlBookManager.finishRefresh();
        mViewBinding.srlBookManager.finishLoadMore();
        ToastUtil.showError(message);
        // getActivity is null once the fragment is detached, so the reload view is skipped; its
        // retry re-requests the same page, since errors don't change mPageNum.
        if (getActivity() != null) {
            mBookListAdapter.setEmptyView(EmptyView.defWithSubmit(getActivity())
                    .showReloadView(v -> requestBookListApi()));
        }
    }

    /**
     * Both presenter paths share the same success and error handling.
     */
    @Override
    public void onMyCreateBookListSuccess(List<BookListItemBean> bookMyCreate) {
        onBookListSuccess(bookMyCreate);
    }

    @Override
    public void onMyCreateBookListError(String message) {
        onBookListError(message);
    }

    @Override
    public void onHistoryBrowserBookListSuccess(List<BookListItemBean> bookHistoryBrowser) {
        onBookListSuccess(bookHistoryBrowser);
    }

    @Override
    public void onHistoryBrowserBookListError(String message) {
        onBookListError(message);
    }
}
