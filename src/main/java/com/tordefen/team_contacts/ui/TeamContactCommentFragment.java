/*
 * Shows a contact's comments in a bottom sheet, with paging, posting and likes. loadData and
 * pull-up loading call requestCommentList, which sends contactId, PAGE_SIZE and the inherited
 * mPageNum to the presenter; the presenter answers through showCommentListView or showErrorMsg,
 * and the page counter moves only on full pages. Typing happens in CommentInputActivity, which is
 * started for request code 1; onActivityResult copies the text back and posts it when the result
 * is RESULT_OK. Likes change the row at once, and the result callbacks only redraw the list and
 * show an error on failure.
 */
package com.tordefen.team_contacts.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseViewBindingBottomSheetFragment;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;
import com.almevan.team_common.databinding.FragmentTeamCommentBinding;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_contacts.adapter.TeamContactCommentAdapter;
import com.tordefen.team_contacts.bean.CommentContactBean;
import com.tordefen.team_contacts.contract.TeamContactCommentContract;
import com.tordefen.team_contacts.presenter.TeamContactCommentPresenter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TeamContactCommentFragment extends BaseViewBindingBottomSheetFragment<TeamContactCommentPresenter, FragmentTeamCommentBinding>
        implements TeamContactCommentContract.View {
    private TeamContactCommentAdapter mTeamCommentAdapter;
    /**
     * Set by ARouter injection in init, and sent as a string in every request map, so it must be
     * set before any request is built.
     */
    public long contactId;
    /**
     * Rows per page; a reply with fewer rows than this ends paging.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Sent to the input activity as its showEmoji flag when the expression button is tapped, and
     * set to the inverse of the flag the activity returns.
     */
    private boolean mCurrentEmojiPlaceShouldShowEmojiIcon = true;
    private CommonCommentLayoutBinding mCommonCommentLayoutBinding;

    /**
     * Gives the fragment an empty bundle so getArguments() is non-null during injection; a caller
     * must put "contactId" into it to load a real contact.
     */
    public static TeamContactCommentFragment newInstance() {
        TeamContactCommentFragment fragment = new TeamContactCommentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamContactCommentPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        requestCommentList(true);
    }

    /**
     * A refresh resets the page before building the map, while load-more reuses mPageNum, which
     * showCommentListView has already advanced. After a first page of 20 rows, for example, the
     * next call asks for page 2.
     */
    private void requestCommentList(boolean isRefresh) {
        if (isRefresh) {
            resetPageNum();
        }
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("contactsId", String.valueOf(contactId));
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", mPageNum);
        mPresenter.requestCommentListApi(map);
    }

    @Override
    public void init() {
        // Cached because initData, initListener, the input launcher and onActivityResult all work
        // on this included comment layout.
        mCommonCommentLayoutBinding = mViewBinding.commonCommentView.mCommonCommentLayoutBinding;
        // Fills contactId from the arguments bundle.
        ARouter.getInstance().inject(this);
        setStatusWithNavBg(false, true);
        mTeamCommentAdapter = new TeamContactCommentAdapter(false);
        mViewBinding.rvTeamComment.setAdapter(mTeamCommentAdapter);
    }

    @Override
    public void initData() {
        GrideUtils.getInstance().loadImageAvatar(CacheUtil.getInstance()
                .getUserAvatar(), mCommonCommentLayoutBinding.ivUserAvatar);
    }

    @Override
    public void initListener() {
        // Load-more asks for the next page without resetting the counter.
        mViewBinding.srlTeamComment.setOnLoadMoreListener(refreshLayout -> requestCommentList(false));
        mViewBinding.ivTeamCommentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCommonCommentLayoutBinding.tvCommentInputSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSendCommentApi();
            }
        });

           /*
        评论与赞相关部分
         */
        View.OnClickListener goInputClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommentInputActivity(false);
            }
        };
        View.OnClickListener expressionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommentInputActivity(mCurrentEmojiPlaceShouldShowEmojiIcon);
            }
        };

        // Tapping the text field opens the input screen in keyboard mode; the expression button
        // opens it in whatever mode the icon currently shows.
        mCommonCommentLayoutBinding.edtCommentInput.setOnClickListener(goInputClickListener);
        mCommonCommentLayoutBinding.ivTeamCommentExpression.setOnClickListener(expressionClickListener);
        mTeamCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the praise count view in a row triggers an action.
                if (id == R.id.tv_item_comment_praise_num) {
                    //点赞和取消赞
                    CommentContactBean commentContactBean = mTeamCommentAdapter.getData().get(position);
                    requestCommentPraiseApi(commentContactBean);
                }
            }
        });
    }

    /**
     * Builds the Intent by hand from the completed Postcard so it can be started with the
     * fragment's startActivityForResult, which routes the reply to this fragment's
     * onActivityResult. The current text goes along so editing continues, with "" in place of
     * null, and the zero transitions suppress the open animation.
     */
    private void goCommentInputActivity(boolean showEmojiIcon) {
        Postcard postcard = ARouter.getInstance().build("/teamleisurely/ui/CommentInputActivity")
                .withCharSequence("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText() == null ?
                        "" : mCommonCommentLayoutBinding.edtCommentInput.getText())
                .withBoolean("showEmoji", showEmojiIcon);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(0, 0);
    }

    private void requestCommentPraiseApi(CommentContactBean commentContactBean) {
        // Drops repeated taps while a like request for this comment is still flagged as loading.
        if (commentContactBean.isRequestLoading()) {
            return;
        }
        commentContactBean.setRequestLoading(true);
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("commentId", commentContactBean.getCommentId());
        map.put("contactsId", String.valueOf(contactId));
        // The bean itself travels in the map, so the presenter can reach the row it acts on.
        map.put("commentContactBean", commentContactBean);
        // Updates the row before the server replies. For example, an unliked comment with 5 likes
        // shows 6 and sends type "1", while a liked one with 5 shows 4 and sends type "0".
        if (!commentContactBean.isPraiseLiked()) {
            // 点赞
            commentContactBean.setPraiseFlag(1);
            commentContactBean.setPraiseAmount(commentContactBean.getPraiseAmount() + 1);
            map.put("type", "1");
            mPresenter.sendCommentLikeApi(map);
        } else {
            // 取消赞
            commentContactBean.setPraiseFlag(0);
            commentContactBean.setPraiseAmount(commentContactBean.getPraiseAmount() - 1);
            map.put("type", "0");
            mPresenter.removeCommentLikeApi(map);
        }
        mTeamCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the field's text as it is; this method does no empty check, and the send button is
     * hidden whenever the text is empty.
     */
    private void requestSendCommentApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("contactsId", String.valueOf(contactId));
        map.put("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText().toString());
        mPresenter.sendCommentApi(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned text is copied back on every result code, but it is only posted on
        // RESULT_OK.
        if (requestCode == 1) {
            String content = data.getCharSequenceExtra("commentContent").toString();
            // Inverted, so that when the input screen ends in emoji mode the button here offers
            // the keyboard icon.
            mCurrentEmojiPlaceShouldShowEmojiIcon = !data.getBooleanExtra("showEmoji", false);
            SpannableString charSequence = null;
            try {
                // Turns expression markup in the text into image spans.
                charSequence = SpanUtils.getExpressionSpan(getContext(), content);
            } catch (IOException e) {
                e.printStackTrace();
                // If span parsing throws, the returned text is kept as plain text.
                charSequence = new SpannableString(content);
            }
            // The send button shows only for non-empty text.
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            mCommonCommentLayoutBinding.edtCommentInput.setText(charSequence);
            mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(mCurrentEmojiPlaceShouldShowEmojiIcon ?
                    com.tordefen.team_contacts.R.drawable.team_comment_input_expression
                    : com.tordefen.team_contacts.R.drawable.team_input_keyboard_icon);
            if (resultCode == Activity.RESULT_OK) {
                requestSendCommentApi();
            }
        }
    }

    @Override
    public FragmentTeamCommentBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentTeamCommentBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * On page 1 the list is replaced, and load-more is turned on only if rows came back; later
     * pages append and ignore null. A full page of 20 advances mPageNum, while 7 rows, or null,
     * marks the end of the list.
     */
    @Override
    public void showCommentListView(List<CommentContactBean> commentContactBeans) {
        hideDialog();
        // The empty view appears only when the adapter holds no rows, which on page 1 prompts the
        // user to comment.
        setEmptyView();
        if (mPageNum == 1) {
            if (commentContactBeans != null && !commentContactBeans.isEmpty()) {
                mViewBinding.srlTeamComment.setEnableLoadMore(true);
                mViewBinding.srlTeamComment.setEnableAutoLoadMore(true);
            }
            mTeamCommentAdapter.setNewData(commentContactBeans);
        } else if (commentContactBeans != null) {
            mTeamCommentAdapter.addData(commentContactBeans);
        }
        if (commentContactBeans != null && commentContactBeans.size() >= PAGE_SIZE) {
            mPageNum++;
            mViewBinding.srlTeamComment.finishLoadMore();
        } else {
            mViewBinding.srlTeamComment.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Checks that the fragment is attached so getContext() is usable when the view is built.
     */
    private void setEmptyView() {
        if (isAdded() && isNotActivityNull()) {
            mTeamCommentAdapter.setEmptyView(new EmptyView(getContext())
                    .showSubmitLayout(false)
                    .showEmptyImage(false)
                    .setDescTextSize(14)
                    .setDesc("快来发表你的评论吧～"));
        }
    }

    /**
     * An error on a later page stops further load-more, while a failed first page stays retryable.
     */
    @Override
    public void showErrorMsg(String msg) {
        setEmptyView();
        hideDialog();
        ToastUtil.showError(msg);
        if (mPageNum > 1) {
            mViewBinding.srlTeamComment.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onSendCommentResult(boolean success) {
        // The event tells listeners that a contact comment was added. The input is then cleared
        // and the list reloaded from page 1, so the new comment shows up.
        if (success) {
            CommentNumberEvent commentNumberEvent = new CommentNumberEvent();
            commentNumberEvent.isAdd = true;
            commentNumberEvent.isContact = true;
            EventBusUtils.getIntance().eventSendMsg(commentNumberEvent);
            ToastUtil.showSuccess("评论成功");
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(View.GONE);
            mCommonCommentLayoutBinding.edtCommentInput.setText(null);
            requestCommentList(true);
        } else {
            ToastUtil.showError("评论失败");
        }
    }

    @Override
    public void onSendLikeResult(boolean success) {
        // The row already shows the changed state, and a failure only redraws the list and shows a
        // toast.
        if (!success) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("点赞失败");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onRemoveLikeResult(boolean success) {
        // Same handling as onSendLikeResult, applied to removing a like.
        if (!success) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("取消失败");
        }
    }

}
