/*
 * Shows a list of hot books, opens a book's detail page on tap, and passes a typed keyword on to
 * the search page. initPresenter creates and initialises the presenter. initData then sends one
 * page request built from the base class's mPageSize and mPageNum. The presenter answers through
 * onHotWorldBookListSuccess or onHotWorldBookListError. Both callbacks install a fresh
 * BookListAdapter on rvHotBook, so each answer replaces whatever list was shown before.
 */
package com.tordefen.team_book.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.R;
import com.tordefen.team_book.adapter.BookListAdapter;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.contract.HotWorldBookContract;
import com.tordefen.team_book.databinding.ActivityHotWorldBookBinding;
import com.tordefen.team_book.presenter.HotWorldBookPresenter;

import java.util.List;
import java.util.Map;

/**
 * 热门书籍列表页
 */
public class HotWorldBookActivity extends BaseViewBindingActivity<HotWorldBookPresenter, ActivityHotWorldBookBinding>
        implements HotWorldBookContract.View {

    @Override
    public ActivityHotWorldBookBinding getViewBinding() {
        return ActivityHotWorldBookBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initPresenter() {
        mPresenter = new HotWorldBookPresenter(this);
        mPresenter.init();
    }

    @Override
    protected boolean needFitSystemWindow() {
        return true;
    }

    @Override
    public void init() {
        mViewBinding.clHotBookSearchAndCancel.tvSearchCancel
                .setTextColor(getResources().getColor(R.color.color_222222));
    }


    @Override
    public void initData() {
        requestHotBookListApi();
    }

    @Override
    public void onHotWorldBookListSuccess(List<BookListItemBean> bookList) {
        // A new adapter is built for each result. The click listener reads items back from this
        // same adapter, so a tapped position indexes the list that was handed in.
        BookListAdapter mHotBookAdapter = new BookListAdapter(bookList);
        mHotBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookListItemBean bookListItemBean = mHotBookAdapter.getItem(position);
            // The numeric id is turned into a string for the detail-page jump, which also takes
            // the group id and a false flag.
            String bookId = String.valueOf(bookListItemBean.getBookId());
            ARouterJumpUtils.getInstance().jump2BookDetailPage(bookId, bookListItemBean.getGroupId(),
                    false);
        });

        mHotBookAdapter.showHotFlag();
        mViewBinding.rvHotBook.setAdapter(mHotBookAdapter);
        // The adapter is attached before this check so the empty view has an adapter to live in. A
        // null list and an empty list both get the empty view.
        if (bookList == null || bookList.isEmpty()) {
            mHotBookAdapter.setEmptyView(EmptyView.defWithNoSubmit(this,
                    "没有找到你想要的内容呢~\n试试搜索别的关键词吧", 136));
        }
    }

    @Override
    public void onHotWorldBookListError(String error) {
        ToastUtil.showError(error);
        // On failure an empty adapter still replaces the old one, so earlier results don't stay on
        // screen under the error toast.
        BookListAdapter mHotBookAdapter = new BookListAdapter();
        mViewBinding.rvHotBook.setAdapter(mHotBookAdapter);
        mHotBookAdapter.setEmptyView(EmptyView.defWithNoSubmit(this,
                "没有找到你想要的内容呢~\n试试搜索别的关键词吧", 136));
    }

    private void requestHotBookListApi() {
        Map<String, Object> requestParams = RequestBodyGenerate.getMap();
        requestParams.put("pageSize", mPageSize);
        requestParams.put("pageNum", mPageNum);
        mPresenter.requestHotWorldBookListApi(requestParams);
    }

    @Override
    public void initListener() {
        TextView tvSearchCancel = mViewBinding.clHotBookSearchAndCancel.tvSearchCancel;
        tvSearchCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Only the keyboard's search action is handled and consumed. Any other action returns
        // false and keeps its default behaviour.
        mViewBinding.clHotBookSearchAndCancel.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming turns input such as "   " into "", which the check below rejects, while
                // " tolkien " is sent as "tolkien".
                handleKeywordSearchEvent(v.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void handleKeywordSearchEvent(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showError("请输入书名");
            return;
        }

        // The keyword reaches the search page through the route path and the
        // KEY_PARAMS_SEARCH_KEYWORD extra. This page is not finished.
        ARouter.getInstance().build("/team_book/ui/SearchBookActivity")
                .withString("KEY_PARAMS_SEARCH_KEYWORD", key)
                .navigation();
    }


    @Override
    public void destroy() {
    }

}
