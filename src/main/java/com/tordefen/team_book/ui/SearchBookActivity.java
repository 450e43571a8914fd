/*
 * Shows paged book search results for a keyword passed in the intent and lets the user search
 * again from the same screen. init stores the keyword in mKeyword and in the adapter, and initData
 * sends the first request. Every later request is built by requestSearchBookListApi from mKeyword
 * plus the inherited mPageNum and mPageSize. The presenter answers through onSearchBookListSuccess
 * or onSearchBookListError; both stop the refresh layout's spinners, and the success path also
 * decides whether paging continues. Tapping a result opens the book detail page.
 */
package com.tordefen.team_book.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tordefen.team_book.R;
import com.tordefen.team_book.adapter.BookListAdapter;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.SearchBookContract;
import com.tordefen.team_book.databinding.ActivitySearchBookBinding;
import com.tordefen.team_book.presenter.SearchBookPresenter;

import java.util.List;
import java.util.Map;

/**
 * 书籍搜索结果页
 */
public class SearchBookActivity extends BaseViewBindingActivity<SearchBookPresenter, ActivitySearchBookBinding>
        implements SearchBookContract.View {
    /**
     * 搜索关键词
     */
    private String mKeyword;
    /**
     * Created once in init and reused for every search. Each new search hands it the current
     * keyword, so setSearchKeyword must stay in step with mKeyword.
     */
    private BookListAdapter mBookListAdapter;

    @Override
    public ActivitySearchBookBinding getViewBinding() {
        return ActivitySearchBookBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchBookPresenter(this);
        mPresenter.init();
    }

    @Override
    protected boolean needFitSystemWindow() {
        return true;
    }

    @Override
    public void init() {
        // Read once here; a later search from the box replaces it.
        mKeyword = getIntent().getStringExtra("KEY_PARAMS_SEARCH_KEYWORD");
        mViewBinding.clBookSearchAndCancel.tvSearchCancel
                .setTextColor(getResources().getColor(R.color.color_222222));
        mViewBinding.clBookSearchAndCancel.edtSearch.setText(mKeyword);
        mBookListAdapter = new BookListAdapter();
        mBookListAdapter.setSearchKeyword(mKeyword);
        mViewBinding.rvBookSearchResult.setAdapter(mBookListAdapter);
    }

    @Override
    public void initData() {
        requestSearchBookListApi();
    }

    private void requestSearchBookListApi() {
        // Each call sends whatever mPageNum holds at that moment, so the page advanced in
        // onSearchBookListSuccess is the one the next load-more asks for.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("keyword", mKeyword);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.requestSearchBookListApi(map);
    }

    @Override
    public void initListener() {
        mViewBinding.clBookSearchAndCancel.tvSearchCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        //在结果页再次搜索
        mViewBinding.clBookSearchAndCancel.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled and consumed by returning true; other
            // actions return false and are passed on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = v.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showError("请输入书名");
                } else {
                    // The keyword and the adapter are both updated before paging restarts, so the
                    // request and the rendered rows use the same text.
                    mKeyword = key;
                    mBookListAdapter.setSearchKeyword(key);
                    resetPageNum();
                    requestSearchBookListApi();
                }
                return true;
            }
            return false;
        });
        mViewBinding.srlBookSearch.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current page number, which the last full page already
                // advanced.
                requestSearchBookListApi();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging before requesting, so the results are fetched
                // again from the first page.
                resetPageNum();
                requestSearchBookListApi();
            }
        });
        mBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookListItemBean item = mBookListAdapter.getItem(position);
            // The bean's numeric book id is sent as a string, together with its group id.
            ARouterJumpUtils.getInstance().jump2BookDetailPage(String.valueOf(item.getBookId()),
                    item.getGroupId(), false);
        });
    }

    /**
     * 整页返回时页码后移，不足一页则没有更多
     */
    @Override
    public void onSearchBookListSuccess(List<BookListItemBean> bookSearch) {
        mViewBinding.srlBookSearch.finishRefresh();
        mViewBinding.srlBookSearch.finishLoadMore();
        // The first page replaces the adapter's data, even when the list is null, and then sets
        // the empty view, so an empty first page shows the nothing-found hint. A later page is
        // appended, and a null later page adds nothing.
        if (mPageNum == 1) {
            mBookListAdapter.setNewData(bookSearch);
            mBookListAdapter.setEmptyView(EmptyView.defWithNoSubmit(this,
                    "没有找到你想要的内容呢~\n试试搜索别的关键词吧", 136));
        } else if (bookSearch != null) {
            mBookListAdapter.addData(bookSearch);
        }
        // Example with a page size of 20: 20 items move mPageNum to 2 and keep load-more on. 7
        // items, 0 items or null mark the list as having no more data.
        if (bookSearch != null && bookSearch.size() == mPageSize) {
            mPageNum++;
        } else {
            mViewBinding.srlBookSearch.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onSearchBookListError(String msg) {
        // Both spinners are stopped whichever gesture started the request. mPageNum is left as it
        // was, so retrying load-more asks for the same page.
        mViewBinding.srlBookSearch.finishRefresh();
        mViewBinding.srlBookSearch.finishLoadMore();
        ToastUtil.showError(msg);
    }

    @Override
    public void destroy() {
    }
}
