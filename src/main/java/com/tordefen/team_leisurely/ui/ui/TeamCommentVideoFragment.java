/*
 * A bottom-sheet dialog that lists the comments on one video, posts new comments and toggles likes
 * on them, sending each request through the presenter and updating the view from its callbacks.
 * The argument fields are filled by ARouter injection in init. loadData asks for the list by video
 * id, and the answer comes back through showCommentListView or showErrorMsg. Text is typed on a
 * separate input activity started for result with request code 1. onActivityResult copies the
 * returned text into the inline input and posts it at once when the result is OK. A
 * CommentDialogEvent carrying the fragment tag goes out on the event bus with true when the enter
 * transition ends and with false on dismiss.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.base.BaseViewBindingBottomSheetFragment;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;
import com.almevan.team_common.databinding.FragmentTeamCommentBinding;
import com.almevan.team_common.eventbus.CommentDialogEvent;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.adapter.TeamCommentAdapter;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.contract.TeamCommentContract;
import com.tordefen.team_leisurely.ui.presenter.TeamCommentVideoPresenter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TeamCommentVideoFragment extends BaseViewBindingBottomSheetFragment<TeamCommentVideoPresenter, FragmentTeamCommentBinding>
        implements TeamCommentContract.View {

    @Autowired
    public String groupId;
    @Autowired(name = "KEY_VIDEO_ID")
    public long videoId;
    @Autowired(name = "KEY_COMMENT_TYPE")
    public int mCommentType;
    /**
     * Binding of the shared comment bar (avatar, input, emoji icon, send button), kept so the
     * listeners and onActivityResult can reach its views.
     */
    private CommonCommentLayoutBinding mCommonCommentLayoutBinding;
    private TeamCommentAdapter mTeamCommentAdapter;
    /**
     * True while the emoji icon is shown. It is passed as showEmoji when that icon opens the input
     * page, and it is reset from each result of that page.
     */
    private boolean mCurrentEmojiPlaceShouldShowEmojiIcon = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here in onCreate because setStyle only takes effect before the
        // dialog is built; STYLE_NO_TITLE drops the dialog title bar.
        setStyle(STYLE_NO_TITLE, R.style.TranslucentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart because by then the dialog and its window have been
        // created.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_DIM_BEHIND stays set, but with a dim amount of 0 the content behind the sheet is
        // shown at full brightness.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected void onTransitionEnterEnd() {
        super.onTransitionEnterEnd();
        // Tells listeners the sheet is now fully open; the tag lets them tell this sheet apart
        // from others.
        EventBusUtils.getIntance().eventSendMsg(new CommentDialogEvent(true, getTag()));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamCommentVideoPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        requestCommentList(true);
    }

    /**
     * 请求获取评论列表
     */
    private void requestCommentList(boolean isShowLoading) {
        // Only the video id is sent, so the list covers every comment on that video in one
        // request; the isShowLoading argument is not passed on.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("videoId", videoId);
        mPresenter.requestCommentListApi(map);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void init() {
        setStatusWithNavBg(false, true);
        // The comment bar binding is fetched from the included custom view and not inflated here.
        mCommonCommentLayoutBinding = mViewBinding.commonCommentView.mCommonCommentLayoutBinding;
        // Fills groupId, videoId and mCommentType from the route arguments; the request methods
        // read videoId and groupId only after this call.
        ARouter.getInstance().inject(this);
        mTeamCommentAdapter = new TeamCommentAdapter(false);
        // The adapter asks this callback whether a row is drawn as liked; a null bean counts as
        // not liked.
        mTeamCommentAdapter.setOnCommentAdapterConvertCallback(bean -> {
            if (bean != null) {
                return bean.isPraiseLiked();
            }
            return false;
        });
        mViewBinding.rvTeamComment.setAdapter(mTeamCommentAdapter);
    }

    @Override
    public void initData() {
        GrideUtils.getInstance().loadImageAvatar(CacheUtil.getInstance().getUserAvatar(),
                mCommonCommentLayoutBinding.ivUserAvatar);
    }

    @Override
    public void initListener() {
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

        View.OnClickListener inputClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field opens the input page with the keyboard and not the emoji
                // panel.
                goCommentInputActivity(false);
            }
        };

        View.OnClickListener expressionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji button sends the current flag, so the same button opens either the
                // emoji panel or the keyboard, matching the icon it shows.
                goCommentInputActivity(mCurrentEmojiPlaceShouldShowEmojiIcon);
            }
        };

        mCommonCommentLayoutBinding.edtCommentInput.setOnClickListener(inputClickListener);
        mCommonCommentLayoutBinding.ivTeamCommentExpression.setOnClickListener(expressionClickListener);

        mTeamCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Among the child views of a row, only the praise count reacts; it toggles the
                // like on that row.
                if (view.getId() == R.id.tv_item_comment_praise_num) {
                    CommentBean bean = mTeamCommentAdapter.getData().get(position);
                    requestCommentPraiseApi(bean);
                }
            }
        });
    }


    /**
     * 跳转评论输入页面
     *
     * @param showEmoji 是否显示表情选择器
     */
    private void goCommentInputActivity(boolean showEmoji) {
        // The text goes as a CharSequence so emoji spans survive the trip; a null Editable is
        // replaced by an empty string.
        Postcard postcard = ARouter.getInstance().build("/teamleisurely/ui/CommentInputActivity")
                .withCharSequence("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText() == null ? "" :
                        mCommonCommentLayoutBinding.edtCommentInput.getText())
                .withBoolean("showEmoji", showEmoji);
        // completion resolves the route so that the destination class and extras are filled in. A
        // plain Intent is then started from the fragment so that the result comes back to this
        // fragment's onActivityResult with code 1.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 1);
        // Passing 0 for both animations opens the input page with no transition.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * 请求评论点赞操作
     */
    private void requestCommentPraiseApi(CommentBean commentBean) {

        // While a like request for this comment is marked as running, further taps are ignored.
        if (commentBean.isRequestLoading()) return;
        commentBean.setRequestLoading(true);

        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("commentId", commentBean.getId());

        // The bean itself is put in the map beside its id and handed on to the presenter.
        map.put("commentBean", commentBean);

        // The change is shown before the server answers. A liked comment with 5 praises becomes
        // unliked with 4, and an unliked one with 5 becomes liked with 6.
        if (commentBean.isPraiseLiked()) {
            commentBean.setIsLike(0);
            commentBean.setPraiseAmount(commentBean.getPraiseAmount() - 1);
            mPresenter.removeCommentLikeApi(map);
        } else {
            commentBean.setIsLike(1);
            commentBean.setPraiseAmount(commentBean.getPraiseAmount() + 1);
            mPresenter.sendCommentLikeApi(map);
        }
        mTeamCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 请求发表评论
     */
    private void requestSendCommentApi() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        // toString flattens any emoji spans into their text form before sending.
        map.put("message", mCommonCommentLayoutBinding.edtCommentInput.getText().toString());
        map.put("videoId", videoId);
        mPresenter.sendCommentApi(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns if init has not yet set the comment bar binding, since every step below writes
        // to it.
        if (mCommonCommentLayoutBinding == null) return;
        if (requestCode == 1) {
            if (data != null && getContext() != null) {
                if (data.hasExtra("commentContent")) {
                    String expressionContent = data.getCharSequenceExtra("commentContent").toString();
                    // The flag is the inverse of the panel state the input page closed in. If it
                    // closed with the emoji panel open (true), the flag becomes false, the button
                    // shows the keyboard icon and the next tap opens the page without the emoji
                    // panel.
                    mCurrentEmojiPlaceShouldShowEmojiIcon = !data.getBooleanExtra("showEmoji", false);
                    SpannableString spannableString = null;

                    try {
                        // If conversion throws, the returned text is kept as plain text.
                        spannableString = SpanUtils.getExpressionSpan(getContext(), expressionContent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        spannableString = new SpannableString(expressionContent);
                    }

                    // The send button is shown only when there is text to send.
                    mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(spannableString) ?
                            View.GONE : View.VISIBLE);

                    mCommonCommentLayoutBinding.edtCommentInput.setText(spannableString);

                    mCommonCommentLayoutBinding.
                            ivTeamCommentExpression.setImageResource(mCurrentEmojiPlaceShouldShowEmojiIcon ?
                                    R.drawable.team_comment_input_expression : R.drawable.team_input_keyboard_icon);

                    // Activity.RESULT_OK means the input page asked to send, so the restored
                    // text is posted at once.
                    if (resultCode == Activity.RESULT_OK) {
                        requestSendCommentApi();
                    }
                }
            }
        }
    }

    @Override
    public FragmentTeamCommentBinding inflateViewWithViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentTeamCommentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showCommentListView(List<CommentBean> list) {
        // The empty view is set before the new data, so an empty or null list shows the prompt
        // text in place of rows.
        hideDialog();
        setEmptyView();
        mTeamCommentAdapter.setNewData(list);
    }

    /**
     * 设置空视图
     */
    private void setEmptyView() {
        // Callbacks can arrive after the fragment has left its activity; the empty view needs a
        // live activity as its context.
        if (isAdded() && isNotActivityNull()) {
            mTeamCommentAdapter.setEmptyView(new EmptyView(getActivity())
                    .showSubmitLayout(false)
                    .showEmptyImage(false)
                    .setDescTextSize(14)
                    .setDesc("快来发表你的评论吧～"));
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        hideDialog();
        setEmptyView();
    }

    @Override
    public void onSendCommentResult(boolean isSuccess) {
        // On success the input is cleared and the list is fetched again, so the new comment shows
        // up.
        if (isSuccess) {
            ToastUtil.showSuccess("评论成功");
            // Tells the screens of this leisurely video that its comment count went up by one.
            CommentNumberEvent commentNumberEvent = new CommentNumberEvent();
            commentNumberEvent.isAdd = true;
            commentNumberEvent.isLeisurelyVideo = true;
            commentNumberEvent.videoId = videoId;
            EventBusUtils.getIntance().eventSendMsg(commentNumberEvent);

            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(View.GONE);
            mCommonCommentLayoutBinding.edtCommentInput.setText(null);
            requestCommentList(false);
        } else {
            ToastUtil.showError("评论失败");
        }
    }


    @Override
    public void onSendLikeResult(boolean isSuccess) {
        // Only failure needs work here: the rows are redrawn and a toast is shown.
        if (!isSuccess) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("点赞失败");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The closing event is sent before super.onDismiss runs.
        EventBusUtils.getIntance().eventSendMsg(new CommentDialogEvent(false, getTag()));
        super.onDismiss(dialog);
    }

    @Override
    public void onRemoveLikeResult(boolean isSuccess) {
        // As with likes, only failure is handled: the rows are redrawn and a toast is shown.
        if (!isSuccess) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("取消失败");
        }
    }
}
