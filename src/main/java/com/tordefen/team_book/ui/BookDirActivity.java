/*
 * Shows a book's chapter list with pull-to-refresh and load-more paging, fetched through
 * BookDirPresenter in pages of 100 identified by book id. In catalogue mode, a tap on a chapter
 * and the release button both open the release page with a chapter index. Otherwise a tap opens
 * the reader and closes this list. The presenter reports back through onBookDirListSuccess and
 * onBookDirListError, which fill the adapter and move the page counter. A new intent replaces the
 * book details and reloads from page 1.
 */
package com.tordefen.team_book.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.adapter.BookChapterListAdapter;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.contract.BookDirContract;
import com.tordefen.team_book.databinding.ActivityBookDirBinding;
import com.tordefen.team_book.presenter.BookDirPresenter;

import java.util.List;
import java.util.Map;

public class BookDirActivity extends BaseViewBindingActivity<BookDirPresenter, ActivityBookDirBinding>
        implements BookDirContract.View {
    private static final String TAG = BookDirActivity.class.getName();
    /**
     * Filled from launch extras by the generated injector, so these fields stay public.
     */
    public String groupId;
    private BookChapterListAdapter mBookChapterListAdapter;
    public String mBookId;
    public String mBookName;
    public boolean isChapterChtalogue;

    @Override
    public ActivityBookDirBinding getViewBinding() {
        return ActivityBookDirBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BookDirPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onBookDirListSuccess(List<BookChapterCatalogueBean> beanList) {
        mViewBinding.srlBookDir.finishRefresh();
        // The first page replaces the adapter's data and sets the empty-state view; later pages
        // are appended when not null.
        if (mPageNum == 1) {
            mBookChapterListAdapter.setNewData(beanList);
            setEmptyView();
        } else {
            if (null != beanList) {
                mBookChapterListAdapter.addData(beanList);
            }
        }
        // A full page means more may follow: with 100 rows the next request asks for page 2, while
        // 37 rows or a null list end load-more.
        if (null != beanList && beanList.size() == mPageSize) {
            mViewBinding.srlBookDir.finishLoadMore();
            mPageNum++;
        } else {
            mViewBinding.srlBookDir.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onBookDirListError(final String msg) {
        ToastUtil.showError(msg);
        mViewBinding.srlBookDir.finishRefresh();
        mViewBinding.srlBookDir.finishLoadMore();
        // The error view replaces the list only for a first-page failure; a failed later page
        // keeps the rows already shown and the same page number for the next load-more.
        if (mPageNum == 1) {
            setErrEmptyView();
        }
    }

    private void setErrEmptyView() {
        mBookChapterListAdapter.setEmptyView(EmptyView.defWithSubmit(this, "加载失败，点击重试", 120f)
                .setSubmitListener(view -> {
                    resetPageNum();
                    requestBookDirListApi();
                }));
    }

    private void setEmptyView() {
        mBookChapterListAdapter.setEmptyView(EmptyView.defWithNoSubmit(this, "暂时还没有目录章节呢~"));
    }

    @Override
    public void init() {
        mBookChapterListAdapter = new BookChapterListAdapter();
        mViewBinding.rvBookDir.setAdapter(mBookChapterListAdapter);
        // Catalogue mode, read from the extras before init, decides the adapter's display and
        // whether the release button is visible.
        mBookChapterListAdapter.setChapterChtalogue(isChapterChtalogue);
        mViewBinding.ivTeamBookRelease.setVisibility(isChapterChtalogue ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        requestBookDirListApi();
    }

    /**
     * 请求书籍目录列表
     */
    private void requestBookDirListApi() {
        // The page size is set on every request because onBookDirListSuccess compares the result
        // count against it to decide whether more pages exist.
        mPageSize = 100;
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.requestBookDirListApi(map);
    }

    @Override
    public void initListener() {
        mViewBinding.srlBookDir.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestBookDirListApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageNum();
                requestBookDirListApi();
            }
        });
        mBookChapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookChapterCatalogueBean item =
                        mBookChapterListAdapter.getItem(position);
                item.getIsCharge();
                // In catalogue mode the tapped position becomes the chapter index for the release
                // page; otherwise the chapter opens in the reader.
                if (isChapterChtalogue) {
                    jumpRelease(position, item.getChapterId());
                } else {
                    jump2BookReaderPage(item);

                }
            }
        });
        mViewBinding.ivTeamBookRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                LogUtil.d(TAG, "--------isChapterChtalogue--------" + isChapterChtalogue);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUNDLE_BOOK_NAME", mBookName);
                bundle.putString("KEY_BUNDLE_BOOK_ID", mBookId);
                bundle.putString("groupId", groupId);
                // The new chapter's index is the number of rows loaded so far, e.g. 3 loaded
                // chapters give index 3.
                bundle.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX",
                        mBookChapterListAdapter.getData().size());
                bundle.putBoolean("KEY_BUNDLE_CHAPTER_CATALOGUE", isChapterChtalogue);
                ARouter.getInstance()
                        .build("/team_book/ui/BookReleaseActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    /**
     * 发布
     *
     * @param position 章节顺序
     * @param chapterId 章节id
     */
    private void jumpRelease(int position, String chapterId) {
        LogUtil.d(TAG, "--------isChapterChtalogue--------" + isChapterChtalogue);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_BOOK_ID", mBookId);
        bundle.putString("groupId", groupId);
        bundle.putBoolean("KEY_BUNDLE_CHAPTER_CATALOGUE", isChapterChtalogue);
        bundle.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX", position);
        bundle.putString("KEY_BUNDLE_CHAPTER_ID", chapterId);
        ARouter.getInstance()
                .build("/team_book/ui/BookReleaseActivity")
                .with(bundle)
                .navigation();
    }

    /**
     * 跳转阅读器页面
     *
     * @param chapterCatalogueBean 章节实体类
     */
    private void jump2BookReaderPage(BookChapterCatalogueBean chapterCatalogueBean) {
        // A null item shows an error toast and stays on this list instead of navigating.
        if (null == chapterCatalogueBean) {
            ToastUtil.showError("当前章节暂无内容哦~");
            return;
        }
        ARouter.getInstance()
                .build("/team_book/ui/BookReaderActivity")
                .withString("KEY_PARAMS_BOOK_NAME", mBookName)
                .withParcelable("KEY_PARAMS_CHAPTER_BEAN", chapterCatalogueBean)
                .navigation();
        // The list closes once the reader is launched.
        finish();
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d(TAG, "------onNewIntent-----");
        if (null != intent) {
            LogUtil.d(TAG, "------null != intent-----");
            // Only keys present in the new intent replace the current values; absent ones keep
            // what the screen already had.
            if (intent.hasExtra("KEY_PARAMS_BOOK_ID")) {
                LogUtil.d(TAG, "------mBookId:" + mBookId);
                mBookId = intent.getStringExtra("KEY_PARAMS_BOOK_ID");
            }
            if (intent.hasExtra("KEY_BUNDLE_BOOK_NAME")) {
                LogUtil.d(TAG, "------mBookName:" + mBookName);
                mBookName = intent.getStringExtra("KEY_BUNDLE_BOOK_NAME");
            }
            if (intent.hasExtra("groupId")) {
                LogUtil.d(TAG, "------groupId:" + groupId);
                groupId = intent.getStringExtra("groupId");
            }
            if (intent.hasExtra("KEY_BUNDLE_CHAPTER_CATALOGUE")) {
                LogUtil.d(TAG, "------isChapterChtalogue:" + isChapterChtalogue);
                isChapterChtalogue = intent.getBooleanExtra("KEY_BUNDLE_CHAPTER_CATALOGUE", true);
            }
            // Reloads from the first page so the new book's chapters replace the old list.
            mPageNum = 1;
            requestBookDirListApi();
        }
    }
}
