/*
 * Bottom sheet that lists a book's comments in two levels and lets the user praise, reply to, post
 * and delete them. User actions build request maps and hand them to TeamCommentBookPresenter,
 * which answers through the TeamBookCommentContract.View callbacks below. Every tap first records
 * the tapped top-level comment and its adapter position in shared fields, and those callbacks
 * later read the fields to decide which row to update, remove or reply under. Text is typed in a
 * separate input activity started for result, and onActivityResult either sends the comment or
 * resets the reply state. init must run ARouter injection before anything reads the routed fields.
 */
package com.tordefen.team_book.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.almevan.team_common.base.BaseViewBindingBottomSheetFragment;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_book.R;
import com.tordefen.team_book.adapter.TeamCommentBookAdapter;
import com.tordefen.team_book.adapter.TeamSecondCommentBookAdapter;
import com.tordefen.team_book.bean.BookCommentResultBean;
import com.tordefen.team_book.bean.CommentBookBean;
import com.tordefen.team_book.contract.TeamBookCommentContract;
import com.tordefen.team_book.databinding.FragmentTeamBookCommentBinding;
import com.tordefen.team_book.presenter.TeamCommentBookPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 共读合一书籍评论列表
 * </pre>
 */
public class TeamCommentBookFragment extends BaseViewBindingBottomSheetFragment<TeamCommentBookPresenter, FragmentTeamBookCommentBinding>
        implements TeamBookCommentContract.View {
    private static final String TAG = TeamCommentBookFragment.class.getName();
    /**
     * Filled by the ARouter inject call in init; sent as bookId with list, praise and send
     * requests.
     */
    @Autowired(name = "KEY_PARAMS_BOOK_ID")
    public String mBookId;
    /**
     * Copied onto the comment beans built locally after a successful send, so new rows show the
     * current user's role.
     */
    @Autowired(name = "KEY_PARAMS_ROLE_STATE")
    public String mRoleState;
    /**
     * Read in init right after injection to toggle the adapter's delete buttons; any read before
     * injection sees false.
     */
    @Autowired(name = "KEY_PARAMS_SHOW_DELETE_COMMENT")
    public boolean mShowDeleteComment;
    private TeamCommentBookAdapter mTeamCommentBookAdapter;
    private TeamSecondCommentBookAdapter mTeamSecondCommentBookAdapter;
    /**
     * Input bar binding; its edit text's text and hint are both state: they go to the input
     * activity and are read back when sending.
     */
    private CommonCommentLayoutBinding mCommonCommentLayoutBinding;
    private int mSecondPageNum = 1;
    /**
     * Page size sent with every second-level request; each top-level comment keeps its own page
     * number in its bean.
     */
    private int mSecondPageSize = 10;
    /**
     * Chooses what an OK result from the input activity sends: true posts a reply under
     * mFirstComment2ExpandDepend, false posts a top-level comment.
     */
    private boolean mIsReplyCommentFlag; //是否是评论2级评论
    private boolean mIsReplyFirstLevelCommentFlag; //是否回复一级评论内容下内部的二级评论
    /**
     * 记录点击的第一级评论
     */
    private CommentBookBean mFirstComment2ExpandDepend;
    /**
     * Second-level reply last tapped; onDeleteCommentResult removes this exact object from the
     * parent's reply lists.
     */
    private CommentBookBean mSecondCommentDepend;
    /**
     * Adapter index of mFirstComment2ExpandDepend; result callbacks use it to notify, scroll and
     * remove, so it must still match the list when a response arrives.
     */
    private int mFirstComment2ExpandDependPosition;
    private int mSecondCommentPraisePosition;
    /**
     * true shows the expression icon and is passed as showEmoji when that icon is tapped;
     * onActivityResult stores the inverse of the input page's showEmoji extra.
     */
    private boolean mCurrentEmojiPlaceShouldShowEmojiIcon = true;
    /**
     * Cache of loaded replies keyed by the parent's commentId as a string; pages are appended, and
     * reloads of the top-level list reattach them so expanded replies stay visible.
     */
    private Map<String, List<CommentBookBean>> secondCommentMap = new HashMap<>();

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view, and every result comes back through the
        // callbacks below.
        mPresenter = new TeamCommentBookPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        requestCommentList(true);
    }

    /**
     * Paging lives in showCommentListView, which advances mPageNum only after a full page, so
     * repeated load-more calls walk through successive pages.
     */
    private void requestCommentList(boolean totalRefresh) {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        mPresenter.requestFirstCommentListApi(map);
    }

    @Override
    public void init() {

        mCommonCommentLayoutBinding = mViewBinding.commonCommentView.mCommonCommentLayoutBinding;
        mCommonCommentLayoutBinding.edtCommentInput.setHint("说说我的看法");
        // Must come before the adapter setup below, which reads the injected mShowDeleteComment.
        ARouter.getInstance().inject(this);
        setStatusWithNavBg(false, true);
        mTeamCommentBookAdapter = new TeamCommentBookAdapter();
        mTeamCommentBookAdapter.setShowDeleteBtn(mShowDeleteComment);
        // The adapter asks this callback whether an item is praised: true only when praiseFlag is
        // 1, false for a null item.
        mTeamCommentBookAdapter.setOnCommentAdapterConvertCallback(item -> item != null && item.getPraiseFlag() == 1);
        // This empty view stands until the first response, when showCommentListView swaps in
        // setEmptyView or showErrorMsg swaps in a reload view.
        mTeamCommentBookAdapter.setEmptyView(EmptyView.defWithNoSubmit(getActivity()).showLoadingView(false));
        mViewBinding.rvTeamBookComment.setAdapter(mTeamCommentBookAdapter);


    }


    @Override
    public void initData() {
        //评论头像
        GrideUtils.getInstance().loadImageAvatar(CacheUtil.getInstance().getUserAvatar(), mCommonCommentLayoutBinding.ivUserAvatar);
    }

    @Override
    public void initListener() {
        mViewBinding.srlTeamBookComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestCommentList(false);
            }
        });
        mViewBinding.ivTeamBookCommentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Always posts a top-level comment with the current text, whatever the reply flags say.
        mCommonCommentLayoutBinding.tvCommentInputSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送评论内容
                requestSendFirstLevelCommentApi();
            }
        });
        // Typing opens the input page without the emoji panel; the expression icon passes the
        // current emoji flag instead.
        View.OnClickListener onEditClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到评论详细页面
                goCommentInputActivity(false);
            }
        };
        View.OnClickListener onEmojiClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到评论详细页面
                goCommentInputActivity(mCurrentEmojiPlaceShouldShowEmojiIcon);
            }
        };
        mCommonCommentLayoutBinding.edtCommentInput.setOnClickListener(onEditClickListener);

        mCommonCommentLayoutBinding.ivTeamCommentExpression.setOnClickListener(onEmojiClickListener);


        // The tapped item and position are recorded before dispatching, because the praise, delete
        // and reply results later read them.
        mTeamCommentBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBookBean item = mTeamCommentBookAdapter.getData().get(position);
                mFirstComment2ExpandDependPosition = position;
                mFirstComment2ExpandDepend = item;
                if (view.getId() == R.id.tv_item_comment_book_praise_num) {
                    //点赞
                    requestCommentPraiseApi(item);
                } else if (view.getId() == R.id.tv_expand_second_comment) {
                    //点击展开
                    requestSecondLevelCommentList(position);
                } else if (view.getId() == R.id.tv_item_comment_book_reply) {
                    //回复一级评论
                    setReply(item, item.getNickname());
                } else if (view.getId() == R.id.tv_item_comment_book_reply_delete) {
                    //删除一级评论
                    showDeleteCommentDialog(item, true);
                }
            }
        });
        // Each nested-reply callback first records the second adapter, parent, positions and reply
        // through setClickSecondCommentPositionBean.
        mTeamCommentBookAdapter.setOnCommentSecondLevelCallback(new TeamCommentBookAdapter.OnCommentSecondLevelCallback() {
            @Override
            public void onSecondPraiseClick(TeamSecondCommentBookAdapter secondAdapter, final CommentBookBean item, int firstAdapterPosition, int secondAdapterPosition) {
                setClickSecondCommentPositionBean(secondAdapter, item, firstAdapterPosition, secondAdapterPosition);
                //点赞
                requestCommentPraiseApi(item);
            }

            @Override
            public void onSecondExpandAllClick(TeamSecondCommentBookAdapter secondAdapter, CommentBookBean item, int firstAdapterPosition, int secondAdapterPosition) {
                setClickSecondCommentPositionBean(secondAdapter, item, firstAdapterPosition, secondAdapterPosition);
                //点击展开全部
                mFirstComment2ExpandDepend.setSecondLimitShowThree(false);
                requestSecondLevelCommentList(firstAdapterPosition);
            }

            @Override
            public void onSecondReplyClick(TeamSecondCommentBookAdapter secondAdapter, CommentBookBean item, int firstAdapterPosition, int secondAdapterPosition) {
                setClickSecondCommentPositionBean(secondAdapter, item, firstAdapterPosition, secondAdapterPosition);
                //回复二级
                try {
                    setReply(item, item.getNickname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSecondReplyDeleteClick(TeamSecondCommentBookAdapter secondAdapter, CommentBookBean item, int firstAdapterPosition, int secondAdapterPosition) {

                try {
                    setClickSecondCommentPositionBean(secondAdapter, item, firstAdapterPosition, secondAdapterPosition);
                    showDeleteCommentDialog(item, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The parent is read back from the top-level adapter by position rather than taken from the
     * reply item, so sends and deletes target the parent's row.
     */
    private void setClickSecondCommentPositionBean(TeamSecondCommentBookAdapter secondAdapter, CommentBookBean item, int firstAdapterPosition, int secondAdapterPosition) {
        mTeamSecondCommentBookAdapter = secondAdapter;
        mFirstComment2ExpandDependPosition = firstAdapterPosition;
        mFirstComment2ExpandDepend = mTeamCommentBookAdapter.getItem(mFirstComment2ExpandDependPosition);
        mSecondCommentPraisePosition = secondAdapterPosition;
        mSecondCommentDepend = item;
    }

    /**
     * show Delete Dialog
     *
     * @param commentBookBean
     * @param isFirstLevelComment 是否是一级评论
     */
    private void showDeleteCommentDialog(final CommentBookBean commentBookBean, final boolean isFirstLevelComment) {
        // An item with a request in flight ignores the tap, which keeps a second delete from being
        // queued.
        if (commentBookBean.isRequestLoading()) {
            //评论请求中
            return;
        }
        DialogUtils.getIntance().tipDialog(dialogDeleteCommentHelper(), new DialogCallback() {
            @Override
            public void onSubmit() {
                // First-level deletes send commentId with type 1; replies send commentTwoId with
                // type 2. The bean itself rides along in the map for the presenter.
                Map map = RequestBodyGenerate.getMap();
                if (isFirstLevelComment) {
                    map.put("commentId", String.valueOf(commentBookBean.getCommentId()));
                } else {
                    map.put("commentTwoId", String.valueOf(commentBookBean.getCommentTwoId()));
                }
                map.put("type", isFirstLevelComment ? 1 : 2);
                map.put("commentBookBean", commentBookBean);
                // The loading flag is set only on confirm, so cancelling the dialog leaves the
                // item tappable.
                commentBookBean.setRequestLoading(true);
                mPresenter.requestDeleteCommentApi(map);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Casts the host to AppCompatActivity for the builder and takes button texts and colors from
     * team_chat resources.
     */
    private DialogHelper dialogDeleteCommentHelper() {
        StringBuffer builder = new StringBuffer();
        builder.append("一旦删除将无法恢复");
        return new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("确认删除评论")
                .setContent(builder.toString())
                .setContentTextSize(16)
                .setCancelTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_cancel))
                .setSubmitTxt(getResources().getString(com.tordefen.team_chat.R.string.dialog_btn_txt_delete))
                .setGravity(Gravity.CENTER)
                .setCancelColor(ContextCompat.getColor(getContext(), com.tordefen.team_chat.R.color.color_222222))
                .setSubmitColor(ContextCompat.getColor(getContext(), com.tordefen.team_chat.R.color.color_fc6061))
                .setContentColor(ContextCompat.getColor(getContext(), com.tordefen.team_chat.R.color.color_969696))
                .create();
    }

    /**
     * 设置回复评论内容
     *
     * @param item     对象
     * @param nickname 回复的名称
     */
    private void setReply(CommentBookBean item, String nickname) {
        // Enters reply mode: the draft is cleared and the hint names the target. The send in
        // onActivityResult always uses mFirstComment2ExpandDepend's commentId, so replying to a
        // reply still posts under its top-level parent.
        mIsReplyCommentFlag = true;

        mCommonCommentLayoutBinding.edtCommentInput.setText("");
        mCommonCommentLayoutBinding.edtCommentInput.setHint("回复 @" + nickname);
        mIsReplyFirstLevelCommentFlag = item.isFirstLevel();
        // 跳转到评论详细页面
        goCommentInputActivity(false);
    }

    /**
     * @param position 位置
     */
    private void requestSecondLevelCommentList(int position) {
        // The loading check runs on the parent recorded by the caller before the item is re-read
        // at position. Any exception, such as a null recorded parent, is printed and the request
        // is skipped.
        try {
            if (mFirstComment2ExpandDepend.isRequestLoading()) {
                //评论请求中
                return;
            }
            mFirstComment2ExpandDepend.setRequestLoading(true);
            mFirstComment2ExpandDependPosition = position;
            mFirstComment2ExpandDepend = mTeamCommentBookAdapter.getItem(mFirstComment2ExpandDependPosition);
            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("bookId", mFirstComment2ExpandDepend.getBookId());
            map.put("commentId", mFirstComment2ExpandDepend.getCommentId());
            map.put("pageSize", mSecondPageSize);
            // Each top-level bean carries its own reply page; showCommentListView raises it after
            // a non-empty page, e.g. a first tap asks page 1 and the next asks page 2.
            map.put("pageNum", mFirstComment2ExpandDepend.getSecondPageNum());
            // The result's cache key has to match the String.valueOf(commentId) keys used in
            // showCommentListView for cached replies to reattach on reload.
            map.put("commentBean", mFirstComment2ExpandDepend);
            mPresenter.requestSecondCommentListApi(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goCommentInputActivity(boolean showEmoji) {
        // The current draft and hint go along so the input page resumes the text and shows the
        // reply target; a null text is sent as an empty string.
        Postcard postcard = ARouter.getInstance().build("/teamleisurely/ui/CommentInputActivity")
                .withCharSequence("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText() == null ? "" : mCommonCommentLayoutBinding.edtCommentInput.getText())
                .withString("KEY_COMMENT_HINT", mCommonCommentLayoutBinding.edtCommentInput.getHint().toString())
                .withBoolean("showEmoji", showEmoji);
        // completion resolves the route's destination class without navigating, so the fragment
        // can start it for result with request code 1 and receive the reply in onActivityResult.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 1);
        // Zero animation resources turn off the activity transition.
        getActivity().overridePendingTransition(0, 0);
    }


    /**
     * 点赞、取消点赞
     *
     * @param item
     */
    private void requestCommentPraiseApi(CommentBookBean item) {
        // Optimistic toggle: the flag and count change before the request. For example, praiseFlag
        // 0 with amount 5 sends type "1", becomes flag 1 and amount 6, and calls
        // sendCommentLikeApi.
        if (item.isRequestLoading()) {
            //评论请求中
            return;
        }
        item.setRequestLoading(true);
        Map<String, Object> map = RequestBodyGenerate.getMap();
        // Top-level items are identified by commentId, replies by commentTwoId, with level "1" or
        // "2" telling the server which.
        if (item.isFirstLevel()) {
            map.put("commentId", item.getCommentId());
        }
        map.put("bookId", mBookId);
        map.put("commentBookBean", item);
        if (!item.isFirstLevel()) {
            map.put("commentTwoId", item.getCommentTwoId());
        }
        map.put("level", String.valueOf(item.isFirstLevel() ? 1 : 2));
        if (item.getPraiseFlag() == 0) {
            //点赞
            map.put("type", String.valueOf(1));
            item.setPraiseFlag(1);
            item.setPraiseAmount(item.getPraiseAmount() + 1);
            mPresenter.sendCommentLikeApi(map);
        } else {
            map.put("type", String.valueOf(0));
            item.setPraiseFlag(0);
            item.setPraiseAmount(item.getPraiseAmount() - 1);
            mPresenter.removeCommentLikeApi(map);
        }
        // A full refresh redraws both the row and the reply rows it hosts.
        mTeamCommentBookAdapter.notifyDataSetChanged();
    }

    /**
     * 发送一级评论
     */
    private void requestSendFirstLevelCommentApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        // The edit text's current text is sent as plain text; this method performs no emptiness
        // check.
        map.put("content", mCommonCommentLayoutBinding.edtCommentInput.getText().toString());
        mPresenter.sendFirstLevelCommentApi(map);
    }

    /**
     * 回复二级评论
     *
     * @param commentId 点击评论列表的评论id
     */
    private void requestSendSecondLevelCommentApi(long commentId) {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("bookId", mBookId);
        // commentId is the top-level parent's id, not the id of a reply being answered.
        map.put("commentId", commentId);
        map.put("content", mCommonCommentLayoutBinding.edtCommentInput.getText().toString());
        mPresenter.sendSecondLevelCommentApi(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接受从评论输入页面回来的数据
        if (requestCode == 1 && data != null) {
            String commentContent = "";
            if (data.hasExtra("commentContent")) {
                //键盘输入的评论内容
                commentContent = data.getCharSequenceExtra("commentContent").toString();
            }
            if (data.hasExtra("showEmoji")) {
                boolean emoji = data.getBooleanExtra("showEmoji", false);
                // Example: the input page closes in emoji mode, returning true, so the flag
                // becomes false, the keyboard icon is shown, and the next icon tap opens without
                // the emoji panel.
                mCurrentEmojiPlaceShouldShowEmojiIcon = !emoji;
            }
            SpannableString spannableString = null;
            try {
                // Turns expression codes in the text into image spans; on IOException the plain
                // text is kept instead.
                spannableString = SpanUtils.getExpressionSpan(getContext(), commentContent);
            } catch (IOException e) {
                e.printStackTrace();
                // If the span conversion fails, the returned text is kept as plain text.
                spannableString = new SpannableString(commentContent);
            }
            // The send button shows only when there is text.
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(spannableString) ? View.GONE : View.VISIBLE);
            LogUtil.d(TAG, "评论内容:" + spannableString);
            mCommonCommentLayoutBinding.edtCommentInput.setText(spannableString);
            mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(mCurrentEmojiPlaceShouldShowEmojiIcon ? com.almevan.team_common.R.drawable.team_comment_input_expression : com.almevan.team_common.R.drawable.team_input_keyboard_icon);
            // The draft is written back to the edit text above before sending, because both send
            // methods read their content from it.
            if (resultCode == Activity.RESULT_OK) {
                //确认发送评论
                if (mIsReplyCommentFlag) {
                    //回复一级评论内部二级评论
                    if (mFirstComment2ExpandDepend != null) {
                        requestSendSecondLevelCommentApi(mFirstComment2ExpandDepend.getCommentId());
                    }
                } else {
                    //发送一级评论
                    requestSendFirstLevelCommentApi();
                }
            } else {
                // Cancelling with an empty draft leaves reply mode; cancelling with text keeps the
                // reply target and the draft.
                if (TextUtils.isEmpty(spannableString)) {
                    //取消发送表情或评论,重置为普通状态
                    resetReplayComment2NormalState();
                }
            }
        }
    }

    /**
     * Only the reply flags and the hint are reset; the edit text's content is left as is.
     */
    private void resetReplayComment2NormalState() {
        mIsReplyCommentFlag = false;
        mIsReplyFirstLevelCommentFlag = false;
        mCommonCommentLayoutBinding.edtCommentInput.setHint("说说我的看法");
    }

    @Override
    public FragmentTeamBookCommentBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentTeamBookCommentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showCommentListView(List<CommentBookBean> data, boolean isFirstLevelList, String repleanCountKey) {
        if (isFirstLevelList) {
            hideDialog();
            // Replaces the loading or error empty view with the prompt to comment, which shows if
            // this page is empty.
            setEmptyView();
            if (data != null) {
                // Reattaches replies already loaded for the same commentId, so a reload keeps
                // expanded replies visible.
                for (CommentBookBean item : data) {
                    if (secondCommentMap.containsKey(String.valueOf(item.getCommentId()))) {
                        item.setSecondCommentList(secondCommentMap.get(String.valueOf(item.getCommentId())));
                    }
                }
            }
            // On page one the list is replaced, and load-more is switched on only when the page
            // has items.
            if (mPageNum == 1) {
                //首页加载,重置为第一页和加载更多状态下
                if (data != null && !data.isEmpty()) {
                    mViewBinding.srlTeamBookComment.setEnableLoadMore(true);
                    mViewBinding.srlTeamBookComment.setEnableAutoLoadMore(true);
                }

                mTeamCommentBookAdapter.setNewData(data);

            } else {
                //加载更多
                if (data != null) {
                    mTeamCommentBookAdapter.addData(data);
                }
            }

            // A short or null page ends paging and leaves mPageNum unchanged; a full page advances
            // it, e.g. 3 to 4, for the next load-more.
            if (data == null || data.size() < mPageSize) {
                //最后一页
                mViewBinding.srlTeamBookComment.finishLoadMoreWithNoMoreData();
            } else {
                //有更多数据
                mPageNum++;
                mViewBinding.srlTeamBookComment.finishLoadMore();
            }
        } else {
            //二级评论数据
            hideDialog();
            //加载评论二级
            if (data != null) {
                // Replies this user posted locally sit in the insert list; removeAll, which
                // matches by equals, drops them from the fetched page so they are not shown twice.
                if (mFirstComment2ExpandDepend.getSecondCommentInsertList() != null) {
                    data.removeAll(mFirstComment2ExpandDepend.getSecondCommentInsertList());
                }
                // Later pages append to the cached list; the first page's list itself becomes the
                // cache entry.
                if (secondCommentMap.containsKey(repleanCountKey)) {
                    secondCommentMap.get(repleanCountKey).addAll(data);
                } else {
                    secondCommentMap.put(repleanCountKey, data);
                }
            }
            if (mFirstComment2ExpandDepend != null) {
                // Only a non-empty page advances the reply page, so an empty answer repeats the
                // same page number on the next tap.
                if (data != null && !data.isEmpty()) {
                    //自增次数,用于加载更多数据下标
                    mFirstComment2ExpandDepend.setSecondPageNum(mFirstComment2ExpandDepend.getSecondPageNum() + 1);
                }
                // Attaches the cached list, which stays null if no page has ever returned data for
                // this key.
                mFirstComment2ExpandDepend.setSecondCommentList(secondCommentMap.get(repleanCountKey));
                mFirstComment2ExpandDepend.setKeepShowFirstLevelExpandView(false);
                mTeamCommentBookAdapter.notifyItemChanged(mFirstComment2ExpandDependPosition);
            }
        }

    }

    private void setEmptyView() {
        // Guards against building a view for a fragment that has been detached or has no activity.
        if (isAdded() && isNotActivityNull()) {
            mTeamCommentBookAdapter.setEmptyView(new EmptyView(getActivity()).showSubmitLayout(false).showEmptyImage(false).setDescTextSize(14).setDesc("快来发表你的评论吧～"));
        }
    }

    @Override
    public void showErrorMsg(String message) {
        hideDialog();
        ToastUtil.showError(message);
        //请求失败, 根据当前是否是第一页来进行页面显示，第一页显示错误页面 ，大于1 加载下一页失败
        if (mPageNum > 1) {
            //请求失败
            mViewBinding.srlTeamBookComment.finishLoadMore();
        } else {
            mTeamCommentBookAdapter.setEmptyView(EmptyView.defWithNoSubmit(getActivity()).showReloadView(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    requestCommentList(false);
                }
            }));
        }
    }

    @Override
    protected void refreshData() {

    }

    /**
     * On success a local bean is built from the sent map and the cached user profile, so the new
     * comment appears without reloading the list.
     */
    @Override
    public void onSendCommentResult(boolean result, boolean isFirstLevelComment, BookCommentResultBean item, Map map) {
        //评论发送结果
        if (result) {
            CommentNumberEvent commentNumberEvent = new CommentNumberEvent();
            commentNumberEvent.isAdd = true;
            commentNumberEvent.isBookComment = true;
            EventBusUtils.getIntance().eventSendMsg(commentNumberEvent);
            ToastUtil.showSuccess("评论成功");
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(View.GONE);
            mCommonCommentLayoutBinding.edtCommentInput.setText(null);
            String content = (String) map.get("content");
            String bookId = (String) map.get("bookId");
            CommentBookBean commentBookBean = new CommentBookBean();
            commentBookBean.setContent(content);
            commentBookBean.setBookId(bookId);
            commentBookBean.setCreateTime(TimeUtils.currYMDHMS());
            commentBookBean.setAvatar(CacheUtil.getInstance().getUserAvatar());
            commentBookBean.setNickname(CacheUtil.getInstance().getUserName());
            commentBookBean.setUserId(CacheUtil.getInstance().getUserId());
            commentBookBean.setRoleState(mRoleState);
            if (isFirstLevelComment) {
                commentBookBean.setCommentId(item.getCommentId());
                try {
                    //发送评论
                    boolean emptyState = mTeamCommentBookAdapter.getData().isEmpty();
                    mTeamCommentBookAdapter.getData().add(0, commentBookBean);
                    if (emptyState) {
                        mTeamCommentBookAdapter.notifyItemChanged(0);
                    } else {
                        mTeamCommentBookAdapter.notifyItemInserted(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Scrolling to the top runs even if the insert threw.
                    mViewBinding.rvTeamBookComment.scrollToPosition(0);
                }

            } else {
                //重置二级评论内容,并且刷新当前数据
                //发送二级评论
                if (mFirstComment2ExpandDepend != null) {
                    // A parent with no loaded replies keeps showing its expand view, so the user
                    // can still load the earlier replies.
                    boolean tipState = mFirstComment2ExpandDepend.getSecondCommentList() == null || this.mFirstComment2ExpandDepend.getSecondCommentList().isEmpty();
                    mFirstComment2ExpandDepend.setKeepShowFirstLevelExpandView(tipState);
                    commentBookBean.setCommentTwoId(item.getCommentTwoId());
                    List<CommentBookBean> commentBookBeans = mFirstComment2ExpandDepend.getSecondCommentInsertList();
                    if (commentBookBeans == null) {
                        commentBookBeans = new ArrayList<>();
                    }
                    // Newest local reply first; these are later filtered out of fetched pages in
                    // showCommentListView.
                    commentBookBeans.add(0, commentBookBean);
                    mFirstComment2ExpandDepend.setSecondCommentInsertList(commentBookBeans);
                    mTeamCommentBookAdapter.notifyItemChanged(mFirstComment2ExpandDependPosition);
                    mViewBinding.rvTeamBookComment.scrollToPosition(mFirstComment2ExpandDependPosition);
                }
            }
            // Reply mode ends only after a successful send; a failed send keeps the target and
            // hint for a retry.
            resetReplayComment2NormalState();
        } else {
            ToastUtil.showError("评论失败");
        }
    }

    @Override
    public void onSendLikeResult(boolean result) {
        //点赞结果
        if (!result) {
            mTeamCommentBookAdapter.notifyDataSetChanged();
            ToastUtil.showError("点赞失败");
        }
    }

    @Override
    public void onSecondCommentListRequestComplete() {
        //二级评论完全获取结束
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onRemoveLikeResult(boolean result) {
        //取消结果
        if (!result) {
            mTeamCommentBookAdapter.notifyDataSetChanged();
            ToastUtil.showError("取消失败");
        }
    }

    @Override
    public void onDeleteCommentResult(boolean result, boolean isFirstLevelComment) {
        //删除结果
        if (result) {

            ToastUtil.showSuccess("删除成功");
            if (isFirstLevelComment) {
                //一级评论
                try {
                    if (mTeamCommentBookAdapter != null) {
                        mTeamCommentBookAdapter.remove(mFirstComment2ExpandDependPosition);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                try {
                    CommentBookBean commentBookBean = mTeamCommentBookAdapter.getData().get(mFirstComment2ExpandDependPosition);
                    // The reply count never drops below zero, e.g. 0 becomes -1 and is stored as
                    // 0.
                    int secondCommentAmount = commentBookBean.getSecondCommentAmount() - 1;
                    commentBookBean.setSecondCommentAmount(secondCommentAmount < 0 ? 0 : secondCommentAmount);
                    // The tapped reply is removed by object from the locally posted list and the
                    // parent's loaded reply list, whichever holds it.
                    if (commentBookBean.getSecondCommentInsertList() != null) {
                        commentBookBean.getSecondCommentInsertList().remove(mSecondCommentDepend);
                    }
                    if (commentBookBean.getSecondCommentList() != null) {
                        commentBookBean.getSecondCommentList().remove(mSecondCommentDepend);
                    }
                    mTeamCommentBookAdapter.notifyItemChanged(mFirstComment2ExpandDependPosition);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            ToastUtil.showError("删除失败");
        }
    }
}
