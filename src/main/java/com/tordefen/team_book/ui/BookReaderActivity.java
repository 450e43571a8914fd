/*
 * Shows a book as one continuous vertical list of chapters, loading neighbouring chapters as the
 * reader scrolls and stopping at charged chapters until they are bought. Loading takes two steps:
 * requestSingleChapterDirApi asks for the catalogue entry of a chapter number, and
 * onBookChapterDirSuccess stores it in mChapterNum2DirMap and then asks for that chapter's
 * content, which onBookChapterReaderSuccess puts at the top or bottom of the adapter. The scroll
 * listener drives this: reaching the first row asks for the previous chapter, reaching the last
 * row asks for the next, and the first visible row is checked for charge state on every scroll
 * step. Per-side RequestLoadingBean flags block repeat requests until a callback clears them, and
 * a purchase flag together with the scroll lock holds the list still while a chapter is being
 * bought. onNewIntent empties the maps and the list, injects the new extras and restarts through
 * init and initData.
 */
package com.tordefen.team_book.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.bean.RequestLoadingBean;
import com.almevan.team_common.eventbus.BookPurchaseChapterSuccessEvent;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.almevan.team_common.widget.ScrollableLinearLayoutManager;
import com.almevan.team_common.widget.charge.ChargeToOtherView;
import com.tordefen.team_book.adapter.BookReaderAdapter;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.contract.BookReaderContract;
import com.tordefen.team_book.databinding.ActivityBookReaderBinding;
import com.tordefen.team_book.presenter.BookReaderPresenter;
import com.tordefen.team_book.widget.dialog.BookRechargePurchaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookReaderActivity extends BaseViewBindingActivity<BookReaderPresenter, ActivityBookReaderBinding> implements BookReaderContract.View {
    /**
     * Starting chapter taken from the intent. Its book id goes into every catalogue, charge and
     * dialog request, and its last-chapter flag decides whether the initial next chapter is
     * requested.
     */
    public BookChapterCatalogueBean mChapterBean;
    public String mBookName;
    private BookReaderAdapter mBookReaderAdapter;
    private ScrollableLinearLayoutManager mScrollableLinearLayoutManager;
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Busy flags for the top and bottom edges. Scrolling sets them when a catalogue request for
     * that side goes out, and the content success or either error callback clears them, so an edge
     * sends one request at a time.
     */
    private RequestLoadingBean mPreRequestLoadingBean;
    private RequestLoadingBean mNextRequestLoadingBean;
    private MyHandler mHandler = new MyHandler();
    /**
     * Catalogue entries keyed by chapter number. A key being present means that chapter's content
     * has been requested (a next chapter whose content failed is dropped again);
     * requestNextChapterReaderApi relies on this to skip repeats.
     * handlePurchaseLogic looks up charge state here.
     */
    private Map<Integer, BookChapterCatalogueBean> mChapterNum2DirMap = new HashMap<>();
    /**
     * Chapters already reported as browsed; entries are cleared when a new book is opened, so each
     * chapter number is reported at most once per book.
     */
    private Map<Integer, BookChapterCatalogueBean> mChapterNumHasBrowserMap = new HashMap<>();
    private BookRechargePurchaseDialog mBookRechargePurchaseDialog;
    /**
     * While set, handlePurchaseLogic returns at once. It is set when a purchase request goes out
     * or the dialog opens, cleared by a successful purchase or by requestPurchaseChapterApi
     * turning a chapter away, and replaced when initData runs.
     */
    private RequestLoadingBean mPurchaseDialogRequestLoading;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both maps are emptied before the new extras are injected, so catalogue entries and
        // browse records from the previous book cannot match chapter numbers of the new one. The
        // dialog is closed and the list emptied for the same reason.
        mChapterNum2DirMap.clear();
        mChapterNumHasBrowserMap.clear();
        if (mBookRechargePurchaseDialog != null) {
            mBookRechargePurchaseDialog.dismissDialog();
        }
        mBookReaderAdapter.setNewData(null);
        setIntent(intent);
        // Reads the new book name and chapter. init then seeds the catalogue map with that
        // chapter, and initData requests its content.
        ARouter.getInstance().inject(this);
        init();
        initData();
    }

    @Override
    public void onBookChapterReaderSuccess(List<BookReaderBean> bookList, BookChapterCatalogueBean catalogueBean,
                                           boolean isRequestPre, boolean isRequestNext) {
        if (bookList == null || bookList.isEmpty()) {
            showNormalEmptyView();
            return;
        }
        BookReaderBean firstBookBean = bookList.get(0);
        firstBookBean.setIsLastChapter(catalogueBean.getIsLastChapter());
        // Only the flag of the side that asked is cleared; an initial load clears neither flag.
        if (isRequestNext) {
            mNextRequestLoadingBean.setRequestLoading(false);
        } else {
            if (isRequestPre) {
                mPreRequestLoadingBean.setRequestLoading(false);
            }
        }
        // Content already in the list, as judged by the bean's equals, is dropped, so a chapter
        // that arrives twice shows once. The busy flag has already been cleared above, so the edge
        // can ask again.
        if (mBookReaderAdapter.getData() != null && mBookReaderAdapter.getData().contains(firstBookBean)) {
            return;
        }
        if (isRequestPre) {
            // Previous chapters go in front and following ones at the end; the whole inserted
            // range is notified either way.
            mBookReaderAdapter.getData().addAll(0, bookList);
            mBookReaderAdapter.notifyItemRangeInserted(0, bookList.size());
        } else {
            mBookReaderAdapter.getData().addAll(bookList);
            mBookReaderAdapter.notifyItemRangeInserted(mBookReaderAdapter.getData().size() - bookList.size(), bookList.size());
        }
        // On the initial load the content was just appended by the branch above, and setNewData
        // then makes it the whole list. The purchase check runs on row 0, and catalogue entries
        // for the two neighbours are requested.
        if (!isRequestPre && !isRequestNext) {
            LogUtil.d("reader--------初始化bookList=" + firstBookBean.getChapterNum());
            mBookReaderAdapter.setNewData(bookList);
            handlePurchaseLogic(0);
            //请求章节目录信息-当前章节的上一章节和下一章节
            loadInitPreAndNextChapter(firstBookBean);
        }
    }

    private void showNormalEmptyView() {
        mBookReaderAdapter.setEmptyView(EmptyView.defWithNoSubmit(this, "还没有内容呢", 150));
    }

    private void showLoadingView() {
        mBookReaderAdapter.setEmptyView(EmptyView.defWithNoSubmit(this, "正在加载...", 150));
    }

    @Override
    public void onTeamBookChapterReaderError(String err, BookChapterCatalogueBean catalogueBean,
                                             boolean isRequestNext) {
        // Both edges are released. A next chapter loses the entry this request stored, unless a
        // repeated request has stored its own or listed the chapter, so the next scroll to the
        // bottom asks for it anew.
        mNextRequestLoadingBean.setRequestLoading(false);
        mPreRequestLoadingBean.setRequestLoading(false);
        // When the list is empty, last may be null; the condition below treats that as the chapter
        // not being listed.
        BookReaderBean last = mBookReaderAdapter.getItem(mBookReaderAdapter.getData().size() - 1);
        // Example: the list ends at chapter 5 and the content request for chapter 6 fails. Entry
        // 6, stored by onBookChapterDirSuccess, is removed, so the next scroll to the bottom finds
        // no key 6 and sends the request again.
        if (isRequestNext && mChapterNum2DirMap.get(catalogueBean.getChapterNum()) == catalogueBean
                && (last == null || last.getChapterNum() != catalogueBean.getChapterNum())) {
            mChapterNum2DirMap.remove(catalogueBean.getChapterNum());
        }
        ToastUtil.showError(err);
        // The retry view runs init and initData again, which restarts from the intent's chapter.
        showErrorEmptyView();
    }

    @Override
    public void onBookChapterDirSuccess(List<BookChapterCatalogueBean> bookChapterCatalogues,
                                        boolean isRequestPre, boolean isRequestNext) {
        if (bookChapterCatalogues == null || bookChapterCatalogues.isEmpty()) {
            return;
        }
        // Only the first entry is used. It is stored under its chapter number before its content
        // is requested, which lets requestNextChapterReaderApi and handlePurchaseLogic find it.
        // The side flags pass through so the content lands at the correct end.
        final BookChapterCatalogueBean bookChapterCatalogueBean = bookChapterCatalogues.get(0);
        if (bookChapterCatalogueBean == null) {
            return;
        }
        mChapterNum2DirMap.put(bookChapterCatalogueBean.getChapterNum(),
                bookChapterCatalogueBean);
        requestChapterReaderApi(bookChapterCatalogueBean, isRequestPre, isRequestNext);
    }

    @Override
    public void onTeamBookChapterDirError(String err) {
        mPreRequestLoadingBean.setRequestLoading(false);
        mNextRequestLoadingBean.setRequestLoading(false);
        ToastUtil.showError(err);
    }

    @Override
    public void onAccountBalanceSuccess(PurseInfo purseInfo) {
        hideDialog();
        // The balance is applied only while the purchase dialog is showing; a reply that arrives
        // after it closes changes nothing.
        if (mBookRechargePurchaseDialog != null && mBookRechargePurchaseDialog.isShow()) {
            mBookRechargePurchaseDialog.setAccountBalance(purseInfo);
        }
    }

    @Override
    public void onAccountBalanceError(String err) {
        hideDialog();
        ToastUtil.showError(err);
        if (mBookRechargePurchaseDialog != null && mBookRechargePurchaseDialog.isShow()) {
            mBookRechargePurchaseDialog.showReloadView();
        }
    }

    @Override
    public void onBookPurchaseChapterResult(boolean purchaseResult, BookChapterCatalogueBean chapterCatalogueBean,
                                            String errMsg, int errCode, boolean formDialog) {
        if (purchaseResult) {
            LogUtil.d("reader-----章节购买成功----章节信息=" + chapterCatalogueBean);
            // Success releases the purchase flag, the chapter's own flag and the scroll lock. It
            // also sets pay state 1, so handlePurchaseLogic, popRechargeAndPurchaseDialog and
            // requestPurchaseChapterApi all pass the chapter over from now on.
            mPurchaseDialogRequestLoading.setRequestLoading(false);
            chapterCatalogueBean.setRequestLoading(false);
            setRecyclerViewScrollEnable(true);
            chapterCatalogueBean.setPayState(1);
            // Only a purchase made from the dialog closes it and redraws every row; an automatic
            // purchase leaves the list as it is.
            if (formDialog && mBookRechargePurchaseDialog != null && mBookRechargePurchaseDialog.isShow()) {
                LogUtil.d("reader-----章节购买成功-------弹窗购买------章节信息=" + chapterCatalogueBean);
                mBookRechargePurchaseDialog.dismissDialog();
                if (mBookReaderAdapter != null) {
                    mBookReaderAdapter.notifyDataSetChanged();
                }
            } else {
                LogUtil.d("reader-----章节购买成功-------自动购买------章节信息=" + chapterCatalogueBean);
            }
            // Refreshes the charge coin list and publishes a BookPurchaseChapterSuccessEvent
            // carrying the chapter's number and id.
            requestChargeGroupCoinApi();
            EventBusUtils.getIntance().eventSendMsg(new BookPurchaseChapterSuccessEvent(
                    chapterCatalogueBean.getChapterNum(), chapterCatalogueBean.getChapterId()));
        } else {
            // A failed automatic purchase falls back to the dialog, unless one is already showing.
            // A failed purchase from the dialog only logs and shows the error.
            if (!formDialog) {
                if (mBookRechargePurchaseDialog == null || !mBookRechargePurchaseDialog.isShow()) {
                    setRecyclerViewScrollEnable(false);
                    List<BookReaderBean> bookList = mBookReaderAdapter.getData();
                    // Finds the list position of the failed chapter. Both ends are checked first;
                    // otherwise the scan starts from the end nearer by chapter number. Example:
                    // the list holds chapters 3 to 9 and chapter 5 failed; 5-3=2 is at most 9-5=4,
                    // so the scan runs forward and stops at index 2. If no row matches, the index
                    // stays 0.
                    int index = 0;
                    if (bookList.get(0).getChapterNum() == chapterCatalogueBean.getChapterNum()) {
                        index = 0;
                    } else if (bookList.get(bookList.size() - 1).getChapterNum() == chapterCatalogueBean.getChapterNum()) {
                        index = bookList.size() - 1;
                    } else {
                        if (chapterCatalogueBean.getChapterNum() - bookList.get(0).getChapterNum() <=
                                bookList.get(bookList.size() - 1).getChapterNum() - chapterCatalogueBean.getChapterNum()) {
                            for (int i = 0; i < bookList.size(); i++) {
                                if (bookList.get(i).getChapterNum() == chapterCatalogueBean.getChapterNum()) {
                                    index = i;
                                    break;
                                }
                            }
                        } else {
                            for (int i = bookList.size() - 1; i >= 0; i--) {
                                if (bookList.get(i).getChapterNum() == chapterCatalogueBean.getChapterNum()) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                    }
                    // The dialog is opened for that position, which also scrolls the list to it.
                    popRechargeAndPurchaseDialog(index, chapterCatalogueBean);
                }
            }
            LogUtil.d("reader-----章节购买失败----code=" + errCode + ",errMsg=" + errMsg + "----章节信息=" + chapterCatalogueBean.getChapterName());
            ToastUtil.showError(errMsg);
        }
    }

    @Override
    public void onChargeGroupCoinListSuccess(List<ChargeGroupCoinBean> chargeGroupCoinBeans) {
        hideDialog();
        // Only the first coin group goes to the adapter. Its callback sends a charge request, or
        // opens the account recharge page when the balance is too low.
        if (!chargeGroupCoinBeans.isEmpty()) {
            mBookReaderAdapter.setChargeGroupCoinBean(chargeGroupCoinBeans.get(0), new ChargeToOtherView.Callback() {
                @Override
                public void onChargeButtonClick(ChargeGroupCoinBean.ContentParam contentParam,
                                                ChargeToOtherView.RechargeSuccessCallback rechargeSuccessCallback) {
                    requestSendChargeApi(contentParam, rechargeSuccessCallback);
                }

                @Override
                public void onAccountBalanceNotEnough() {
                    ARouterJumpUtils.getInstance().jump2AccountRechargePage();
                }
            });
        }
    }

    private void requestSendChargeApi(ChargeGroupCoinBean.ContentParam contentParam,
                                      ChargeToOtherView.RechargeSuccessCallback rechargeSuccessCallback) {
        try {
            Map<String, Object> bookRechargeApiParam = RequestBodyGenerate.getMap();
            bookRechargeApiParam.put("bookId", mChapterBean.getBookId());
            bookRechargeApiParam.put("chargeAmount", String.valueOf(contentParam.getAmount()));
            bookRechargeApiParam.put("consumeId", String.valueOf(contentParam.getConsumeId()));
            // The chapter id comes from the catalogue entry of the last row in the list, not from
            // the first visible row.
            bookRechargeApiParam.put("chapterId",
                    mChapterNum2DirMap.get(mBookReaderAdapter.getData().get(mBookReaderAdapter.getData().size() - 1).
                            getChapterNum()).getChapterId());
            bookRechargeApiParam.put("rechargeSuccessCallback", rechargeSuccessCallback);
            mPresenter.requestBookRecharge(bookRechargeApiParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChargeGroupCoinListFail(String err) {
        hideDialog();
        ToastUtil.showError(err);
    }

    @Override
    public void onBookRechargeSuccess(ChargeToOtherView.RechargeSuccessCallback callback) {
        ToastUtil.showSuccess("充电成功");
        requestChargeGroupCoinApi();
        // The callback handed back is run after the toast and the coin list refresh, and only when
        // it is non-null.
        if (callback != null) {
            callback.onRechargeSuccess();
        }
    }

    @Override
    public void onBookRechargeError(String err) {
        ToastUtil.showError(err);
    }

    private void showErrorEmptyView() {
        mBookReaderAdapter.setEmptyView(EmptyView.defWithSubmit(this, "加载失败，点击重试", 150)
                .setSubmitText("点击重试")
                .setSubmitListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        init();
                        initData();
                    }
                }));
    }

    @Override
    public ActivityBookReaderBinding getViewBinding() {
        return ActivityBookReaderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BookReaderPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Runs on the first start, on retry and on every new intent. Each run builds a new adapter
        // but keeps a single layout manager, whose vertical scrolling is unlocked again.
        EventBusUtils.getIntance().register(this);
        trans2Map();
        mBookReaderAdapter = new BookReaderAdapter();
        if (mScrollableLinearLayoutManager == null) {
            mScrollableLinearLayoutManager = new ScrollableLinearLayoutManager(this, true);
        }
        mScrollableLinearLayoutManager.setVerticalScrollable(true);
        mViewBinding.rvBookReader.setLayoutManager(mScrollableLinearLayoutManager);
        mViewBinding.rvBookReader.setAdapter(mBookReaderAdapter);
        // Pull-to-refresh is off. Load-more stays on so that loadReaderEnd can mark the end of the
        // book.
        mViewBinding.srlBookReader.setEnableRefresh(false);
        mViewBinding.srlBookReader.setEnableAutoLoadMore(true);
        // Zero durations and no change animations make inserted chapters and redrawn rows appear
        // at once. A failure here, such as a null animator or one that is not a
        // SimpleItemAnimator, is ignored.
        try {
            mViewBinding.rvBookReader.getItemAnimator().setAddDuration(0);
            mViewBinding.rvBookReader.getItemAnimator().setChangeDuration(0);
            mViewBinding.rvBookReader.getItemAnimator().setMoveDuration(0);
            mViewBinding.rvBookReader.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) mViewBinding.rvBookReader.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        } catch (Exception e) {

        }
    }

    /**
     * Seeds the catalogue map with the starting chapter, so the purchase check on row 0 and the
     * first next-chapter lookup work before any catalogue reply. Nothing is added when the intent
     * carried no chapter.
     */
    private void trans2Map() {
        if (mChapterBean != null) {
            mChapterNum2DirMap.put(mChapterBean.getChapterNum(), mChapterBean);
        }
    }

    @Override
    public void initData() {
        // New flags drop any busy or purchase state left over from a previous book or a failed
        // attempt.
        mPreRequestLoadingBean = new RequestLoadingBean();
        mNextRequestLoadingBean = new RequestLoadingBean();
        mPurchaseDialogRequestLoading = new RequestLoadingBean();
        showLoadingView();
        mViewBinding.tvReaderBookName.setText(mBookName);
        // Requests the starting chapter's content with neither side flag set, which
        // onBookChapterReaderSuccess treats as the initial load. A null chapter sends nothing.
        requestChapterReaderApi(mChapterBean, false, false);
        //请求充电组币
        requestChargeGroupCoinApi();
    }

    private void requestChargeGroupCoinApi() {
        mPresenter.requestChargeGroupCoinApi();
    }

    private void loadInitPreAndNextChapter(BookReaderBean firstBookBean) {
        //请求书籍目录信息-前一章节和后一章节
        if (mChapterBean != null) {
            // Example: if the first row is chapter 7, this asks for 6 and, unless the starting
            // chapter is marked last, for 8. Chapter 1 gets no previous request because
            // requestPreChapterDirApi drops numbers below 1. The busy flags are not set here.
            requestPreChapterDirApi(firstBookBean.getChapterNum() - 1);
            if (mChapterBean.getIsLastChapter() != 1) {
                requestNextChapterDirApi(firstBookBean.getChapterNum() + 1);
            }
        }
    }

    private void requestChapterReaderApi(BookChapterCatalogueBean chapterCatalogueBean,
                                         boolean isRequestPre, boolean isRequestNext) {
        if (chapterCatalogueBean == null) {
            return;
        }
        Map<String, Object> param = RequestBodyGenerate.getMap();
        param.put("chapterId", chapterCatalogueBean.getChapterId());
        param.put("isLoadPre", isRequestPre);
        param.put("isLoadNext", isRequestNext);
        param.put("catalogueBean", chapterCatalogueBean);
        mPresenter.requestBookChapterReaderApi(param);
    }

    @Override
    public void initListener() {
        mViewBinding.tvReaderBookName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.ivBookChapterDir.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转目录
                ARouterJumpUtils.getInstance().jump2BookDirPage(mChapterBean.getBookId(), mBookName);
            }
        });
        // The listener is kept so that onDestroy can remove it.
        mViewBinding.rvBookReader.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.d("----------rvBookReader---------onScrollStateChanged");
                // While the purchase dialog is showing, every scroll that comes to rest snaps back
                // to the chapter the dialog was opened for.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mBookRechargePurchaseDialog != null && mBookRechargePurchaseDialog.isShow()) {
                        mViewBinding.rvBookReader.scrollToPosition(mBookRechargePurchaseDialog.getPurchaseChapterPosition());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.d("----------rvBookReader---------onScrolled");
                // Each scroll step checks the top edge, then the bottom edge, then the purchase
                // state of the first visible row. Any exception, including a layout manager of
                // another type, is only printed.
                try {
                    ScrollableLinearLayoutManager manager =
                            (ScrollableLinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                        int itemCount = manager.getItemCount();
                        LogUtil.d("-------chapter--reader--------firstVisibleItemPosition=" + firstVisibleItemPosition +
                                ",lastVisibleItemPosition=" + lastVisibleItemPosition + ",itemCount=" + itemCount);
                        //上一章节预加载逻辑
                        handleLoadPreChapterReaderLogic(firstVisibleItemPosition);
                        //下一章节预加载逻辑
                        handleLoadNextChapterReaderLogic(manager, lastVisibleItemPosition);
                        //处理收费购买逻辑
                        handlePurchaseLogic(firstVisibleItemPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleLoadPreChapterReaderLogic(int firstVisibleItemPosition) {
        //上一章节预加载逻辑
        if (firstVisibleItemPosition == 0) {
            if (mPreRequestLoadingBean.isRequestLoading()) {
                LogUtil.d("-------chapter--reader-----scroll---pre---return");
                return;
            }
            LogUtil.d("-------chapter--reader-----scroll---pre");
            requestPreChapterReaderApi();
        }
    }

    private void handleLoadNextChapterReaderLogic(LinearLayoutManager manager, int lastVisibleItemPosition) {
        //下一章节预加载逻辑
        if (lastVisibleItemPosition == mBookReaderAdapter.getItemCount() - 1) {
            if (mNextRequestLoadingBean.isRequestLoading()) {
                LogUtil.d("-------chapter--reader-----scroll---next---return");
                return;
            }
            LogUtil.d("-------chapter--reader-----scroll---next");
            requestNextChapterReaderApi();
        }
    }

    /**
     * 付费章节
     * 1、是否已经收费？（未收？弹购买行为）
     * 2、自动购买 or 非自动购买
     */
    private void handlePurchaseLogic(int firstVisibleItemPosition) {
        // Nothing is checked while a purchase is pending or the dialog is open.
        if (mPurchaseDialogRequestLoading.isRequestLoading()) {
            LogUtil.d("---------reader--收费---return---inLoading");
            return;
        }
        LogUtil.d("---------reader--收费---comeIn");
        BookReaderBean item = mBookReaderAdapter.getItem(firstVisibleItemPosition);
        if (item == null) {
            LogUtil.d("---------reader--收费---comeIn---return---item==null");
            return;
        }
        // A row with no catalogue entry is skipped; entries exist only for the starting chapter
        // and for chapters fetched through the catalogue request.
        BookChapterCatalogueBean catalogueBean = mChapterNum2DirMap.get(item.getChapterNum());
        if (catalogueBean == null) {
            LogUtil.d("---------reader--免费---comeIn---return---catalogueBean is null");
            return;
        }
        // Free chapters (charge 0) are only reported as browsed.
        if (catalogueBean.getIsCharge() == 0) {
            //免费章节
            LogUtil.d("---------reader--免费---comeIn---return---");
            addBrowser(catalogueBean);
            return;
        }
        LogUtil.d("---------reader--收费---comeIn---catalogueBean---=" + catalogueBean);
        //收费且未购买
        if (catalogueBean != null && catalogueBean.getIsCharge() == 1 && catalogueBean.getRoleState() == null
                && catalogueBean.getPayState() == 0) {
            // The chapter's own flag stops the same unpaid chapter from being handled again on
            // every scroll step while it is being dealt with.
            if (catalogueBean.isRequestLoading()) {
                LogUtil.d("---------reader--收费逻辑----isRequestLoading---comeIn---return---");
                return;
            }
            catalogueBean.setRequestLoading(true);
            LogUtil.d("---------reader--收费---comeIn---收费处理---=" + catalogueBean);
            // Auto-purchase "1" buys without asking and reports the browse straight away.
            // Otherwise the dialog opens at the first visible position, and the browse is reported
            // only once the reader chooses to buy.
            if (TextUtils.equals(catalogueBean.getAutoPurchase(), "1")) {
                LogUtil.d("---------reader--收费---comeIn---收费处理-----自动购买校验");
                requestPurchaseChapterApi(true, catalogueBean, false);
                addBrowser(catalogueBean);
            } else {
                LogUtil.d("---------reader--收费---comeIn---收费处理-----不是自动购买---弹起购买弹窗");
                popRechargeAndPurchaseDialog(firstVisibleItemPosition, catalogueBean);
            }
        } else if (catalogueBean.getIsCharge() == 1) {
            LogUtil.d("---------reader--收费---comeIn---需要付费，但是已经支付过了---哈哈哈out了----芭比Q----catalogueBean---=" + catalogueBean);
        } else {
            LogUtil.d("---------reader--免费---comeIn------哈哈哈out了----芭比Q----catalogueBean---=" + catalogueBean);
        }

    }

    private void addBrowser(BookChapterCatalogueBean catalogueBean) {
        // The entry is stored before the request goes out, so a chapter is reported only once even
        // while the report is still in flight.
        if (!mChapterNumHasBrowserMap.containsKey(catalogueBean.getChapterNum())) {
            //没浏览过
            mChapterNumHasBrowserMap.put(catalogueBean.getChapterNum(), catalogueBean);
            requestAddBrowserChapterApi(catalogueBean);
        }
    }

    private void requestAddBrowserChapterApi(BookChapterCatalogueBean catalogueBean) {
        LogUtil.d("reader------浏览章节===catalogueBean===" + catalogueBean.getChapterName());
        Map<String, Object> param = RequestBodyGenerate.getMap();
        param.put("bookId", catalogueBean.getBookId());
        param.put("chapterId", catalogueBean.getChapterId());
        param.put("type", 2);
        mPresenter.requestAddBrowserApi(param);
    }

    private void popRechargeAndPurchaseDialog(int firstVisibleItemPosition, BookChapterCatalogueBean catalogueBean) {
        //免费、有权限或已购买的章节不弹窗
        if (catalogueBean == null || catalogueBean.getIsCharge() == 0 || catalogueBean.getRoleState() != null
                || catalogueBean.getPayState() == 1) {
            LogUtil.e("reader-----购买弹窗不弹起----return-----catalogueBean=" + catalogueBean);
            return;
        }
        // The purchase flag, the scroll and the scroll lock all come before the dialog is built,
        // so the list holds still on the chapter being sold. The position is kept in the dialog
        // for the snap-back in the scroll listener.
        mPurchaseDialogRequestLoading.setRequestLoading(true);
        mViewBinding.rvBookReader.scrollToPosition(firstVisibleItemPosition);
        setRecyclerViewScrollEnable(false);
        mBookRechargePurchaseDialog = new BookRechargePurchaseDialog(this,
                mChapterBean.getBookId(), mBookName, firstVisibleItemPosition,
                new BookRechargePurchaseDialog.OnCallback() {
                    @Override
                    public void onRechargeAndPurchaseClick(boolean isRecharge, boolean isAutoPurchase) {
                        //购买or充值点击回调
                        if (isRecharge) {
                            //充值
                            ARouterJumpUtils.getInstance().jump2AccountRechargePage();
                        } else {
                            //购买
                            requestPurchaseChapterApi(isAutoPurchase, catalogueBean, true);
                            addBrowser(catalogueBean);
                        }
                        //同步所有已加载章节的自动购买设置
                        modifyChapterListInfo(isAutoPurchase);
                    }

                    @Override
                    public void onShow() {
                        //弹窗弹起回调-请求余额
                        mBookRechargePurchaseDialog.setPrice(String.valueOf(catalogueBean.getChargeAmount()));
                        requestAccountBalanceApi();
                    }

                    @Override
                    public void onReload() {
                        //重新加载-请求余额
                        requestAccountBalanceApi();
                    }
                });
        // The dialog's key listener finishes the whole activity rather than only closing the
        // dialog.
        mBookRechargePurchaseDialog.setOnKeyCodeListener(() -> finish());
    }

    private void requestAccountBalanceApi() {
        mPresenter.requestAccountBalanceApi();
    }

    private void requestPurchaseChapterApi(boolean isAutoPurchase, BookChapterCatalogueBean catalogueBean, boolean formDialog) {
        //免费、有权限或已购买的章节不请求购买
        if (catalogueBean == null || catalogueBean.getIsCharge() == 0 || catalogueBean.getRoleState() != null
                || catalogueBean.getPayState() == 1) {
            // A chapter that needs no purchase releases every lock at once, so the list does not
            // stay frozen.
            mPurchaseDialogRequestLoading.setRequestLoading(false);
            catalogueBean.setRequestLoading(false);
            setRecyclerViewScrollEnable(true);
            LogUtil.d("章节购买接口----return----章节信息----catalogue=" + catalogueBean);
            return;
        }
        // The locks are set here as well because the automatic path reaches this point without the
        // dialog having set the purchase flag.
        mPurchaseDialogRequestLoading.setRequestLoading(true);
        catalogueBean.setRequestLoading(true);
        setRecyclerViewScrollEnable(false);
        Map<String, Object> param = RequestBodyGenerate.getMap();
        param.put("bookId", catalogueBean.getBookId());
        param.put("autoPurchase", isAutoPurchase ? "1" : "0");
        param.put("chapterId", catalogueBean.getChapterId());
        param.put("chargeAmount", String.valueOf(catalogueBean.getChargeAmount()));
        param.put("chapterCatalogueBean", catalogueBean);
        param.put("fromDialog", formDialog);
        mPresenter.requestBookPurchaseChapterApi(param);
    }

    private void modifyChapterListInfo(boolean isAutoPurchase) {
        if (mChapterNum2DirMap == null) {
            return;
        }
        // Only chapters already in the catalogue map are changed; entries added later keep the
        // value they arrive with.
        for (Map.Entry<Integer, BookChapterCatalogueBean> item : mChapterNum2DirMap.entrySet()) {
            item.getValue().setAutoPurchase(String.valueOf(isAutoPurchase ? 1 :
                    0));
        }
    }

    private void setRecyclerViewScrollEnable(boolean enable) {
        mScrollableLinearLayoutManager.setVerticalScrollable(enable);
    }

    @Override
    protected void onDestroy() {
        mViewBinding.rvBookReader.removeOnScrollListener(mScrollListener);
        super.onDestroy();
    }

    private void requestPreChapterReaderApi() {
        if (!mBookReaderAdapter.getData().isEmpty()) {
            BookReaderBean bookReaderBean = mBookReaderAdapter.getItem(0);
            // At the top of chapter 1 nothing is requested and the busy flag stays clear, so each
            // scroll there only logs.
            if (bookReaderBean.getChapterNum() > 1) {
                LogUtil.d("-------chapter--reader-----请求上一章");
                mPreRequestLoadingBean.setRequestLoading(true);
                // Example: if the list starts at chapter 4, the flag is set and the catalogue
                // entry for 3 is requested; its content is then put at the top.
                requestPreChapterDirApi(bookReaderBean.getChapterNum() - 1);
            } else {
                LogUtil.e("-------chapter--reader-----已经到第一章节了");
            }
        }
    }

    private void requestNextChapterReaderApi() {
        LogUtil.d("-------chapter--reader-----请求下一章");
        if (!mBookReaderAdapter.getData().isEmpty()) {
            BookReaderBean bookReaderBean =
                    mBookReaderAdapter.getItem(mBookReaderAdapter.getData().size() - 1);
            BookChapterCatalogueBean catalogueBean =
                    mChapterNum2DirMap.get(bookReaderBean.getChapterNum());
            // Stops when the last row has no catalogue entry, or when the next number is already
            // in the map and so has already been requested. Example: the list ends at 8 and key 9
            // exists, so nothing is sent.
            if (catalogueBean == null ||
                    mChapterNum2DirMap.containsKey(catalogueBean.getChapterNum() + 1)) {
                LogUtil.e("---------reader---加载下一章catalogueBean是空null-或已经加载过了--return---catalogueBean=" + catalogueBean);
                return;
            }
            // The last-chapter flag on the last row's entry decides between asking for the next
            // number and marking the end of the book.
            if (catalogueBean != null && catalogueBean.getIsLastChapter() != 1) {
                mNextRequestLoadingBean.setRequestLoading(true);
                LogUtil.e("book--------reader------加载下一章目录case111");
                requestNextChapterDirApi(bookReaderBean.getChapterNum() + 1);
            } else {
                //已经加载到最后一章啦
                loadReaderEnd();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeResultEvent(PayDetailEvent event) {
        // After a payment event that asks for a refresh, the balance and the coin list are
        // reloaded after a delay of 1000, under a progress dialog that the success and error
        // callbacks of either reply hide.
        if (event.isRefresh()) {
            showDialog("正在查询支付结果...");
            postDelay(() -> {
                requestAccountBalanceApi();
                requestChargeGroupCoinApi();
            }, 1000);
        }
    }

    private void loadReaderEnd() {
        // Load-more is switched on and then finished with no more data, so the refresh layout
        // stops offering further loads.
        mViewBinding.srlBookReader.setEnableLoadMore(true);
        mViewBinding.srlBookReader.setEnableAutoLoadMore(true);
        mViewBinding.srlBookReader.finishLoadMoreWithNoMoreData();
        LogUtil.e("book--------reader------加载完了，已经是最后一章啦");
    }

    private void requestNextChapterDirApi(int chapterNum) {
        requestSingleChapterDirApi(chapterNum, false, true);
    }

    private void requestSingleChapterDirApi(int chapterNum, boolean isRequestPre,
                                            boolean isRequestNext) {
        // Catalogue lookups go by book id and the chapter number as a string. The two side flags
        // match those that onBookChapterDirSuccess receives, which decide where the content goes.
        Map<String, Object> param = RequestBodyGenerate.getMap();
        param.put("bookId", mChapterBean.getBookId());
        param.put("chapterNum", String.valueOf(chapterNum));
        param.put("isLoadPre", isRequestPre);
        param.put("isLoadNext", isRequestNext);
        mPresenter.requestBookChapterDirApi(param);
    }

    private void requestPreChapterDirApi(int chapterNum) {
        // Numbers below 1 are dropped, so chapter 1 never asks for a previous chapter.
        if (chapterNum < 1) {
            return;
        }
        requestSingleChapterDirApi(chapterNum, true, false);
    }

    public static class MyHandler extends Handler {
    }
}
