/*
 * Shows a book's detail page with its cover, author, counts, intro and a paged chapter catalogue,
 * and lets the user like, comment, share, report or delete the book, or start reading or keep
 * writing. The router injector fills the ids first; init then sets up the adapter and event
 * subscriptions, initData fires the browse, detail and chapter requests, and the presenter answers
 * through the View callbacks. mBookDetailBean stays null until a detail response arrives; several
 * click handlers and showEmptyView depend on that. mPageNum and mPageSize drive chapter paging,
 * shared by refresh, load-more, onRestart and onNewIntent.
 */
package com.tordefen.team_book.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.eventbus.BookPurchaseChapterSuccessEvent;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.eventbus.RefreshBookListEvent;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.tordefen.team_book.adapter.BookChapterListAdapter;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookDetailBean;
import com.tordefen.team_book.bean.BookVerifyBean;
import com.tordefen.team_book.contract.BookDetailContract;
import com.tordefen.team_book.databinding.ActivityBookDetailBinding;
import com.tordefen.team_book.presenter.BookDetailPresenter;
import com.tordefen.team_book.widget.dialog.BookVerifyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图书详情
 */
public class BookDetailActivity extends BaseViewBindingActivity<BookDetailPresenter, ActivityBookDetailBinding>
        implements BookDetailContract.View {

    private static final String TAG = BookDetailActivity.class.getName();

    /**
     * Public so the generated router injector can assign it directly; onNewIntent may later
     * replace it.
     */
    public String mBookId;
    public String mGroupId;
    /**
     * Set from the boolean launch extra; only together with an owner or admin role does the title
     * bar menu offer delete.
     */
    public boolean mHasDeletePermission;
    /**
     * Null until a detail response arrives and again after a new intent; several click handlers
     * return early while it is null, and showEmptyView acts only while it is null.
     */
    private BookDetailBean mBookDetailBean;

    private BookChapterListAdapter mBookChapterListAdapter;
    /**
     * Chapter page size of 100 entries per request; also the threshold that decides whether
     * another page exists.
     */
    private final int BASE_LOAD_SIZE_PER_PAGE = 100;
    /**
     * First page of chapters as returned by the server; null means not loaded yet, which
     * start-reading treats as still loading.
     */
    private ArrayList<BookChapterCatalogueBean> mBookChapterCatalogueBeanList;


    @Override
    public ActivityBookDetailBinding getViewBinding() {
        return ActivityBookDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity as its view, so request results come back through
        // the callbacks below.
        mPresenter = new BookDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // mBookDetailBean is still null here, so the loading state covers the content until detail
        // arrives.
        showLoadingView();
        setStatus(false);
        // Overrides the inherited page size so every chapter request asks for 100 entries.
        mPageSize = BASE_LOAD_SIZE_PER_PAGE;
        mViewBinding.rvBookDetailChapterList.setAdapter(mBookChapterListAdapter = new BookChapterListAdapter());
        mBookChapterListAdapter.setBookDetailPage(true);
        // Needed for the comment count and chapter purchase subscribers below; undone in destroy.
        EventBusUtils.getIntance().register(this);
        LogUtil.d(TAG, "mGroupId---" + mGroupId);
    }

    private void showLoadingView() {
        showEmptyView(true);
    }

    @Override
    public void initData() {
        // Records a browse, then asks for the detail and the current chapter page; each answer is
        // handled by its own View callback.
        requestAddBrowserApi();
        requestBookDetailApi();
        requestChapterCatalogueListApi();
    }

    private void requestAddBrowserApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        map.put("type", 1);
        mPresenter.requestAddBrowserApi(map);
    }

    private void requestChapterCatalogueListApi() {
        // With no book id the catalogue request is skipped entirely, unlike the browse and detail
        // requests, which send whatever mBookId holds.
        if (TextUtils.isEmpty(mBookId)) {
            return;
        }
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        // The inherited page counter is advanced only when a full page came back, so this asks for
        // the next unseen page.
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.requestChapterCatalogueListApi(map);
    }

    private void requestBookDetailApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        mPresenter.requestBookDetailApi(map);
    }

    @Override
    public void initListener() {
        mViewBinding.srlBookDetailChapterList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page mPageNum already points to, because the success
                // callback advanced it after the last full page.
                requestChapterCatalogueListApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from the first page makes the success callback replace the adapter
                // data instead of appending.
                resetPageNum();
                mPageSize = BASE_LOAD_SIZE_PER_PAGE;
                requestChapterCatalogueListApi();
            }
        });
        mViewBinding.commTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 判断登录用户是否为群主或管理员且有删除权限，是-展示【删除】支持删除，否-展示【分享】【举报】
                 */
                MessageRequestUtil.getIntance().getGroupInfo(mGroupId, new RequestCallBack<V2TIMGroupInfo>() {
                    @Override
                    public void onSuccess(V2TIMGroupInfo groupInfo) {
                        // The role is fetched fresh on every tap; a null group shows nothing,
                        // while a request error falls back to the share/report menu.
                        if (null != groupInfo) {
                            boolean isGroupMember;
                            int role = groupInfo.getRole();
                            if (role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER || role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                                //400 群主，300 管理员
                                isGroupMember = true;
                            } else {

                                isGroupMember = false;
                            }
                            // Delete needs both a managing role and the permission from the
                            // launching intent; for example, an admin opened without the delete
                            // flag still gets share/report only.
                            if (isGroupMember && mHasDeletePermission) {
                                showDeleteDialog();
                            } else {
                                showShareReportDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        showShareReportDialog();
                    }
                });
            }
        });

        mViewBinding.itvItemLikeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The bean's loading flag blocks a second praise request until onBookPraiseResult
                // clears it.
                if (mBookDetailBean == null || mBookDetailBean.isRequestPraiseLoading()) {
                    return;
                }
                mBookDetailBean.setRequestPraiseLoading(true);
                Map<String, Object> map = RequestBodyGenerate.getMap();
                map.put("bookId", mBookId);
                // Requests the opposite of the current state: praiseFlag 0 sends "1" to like, and
                // any other value sends "0" to unlike.
                map.put("type", String.valueOf(mBookDetailBean.getPraiseFlag() == 0 ? 1 : 0));
                mPresenter.requestBookPraiseApi(map);
            }
        });

        mViewBinding.itvItemCommentView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The router returns a fragment instance that is shown as a bottom sheet, carrying
                // the book id and the role state from the loaded detail.
                BottomSheetDialogFragment teamDialogFragment = (BottomSheetDialogFragment) ARouter.getInstance()
                        .build("/team_book/ui/TeamCommentBookFragment")
                        .withString("KEY_PARAMS_BOOK_ID", mBookId)
                        .withString("KEY_PARAMS_ROLE_STATE", mBookDetailBean.getRoleState())
                        .navigation();
                teamDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        });

        mViewBinding.tvBookAuthorNickName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A user id of 0 counts as no author, so nothing opens.
                if (mBookDetailBean == null || mBookDetailBean.getUserId() == 0) {
                    return;
                }
                ARouterJumpUtils.getInstance().jump2FriendDetailPage(String.valueOf(mBookDetailBean.getUserId()));
            }
        });

        mViewBinding.tvProducedGroupName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Without a producing group id the label does not navigate.
                if (mBookDetailBean == null || TextUtils.isEmpty(mBookDetailBean.getProductGroupId())) {
                    return;
                }
                ARouterJumpUtils.getInstance().jump2GroupDetailPage(mBookDetailBean.getProductGroupId());
            }
        });

        mViewBinding.clMoreChapter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mBookDetailBean == null) {
                    return;
                }
                ARouterJumpUtils.getInstance().jump2BookDirPage(mBookId, mBookDetailBean.getBookName());
            }
        });

        mViewBinding.tvBookDetailStart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mBookDetailBean != null) {
                    // A null role state means the reader path starts from the first chapter; any
                    // role state means the user continues writing instead.
                    if (mBookDetailBean.getRoleState() == null) {
                        //点击【开始阅读】从第一章开始阅读
                        if (mBookChapterCatalogueBeanList == null) {
                            // The catalogue is not loaded yet, so it is re-requested and the user
                            // is asked to tap again rather than made to wait.
                            requestChapterCatalogueListApi();
                            ToastUtil.showError("数据加载中，请稍候~");
                            return;
                        }
                        if (mBookChapterCatalogueBeanList.isEmpty()) {
                            ToastUtil.showError("当前图书暂无章节可阅读");
                            return;
                        }
                        jump2BookReaderPage(mBookChapterCatalogueBeanList.get(0));
                    } else {
                        //点击【继续创作】跳转授权/发布页
                        int chapterCount = mBookChapterListAdapter.getData().size();
                        if (mBookChapterListAdapter != null && chapterCount >= 5 && chapterCount < 10) {
                            //验证发布权限
                            Map<String, Object> map = new HashMap<>();
                            map.put("bookId", mBookId);
                            mPresenter.requestBookVerifyApi(map);
                        } else {
                            jumpBookRelease();
                        }
                    }
                }
            }
        });


        mBookChapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a catalogue entry opens the reader at that chapter; a null item ends in
                // a toast inside jump2BookReaderPage.
                BookChapterCatalogueBean bean = mBookChapterListAdapter.getItem(position);
                jump2BookReaderPage(bean);
            }
        });
    }

    /**
     * Opens the release page with the book id, group id and the number of loaded chapters as the
     * chapter index; the details key carries its own name as its value.
     */
    private void jumpBookRelease() {
        //跳转图书发布页
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_BOOK_ID", mBookId);
        bundle.putString("groupId", mGroupId);
        bundle.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX",
                mBookChapterListAdapter.getData().size() > 0 ? mBookChapterListAdapter.getData().size() : 0);
        bundle.putString("KEY_BUNDLE_BOOK_DETALIS", "KEY_BUNDLE_BOOK_DETALIS");
        ARouter.getInstance().build("/team_book/ui/BookReleaseActivity").with(bundle).navigation();
    }

    /**
     * Opens the reader with one chapter parcel plus the book name taken from the loaded detail; a
     * null chapter shows a toast instead.
     */
    private void jump2BookReaderPage(BookChapterCatalogueBean bean) {
        if (bean == null) {
            ToastUtil.showError("当前章节暂无内容哦~");
            return;
        }
        ARouter.getInstance().build("/team_book/ui/BookReaderActivity")
                .withString("KEY_PARAMS_BOOK_NAME", mBookDetailBean.getBookName())
                .withParcelable("KEY_PARAMS_CHAPTER_BEAN", bean)
                .navigation();
    }

    /**
     * Menu for users who may not delete: index 0 shares, and index 1 opens the report page with
     * the book id as the report target.
     */
    private void showShareReportDialog() {
        new CommonListPop.Builder(BookDetailActivity.this)
                .list(Arrays.asList("分享", "举报"))
                .listener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (position == 0) {
                            showSharePop(7, mBookId);
                        } else if (position == 1) {
                            ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                                    .withString("reportId", mBookId)
                                    .withInt("reportType", 6)
                                    .navigation();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * The same entries as showShareReportDialog plus a third delete entry, tinted red in the
     * convert callback, which asks for confirmation before sending the delete request.
     */
    private void showDeleteDialog() {
        new CommonListPop.Builder(BookDetailActivity.this)
                .list(Arrays.asList("分享", "举报", "删除"))
                .listenerItemConvertCallback((position, v) -> {
                    // Only the delete row at index 2 is recoloured; the null check skips rows
                    // without a text view.
                    if (null != v && position == 2) {
                        v.setTextColor(getResources().getColor(R.color.color_fc6061));
                    }
                })
                .listener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (position == 0) {
                            showSharePop(7, mBookId);
                        } else if (position == 1) {
                            ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                                    .withString("reportId", mBookId)
                                    .withInt("reportType", 6)
                                    .navigation();
                        } else if (position == 2) {
                            DialogUtils.getIntance().tipDialog(dialogHelper(),
                                    new DialogCallback() {
                                        @Override
                                        public void onSubmit() {
                                            // Runs only after the user confirms; the result comes
                                            // back in onBookDeleteFromGroupSuccess or
                                            // onBookDeleteFromGroupError.
                                            Map<String, Object> map = RequestBodyGenerate.getMap();
                                            map.put("bookId", mBookId);
                                            map.put("groupId", mGroupId);
                                            mPresenter.requestDeleteBookFromGroupApi(map);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Builds the delete confirmation dialog from string and colour resources of the chat module.
     */
    private DialogHelper dialogHelper() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("确定删除？");
        return new DialogHelper.Builder(this)
                .setTitle(getResources().getString(com.tordefen.team_chat.R.string.dialog_tips))
                .setContent(buffer.toString())
                .setContentTextSize(16)
                .setCancelTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_cancel))
                .setSubmitTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_delete))
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_fc6061))
                .setContentColor(ContextCompat.getColor(this, com.tordefen.team_chat.R.color.color_969696))
                .create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCommentEvent(CommentNumberEvent event) {
        // Only book comments change the count, by one per event, e.g. 12 becomes 13 on an add and
        // 11 on a removal; the label is then reformatted from the bean.
        if (event.isBookComment && mBookDetailBean != null) {
            mBookDetailBean.setCommentAmount(mBookDetailBean.getCommentAmount() +
                    (event.isAdd ? 1 : -1));

            if (mViewBinding != null) {
                mViewBinding.itvItemCommentView.setText(TeamCommonUtil.number2String(mBookDetailBean.getCommentAmount()));
            }
        }
    }

    //购买章节成功后刷新对应章节
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCataloguePurchaseSuccessEvent(BookPurchaseChapterSuccessEvent event) {
        // Ignored when the event has no chapter id or the adapter does not exist yet.
        if (event == null || TextUtils.isEmpty(event.getChapterId()) ||
                mBookChapterListAdapter == null) {
            return;
        }
        int chapterNum = event.getChapterNum();
        //获取当前加载的章节数据，如果接受参数章节不在范围内跳过
        List<BookChapterCatalogueBean> mListData = mBookChapterListAdapter.getData();
        if (mListData == null || mListData.isEmpty()) {
            return;
        }
        // The first and last loaded entries bound the range; e.g. with chapters 1 to 100 loaded, a
        // purchase of chapter 150 returns here without scanning.
        if (chapterNum < mListData.get(0).getChapterNum() || chapterNum > mListData.get(mListData.size() - 1).getChapterNum()) {
            return;
        }
        //按章节号找到对应章节并标记为已购买
        for (int i = 0; i < mListData.size(); i++) {
            BookChapterCatalogueBean catalogueBean = mListData.get(i);
            if (catalogueBean.getChapterNum() == chapterNum) {
                LogUtil.i("reader----购买章节刷新成功chapterNum=" + chapterNum);
                // Marks the chapter paid with payState 1 and redraws only that row; the loop stops
                // at the first match.
                catalogueBean.setPayState(1);
                mBookChapterListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public void destroy() {
        // Pairs with the registration in init, so events stop reaching a destroyed activity.
        EventBusUtils.getIntance().unregister(this);
    }

    /**
     * 图书详情响应
     *
     * @param bean 图书信息
     */
    @Override
    public void onBookDetailSuccess(BookDetailBean bean) {
        // A null body is treated like a failure: if no detail has loaded yet, the reload view
        // appears.
        if (bean != null) {
            hideEmptyView();
            setBookDetailData(bean);
        } else {
            showEmptyView(false);
        }
    }

    /**
     * Renders all detail fields; onBookPraiseResult runs it again to refresh the like icon and
     * count.
     */
    private void setBookDetailData(BookDetailBean bean) {
        if (bean == null) {
            ToastUtil.showError("图书已不存在");
            return;
        }
        mBookDetailBean = bean;
        // The same full cover URL feeds both the blurred background and the foreground cover.
        String coverUrl = TeamCommonUtil.getFullImageUrl(bean.getCoverUrl());
        GrideUtils.getInstance().loadImage(this, coverUrl, mViewBinding.ivBookDetailCoverBg);
        GrideUtils.getInstance().loadImage(this, coverUrl, mViewBinding.ivBookDetailCover);
        //图书名称
        mViewBinding.ftvBookName.setText(bean.getBookName());
        //图书作者昵称、出品团等信息
        mViewBinding.tvBookAuthorNickName.setText(bean.getNickname());
        // INVISIBLE rather than GONE keeps the row's layout space when the name is missing.
        mViewBinding.tvBookAuthorNickName.setVisibility(TextUtils.isEmpty(bean.getNickname()) ? View.INVISIBLE : View.VISIBLE);

        if (!TextUtils.isEmpty(bean.getProductGroupName())) {
            mViewBinding.tvProducedGroupName.setText("出品团：" + bean.getProductGroupName());
            mViewBinding.tvProducedGroupName.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvProducedGroupName.setVisibility(View.INVISIBLE);
        }
        //联合创作
        if (!TextUtils.isEmpty(bean.getCoCreationName())) {
            mViewBinding.tvUnionCreateUsername.setText("联合创作：" + bean.getCoCreationName());
            mViewBinding.tvUnionCreateUsername.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvUnionCreateUsername.setVisibility(View.INVISIBLE);
        }
        mViewBinding.itvItemBrowserView.setText(TeamCommonUtil.number2String(bean.getBrowseAmount()));

        mViewBinding.itvItemLikeView.setText(TeamCommonUtil.number2String(bean.getPraiseAmount()));

        mViewBinding.itvItemCommentView.setText(TeamCommonUtil.number2String(bean.getCommentAmount()));

        // praiseFlag 0 shows the not-liked icon; any other value shows liked.
        mViewBinding.itvItemLikeView.setImageResource(bean.getPraiseFlag() == 0 ?
                com.tordefen.team_book.R.drawable.ic_book_no_like : com.tordefen.team_book.R.drawable.ic_book_liked);

        mViewBinding.tvBookDetailIntro.setText(bean.getContent());
        // The label follows the same branch as the start button: a null role state reads, anything
        // else continues writing.
        if (bean.getRoleState() == null) {
            mViewBinding.tvBookDetailStart.setText("开始阅读");
        } else {
            mViewBinding.tvBookDetailStart.setText("继续创作");
        }

        // Charge state 0 shows free and 1 shows paid; any other value leaves the label and its
        // container as they were.
        if (bean.getChargeState() == 0) {
            mViewBinding.flBookDetailFreeDesc.setVisibility(View.VISIBLE);
            mViewBinding.tvBookDetailFreeDesc.setText("免费");
        } else if (bean.getChargeState() == 1) {
            mViewBinding.tvBookDetailFreeDesc.setText("付费");
            mViewBinding.flBookDetailFreeDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 图书详情失败
     *
     * @param msg 失败提示
     */
    @Override
    public void onBookDetailError(String msg) {
        // showEmptyView(false) brings up the reload view only if no detail has loaded.
        showEmptyView(false);
        ToastUtil.showError(msg);
    }

    /**
     * 重新加载，重新执行章节请求等
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //重置章节列表
        if (mPageNum == 1) {
            mPageSize = BASE_LOAD_SIZE_PER_PAGE;
            mPageNum = 1;
            requestChapterCatalogueListApi();
        }
        //刷新详情页[阅读-评论数量]
        requestBookDetailApi();
    }

    /**
     * 章节列表请求响应
     *
     * @param list 列表数据
     */
    @Override
    public void onChapterCatalogueListSuccess(List<BookChapterCatalogueBean> list) {
        // This keeps the list from the first page only, not later pages.
        // Start-reading uses its first entry.
        if (mPageNum == 1) {
            mBookChapterCatalogueBeanList = (ArrayList<BookChapterCatalogueBean>) list;
        }
        // Refresh is finished on every success; the first page replaces the adapter data and
        // installs the empty view, while later pages append only non-empty results.
        mViewBinding.srlBookDetailChapterList.finishRefresh();
        if (mPageNum == 1) {
            mBookChapterListAdapter.setNewData(list);
            mBookChapterListAdapter.setEmptyView(EmptyView.defWithNoSubmit(this, "暂时还没有目录章节呢~", 10f));
        } else {
            if (list != null && !list.isEmpty()) {
                mBookChapterListAdapter.addData(list);
            }
        }
        // A full page means more may exist: e.g. 100 entries advance mPageNum, while 37 entries or
        // a null list end load-more with no more data.
        if (list != null && mPageSize == list.size()) {
            mPageNum++;
            mViewBinding.srlBookDetailChapterList.finishLoadMore();
        } else {
            mViewBinding.srlBookDetailChapterList.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 章节列表请求失败
     *
     * @param msg 失败提示
     */
    @Override
    public void onChapterCatalogueListError(String msg) {
        // Both refresh and load-more are finished, since either may have started the request.
        mViewBinding.srlBookDetailChapterList.finishRefresh();
        mViewBinding.srlBookDetailChapterList.finishLoadMore();
        showEmptyView(false);
        ToastUtil.showError(msg);
    }

    /**
     * 删除群共享图书成功
     */
    @Override
    public void onBookDeleteFromGroupSuccess() {
        //刷新图书列表
        EventBusUtils.getIntance().eventSendMsg(new RefreshBookListEvent());
        // Broadcasts a book list refresh, then closes this screen because the book no longer
        // belongs to the group.
        finish();
    }

    /**
     * 删除群共享图书失败
     *
     * @param msg 失败提示
     */
    @Override
    public void onBookDeleteFromGroupError(String msg) {
        ToastUtil.showError(msg);
    }

    /**
     * 点赞图书响应结果
     *
     * @param result    true-成功执行了，false-失败未执行
     * @param errorMsg  失败提示
     * @param isPraised true-点赞了，false-取消赞了
     */
    @Override
    public void onBookPraiseResult(boolean result, String errorMsg, boolean isPraised) {
        // The loading flag is cleared on both outcomes, so the like button works again.
        if (mBookDetailBean != null) {
            mBookDetailBean.setRequestPraiseLoading(false);
        }
        if (result) {
            if (mBookDetailBean != null) {
                mBookDetailBean.setPraiseFlag(isPraised ? 1 : 0);
                int praiseAmount = mBookDetailBean.getPraiseAmount();
                // The count moves by one in the praised direction, e.g. 8 becomes 9 on a like and
                // 7 on an unlike, then the whole detail is redrawn.
                mBookDetailBean.setPraiseAmount(isPraised ? praiseAmount + 1 : praiseAmount - 1);
                setBookDetailData(mBookDetailBean);
            }
        } else {
            ToastUtil.showError(errorMsg);
        }
    }


    @Override
    public void onBookVerifySuccess(BookVerifyBean bean) {
        // verifyState 0 requires range authorisation first through BookVerifyDialog; any other
        // state goes straight to the release page.
        if (bean.getVerifyState() == 0) {
            //去授权图书
            BookVerifyDialog mBookVerifyDialog = new BookVerifyDialog(this);
            mBookVerifyDialog.show();
            mBookVerifyDialog.setItemListener(new OnAdapterItemListener() {
                @Override
                public void onItemClickListener(View parentView, int childPosition, Object onItemData) {
                    //跳转图书范围授权
                    Bundle openRangeBundle = new Bundle();
                    openRangeBundle.putString("KEY_BUNDLE_BOOK_ID", mBookId);
                    openRangeBundle.putString("groupId", mGroupId);
                    // Uses the same chapter index as jumpBookRelease, the number of loaded
                    // chapters.
                    openRangeBundle.putInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX",
                            mBookChapterListAdapter.getData().size() > 0 ? mBookChapterListAdapter.getData().size() : 0);
                    ARouter.getInstance().build("/team_book/ui/BookOpenRangeActivity").with(openRangeBundle).navigation();
                }
            });
        } else { //不需要授权，直接跳转发布页
            jumpBookRelease();
        }
    }

    @Override
    public void onBookVerifyError() {

    }

    private void showEmptyView(boolean isLoading) {
        // Once a detail has loaded this does nothing, so later errors leave the content visible.
        if (mBookDetailBean == null) {
            if (isLoading) {
                mViewBinding.evEmptyDataView.showLoadingView();
            } else {
                mViewBinding.evEmptyDataView.showReloadView(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Reload sends all three initial requests again, including another browse
                        // record.
                        initData();
                    }
                });
            }
            mViewBinding.clBookDetailContent.setVisibility(View.GONE);
            mViewBinding.evEmptyDataView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        mViewBinding.clBookDetailContent.setVisibility(View.VISIBLE);
        mViewBinding.evEmptyDataView.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only extras that are actually present replace the current ids; missing ones keep the
            // previous values.
            if (intent.hasExtra("KEY_PARAMS_BOOK_ID")) {
                mBookId = intent.getStringExtra("KEY_PARAMS_BOOK_ID");
            }
            if (intent.hasExtra("groupId")) {
                mGroupId = intent.getStringExtra("groupId");
            }

            LogUtil.d(TAG, "mGroupId---" + mGroupId);

            // A new intent reloads whenever a book id is present, starting again from the first
            // page without the previous book's detail.
            if (TextUtils.isEmpty(mBookId)) {
                return;
            }
            // Clearing the detail and the cached chapters lets showEmptyView act again and makes
            // start-reading wait for the new catalogue.
            resetPageNum();
            mPageSize = BASE_LOAD_SIZE_PER_PAGE;
            mBookDetailBean = null;
            mBookChapterCatalogueBeanList = null;
            initData();
        }
    }
}
