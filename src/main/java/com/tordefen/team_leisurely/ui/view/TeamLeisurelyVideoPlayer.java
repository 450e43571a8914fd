/*
 * A video player view for the leisure feed that extends TeamSimpleVideoPlayer and has two forms,
 * chosen by mIfCurrentIsFullscreen: a vertical layout and a landscape full-screen layout.
 * getLayoutId picks the layout, and init binds the matching set of child views and click handlers,
 * so the vertical fields stay null in full-screen instances and the full-screen fields stay null
 * in vertical ones. The overridden changeUiTo methods decide which controls, thumbnail and loading
 * animation show in each playback state, and updateStartImage picks the start icon.
 * setLeisurelyVideoBean stores the item, and setUIData renders its counts, avatar and group text.
 * Like taps change that same bean in place and redraw through setUIData.
 */
package com.tordefen.team_leisurely.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.ExpandTextView;
import com.almevan.team_common.widget.videoplayer.TeamSimpleVideoPlayer;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;

import moe.codeest.enviews.ENDownloadView;

/**
 * 休闲模块视频播放器
 */
public class TeamLeisurelyVideoPlayer extends TeamSimpleVideoPlayer {
    /**
     * Views bound only by initVerticalUI; they remain null when the player is in full screen.
     */
    private ImageView mVerticalIvGroupAdd, mVerticalIvGift;
    private TextView mVerticalTvLike, mVerticalTvComment, mVerticalTvMore;
    private RoundedImageView mVerticalIvGroupAvatar;
    private TextView mVerticalTvGroupName;
    private ExpandTextView mVerticalTvGroupInfo;
    private TextView mVerticalTvGroupInfoExpandBtn;
    private View mVerticalClGroupArea;
    private View mVerticalVideoMaskTop, mVerticalVideoMaskBottom;
    private View mVerticalClGroupRightArea;
    private View mVerticalLlGroupBottomArea;
    /**
     * Views bound only by initFullScreenUI; they remain null in a vertical player.
     */
    private TextView mFullTvLike, mFullTvComment, mFullTvGift;
    private RoundedImageView mFullIvGroupAvatar;
    private TextView mFullTvGroupName;
    private TextView mFullTvGroupNo;
    private View mFullClGroupArea;
    private ImageView mFullIvMore;
    /**
     * Receives taps from the vertical layout; every call site checks it for null, so it may be
     * left unset.
     */
    private OnVideoChildWidgetClickListener mOnVideoChildWidgetClickListener;
    /**
     * Receives taps from the full-screen layout, with the same null check at each call site.
     */
    private OnFullScreenVideoChildWidgetClickListener mOnFullScreenVideoChildWidgetClickListener;
    /**
     * The item shown by this player, read by setUIData and changed in place by like taps; it must
     * be set before any like or group-area tap, because the like handlers read it without a null
     * check.
     */
    private LeisurelyListItemBean mLeisurelyVideoBean;
    /**
     * Start button of the landscape layout; updateStartImage uses it instead of mStartButton when
     * in full screen.
     */
    private View mTeamStartButton;

    public TeamLeisurelyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TeamLeisurelyVideoPlayer(Context context) {
        super(context);
    }

    public TeamLeisurelyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only initFullScreenUI assigns this view, so it returns null for a vertical player.
     */
    public TextView getFullTvComment() {
        return mFullTvComment;
    }

    /**
     * 准备
     */
    @Override
    protected void changeUiToPreparingShow() {
        // When the file is cached, the loading animation below is skipped; here the value is only
        // logged and tested.
        boolean isCache = getGSYVideoManager().isCacheFile();
        LogUtil.d("cacheFile===" + isCache);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        // start is called only when the loading view is an ENDownloadView whose getCurrentState()
        // returns 0; for any other state the view is left as it is.
        if (!isCache && mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
        if (getCurrentPositionWhenPlaying() == 0) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        // Buffering with the controls hidden: only the bottom progress bar stays visible, and the
        // start icon is refreshed at the end so it matches mCurrentState.
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        // Same cache and state-0 rule as in changeUiToPreparingShow.
        if (!getGSYVideoManager().isCacheFile()) {
            if (mLoadingProgressBar instanceof ENDownloadView) {
                if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                    ((ENDownloadView) mLoadingProgressBar).start();
                }
            }
        }
        updateStartImage();
    }

    /**
     * 代理视频开始点击
     */
    public void clickStartProxy() {
        // Public entry to the parent's protected clickStartIcon; the landscape start button's
        // click handler calls it.
        clickStartIcon();
    }

    @Override
    protected void updateStartImage() {
        // The check passes when either button is an ImageView; the branch then casts
        // mTeamStartButton in full screen and mStartButton otherwise, and null-checks the result
        // before setting an image.
        if (mStartButton instanceof ImageView || mTeamStartButton instanceof ImageView) {
            if (mIfCurrentIsFullscreen) {
                ImageView imageView = (ImageView) mTeamStartButton;
                if (imageView != null) {
                    // Full screen: playing, error and all unlisted states show the play_land
                    // drawable; only pause shows pause_land.
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        imageView.setImageResource(R.drawable.team_leisurely_video_play_land);
                    } else if (mCurrentState == CURRENT_STATE_ERROR) {
                        imageView.setImageResource(R.drawable.team_leisurely_video_play_land);
                    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                        imageView.setImageResource(R.drawable.team_leisurely_video_pause_land);
                    } else {
                        imageView.setImageResource(R.drawable.team_leisurely_video_play_land);
                    }
                }
            } else {
                ImageView imageView = (ImageView) mStartButton;
                if (imageView != null) {
                    // Vertical: resource 0 clears the image, so the button shows nothing while
                    // playing or in unlisted states. Error shows the error selector, and pause
                    // shows the play icon.
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        imageView.setImageResource(0);
                    } else if (mCurrentState == CURRENT_STATE_ERROR) {
                        imageView.setImageResource(R.drawable.video_click_error_selector);
                    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                        imageView.setImageResource(R.drawable.team_leisurely_video_play);
                    } else {
                        imageView.setImageResource(0);
                    }
                }
            }
        }
    }

    /**
     * 播放暂停的布局
     */
    @Override
    protected void changeUiToPauseShow() {
        // The parent lays out the pause state first. This override then shows the thumbnail at
        // position 0 in vertical mode and always makes the start button visible.
        super.changeUiToPauseShow();
        if (!mIfCurrentIsFullscreen) {
            if (getCurrentPlayer().getCurrentPositionWhenPlaying() == 0) {
                setViewShowState(mThumbImageViewLayout, VISIBLE);
            }
        }
        setViewShowState(mStartButton, VISIBLE);
    }

    /**
     * 隐藏视频播放控件
     */
    @Override
    protected void hideAllWidget() {
        // Does not call super: only the two containers are hidden, and the bottom progress bar is
        // shown so progress stays visible while the controls are hidden.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /**
     * 播放正常的播放UI布局
     */
    @Override
    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock button shows only in full screen, and only when mNeedLockFull is set.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        // At position 0 the thumbnail is shown, and a task posted for 200 ms later hides it again,
        // so it stays on screen only briefly as playback starts.
        if (getCurrentPositionWhenPlaying() == 0) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewShowState(mThumbImageViewLayout, INVISIBLE);
                }
            }, 200);
        }
        updateStartImage();
    }

    @Override
    protected void init(Context context) {
        // super.init runs first, so the lookups below run after the parent's setup. init and
        // getLayoutId branch on the same flag, so the ids looked up here match the layout that was
        // chosen.
        super.init(context);
        if (mIfCurrentIsFullscreen) {
            initFullScreenUI();
        } else {
            initVerticalUI();
        }
        dismissBrightnessDialog();// 关闭亮度弹窗
        dismissProgressDialog();// 关闭播放进度条
        dismissVolumeDialog();// 关闭音量弹窗
    }

    /**
     * Binds the vertical layout's views and sends each tap to mOnVideoChildWidgetClickListener;
     * like taps also update the bean through refreshPraiseState.
     */
    private void initVerticalUI() {
        mVerticalIvGroupAdd = findViewById(R.id.iv_group_add);
        mVerticalTvLike = findViewById(R.id.tv_leisurely_like);
        mVerticalTvComment = findViewById(R.id.tv_leisurely_comment);
        mVerticalIvGift = findViewById(R.id.iv_leisurely_gift);
        mVerticalTvMore = findViewById(R.id.tv_leisurely_more);
        mVerticalIvGroupAvatar = findViewById(R.id.iv_leisurely_group_avatar);
        mVerticalTvGroupName = findViewById(R.id.tv_video_group_name);
        mVerticalTvGroupInfo = findViewById(R.id.tv_video_group_info);
        mVerticalTvGroupInfoExpandBtn = findViewById(R.id.tv_video_group_info_expand);
        mVerticalClGroupArea = findViewById(R.id.cl_leisurely_group_area);
        mVerticalVideoMaskTop = findViewById(R.id.iv_leisurely_video_group_mask_top);
        mVerticalVideoMaskBottom = findViewById(R.id.iv_leisurely_video_group_mask_bottom);
        mVerticalClGroupRightArea = findViewById(R.id.cl_leisurely_group_right_area);
        mVerticalLlGroupBottomArea = findViewById(R.id.ll_leisurely_video_group_bottom_area);

        mVerticalTvLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a like request is marked as loading, the tap returns at once, so repeated
                // taps send no second request. The flag is set to true here, and further taps
                // return early until it is set back to false on the bean.
                if (mLeisurelyVideoBean.isRequestPraiseLoading()) {
                    return;
                }
                mLeisurelyVideoBean.setRequestPraiseLoading(true);
                if (mOnVideoChildWidgetClickListener != null) {
                    // The listener gets the liked state from before the toggle, and
                    // refreshPraiseState then flips it locally. For example, a bean not liked with
                    // 10 likes sends false, then shows 11 and liked.
                    mOnVideoChildWidgetClickListener.onClickLike(mLeisurelyVideoBean.isLeisurelyVideoLiked());
                }
                refreshPraiseState();
            }
        });

        mVerticalTvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnVideoChildWidgetClickListener != null) {
                    mOnVideoChildWidgetClickListener.onClickComment();
                }
            }
        });
        mVerticalIvGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnVideoChildWidgetClickListener != null) {
                    mOnVideoChildWidgetClickListener.onClickGift();
                }
            }
        });
        mVerticalTvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnVideoChildWidgetClickListener != null) {
                    mOnVideoChildWidgetClickListener.onClickMore();
                }
            }
        });
        mVerticalClGroupArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnVideoChildWidgetClickListener != null) {
                    // Passes the bean held at tap time, so the receiver gets the item this player
                    // is currently showing.
                    mOnVideoChildWidgetClickListener.onClickGroupArea(mLeisurelyVideoBean);
                }
            }
        });
        // 初始化ExpandTextView
        mVerticalTvGroupInfo.setOpenSuffix("");
        // The separate expand TextView serves as the expand control. Its click is forwarded as
        // onGroupInfoExpandClick, while onCloseClick does nothing here.
        mVerticalTvGroupInfo.setCustomExpandView(mVerticalTvGroupInfoExpandBtn);
        mVerticalTvGroupInfo.setOnExpandClickListener(new ExpandTextView.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                if (mOnVideoChildWidgetClickListener != null) {
                    mOnVideoChildWidgetClickListener.onGroupInfoExpandClick();
                }
            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    /**
     * Flips the like state on the bean, moves the count by one in the matching direction, then
     * redraws. For example, liked with 5 likes becomes isLike 0 with 4 likes.
     */
    private void refreshPraiseState() {
        if (!mLeisurelyVideoBean.isLeisurelyVideoLiked()) {
            mLeisurelyVideoBean.setPraiseAmount(mLeisurelyVideoBean.getPraiseAmount() + 1);
            mLeisurelyVideoBean.setIsLike(1);
        } else {
            mLeisurelyVideoBean.setPraiseAmount(mLeisurelyVideoBean.getPraiseAmount() - 1);
            mLeisurelyVideoBean.setIsLike(0);
        }
        // setUIData redraws whichever layout this instance uses, so the new count and icon appear
        // right away.
        setUIData();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Buffering with the controls shown. The loading view is visible only when the file is not
        // cached, and its animation starts under the same state-0 rule as in
        // changeUiToPreparingShow.
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, getGSYVideoManager().isCacheFile() ? INVISIBLE : VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (!getGSYVideoManager().isCacheFile()) {
            if (mLoadingProgressBar instanceof ENDownloadView) {
                if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                    ((ENDownloadView) mLoadingProgressBar).start();
                }
            }
        }
    }

    /**
     * Binds the landscape views and wires the same actions as the vertical layout, but to
     * mOnFullScreenVideoChildWidgetClickListener and with no group-info expand.
     */
    private void initFullScreenUI() {
        mTeamStartButton = findViewById(R.id.team_video_land_start);
        mFullTvLike = findViewById(R.id.tv_leisurely_like_land);
        mFullTvComment = findViewById(R.id.tv_leisurely_comment_land);
        mFullTvGift = findViewById(R.id.tv_leisurely_gift_land);
        mFullIvMore = findViewById(R.id.iv_leisurely_more_land);
        mFullIvGroupAvatar = findViewById(R.id.iv_leisurely_group_avatar_land);
        mFullTvGroupName = findViewById(R.id.tv_leisurely_group_name_video_land);
        mFullTvGroupNo = findViewById(R.id.tv_leisurely_group_no_video_land);
        mFullClGroupArea = findViewById(R.id.cl_leisurely_group_area_land);

        mTeamStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through clickStartProxy, so the landscape start button acts like the
                // parent's start icon.
                clickStartProxy();
            }
        });

        mFullTvLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same loading guard and local like toggle as the vertical like button; the
                // listener again receives the state from before the toggle.
                if (mLeisurelyVideoBean.isRequestPraiseLoading()) {
                    return;
                }
                mLeisurelyVideoBean.setRequestPraiseLoading(true);
                if (mOnFullScreenVideoChildWidgetClickListener != null) {
                    mOnFullScreenVideoChildWidgetClickListener.onClickLike(mLeisurelyVideoBean.isLeisurelyVideoLiked());
                }
                refreshPraiseState();
            }
        });
        mFullTvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFullScreenVideoChildWidgetClickListener != null) {
                    mOnFullScreenVideoChildWidgetClickListener.onClickComment();
                }
            }
        });
        mFullTvGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFullScreenVideoChildWidgetClickListener != null) {
                    mOnFullScreenVideoChildWidgetClickListener.onClickGift();
                }
            }
        });
        mFullIvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFullScreenVideoChildWidgetClickListener != null) {
                    mOnFullScreenVideoChildWidgetClickListener.onClickMore();
                }
            }
        });
        mFullClGroupArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFullScreenVideoChildWidgetClickListener != null) {
                    mOnFullScreenVideoChildWidgetClickListener.onClickGroupArea(mLeisurelyVideoBean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout is chosen from the same flag that init reads, so the ids bound there exist in
        // the inflated layout.
        return mIfCurrentIsFullscreen ? R.layout.widget_team_leisurely_video_layout_land : R.layout.widget_team_leisurely_video_layout;
    }

    public void setOnVideoChildWidgetClickListener(OnVideoChildWidgetClickListener
                                                           onVideoChildWidgetClickListener) {
        mOnVideoChildWidgetClickListener = onVideoChildWidgetClickListener;
    }

    public void setOnFullScreenVideoChildWidgetClickListener(OnFullScreenVideoChildWidgetClickListener
                                                                     fullScreenVideoChildWidgetClickListener) {
        mOnFullScreenVideoChildWidgetClickListener = fullScreenVideoChildWidgetClickListener;
    }

    public void setLeisurelyVideoBean(LeisurelyListItemBean leisurelyVideoBean) {
        // A null bean is stored but nothing is redrawn, because setUIData assumes a non-null bean.
        mLeisurelyVideoBean = leisurelyVideoBean;
        if (mLeisurelyVideoBean != null) {
            setUIData();
        }
    }

    private void setUIData() {
        boolean isLiked = mLeisurelyVideoBean.isLeisurelyVideoLiked();
        if (mIfCurrentIsFullscreen) {
            // Stops before touching any view when the landscape views have not been bound.
            if (mFullTvLike == null) {
                return;
            }
            // In landscape the like icon sits to the left of the count; in the vertical branch it
            // sits above. All counts are formatted through number2String.
            Drawable likeDrawable = getResources().getDrawable(isLiked ? R.drawable.team_comm_like : R.drawable.team_comm_nolike);
            mFullTvLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
            mFullTvLike.setText(TeamCommonUtil.number2String(mLeisurelyVideoBean.getPraiseAmount()));
            mFullTvComment.setText(TeamCommonUtil.number2String(mLeisurelyVideoBean.getCommentAmount()));
            GrideUtils.getInstance().loadImageAvatarGroup(
                    TeamCommonUtil.getFullImageUrl(
                            mLeisurelyVideoBean.getGroupAvatar()
                    ), mFullIvGroupAvatar);
            mFullTvGroupName.setText(mLeisurelyVideoBean.getGroupName());
            String groupNo = "";
            // The group number uses the pretty account and falls back to the group id when the
            // account is null or empty. For example, an empty pretty account with group id 1234
            // shows 团号：1234.
            if (!TextUtils.isEmpty(mLeisurelyVideoBean.getPrettyAccount())) {
                groupNo = mLeisurelyVideoBean.getPrettyAccount();
            } else {
                groupNo = mLeisurelyVideoBean.getGroupId();
            }
            mFullTvGroupNo.setText(String.format("团号：%s", groupNo));
        } else {

            // The add-group icon is hidden when getIsJoin() returns 1 and shown for any other
            // value.
            mVerticalIvGroupAdd.setVisibility(mLeisurelyVideoBean.getIsJoin() == 1 ? GONE : VISIBLE);
            Drawable likeDrawable = getResources().getDrawable(isLiked ? R.drawable.ic_leisurely_vertical_liked : R.drawable.ic_leisurely_vertical_no_like);
            mVerticalTvLike.setCompoundDrawablesWithIntrinsicBounds(null, likeDrawable, null, null);
            mVerticalTvLike.setText(TeamCommonUtil.number2String(mLeisurelyVideoBean.getPraiseAmount()));
            mVerticalTvComment.setText(TeamCommonUtil.number2String(mLeisurelyVideoBean.getCommentAmount()));
            GrideUtils.getInstance().loadImageAvatarGroup(
                    TeamCommonUtil.getFullImageUrl(
                            mLeisurelyVideoBean.getGroupAvatar()
                    ), mVerticalIvGroupAvatar);
            mVerticalTvGroupName.setText(mLeisurelyVideoBean.getGroupName());
            if (getContext() != null) {
                // The expandable text is measured against the screen width minus the bottom area's
                // horizontal padding. For example, a 1080 px screen with 32 px padding on each
                // side gives 1016 px. The width is set on every call, before the text.
                mVerticalTvGroupInfo.initWidth(DensityUtils.getScreenWidth(getContext())
                        - mVerticalLlGroupBottomArea.getPaddingLeft()
                        - mVerticalLlGroupBottomArea.getPaddingRight());
                mVerticalTvGroupInfo.setOpenSuffixColor(getResources().getColor(R.color.color_comm_white));
                // A null or empty intro hides the view. Otherwise the text is set after the width,
                // so it is laid out against that width.
                if (!TextUtils.isEmpty(mLeisurelyVideoBean.getGroupIntro())) {
                    mVerticalTvGroupInfo.setOriginalText(mLeisurelyVideoBean.getGroupIntro());
                    mVerticalTvGroupInfo.setVisibility(VISIBLE);
                } else {
                    mVerticalTvGroupInfo.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Callbacks for the vertical layout; only this interface has onGroupInfoExpandClick, which the
     * expand button triggers.
     */
    public interface OnVideoChildWidgetClickListener {
        void onClickLike(boolean liked);

        void onClickComment();

        void onClickGift();

        void onClickMore();

        void onClickGroupArea(LeisurelyListItemBean leisurelyVideoBean);

        void onGroupInfoExpandClick();
    }

    /**
     * Callbacks for the full-screen layout; like taps pass the liked state from before the local
     * toggle, as in the vertical interface.
     */
    public interface OnFullScreenVideoChildWidgetClickListener {
        void onClickLike(boolean liked);

        void onClickComment();

        void onClickGift();

        void onClickMore();

        void onClickGroupArea(LeisurelyListItemBean leisurelyVideoBean);
    }


    /**
     * 群信息展开时隐藏右侧区域、底部区域和遮罩
     */
    public void hideSomeViewWhenGroupInfoExpand() {
        // Acts only in vertical mode, so calling it from full screen does nothing. Each view is
        // null-checked before it is hidden.
        if (!mIfCurrentIsFullscreen) {
            if (mVerticalClGroupRightArea != null) {
                mVerticalClGroupRightArea.setVisibility(GONE);
            }
            if (mVerticalLlGroupBottomArea != null) {
                mVerticalLlGroupBottomArea.setVisibility(GONE);
            }
            //顶部遮罩
            if (mVerticalVideoMaskTop != null) {
                mVerticalVideoMaskTop.setVisibility(GONE);
            }
            //底部遮罩
            if (mVerticalVideoMaskBottom != null) {
                mVerticalVideoMaskBottom.setVisibility(GONE);
            }
        }
    }

    /**
     * Reverses hideSomeViewWhenGroupInfoExpand: the same four views become visible again, in
     * vertical mode only and each after a null check.
     */
    public void showSomeViewWhenGroupInfoClose() {
        if (!mIfCurrentIsFullscreen) {
            if (mVerticalClGroupRightArea != null) {
                mVerticalClGroupRightArea.setVisibility(VISIBLE);
            }
            if (mVerticalLlGroupBottomArea != null) {
                mVerticalLlGroupBottomArea.setVisibility(VISIBLE);
            }
            //顶部遮罩
            if (mVerticalVideoMaskTop != null) {
                mVerticalVideoMaskTop.setVisibility(VISIBLE);
            }
            //底部遮罩
            if (mVerticalVideoMaskBottom != null) {
                mVerticalVideoMaskBottom.setVisibility(VISIBLE);
            }
        }
    }
}
