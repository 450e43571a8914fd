// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written for this project from its callers; not the library's code.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * Video player view playing through android.media.MediaPlayer on a TextureView.
 * <p>
 * A subclass supplies its layout through getLayoutId(); the player looks up these view ids in it
 * by name, each optional: surface_container (where the video is drawn), start, thumb, layout_top,
 * layout_bottom, loading, bottom_progressbar, lock_screen, title, back, fullscreen, progress
 * (SeekBar), current and total (time texts). Subclasses restyle the states by overriding the
 * changeUiTo* methods, hideAllWidget and updateStartImage.
 * <p>
 * startWindowFullscreen puts a second player of the same class (built with its (Context, Boolean)
 * constructor) over the activity's content and hands it the running MediaPlayer;
 * GSYVideoManager.backFromWindowFull hands it back.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int DISMISS_CONTROL_TIME = 2500;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected int mRotate;
    protected float mSeekRatio = 1;
    protected String mUrl;
    protected String mTitle;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ImageView mFullscreenButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mLockScreen;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYStateUiListener mGsyStateUiListener;

    private TextureView mTextureView;
    private Surface mSurface;
    /**
     * Each player view owns its MediaPlayer here, and startWindowFullscreen hands the same object
     * over to the copy. In the library, the media player lives in the shared GSYVideoManager,
     * which uses IJK by default, and the views only supply a surface.
     */
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mControlsHidden;
    /**
     * On a small player: its full-screen copy while one shows. On a full-screen player: the small
     * player it came from.
     */
    private StandardGSYVideoPlayer mFullPlayer;
    private StandardGSYVideoPlayer mSmallPlayer;
    private boolean mSetWindowFullscreen;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                postDelayed(this, 500);
            }
        }
    };

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mControlsHidden = true;
                hideAllWidget();
            } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                mControlsHidden = true;
                changeUiToPlayingBufferingClear();
            }
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout inflated into the player; 0 for none.
     */
    public int getLayoutId() {
        // This returns 0, so a StandardGSYVideoPlayer used without a subclass shows only the
        // video, with no controls. The library's class instead returns its own standard layout,
        // which has a start button, a seek bar, a title and the other views.
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = find("start", View.class);
        mTextureViewContainer = find("surface_container", ViewGroup.class);
        mThumbImageViewLayout = find("thumb", ViewGroup.class);
        mTopContainer = find("layout_top", ViewGroup.class);
        mBottomContainer = find("layout_bottom", ViewGroup.class);
        mLoadingProgressBar = find("loading", View.class);
        mBottomProgressBar = find("bottom_progressbar", ProgressBar.class);
        mLockScreen = find("lock_screen", ImageView.class);
        mTitleTextView = find("title", TextView.class);
        mBackButton = find("back", ImageView.class);
        mFullscreenButton = find("fullscreen", ImageView.class);
        mProgressBar = find("progress", SeekBar.class);
        mCurrentTimeTextView = find("current", TextView.class);
        mTotalTimeTextView = find("total", TextView.class);

        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the video's aspect ratio inside the container.
        mTextureView = new TextureView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int videoWidth = mRotate == 90 || mRotate == 270 ? mVideoHeight : mVideoWidth;
                int videoHeight = mRotate == 90 || mRotate == 270 ? mVideoWidth : mVideoHeight;
                if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                    if ((long) width * videoHeight > (long) height * videoWidth) {
                        width = height * videoWidth / videoHeight;
                    } else {
                        height = width * videoHeight / videoWidth;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureViewContainer.setOnClickListener(v -> onClickBlankArea());
        // A long press on the video counts as one on the player.
        mTextureViewContainer.setOnLongClickListener(v -> performLongClick());
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    callback(c -> c.onClickStartThumb(mUrl, mTitle, this));
                    clickStartIcon();
                } else {
                    onClickBlankArea();
                }
            });
        }
        if (mBackButton != null && mIfCurrentIsFullscreen) {
            mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    removeCallbacks(mDismissControlTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    callback(c -> {
                        if (mIfCurrentIsFullscreen) {
                            c.onClickSeekbarFullscreen(mUrl, mTitle, StandardGSYVideoPlayer.this);
                        } else {
                            c.onClickSeekbar(mUrl, mTitle, StandardGSYVideoPlayer.this);
                        }
                    });
                    seekTo(getDuration() * seekBar.getProgress() / Math.max(1, seekBar.getMax()));
                    startDismissControlTimer();
                }
            });
        }
        changeUiToNormal();
    }

    private <V extends View> V find(String idName, Class<V> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    private interface CallbackCall {
        void call(VideoAllCallBack callBack);
    }

    private void callback(CallbackCall call) {
        if (mVideoAllCallBack != null) {
            call.call(mVideoAllCallBack);
        }
    }

    // ---------------------------------------------------------------- setup

    /**
     * Sets the video to play next; a video already loaded is released. cacheWithPlay has no effect
     * (nothing is cached).
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releasePlayer();
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGsyStateUiListener = listener;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /**
     * This is only stored, because this player handles no swipe gestures. In the library, this
     * flag turns on brightness, volume and seek swipes on the small player.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /**
     * This is kept only so callers can read it back. The library scales drag-to-seek distance by
     * this ratio, and this player has no drag seek.
     */
    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public float getSeekRatio() {
        return mSeekRatio;
    }

    public TextView getTitleTextView() {
        if (mTitleTextView == null) {
            // No title in the layout: a detached view, so callers can still style it.
            mTitleTextView = new TextView(getContext());
        }
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        if (mBackButton == null) {
            mBackButton = new ImageView(getContext());
        }
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(getContext());
        }
        return mFullscreenButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    // ---------------------------------------------------------------- playback

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        getGSYVideoManager().setCurrentPlayer(mSmallPlayer != null ? mSmallPlayer : this);
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        attachPlayer(player);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        callback(c -> c.onStartPrepared(mUrl, mTitle, this));
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl));
            player.setLooping(mLooping);
            player.prepareAsync();
        } catch (Exception e) {
            onPlayError();
        }
    }

    private void attachPlayer(MediaPlayer player) {
        mMediaPlayer = player;
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                return;
            }
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            callback(c -> c.onPrepared(mUrl, mTitle, this));
        });
        player.setOnCompletionListener(mp -> {
            if (!mLooping) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                callback(c -> c.onAutoComplete(mUrl, mTitle, this));
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayError();
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            onVideoSizeChanged();
        });
    }

    private void onPlayError() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        callback(c -> c.onPlayError(mUrl, mTitle, this));
    }

    private void releasePlayer() {
        removeCallbacks(mProgressTask);
        if (mFullPlayer != null) {
            mFullPlayer.releasePlayer();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Playback starts at once on any network here. The library can first ask the user before
        // playing over mobile data.
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
                callback(c -> c.onClickStartIcon(mUrl, mTitle, this));
                startPlayLogic();
                break;
            case CURRENT_STATE_ERROR:
                callback(c -> c.onClickStartError(mUrl, mTitle, this));
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                callback(c -> {
                    if (mIfCurrentIsFullscreen) {
                        c.onClickStopFullscreen(mUrl, mTitle, this);
                    } else {
                        c.onClickStop(mUrl, mTitle, this);
                    }
                });
                break;
            case CURRENT_STATE_PAUSE:
                callback(c -> {
                    if (mIfCurrentIsFullscreen) {
                        c.onClickResumeFullscreen(mUrl, mTitle, this);
                    } else {
                        c.onClickResume(mUrl, mTitle, this);
                    }
                });
                onVideoResume();
                break;
            default:
                break;
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE || mMediaPlayer == null) {
            return;
        }
        if (mPrepared) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            // Still preparing: the prepared listener starts it.
            setStateAndUi(CURRENT_STATE_PREPAREING);
        }
    }

    public void release() {
        releasePlayer();
        getGSYVideoManager().clearCurrentPlayer(this);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null && mPrepared && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getCurrentVideoWidth() {
        return mVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return mVideoHeight;
    }

    public boolean isVerticalVideo() {
        int width = mRotate == 90 || mRotate == 270 ? mVideoHeight : mVideoWidth;
        int height = mRotate == 90 || mRotate == 270 ? mVideoWidth : mVideoHeight;
        return width > 0 && height > width;
    }

    public void onVideoSizeChanged() {
        mTextureView.requestLayout();
    }

    private void updateProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(duration));
        }
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---------------------------------------------------------------- surface

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // ---------------------------------------------------------------- full screen

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * The player the user sees: the full-screen copy while it shows, else this one.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen || mFullPlayer != null) {
            return getCurrentPlayer();
        }
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return null;
        }
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mSetWindowFullscreen = true;
        }
        // Only the framework action bar is hidden here, so an AppCompat support action bar stays
        // visible. clearFullscreenLayout never shows any action bar again. The library hides the
        // support action bar and restores it when leaving full screen.
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        if (full.mTitleTextView != null) {
            full.mTitleTextView.setText(mTitle);
        }
        full.mLooping = mLooping;
        full.mSeekRatio = mSeekRatio;
        full.mNeedLockFull = mNeedLockFull;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mGsyStateUiListener = mGsyStateUiListener;
        full.mSmallPlayer = this;
        mFullPlayer = full;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handOver(this, full);
        callback(c -> c.onEnterFullscreen(mUrl, mTitle, full));
        return full;
    }

    /**
     * Leaves full screen, from either the small or the full-screen player; false when not in it.
     */
    public boolean clearFullscreenLayout() {
        if (mSmallPlayer != null) {
            return mSmallPlayer.clearFullscreenLayout();
        }
        StandardGSYVideoPlayer full = mFullPlayer;
        if (full == null) {
            return false;
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null && mSetWindowFullscreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mSetWindowFullscreen = false;
        }
        mFullPlayer = null;
        full.mSmallPlayer = null;
        handOver(full, this);
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        callback(c -> c.onQuitFullscreen(mUrl, mTitle, this));
        return true;
    }

    private static void handOver(StandardGSYVideoPlayer from, StandardGSYVideoPlayer to) {
        from.removeCallbacks(from.mProgressTask);
        from.removeCallbacks(from.mDismissControlTask);
        to.mVideoWidth = from.mVideoWidth;
        to.mVideoHeight = from.mVideoHeight;
        to.mPrepared = from.mPrepared;
        MediaPlayer player = from.mMediaPlayer;
        from.mMediaPlayer = null;
        if (player != null) {
            to.attachPlayer(player);
        }
        to.setStateAndUi(from.mCurrentState);
    }

    /**
     * orientationUtils is ignored here, while the library re-enables it when returning to
     * portrait.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land && !mIfCurrentIsFullscreen && mFullPlayer == null) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (!land && (mIfCurrentIsFullscreen || mFullPlayer != null)) {
            clearFullscreenLayout();
        }
    }

    // ---------------------------------------------------------------- UI states

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mControlsHidden = false;
        removeCallbacks(mDismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlTimer();
                removeCallbacks(mProgressTask);
                post(mProgressTask);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                updateProgress();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        if (mGsyStateUiListener != null) {
            mGsyStateUiListener.onStateChanged(state);
        }
    }

    private void startDismissControlTimer() {
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, DISMISS_CONTROL_TIME);
    }

    /**
     * A tap on the video: the callback hears of it, and hidden controls come back.
     */
    private void onClickBlankArea() {
        callback(c -> {
            if (mIfCurrentIsFullscreen) {
                c.onClickBlankFullscreen(mUrl, mTitle, this);
            } else {
                c.onClickBlank(mUrl, mTitle, this);
            }
        });
        if (mControlsHidden && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mControlsHidden = false;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                changeUiToPlayingShow();
            } else {
                changeUiToPlayingBufferingShow();
            }
            startDismissControlTimer();
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * This is empty here, so the start button keeps one image in every state. The library's class
     * swaps between its play, pause and error images.
     */
    protected void updateStartImage() {
    }

    private void showViews(int top, int bottom, int start, int loading, int thumb, int bottomProgress, int lock) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        setViewShowState(mLockScreen, lock);
    }

    /**
     * Here the lock button can only be shown; no click listener is set, so tapping it locks
     * nothing. In the library, tapping it locks the controls and blocks other taps until unlocked.
     */
    private int lockState() {
        return mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE;
    }

    protected void changeUiToNormal() {
        showViews(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, GONE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        showViews(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToPlayingShow() {
        showViews(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockState());
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        showViews(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockState());
        updateStartImage();
    }

    protected void changeUiToPlayingBufferingShow() {
        showViews(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToPlayingBufferingClear() {
        showViews(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, GONE);
        updateStartImage();
    }

    protected void changeUiToCompleteShow() {
        showViews(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, GONE);
        updateStartImage();
    }

    protected void changeUiToError() {
        showViews(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, GONE);
        updateStartImage();
    }

    /**
     * Hides the controls while a video plays on.
     */
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    // Touch gestures (brightness, volume, seek) are not handled here, so no gesture dialogs show.
    protected void dismissBrightnessDialog() {
    }

    protected void dismissProgressDialog() {
    }

    protected void dismissVolumeDialog() {
    }
}
