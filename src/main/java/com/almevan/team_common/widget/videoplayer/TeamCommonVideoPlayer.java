/*
 * Customizes the GSYVideoPlayer standard player with separate portrait and landscape layouts, its
 * own start-button icons and its own visibility rules for the overlay views in each playback
 * state. The fullscreen flag picks the layout in getLayoutId and decides, in init, whether the
 * landscape start button is wired; that button forwards to clickStartIcon through clickStartProxy.
 * The changeUiTo overrides set the containers, loading indicator, thumbnail and lock button
 * directly, and hide the loading indicator when the manager reports a cached file. The playing and
 * buffering-clear states end with updateStartImage so the icon follows mCurrentState.
 */
package com.almevan.team_common.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.almevan.team_common.R;
import com.almevan.team_common.util.LogUtil;

import moe.codeest.enviews.ENDownloadView;

/**
 * @Description: 播放器支持使用
 */
public class TeamCommonVideoPlayer extends StandardGSYVideoPlayer {


    private static final String TAG = TeamCommonVideoPlayer.class.getName();
    /**
     * Assigned only when init runs for a fullscreen player; it stays null for the portrait player.
     */
    private View mTeamStartButton;

    private void refreshPraiseState() {
        setUIData();
    }

    private void setUIData() {
        if (!mIfCurrentIsFullscreen) {

        }
    }

    /**
     * Drawable id shown in portrait for the paused state and every state other than playing and
     * error; it is 0 until setVerticalPauseStateIcon is called.
     */
    private int mVerticalPauseStateIcon;

    public void setVerticalPauseStateIcon(int verticalPauseStateIcon) {
        mVerticalPauseStateIcon = verticalPauseStateIcon;
    }

    private void initVerticalUI() {

    }

    private void initFullScreenUI() {
        mTeamStartButton = findViewById(R.id.team_video_land_start);
        mTeamStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartProxy();
            }
        });
    }

    /**
     * Public entry that toggles playback the same way the landscape button does.
     */
    public void clickStartProxy() {
        clickStartIcon();
    }

    public TeamCommonVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TeamCommonVideoPlayer(Context context) {
        super(context);
    }

    public TeamCommonVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init runs first, before findViewById looks for the landscape button in the
        // inflated layout.
        super.init(context);
        if (mIfCurrentIsFullscreen) {
            initFullScreenUI();
        } else {
            initVerticalUI();
        }
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
    }

    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.widget_team_common_video_layout_land : R.layout.widget_team_common_video_layout;
    }

    @Override
    protected void updateStartImage() {
        LogUtil.d(TAG, "----------------updateStartImage");
        // The branch is entered when either button is an ImageView; which button is then updated
        // depends only on the fullscreen flag.
        if (mStartButton instanceof ImageView || mTeamStartButton instanceof ImageView) {
            if (mIfCurrentIsFullscreen) {
                ImageView imageView = (ImageView) mTeamStartButton;
                if (imageView != null) {
                    // In landscape only the paused state shows the pause drawable; playing, error
                    // and all other states show the play drawable.
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        imageView.setImageResource(R.drawable.team_common_video_play_land);
                    } else if (mCurrentState == CURRENT_STATE_ERROR) {
                        imageView.setImageResource(R.drawable.team_common_video_play_land);
                    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                        imageView.setImageResource(R.drawable.team_common_video_pause_land);
                    } else {
                        imageView.setImageResource(R.drawable.team_common_video_play_land);
                    }
                }

            } else {
                ImageView imageView = (ImageView) mStartButton;
                if (imageView != null) {
                    // In portrait, playing and error have fixed drawables, while paused and all
                    // remaining states use mVerticalPauseStateIcon.
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        imageView.setImageResource(R.drawable.video_play_state);//停止播放

                    } else if (mCurrentState == CURRENT_STATE_ERROR) {
                        imageView.setImageResource(R.drawable.video_click_error_selector);
                    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                        imageView.setImageResource(mVerticalPauseStateIcon);//开始播放
                    } else {
                        imageView.setImageResource(mVerticalPauseStateIcon);//开始播放
                    }
                }

            }

        }
    }


    @Override
    protected void changeUiToPreparingShow() {
        LogUtil.d(TAG, "----------------changeUiToPreparingShow");

        // This override does not call super, so each view state is set here; the loading indicator
        // stays hidden whenever isCacheFile() is true.
        boolean cacheFile = getGSYVideoManager().isCacheFile();
        LogUtil.d("cacheFile===" + cacheFile);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, cacheFile ? INVISIBLE : VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);

        // The ENDownloadView animation is started only for uncached files and only while
        // getCurrentState() returns 0.
        if (!cacheFile && mLoadingProgressBar instanceof ENDownloadView &&
                (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0)) {
            ((ENDownloadView) mLoadingProgressBar).start();
        }

        if (getCurrentPositionWhenPlaying() == 0) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        LogUtil.d(TAG, "----------------changeUiToPauseShow");
        // The position comes from getCurrentPlayer(), so the check uses whichever player is
        // current; the thumbnail is forced visible only in portrait at position 0.
        if (!mIfCurrentIsFullscreen && getCurrentPlayer().getCurrentPositionWhenPlaying() == 0) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
        // The start button is made visible after super, whatever the parent chose.
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        LogUtil.d(TAG, "----------------changeUiToPlayingShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        //显示锁屏
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        // When playback starts at position 0, the thumbnail is shown and then hidden 200 ms later
        // by a posted Runnable, so it briefly covers the surface.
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
    protected void changeUiToPlayingBufferingShow() {
        LogUtil.d(TAG, "----------------changeUiToPlayingBufferingShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // Same loading rule as preparing: hidden for cached files, visible otherwise.
        setViewShowState(mLoadingProgressBar, getGSYVideoManager().isCacheFile() ? INVISIBLE : VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);

        if (!getGSYVideoManager().isCacheFile() && mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        LogUtil.d(TAG, "----------------changeUiToPlayingBufferingClear");
        // Unlike the show variant, this one hides the top and bottom containers but keeps the
        // loading indicator and bottom progress bar, and it refreshes the start icon.
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, getGSYVideoManager().isCacheFile() ? INVISIBLE : VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);

        if (!getGSYVideoManager().isCacheFile() && mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }

        updateStartImage();
    }

    @Override
    protected void hideAllWidget() {
        // Replaces the parent's version without calling super: only the top container is hidden
        // and the bottom progress bar shown, and other views keep their state.
        LogUtil.d(TAG, "----------------hideAllWidget");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

}
