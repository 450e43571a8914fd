/*
 * Shows a bottom-sheet list of a group's comments and lets the user like or unlike them and post
 * new ones. init injects groupId and mCommentType and binds the adapter, and loadData asks the
 * presenter for the list, which answers through showCommentListView or showErrorMsg. Typing
 * happens in a separate input activity started for result. Its text is copied back into the inline
 * field with expression spans, and an OK result posts it at once. Likes change the item before the
 * request is sent; a failed like or unlike only redraws the list and shows an error.
 */
package com.tordefen.team_leisurely.ui.ui;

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
import com.almevan.team_common.base.BaseViewBindingBottomSheetFragment;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;
import com.almevan.team_common.databinding.FragmentTeamCommentBinding;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.adapter.TeamCommentAdapter;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.contract.TeamCommentContract;
import com.tordefen.team_leisurely.ui.presenter.TeamCommentPresenter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class TeamCommentFragment extends
        BaseViewBindingBottomSheetFragment<TeamCommentPresenter, FragmentTeamCommentBinding>
        implements TeamCommentContract.View {

    public String groupId;
    public int mCommentType;
    private static final String TAG = TeamCommentFragment.class.getName();
    /**
     * Decides whether the expression icon or the keyboard icon sits beside the input. The value is
     * passed to the input activity as showEmoji and is set to the opposite of the showEmoji value
     * that activity returns.
     */
    private boolean mCurrentEmojiPlaceShouldShowEmojiIcon = true;

    //佳评如潮评论列表适配器
    private TeamCommentAdapter mTeamCommentAdapter;
    private CommonCommentLayoutBinding mCommonCommentLayoutBinding;

    /**
     * Attaches an empty arguments bundle so that the ARouter injection, which reads the arguments
     * without a null check, can run. groupId and mCommentType keep their defaults unless entries
     * are added to the bundle.
     */
    public static TeamCommentFragment newInstance() {
        Bundle args = new Bundle();
        TeamCommentFragment fragment = new TeamCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamCommentPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        //请求评论列表数据
        requestCommentList(true);
    }

    /**
     * Sends groupId and the cached user id to the presenter. The loading dialog appears only on
     * the first load, since the reload after posting passes false; showCommentListView or
     * showErrorMsg hide it.
     */
    private void requestCommentList(boolean showLoadingDialog) {
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        params.put("userId", CacheUtil.getInstance().getUserId());
        mPresenter.requestCommentListApi(params);
        if (showLoadingDialog) {
            showDialog("正在加载");
        }
    }

    @Override
    public void init() {
        // Kept in a field because initData, initListener and the result handling all reach the
        // shared input views through it. The adapter callback marks an item as liked exactly when
        // it has a non-null praise object.
        mCommonCommentLayoutBinding = mViewBinding.commonCommentView.mCommonCommentLayoutBinding;
        //注入 ARouter 参数
        ARouter.getInstance().inject(this);
        //状态栏背景
        setStatusWithNavBg(false, true);
        //评论列表适配器
        mTeamCommentAdapter = new TeamCommentAdapter(false);
        //设置列表适配器是否展示点赞状态
        mTeamCommentAdapter.setOnCommentAdapterConvertCallback(item -> item != null && item.getCommentPraiseVo() != null);
        //给评论列表绑定
        mViewBinding.rvTeamComment.setAdapter(mTeamCommentAdapter);
    }

    @Override
    public void initData() {
        //设置用户头像
        GrideUtils.getInstance().loadImageAvatar(CacheUtil.getInstance().getUserAvatar(), mCommonCommentLayoutBinding.ivUserAvatar);
    }

    @Override
    public void initListener() {
        //点击关闭
        mViewBinding.ivTeamCommentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击发送
        mCommonCommentLayoutBinding.tvCommentInputSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSendCommentApi();
            }
        });
        //点击输入评论框/表情图标
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommentInputActivity(false);
            }
        };
        // The input field always opens the input activity without the expression panel. The
        // expression icon passes its current state, so the panel opens when the icon is showing
        // expressions.
        View.OnClickListener emojiListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommentInputActivity(mCurrentEmojiPlaceShouldShowEmojiIcon);
            }
        };
        mCommonCommentLayoutBinding.edtCommentInput.setOnClickListener(listener);
        mCommonCommentLayoutBinding.ivTeamCommentExpression.setOnClickListener(emojiListener);
        mTeamCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the like count toggle a like; position indexes the adapter's
                // current data list.
                if (view.getId() == R.id.tv_item_comment_praise_num) {
                    CommentBean bean = mTeamCommentAdapter.getData().get(position);
                    requestCommentPraiseApi(bean);
                }
            }
        });
    }

    @Override
    protected void refreshData() {

    }

    private void goCommentInputActivity(boolean shouldShowEmojiIcon) {
        // LogisticsCenter.completion resolves the route's destination class so the fragment can
        // start it itself with startActivityForResult and request code 1, which onActivityResult
        // checks. A null input text is sent as an empty string, and overridePendingTransition(0,
        // 0) removes the switch animation.
        Postcard postcard = ARouter.getInstance().build("/teamleisurely/ui/CommentInputActivity")
                .withCharSequence("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText() == null ? "" : mCommonCommentLayoutBinding.edtCommentInput.getText())
                .withBoolean("showEmoji", shouldShowEmojiIcon);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * 点赞/取消点赞
     */
    private void requestCommentPraiseApi(CommentBean item) {
        // The per-item loading flag is set before any change, so repeated taps are ignored while a
        // request is pending.
        if (item.isRequestLoading()) {
            return;
        }
        item.setRequestLoading(true);
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("commentId", item.getId());
        params.put("groupId", groupId);
        params.put("userId", CacheUtil.getInstance().getUserId());
        params.put("commentBean", item);
        // A null praise object means the comment is not yet liked. Liking sets a new object and
        // adds 1, so a count of 4 becomes 5; unliking clears it and subtracts 1. The whole item
        // also travels in params as commentBean.
        if (item.getCommentPraiseVo() == null) {
            //没有点赞 点赞
            item.setCommentPraiseVo(new CommentBean.CommentPraiseBean());
            item.setPraiseAmount(item.getPraiseAmount() + 1);
            mPresenter.sendCommentLikeApi(params);
        } else {
            //已点赞 取消
            item.setCommentPraiseVo(null);
            item.setPraiseAmount(item.getPraiseAmount() - 1);
            mPresenter.removeCommentLikeApi(params);
        }
        // The new count and like state show right away, before the server answers.
        mTeamCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 发送评论
     */
    private void requestSendCommentApi() {
        // Reads the inline field, both when the send button is tapped and after an OK result from
        // the input activity has just copied its text there.
        Map<String, Object> params = RequestBodyGenerate.getMap();
        params.put("groupId", groupId);
        params.put("type", mCommentType);
        params.put("message", mCommonCommentLayoutBinding.edtCommentInput.getText().toString());
        params.put("userId", CacheUtil.getInstance().getUserId());
        mPresenter.sendCommentApi(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches goCommentInputActivity; a null data Intent leaves the field and
        // the icon unchanged.
        if (requestCode == 1 && data != null) {
            // A missing commentContent extra becomes an empty string, which then hides the send
            // button.
            String commentContent = data.hasExtra("commentContent") ? data.getCharSequenceExtra("commentContent").toString() : "";
            if (data.hasExtra("showEmoji")) {
                // Stores the opposite of what the input activity reports: a returned showEmoji of
                // true turns this flag false, so the keyboard icon is shown.
                mCurrentEmojiPlaceShouldShowEmojiIcon = !data.getBooleanExtra("showEmoji", false);
            }
            SpannableString spannableString = null;
            try {
                // If conversion throws, the returned text is kept as plain text.
                spannableString = SpanUtils.getExpressionSpan(getContext(), commentContent);
            } catch (IOException e) {
                e.printStackTrace();
                spannableString = new SpannableString(commentContent);
            }
            // The send button shows only when the converted text is non-empty.
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(spannableString) ? View.GONE : View.VISIBLE);
            LogUtil.d(TAG, "评论内容:" + spannableString);
            mCommonCommentLayoutBinding.edtCommentInput.setText(spannableString);
            mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(mCurrentEmojiPlaceShouldShowEmojiIcon ? R.drawable.team_comment_input_expression : R.drawable.team_input_keyboard_icon);

            // RESULT_OK posts at once, and the text sent is the one just set in the field above.
            if (resultCode == Activity.RESULT_OK) {
                // 点击了发送按钮
                requestSendCommentApi();
            }
        }
    }

    @Override
    public FragmentTeamCommentBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentTeamCommentBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void showCommentListView(List<CommentBean> data) {
        hideDialog();

        setEmptyView();

        mTeamCommentAdapter.setNewData(data);
    }

    /**
     * 设置空数据提示视图
     */
    private void setEmptyView() {
        // Building the empty view needs the activity, so this step is skipped when the fragment is
        // detached; the adapter shows the view only when the list is empty.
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
        setEmptyView();
        hideDialog();
        ToastUtil.showError(msg);
    }

    @Override
    public void onSendCommentResult(boolean success) {
        if (success) {
            // A successful post sends a CommentNumberEvent marked as an addition from this screen,
            // clears the field, hides send and reloads the list without the loading dialog.
            CommentNumberEvent event = new CommentNumberEvent();
            event.isAdd = true;
            event.isLeisurelyLook = true;
            EventBusUtils.getIntance().eventSendMsg(event);
            ToastUtil.showSuccess("评论成功");
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(View.GONE);
            mCommonCommentLayoutBinding.edtCommentInput.setText(null);
            //重新请求一次评论列表
            requestCommentList(false);
        } else {
            ToastUtil.showError("评论失败");
        }
    }

    @Override
    public void onSendLikeResult(boolean success) {
        // The item was already changed before the request, so a failure just redraws the list from
        // its current data and shows an error.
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
        // Same handling as a failed like: the list is redrawn from the item's current state and an
        // error is shown.
        if (!success) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("取消失败");
        }
    }
}
