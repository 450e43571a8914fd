/*
 * Shows one post passed in the launching intent's extras, loads its comments through the
 * presenter, and lets the user praise, comment, share, report, delete or shield it. The presenter
 * answers through the IView callbacks below. These change the cached item or the pending comment
 * in place, redraw the counters or the adapter row, and post bus events so other screens can
 * refresh. Comment text is typed in a separate input screen started for result with request code
 * 1. Its result fills the inline field and may send the comment at once. Most actions read the
 * item field, which initData sets only when the extras hold it.
 */
package com.tordefen.team_dynamic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.dynamic.DynamicCommentBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.bean.dynamic.UserVo;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.databinding.CommonCommentLayoutBinding;
import com.almevan.team_common.eventbus.DynamicDetailsRemoveEvent;
import com.almevan.team_common.eventbus.DynamicShieldEvent;
import com.almevan.team_common.http.body.CommentBody;
import com.almevan.team_common.http.body.DetailsCommentBody;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.almevan.team_common.widget.ShareDialog;
import com.almevan.team_common.widget.popoup.CommonListPop;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.adapter.DynamicCommentAdapter;
import com.tordefen.team_dynamic.contract.DynamicDetailsContract;
import com.tordefen.team_dynamic.databinding.ActivityDynamicDetailsBinding;
import com.tordefen.team_dynamic.presenter.DynamicDetailsPresenter;
import com.tordefen.team_dynamic.widget.ReportPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 描述:  动态-详情
 */
public class DynamicDetailsActivity extends BaseViewBindingActivity<DynamicDetailsPresenter, ActivityDynamicDetailsBinding> implements DynamicDetailsContract.IView {
    private static final String TAG = DynamicDetailsActivity.class.getName();

    /**
     * Both values are sent by requestComment and neither is changed in this class. So only the
     * first page of 20 is ever asked for, which matches load-more being turned off in init.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The post being shown. It stays null when the extras lack it; then nothing is drawn and no
     * comments are requested.
     */
    private DynamicHotBean item;
    /**
     * dynamicUserId is set when the toolbar's right button is tapped. groupId comes from the
     * extras and is added to refresh events only when non-empty.
     */
    private String dynamicUserId, groupId;
    /**
     * adapterPosition and comment together mark the one comment whose praise request is pending.
     * The praise success and error callbacks update that row.
     */
    private int adapterPosition;
    private DynamicCommentAdapter commentAdapter;
    private DynamicCommentBean comment;
    private CommonCommentLayoutBinding mCommonCommentLayoutBinding;
    /**
     * True while the expression icon shows the emoji drawable. It is passed to the input screen as
     * showEmoji and set from the result to the opposite of the returned showEmoji.
     */
    private boolean mCurrentEmojiPlaceShouldShowEmojiIcon = true;
    /**
     * Taken from the "DETAILS_FROM" extra. Only the value 2 changes the picture layout type in
     * setDetails; any other value uses type 1.
     */
    public int details_type = 1;


    @Override
    public ActivityDynamicDetailsBinding getViewBinding() {
        return ActivityDynamicDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Stores the extras in the inherited bundle field, which initData reads.
        bundle = this.getIntent().getExtras();
        mPresenter = new DynamicDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    protected boolean useDefaultInitStatus() {
        return false;
    }

    @Override
    public void destroy() {
        // AudioPlayer is a shared instance, so a voice clip started here would keep playing after
        // this screen closes unless it is stopped.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
    }

    @Override
    public void init() {
        setStatusWithChangeBackground(true, false);
        mCommonCommentLayoutBinding = mViewBinding.dynamicCommonCommentView.mCommonCommentLayoutBinding;
        // The per-item settings icon is hidden. On this screen the report/delete menu opens from
        // the toolbar's right button instead.
        mViewBinding.includeDetalis.ivItemDynamicSetting.setVisibility(View.GONE);
        // Refresh and load-more are both off, so the comment list is filled by a single request.
        mViewBinding.srlDetails.setEnableLoadMore(false);
        mViewBinding.srlDetails.setEnableRefresh(false);
        mViewBinding.includeDetalis.tvItemDynamicContent.setMaxLines(Integer.MAX_VALUE);//去掉最大行数
        commentAdapter = new DynamicCommentAdapter();
        mViewBinding.rvDetailsComment.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvDetailsComment.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            // When the extra is absent, the current value 1 is kept as the default.
            details_type = bundle.getInt("DETAILS_FROM", details_type);
            if (bundle.containsKey(DynamicHotBean.class.getName())) {
                item = (DynamicHotBean) bundle.getSerializable(DynamicHotBean.class.getName());
                if (item != null) {
                    // setDetails and requestComment both read item, so they run only when it was
                    // deserialized as non-null.
                    setDetails();
                    requestComment();
                }
            }
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
        }
        // The comment bar shows the current user's cached avatar, or the default drawable when
        // that value is empty.
        if (!TextUtils.isEmpty(CacheUtil.getInstance().getUserAvatar())) {
            GrideUtils.getInstance().loadImageAvatar(CacheUtil.getInstance().getUserAvatar(), mCommonCommentLayoutBinding.ivUserAvatar);
        } else {//默认头像
            GrideUtils.getInstance().loadImageAvatar(R.drawable.avatar_default, mCommonCommentLayoutBinding.ivUserAvatar);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbDynamicDetails.setBackListener(v -> DynamicDetailsActivity.this.finish());
        mViewBinding.ctbDynamicDetails.setRightOnClickListener(v -> {
            if (item != null && item.getUserVo() != null) {
                dynamicUserId = item.getUserVo().getId();
                showPopReport();
            }
        });
        mViewBinding.includeDetalis.divDynamic.setListener((view, i, o) -> {
            // The listener hands over the action index as an Object. 1 toggles the post praise, 2
            // opens comment input and 3 opens sharing; other values do nothing.
            int index = (int) o;
            switch (index) {
                case 1:
                    TalkPraiseVo body = talkBody();
                    body.setTalkId(item.getId());
                    // The praise count and icon change only in the presenter's success callbacks,
                    // not here.
                    if (item.isPraise()) {
                        mPresenter.requestDynamicPraiseRemove(body);
                    } else {
                        mPresenter.requestDynamicPraiseAdd(body);
                    }
                    break;
                case 2:
                    goCommentInputActivity(false);
                    break;
                case 3:
                    showShareDialog();

                    break;
            }
        });
        mViewBinding.includeDetalis.fplItemDynamic.setCallback((view, previewPaths, previewPosition) -> {
            Bundle bd = new Bundle();
            bd.putInt("previewPosition", previewPosition);
            // The cast needs the view to pass an ArrayList. Any other List type would throw
            // ClassCastException.
            bd.putStringArrayList("previewPaths", (ArrayList<String>) previewPaths);
            // notSelf is true unless the author id equals the cached user id. The long id is turned
            // into a string for the comparison.
            bd.putBoolean("notSelf", item.getUserVo() == null || !item.getUserVo().getId().equals(String.valueOf(userId())));
            bd.putInt("reportType", item.getDynamicType());
            IntentUtils.getIntance().intent(DynamicDetailsActivity.this, PreviewPictureActivity.class, bd);
        });
        //打开评论输入页
        mCommonCommentLayoutBinding.edtCommentInput.setOnClickListener(view -> goCommentInputActivity(false));
        //打开评论输入页，按当前状态显示表情
        mCommonCommentLayoutBinding.ivTeamCommentExpression.setOnClickListener(view -> goCommentInputActivity(mCurrentEmojiPlaceShouldShowEmojiIcon));
        //评论头像点击与评论点赞
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the comment with a pending praise request and its position are kept. The praise
            // success and error callbacks update that row.
            DynamicCommentBean tapped = commentAdapter.getItem(position);
            TalkPraiseVo body;
            // A tap on the avatar opens that commenter's profile by route. A comment with no user
            // data shows a toast saying the account is closed.
            if (view.getId() == R.id.iv_comment_user_header) {//评论者头像点击

                if (tapped.getUserVo() != null) {
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity").withString("KEY_FRIEND_ID", tapped.getUserVo().getId()).navigation();
                } else {
                    ToastUtil.showShort("该用户已注销");
                }
            } else if (view.getId() == R.id.iv_comment_praise) {

                // Taps on any comment are ignored while the last tapped one still waits for a
                // reply. This keeps comment and adapterPosition on the row the callback will
                // update. For example, if row 3 is pending, a tap on row 5 does nothing.
                if (comment != null && comment.isRequestPraiseLoading()) return;
                adapterPosition = position;
                comment = tapped;
                body = talkBody();
                body.setCommentId(comment.getId());
                if (comment.isRequestPraiseLoading()) return;
                // This flag is cleared again in onCommentPraiseAddSuccess,
                // onCommentPraiseRemoveSuccess and onCommentPraiseError.
                comment.setRequestPraiseLoading(true);
                if (comment.isPraise()) {
                    mPresenter.requestCommentPraiseRemove(body);
                } else {
                    mPresenter.requestCommentPraiseAdd(body);
                }
            }
        });
        // 发送评论
        mCommonCommentLayoutBinding.tvCommentInputSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the inline field holds at that moment.
                requestAddComment();
            }
        });
    }


    //分享
    private void showShareDialog() {

        // The share dialog gets type 1 and the post id, or an empty id when no post is loaded.
        new ShareDialog(DynamicDetailsActivity.this, 1, item != null ? item.getId() : "").show();

    }

    /**
     * * 更多弹框显示
     **/
    private void showPopReport() {
        String name;
        boolean isReport;
        // The author id is compared to the cached user id as a string; for example, a cached 42
        // becomes "42". Your own post gets a delete entry; other posts get a report entry.
        if (item.getUserVo().getId().equals(String.valueOf(userId()))) {
            name = getResources().getString(R.string.pop_dynamic_delete);
            isReport = false;
        } else {
            name = getResources().getString(R.string.pop_dynamic_report);
            isReport = true;
        }
        ReportPop reportPop = new ReportPop(DynamicDetailsActivity.this, name, isReport);
        new XPopup.Builder(DynamicDetailsActivity.this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .asCustom(reportPop)
                .show();
        // The callback is attached after show(). It still works because its methods run only on
        // later user taps.
        reportPop.setCallBack(new ReportPop.PopCallBack() {
            @Override
            public void onReport() {//举报
                if (item != null) {
                    TalkPraiseVo reportBody = talkBody();
                    reportBody.setTalkId(item.getId());
                    mPresenter.requestReport(reportBody);
                }
            }

            @Override
            public void onDelete() {//删除
                if (item != null) {
                    TalkPraiseVo reportBody = talkBody();
                    reportBody.setTalkId(item.getId());
                    mPresenter.requestDelete(reportBody);
                }
            }

            @Override
            public void onShieldClick() {//屏蔽
                super.onShieldClick();
                // Position 0 shields the author by sending friendUserId. Position 1 shields only
                // this post by sending talkId. Both fill a fresh map from
                // RequestBodyGenerate.getMap.
                new CommonListPop.Builder(DynamicDetailsActivity.this)
                        .list(Arrays.asList("屏蔽此人", "屏蔽此条动态"))
                        .listener((adapter, view, position) -> {
                            if (item != null && item.getUserVo() != null) {
                                String userId = item.getUserVo().getId();
                                Map<String, Object> map = RequestBodyGenerate.getMap();
                                switch (position) {
                                    case 0:
                                        map.put("friendUserId", userId);
                                        mPresenter.requestShieldFriendDynamic(map);
                                        break;
                                    case 1:
                                        map.put("talkId", item.getId());
                                        mPresenter.requestShieldItemDynamic(map);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).build().show();
            }
        });
    }

    /**
     * 设置详情
     */
    private void setDetails() {
        if (item.getUserVo() != null) {
            UserVo userVo = item.getUserVo();
            // An avatar containing "http" is used as is. Otherwise it is put after the endpoint
            // taken from the "app.ossEndpoint" system property or its built-in default; for
            // example, "a/b.png" becomes that endpoint plus "a/b.png".
            GrideUtils.getInstance().loadCircleImage(this, userVo.getAvatar() != null && userVo.getAvatar().contains("http") ? userVo.getAvatar() : System.getProperty("app.ossEndpoint", "https://oss.cdn.example/") + userVo.getAvatar(), mViewBinding.includeDetalis.ivItemDynamicUserHeader);
            //发布人头像点击跳转
            mViewBinding.includeDetalis.ivItemDynamicUserHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity").withString("KEY_FRIEND_ID", userVo.getId()).navigation();
                }
            });
            if (!TextUtils.isEmpty(userVo.getNickname())) {
                mViewBinding.includeDetalis.tvItemDynamicUserName.setText(userVo.getNickname());
            }
        }
        // The group label is shown only when the post has group info with a non-empty name; in
        // every other case it is hidden.
        if (item.getGroupInfo() != null) {
            if (!TextUtils.isEmpty(item.getGroupInfo().getGroupName())) {
                mViewBinding.includeDetalis.tvItemDynamicGroup.setText(item.getGroupInfo().getGroupName());
                mViewBinding.includeDetalis.tvItemDynamicGroup.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.includeDetalis.tvItemDynamicGroup.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.includeDetalis.tvItemDynamicGroup.setVisibility(View.GONE);
        }
        // An empty create time leaves the layout's own text in place.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            mViewBinding.includeDetalis.tvItemDynamicDate.setText(item.getCreateTime());
        }
        if (!TextUtils.isEmpty(item.getMessage())) {
            mViewBinding.includeDetalis.tvItemDynamicContent.setText(item.getMessage());
            mViewBinding.includeDetalis.tvItemDynamicContent.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.includeDetalis.tvItemDynamicContent.setVisibility(View.GONE);
        }
        setPraise();
        setComments();
        // A count of 0 or less shows the placeholder label instead of a number. setPraise and
        // setComments follow the same rule.
        int shareCnt = item.getShareAmount();
        mViewBinding.includeDetalis.divDynamic.setShares(shareCnt > 0 ? String.valueOf(shareCnt) : "分享");
        if (item.getMediumVos() != null && item.getMediumVos().size() > 0) {
            String soundUrl = null;
            ArrayList<String> imgUrls = new ArrayList<>();
            int soundTime = 0;
            // Type 1 media are gathered as image URLs. For type 3, each match overwrites soundUrl
            // and soundTime, so the last voice entry wins. Type 2 and unknown types are skipped.
            for (DynamicHotBean.MediumVo mediumVo : item.getMediumVos()) {
                if (mediumVo.getType() == 1) {//图片
                    imgUrls.add(mediumVo.getUrl().contains("http") ? mediumVo.getUrl() : System.getProperty("app.ossEndpoint", "https://oss.cdn.example/") + mediumVo.getUrl());
                } else if (mediumVo.getType() == 2) {

                } else if (mediumVo.getType() == 3) {//语音
                    soundUrl = mediumVo.getUrl().contains("http") ? mediumVo.getUrl() : System.getProperty("app.ossEndpoint", "https://oss.cdn.example/") + mediumVo.getUrl();
                    soundTime = mediumVo.getDuration();
                }
            }

            if (imgUrls.size() > 0) {
                if (details_type == 2) {
                    mViewBinding.includeDetalis.fplItemDynamic.setType(details_type);
                } else {
                    mViewBinding.includeDetalis.fplItemDynamic.setType(1);
                }
                // The post() call waits until layout is done, so getWidth returns the measured
                // width rather than 0. Only then are the pictures laid out.
                mViewBinding.includeDetalis.fplItemDynamic.post(() -> {
                    int width = mViewBinding.includeDetalis.fplItemDynamic.getWidth();
                    mViewBinding.includeDetalis.fplItemDynamic.setLayoutWidth(width);
                    mViewBinding.includeDetalis.fplItemDynamic.setData(imgUrls, false);
                    mViewBinding.includeDetalis.fplItemDynamic.setVisibility(View.VISIBLE);
                });
            } else {
                mViewBinding.includeDetalis.fplItemDynamic.setVisibility(View.GONE);
            }
            //语音
            if (!TextUtils.isEmpty(soundUrl)) {
                // The duration is shown as its plain number converted to text.
                mViewBinding.includeDetalis.dvvDynamic.setDuration(String.valueOf(soundTime));
                mViewBinding.includeDetalis.dvvDynamic.showCloseView(false);
                mViewBinding.includeDetalis.dvvDynamic.setVisibility(View.VISIBLE);
                String finalSoundUrl = soundUrl;
                mViewBinding.includeDetalis.dvvDynamic.setOnClickListener(v -> {
                    // A tap while something plays stops it and shows the idle state. Otherwise any
                    // other clip on the shared player is stopped first, the view shows playing,
                    // and playback starts. A true value from the callback sets the view back to
                    // idle.
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stopPlay();
                        mViewBinding.includeDetalis.dvvDynamic.setPlayer(false);
                    } else {
                        AudioPlayer.getInstance().stopPlay();
                        mViewBinding.includeDetalis.dvvDynamic.setPlayer(true);
                        AudioPlayer.getInstance().startPlay(finalSoundUrl, b -> {
                            LogUtil.d(TAG, "voice startPlay success " + String.valueOf(b));
                            if (b) {
                                mViewBinding.includeDetalis.dvvDynamic.setPlayer(false);
                            }
                        });
                    }
                });
            } else {
                mViewBinding.includeDetalis.dvvDynamic.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.includeDetalis.dvvDynamic.setVisibility(View.GONE);
            mViewBinding.includeDetalis.fplItemDynamic.setVisibility(View.GONE);
        }
    }

    /**
     * The current user id from the cache as a long. Every caller here turns it into a string.
     */
    private long userId() {
        return CacheUtil.getInstance().getUserId();
    }

    /**
     * A fresh body that holds only the current user id. Callers add the talk or comment id. The
     * comment praise callback also stores it as the comment's praise record.
     */
    private TalkPraiseVo talkBody() {
        TalkPraiseVo body = new TalkPraiseVo();
        body.setUserId(String.valueOf(userId()));
        return body;
    }

    private void setPraise() {
        mViewBinding.includeDetalis.divDynamic.setCollectionsOn(item.isPraise());
        int cnt = item.getPraiseAmount();
        mViewBinding.includeDetalis.divDynamic.setCollections(cnt > 0 ? String.valueOf(cnt) : "点赞");
    }

    private void setComments() {
        int cnt = item.getCommentAmount();
        mViewBinding.includeDetalis.divDynamic.setComments(cnt > 0 ? String.valueOf(cnt) : "评论");
    }

    /**
     * Asks for one page of comments for this post and user. onQueryCommentSuccess replaces the
     * adapter data with the result.
     */
    private void requestComment() {
        DetailsCommentBody body = new DetailsCommentBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        body.setTalkId(item.getId());
        body.setUserId(String.valueOf(userId()));
        mPresenter.requestQueryComment(body);
    }

    private void requestAddComment() {
        // The send button is hidden and the icon reset before the request. The text stays in the
        // field so onAddCommentSuccess can copy it.
        mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(View.GONE);
        mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(R.drawable.ic_chat_expression_icon);
        CommentBody body = new CommentBody();
        body.setMessage(inputString());
        body.setReplyUserId(String.valueOf(userId()));
        body.setTalkId(item.getId());
        // The post must have user data here, because the author id is sent as talkUserId.
        body.setTalkUserId(item.getUserVo().getId());
        mPresenter.requestAddComment(body);
    }

    /**
     * 获取文本输入框文字内容
     */
    private String inputString() {
        return mCommonCommentLayoutBinding.edtCommentInput.getText().toString();
    }

    @Override
    public void onDetailsSuccess(Object data) {

    }

    @Override
    public void onQueryCommentSuccess(List<DynamicCommentBean> list) {
        // The list replaces all rows. The empty view with its prompt shows when the list is empty.
        commentAdapter.setNewData(list);
        commentAdapter.setEmptyView(EmptyView.defWithNoSubmit(this, "快来发表你的评论吧~").showEmptyImage(false).setDescTextSize(14));
    }

    @Override
    public void onAddCommentSuccess(String id) {
        ToastUtil.showSuccess("评论成功");
        // The count is raised locally and no refetch is made. For example, 4 becomes 5 and the
        // label shows "5".
        item.setCommentAmount(item.getCommentAmount() + 1);
        setComments();
        // A local comment is built from the field text and the cached profile, then put at the top
        // of the list. The server id is added when it is returned.
        DynamicCommentBean commentBean = new DynamicCommentBean();
        commentBean.setMessage(inputString());
        UserVo userVo = new UserVo();
        userVo.setId(String.valueOf(userId()));
        userVo.setNickname(CacheUtil.getInstance().getUserName());
        userVo.setAvatar(CacheUtil.getInstance().getUserAvatar());
        commentBean.setUserVo(userVo);
        commentBean.setCreateTime(TimeUtils.getDateStr(new Date(), null));
        if (id != null) {
            commentBean.setId(id);
        }
        commentAdapter.addData(0, commentBean);
        LogUtil.d(TAG, "comment:" + commentBean.toString());
        // Other screens are told with praise type 19, together with this post's group, type and
        // author.
        sendEventToRefresh(19);
        // The field is cleared only after its text was copied into the new comment above.
        mCommonCommentLayoutBinding.edtCommentInput.setText("");
    }

    @Override
    public void onDynamicPraiseAddSuccess(Object data) {
        // The count goes up by one, and a praise record holding the current user is stored on the
        // post before the praise row is redrawn.
        item.setPraiseAmount(item.getPraiseAmount() + 1);
        TalkPraiseVo vo = new TalkPraiseVo();
        vo.setUserId(String.valueOf(userId()));
        item.setTalkPraiseVo(vo);
        setPraise();
        sendEventToRefresh(17);
    }

    @Override
    public void onDynamicPraiseRemoveSuccess(Object data) {
        // The count goes down by one and the praise record is cleared, then the praise row is
        // redrawn and praise type 18 is sent.
        item.setPraiseAmount(item.getPraiseAmount() - 1);
        item.setTalkPraiseVo(null);
        setPraise();
        sendEventToRefresh(18);
    }

    @Override
    public void onCommentPraiseAddSuccess(Object data) {
        // The row kept when the praise was tapped is updated: loading cleared, count plus one, a
        // praise record stored. It is redrawn with notifyItemChanged using the comment as the
        // payload.
        if (comment != null) {
            comment.setRequestPraiseLoading(false);
            comment.setPraiseAmount(comment.getPraiseAmount() + 1);
            comment.setCommentPraiseVo(talkBody());
            commentAdapter.notifyItemChanged(adapterPosition, comment);
        }
    }

    @Override
    public void onCommentPraiseRemoveSuccess(Object data) {
        // Reverses the add: loading cleared, count minus one, praise record removed, and the same
        // row redrawn.
        if (comment != null) {
            comment.setRequestPraiseLoading(false);
            comment.setPraiseAmount(comment.getPraiseAmount() - 1);
            comment.setCommentPraiseVo(null);
            commentAdapter.notifyItemChanged(adapterPosition, comment);
        }
    }

    @Override
    public void onReportSuccess(Object data) {
        ToastUtil.showSuccess("举报成功");
    }

    @Override
    public void onDeleteSuccess(Object data) {
        // Other screens get praise type 0 before this screen closes.
        sendEventToRefresh(0);
        finish();
    }

    @Override
    public void onQueryCommentError(BaseResponse baseResponse) {

    }

    @Override
    public void onCommentPraiseError() {
        // Only the loading flag is cleared, which allows new praise taps; the count and the icon
        // stay as they were.
        if (comment != null) {
            comment.setRequestPraiseLoading(false);
        }
    }


    /**
     * 屏蔽此条动态
     */
    @Override
    public void onShieldItemDynamicSuccess() {
        // The event flags are (true, false) and carry the talk id. The friend variant below uses
        // (false, true) with no id.
        DynamicShieldEvent event = new DynamicShieldEvent(true, false);
        event.setTalkId(item.getId());
        EventBusUtils.getIntance().eventSendMsg(event);
        finish();
    }

    /**
     * 屏蔽朋友动态
     */
    @Override
    public void onShieldFriendDynamicSuccess() {
        EventBusUtils.getIntance().eventSendMsg(new DynamicShieldEvent(false, true));
        finish();
    }


    /**
     * Builds the refresh event with the given praise type, the group id when non-empty, the post
     * type and the author id when present. It needs item to be non-null.
     */
    private void sendEventToRefresh(int praiseType) {
        DynamicDetailsRemoveEvent event = new DynamicDetailsRemoveEvent();
        event.setPraiseType(praiseType);
        if (!TextUtils.isEmpty(groupId)) {
            event.setGroupId(groupId);
        }
        event.setType(item.getDynamicType());
        if (item.getUserVo() != null) {
            event.setDynamicUserId(item.getUserVo().getId());
        }
        EventBusUtils.getIntance().eventSendMsg(event);
    }

    private void goCommentInputActivity(boolean showEmoji) {
        // The current field text, or "" when it is null, and the emoji flag are passed to the
        // input screen.
        Postcard postcard = ARouter.getInstance().build("/teamleisurely/ui/CommentInputActivity")
                .withCharSequence("commentContent", mCommonCommentLayoutBinding.edtCommentInput.getText() == null ? "" : mCommonCommentLayoutBinding.edtCommentInput.getText())
                .withBoolean("showEmoji", showEmoji);
        // completion() resolves the route, so getDestination() and getExtras() are filled. This is
        // needed because an explicit intent is started for result here instead of calling
        // navigation().
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Request code 1 is the one onActivityResult checks. The zero transition arguments that
        // follow turn off the open animation.
        startActivityForResult(intent, 1);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A null result leaves the field, icon and button as they were.
            if (data == null) {
                return;
            }
            // When data is present, the returned content is expected to be non-null.
            String commentContent = data.getCharSequenceExtra("commentContent").toString();
            // The icon flips on the returned showEmoji: true gives false here and shows the
            // keyboard drawable; false shows the emoji drawable.
            mCurrentEmojiPlaceShouldShowEmojiIcon = !data.getBooleanExtra("showEmoji", false);
            SpannableString spannableString = null;
            try {
                spannableString = SpanUtils.getExpressionSpan(this, commentContent);
            } catch (IOException e) {
                e.printStackTrace();
                // If building the span throws, the returned text is kept as plain text.
                spannableString = new SpannableString(commentContent);
            }
            // The send button is visible only when the returned text is non-empty.
            mCommonCommentLayoutBinding.tvCommentInputSend.setVisibility(TextUtils.isEmpty(spannableString) ? View.GONE : View.VISIBLE);
            mCommonCommentLayoutBinding.ivTeamCommentExpression.setImageResource(mCurrentEmojiPlaceShouldShowEmojiIcon ? R.drawable.ic_chat_expression_icon : R.drawable.team_input_keyboard_icon);
            mCommonCommentLayoutBinding.edtCommentInput.setText(spannableString);
            // RESULT_OK sends the comment at once, using the text just put in the field. Any other
            // result code only keeps it as a draft.
            if (resultCode == RESULT_OK) {
                requestAddComment();
            }
        }
    }
}
