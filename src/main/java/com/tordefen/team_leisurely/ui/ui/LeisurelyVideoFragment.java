/*
 * Plays one looping video inside a page of a leisure feed and handles the like, comment, share,
 * report and group actions for that video, both on the inline player and on the full-screen player
 * copy. onViewCreatedInitSomething builds the video URL from mLeisurelyVideoBean and configures
 * the inline player, loadData starts playback, and the visibility callbacks pause or resume
 * playback. mIsFullScreen decides which player instance getTeamLeisurelyVideoPlayer returns, so
 * every UI refresh goes to the player that is on screen. Full-screen comments use a side dialog
 * and a second presenter. EventBus events keep the comment count and the join status in step, and
 * OrientationUtils must exist before onPrepared runs or it throws.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.eventbus.ApplyAddGroupEvent;
import com.almevan.team_common.eventbus.CommentDialogEvent;
import com.almevan.team_common.eventbus.CommentNumberEvent;
import com.almevan.team_common.eventbus.LeisurelyListPageSelectedEvent;
import com.almevan.team_common.eventbus.VideoPreloadStopEvent;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.EmptyView;
import com.almevan.team_common.widget.ShareDialog;
import com.almevan.team_common.widget.popoup.CommonShareAndReportPop;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.DialogTeamCommentFullScreenBinding;
import com.tordefen.team_leisurely.databinding.FragmentLeisurelyVideoBinding;
import com.tordefen.team_leisurely.ui.adapter.TeamCommentAdapter;
import com.tordefen.team_leisurely.ui.bean.CommentBean;
import com.tordefen.team_leisurely.ui.bean.LeisurelyListItemBean;
import com.tordefen.team_leisurely.ui.contract.LeisurelyPraiseContract;
import com.tordefen.team_leisurely.ui.contract.TeamCommentContract;
import com.tordefen.team_leisurely.ui.presenter.LeisurelyPraiseVideoPresenter;
import com.tordefen.team_leisurely.ui.presenter.TeamCommentVideoPresenter;
import com.tordefen.team_leisurely.ui.view.ShareLandDialog;
import com.tordefen.team_leisurely.ui.view.TeamLeisurelyVideoPlayer;
import com.tordefen.team_leisurely.ui.widget.VideoGroupInfoExpandDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * 休闲主页视频片段容器
 */
public class LeisurelyVideoFragment extends BaseViewBindingFragment<LeisurelyPraiseVideoPresenter, FragmentLeisurelyVideoBinding> implements VideoAllCallBack, LeisurelyPraiseContract.View, TeamCommentContract.View {
    /**
     * The video this page shows. It is dereferenced in onViewCreatedInitSomething without a null
     * check, so it must be set before the view is created. The praise, comment and join handlers
     * change its counts and flags and then push it back to the player.
     */
    public LeisurelyListItemBean mLeisurelyVideoBean;
    /**
     * Set by pauseVideo and by tap-to-pause. It keeps pauseVideo from running twice and, together
     * with mIsVideoPlay, decides whether configuration changes reach the player.
     */
    public boolean mIsVideoPause;
    /**
     * Becomes true in onPrepared and is flipped by handleClickPauseOrResume on every blank tap.
     */
    public boolean mIsVideoPlay;
    /**
     * Created in initVideo, bound to the inline player and nulled in onDestroy, so every use
     * outside the setup path checks it for null.
     */
    public OrientationUtils orientationUtils;
    /**
     * Chooses whether the emoji button opens the input screen with its emoji panel. It is
     * recomputed from each result in onActivityResult and reset to true while the landscape
     * comment dialog is dismissing.
     */
    private boolean mCurrentEmojiPlaceShouldShowEmojiIcon = true;
    private String mTitle = "";
    private String mVideoUrl = "";
    /**
     * True only when the user paused by tapping. refreshData and handleOnResume skip resuming
     * while it is set, and pauseVideo and the page-selected event clear it.
     */
    private boolean mIsClickToPause;
    /**
     * Holds the subscription of the latest thumbnail frame job. Each imageView() call overwrites
     * it, and onDestroyView disposes it if it is still running.
     */
    private Disposable mDisposable;
    private ShareLandDialog mLandShareDialog;
    /**
     * Portrait comment bottom sheet. While its dialog is showing, the fragment becoming invisible
     * does not pause the video.
     */
    private BottomSheetDialogFragment mTeamCommentFragment;
    private TeamCommentVideoPresenter mTeamCommentVideoPresenter;
    /**
     * True from onEnterFullscreen until onQuitFullscreen. It decides which player receives
     * refreshes and which comment UI is used.
     */
    private boolean mIsFullScreen;
    /**
     * Set when the apply-to-join screen is opened so that the invisibility it causes does not
     * pause playback. refreshData clears it when the page comes back.
     */
    private boolean mIsClickApplyAddGroupArea;
    private CommonShareAndReportPop mCommonShareAndReportPop;
    /**
     * Landscape comment list layer. onDismissed nulls it, so the next comment click builds a new
     * layer and fetches the list again.
     */
    private DialogLayer mCommentListDialog;
    private BasePopupView mVerticalShareDialog;
    /**
     * The full-screen player passed in as objects[1] of onEnterFullscreen. It is null outside full
     * screen.
     */
    private TeamLeisurelyVideoPlayer mFullScreenGsyBaseVideoPlayer;
    /**
     * Binding over the landscape dialog's content view. It is nulled on dismiss, so each user
     * checks it first.
     */
    private DialogTeamCommentFullScreenBinding mCommentFullScreenBinding;
    /**
     * Adapter of the landscape comment list. It is replaced each time the dialog is rebuilt.
     */
    TeamCommentAdapter mTeamCommentAdapter;
    // 添加返回监听器
    private OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            this.remove();
            if (mIsFullScreen) {
                TeamLeisurelyVideoPlayer player = getTeamLeisurelyVideoPlayer();
                if (player != null) {
                    // The player lookup only gates the call; the exit from window full screen
                    // itself works from the context.
                    GSYVideoManager.backFromWindowFull(getContext());
                }
            } else {
                getActivity().onBackPressed();
            }
        }
    };

    /**
     * Creates the page with the given bundle as its arguments.
     */
    public static LeisurelyVideoFragment newInstance(Bundle bundle) {
        LeisurelyVideoFragment fragment = new LeisurelyVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds orientation handling to the inline player but leaves sensor rotation off. Only
     * showFull's resolveByClick turns the screen.
     */
    private void initVideo() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(getActivity(), getGSYVideoPlayer(), getOrientationOption());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
    }

    /**
     * 视频生成器模式
     */
    public void initVideoBuilderMode() {
        // The inline player hides its own title and back button; the page draws its own overlay
        // through the bean.
        getGSYVideoPlayer().getTitleTextView().setVisibility(View.GONE);
        getGSYVideoPlayer().getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        initVideo();
        // A fresh builder is used each time; building it also starts the first-frame thumbnail job
        // in imageView(). This fragment receives every player callback, and the video loops
        // forever.
        getGSYVideoOptionBuilder()
                .setShrinkImageRes(0)
                .setVideoAllCallBack(this)
                .setLooping(true)
                .build(getGSYVideoPlayer());
    }

    /**
     * Rotates to landscape only when getIsLand is not already 1, then opens the window full-screen
     * player, which triggers onEnterFullscreen.
     */
    public void showFull() {
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        getGSYVideoPlayer().startWindowFullscreen(getContext(), hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    /**
     * Resumes the video when the page is refreshed, unless the user paused it by tapping. The
     * apply-to-join flag is cleared first so that a later invisibility pauses normally again.
     */
    @Override
    protected void refreshData() {
        mIsClickApplyAddGroupArea = false;
        if (!mIsClickToPause) {
            handleOnResume();
            if (orientationUtils != null) {
                orientationUtils.setIsPause(false);
            }
            mIsVideoPause = false;
        }
    }

    /**
     * Returns quietly before the view binding provides a player.
     */
    private void handleOnResume() {
        if (getGSYVideoPlayer() == null) {
            return;
        }
        TeamLeisurelyVideoPlayer videoPlayer = getTeamLeisurelyVideoPlayer();
        // 暂停状态(5)或播放中时恢复视频播放，否则重新播放
        if (videoPlayer.getCurrentState() == 5 || videoPlayer.isInPlayingState()) {
            if (!mIsClickToPause) {
                videoPlayer.onVideoResume();
            }
        } else {
            // Any other state, such as idle or error, starts playback again from the configured
            // URL.
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * The comment presenter gets this fragment as its view for the comment list callbacks. Only
     * the praise presenter becomes mPresenter and has init called.
     */
    @Override
    protected void initPresenter() {
        mTeamCommentVideoPresenter = new TeamCommentVideoPresenter(this);
        mPresenter = new LeisurelyPraiseVideoPresenter(this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    /**
     * Starts inline playback as soon as the base class loads the page; the attached state listener
     * does nothing.
     */
    @Override
    protected void loadData() {
        getGSYVideoPlayer().startPlayLogic();
        getGSYVideoPlayer().setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onViewCreatedInitSomething() {
        super.onViewCreatedInitSomething();
        // Runs before mLeisurelyVideoBean is read on the next line, so any routed values are in
        // place by then.
        ARouter.getInstance().inject(this);
        // The stored path is turned into a full URL. Both the player setup and the preload-stop
        // event use this value.
        mVideoUrl = TeamCommonUtil.getFullImageUrl(mLeisurelyVideoBean.getVideoUrl());
        initVideoBuilderMode();
        // Hands the bean to the inline player so that its overlay shows likes, comments and group
        // info.
        mViewBinding.gsyVideoPlayer.setLeisurelyVideoBean(mLeisurelyVideoBean);
    }

    @Override
    protected void onNotFirstVisibleToUser() {
        super.onNotFirstVisibleToUser();
    }

    /**
     * Pauses when the page leaves view, except in the cases checked by
     * needInterceptPauseVideoEventOnInvisibleToUser.
     */
    @Override
    protected void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (needInterceptPauseVideoEventOnInvisibleToUser()) return;
        pauseVideo();
    }

    /**
     * Returns true in three cases: the portrait comment sheet is showing, the landscape comment
     * layer is showing, or the apply-to-join screen was just opened. In each case the video keeps
     * playing underneath.
     */
    public boolean needInterceptPauseVideoEventOnInvisibleToUser() {
        //竖屏下展示评论弹窗时 不暂停视频播放
        if (!mIsFullScreen && mTeamCommentFragment != null && mTeamCommentFragment.getDialog() != null && mTeamCommentFragment.getDialog().isShowing()) {
            return true;
        }
        //横屏下展示评论列表弹窗时 不暂停视频播放
        if (mIsFullScreen && mCommentListDialog != null && mCommentListDialog.isShown()) {
            return true;
        }
        //申请加群操作时
        return mIsClickApplyAddGroupArea;
    }

    /**
     * Does nothing when the page is already paused. It clears the tap-pause flag so the next
     * refreshData resumes, pauses the current player only if it is playing, and records the pause.
     */
    private void pauseVideo() {
        if (mIsVideoPause) return;
        mIsClickToPause = false;
        if (getTeamLeisurelyVideoPlayer() != null && getTeamLeisurelyVideoPlayer().isInPlayingState()) {
            getTeamLeisurelyVideoPlayer().onVideoPause();
        }
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        mIsVideoPause = true;
    }

    /**
     * Stopping the host also pauses, with the same early return as any other pause.
     */
    @Override
    public void onStop() {
        super.onStop();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && getTeamLeisurelyVideoPlayer() == null) {

        }
    }

    /**
     * Releases whichever player is current; in full screen that is the full-screen copy. Then it
     * detaches the orientation listener and drops orientationUtils so later null checks skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("videoaaaaaaaaaaaaa-----onDestroy===" + this);
        getTeamLeisurelyVideoPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = null;
    }

    /**
     * 欢乐界面评论成功刷新评论数量事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(CommentNumberEvent event) {
        // Events for other videos, or events not flagged as leisurely video, are ignored.
        if (mLeisurelyVideoBean != null) {
            if (event != null && event.isLeisurelyVideo
                    && event.videoId == mLeisurelyVideoBean.getVideoId()) {
                // Adds or removes one comment from the count of this page's video only. For
                // example, 7 becomes 8 when isAdd is true. The event posted in onSendCommentResult
                // also arrives here.
                mLeisurelyVideoBean.setCommentAmount(mLeisurelyVideoBean.getCommentAmount() + (event.isAdd ? 1 : -1));
                // Pushes the updated count to whichever player is on screen.
                refreshUIDataStatus(getTeamLeisurelyVideoPlayer());
            }
        }
    }

    /**
     * 提交加群请求的返回事件
     *
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveApplyAddGroupSuccessEvent(ApplyAddGroupEvent event) {
        // Sticky delivery means the last join result already posted is handed over again when this
        // page registers. Only pages showing the same group react.
        if (TextUtils.equals(event.getGroupId(), mLeisurelyVideoBean.getGroupId())) {
            // A passed application sets 1, otherwise 2. onClickGroupInfoArea treats only 1 as
            // joined, so 2 still leads back to the apply dialog.
            mLeisurelyVideoBean.setIsJoin(event.isApplyPassed() ? 1 : 2);
            refreshUIDataStatus(getTeamLeisurelyVideoPlayer());
        }
    }

    /**
     * In full screen this returns mFullScreenGsyBaseVideoPlayer, which stays null until
     * onEnterFullscreen assigns it.
     */
    private TeamLeisurelyVideoPlayer getTeamLeisurelyVideoPlayer() {
        return mIsFullScreen ? mFullScreenGsyBaseVideoPlayer : mViewBinding.gsyVideoPlayer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init.
        EventBusUtils.getIntance().unregister(this);
        // Stops the thumbnail frame job so it cannot write into a view that is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a change to landscape or to portrait, every open popup is closed: share, more, and
        // both comment UIs. The more popup and the vertical share dialog are also forgotten.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mCommonShareAndReportPop != null) {
                mCommonShareAndReportPop.dismissDialog();
                mCommonShareAndReportPop = null;
            }
            if (mLandShareDialog != null) {
                mLandShareDialog.dismissDialog();
            }
            if (mVerticalShareDialog != null) {
                mVerticalShareDialog.dismiss();
                mVerticalShareDialog = null;
            }
            if (mCommentListDialog != null && mCommentListDialog.isShown()) {
                mCommentListDialog.dismiss();
            }
            if (mTeamCommentFragment != null && mTeamCommentFragment.getDialog() != null && mTeamCommentFragment.getDialog().isShowing()) {
                mTeamCommentFragment.dismiss();
            }
        }
        // The change reaches the player only while a video is playing and not paused, so it can
        // adjust its full-screen layout.
        if (mIsVideoPlay && !mIsVideoPause) {
            getTeamLeisurelyVideoPlayer().onConfigurationChanged(getActivity(), newConfig, orientationUtils, hideActionBarWhenFull(), hideStatusBarWhenFull());
        }
    }

    /**
     * Throws when the setup order was broken. Otherwise it keeps sensor rotation off during
     * playback and marks the video as playing and not paused.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        if (null == orientationUtils)
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        //播放时也不打开外部的旋转
        orientationUtils.setEnable(false);
        if (orientationUtils != null)
            orientationUtils.setIsPause(false);
        mIsVideoPause = false;
        mIsVideoPlay = true;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    /**
     * A tap on empty video area toggles play and pause.
     */
    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtil.d("leisurelyVideo----onClickBlank");
        handleClickPauseOrResume();
    }

    /**
     * clickStartProxy always toggles the inline player. The three flags flip together; for example
     * playing (play=true, pause=false) becomes play=false, pause=true, clickToPause=true, and
     * refreshData then leaves the video paused.
     */
    private void handleClickPauseOrResume() {
        mViewBinding.gsyVideoPlayer.clickStartProxy();
        mIsVideoPlay = !mIsVideoPlay;
        mIsVideoPause = !mIsVideoPause;
        mIsClickToPause = mIsVideoPause;
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    /**
     * objects[1] is the full-screen player instance. The field and flag are set before the refresh
     * so that getTeamLeisurelyVideoPlayer already returns the new player. The bean and listeners
     * are copied onto it, and back is then routed through mOnBackPressedCallback.
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        mFullScreenGsyBaseVideoPlayer = (TeamLeisurelyVideoPlayer) (objects[1]);
        mIsFullScreen = true;
        refreshUIDataStatus((TeamLeisurelyVideoPlayer) objects[1]);
        setFullScreenCallback((TeamLeisurelyVideoPlayer) objects[1]);
        getActivity().getOnBackPressedDispatcher().addCallback(mOnBackPressedCallback); // 注册返回监听器
    }

    /**
     * Undoes everything onEnterFullscreen set, turns the screen back to portrait, and refreshes
     * the player passed as objects[1].
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        mOnBackPressedCallback.remove();
        mFullScreenGsyBaseVideoPlayer = null;
        mIsFullScreen = false;
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        refreshUIDataStatus((TeamLeisurelyVideoPlayer) objects[1]);
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    /**
     * Always returns the inline player, whatever the full-screen state is.
     */
    private StandardGSYVideoPlayer getGSYVideoPlayer() {
        return mViewBinding.gsyVideoPlayer;
    }

    /**
     * 加载封面
     */
    private ImageView imageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // Replaces the process-wide RxJava error handler. From this point, undeliverable errors
        // anywhere in the app are only printed.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                e.printStackTrace();
            }
        });
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                        try {
                            LogUtil.d("loadImageView===mVideoUrl=" + mVideoUrl);
                            // The retriever reads the remote URL and is released in the finally
                            // block whether or not the frame is read.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(mVideoUrl, new HashMap<String, String>());
                                // 获得第一帧图片
                                Bitmap bitmap = retriever.getFrameAtTime(0);
                                // Emits nothing once disposed, so a closed view never receives the
                                // bitmap.
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(bitmap);
                                    emitter.onComplete();
                                }
                            } finally {
                                retriever.release();
                            }
                        } catch (Exception e) {
                            // A failed read is only printed and nothing is emitted. The thumbnail
                            // stays empty, and onError is not reached.
                            e.printStackTrace();
                        }
                    }
                }).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that onDestroyView can cancel the job.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                        LogUtil.d("loadPreViewImageView===url=" + mLeisurelyVideoBean.getVideoPreviewUrl());

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return imageView;
    }

    /**
     * 配置播放信息
     */
    private GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Every field comes from mVideoUrl and mTitle, so they must be set before this runs. Touch
        // gestures, auto rotation, landscape lock and the full-screen animation are all off, and
        // the video is cached while it plays.
        LogUtil.d("ijkurl===" + mVideoUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView())
                .setUrl(mVideoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(mTitle)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(isAutoFullWithSize())//打开动画需要比较多的内存交换
                .setNeedLockFull(false)
                .setSeekRatio(1);
    }

    /**
     * Points the inline player at a new URL and title and starts a new thumbnail job. The other
     * builder options stay as they were.
     */
    public void refreshUrl(String url, String title) {
        mVideoUrl = url;
        mTitle = title;
        getGSYVideoPlayer().setUp(url, true, title); //必须，底层会设置url
        getGSYVideoPlayer().setThumbImageView(imageView());
    }

    /**
     * Gives the full-screen copy the same bean and wires its buttons. The like and more actions
     * pass true so that their callbacks refresh the landscape UI.
     */
    private void setFullScreenCallback(TeamLeisurelyVideoPlayer videoPlayer) {
        videoPlayer.setLeisurelyVideoBean(mLeisurelyVideoBean);
        videoPlayer.setOnFullScreenVideoChildWidgetClickListener(new TeamLeisurelyVideoPlayer.OnFullScreenVideoChildWidgetClickListener() {
            @Override
            public void onClickLike(boolean isLike) {
                requestPraiseApi(isLike, true);
            }

            @Override
            public void onClickComment() {
                // The list is fetched only when a new dialog is built. Because onDismissed nulls
                // the field, each open after a full dismiss fetches again.
                boolean isFirstOpen = mCommentListDialog == null;
                initCommentListDialog();
                if (isFirstOpen) {
                    requestCommentList(true);
                }
            }

            @Override
            public void onClickGift() {
                ToastUtil.showError("暂未开放");

            }

            @Override
            public void onClickMore() {
                showMorePop(true);
            }

            @Override
            public void onClickGroupArea(LeisurelyListItemBean bean) {
                onClickGroupInfoArea(bean, true);
            }
        });
    }

    /**
     * Stores the popup so that a configuration change can dismiss it. landSpace chooses the
     * landscape or the portrait share dialog.
     */
    private void showMorePop(boolean landSpace) {
        mCommonShareAndReportPop = new CommonShareAndReportPop(getActivity(), true, new CommonShareAndReportPop.OnCallback() {
            @Override
            public void onShareClick() {
                showSharePop(landSpace);
            }

            @Override
            public void onReportClick() {
                jump2ReportUI();
            }

            @Override
            public void onNoInteresting() {
                // 不感兴趣接口
                Map<String, Object> map = RequestBodyGenerate.getMap();
                // The not-interested request is keyed only by the content id of this video.
                map.put("travelContentId", mLeisurelyVideoBean.getTravelContentId());
                mPresenter.requestNoInterestingApi(map);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Fetches comments by video id. The result arrives in showCommentListView or in showErrorMsg.
     */
    private void requestCommentList(boolean isShowLoading) {
        if (mLeisurelyVideoBean != null) {
            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("videoId", mLeisurelyVideoBean.getVideoId());
            mTeamCommentVideoPresenter.requestCommentListApi(map);
        }
    }

    /**
     * Returns if the layer is already showing. Otherwise it builds a transparent layer sliding in
     * from the right, binds it, loads the user avatar, and attaches a new adapter and listeners;
     * an existing hidden layer is just shown again.
     */
    private void initCommentListDialog() {
        if (mCommentListDialog != null && mCommentListDialog.isShown()) {
            return;
        }
        if (mCommentListDialog == null) {
            mCommentListDialog = AnyLayer.dialog(getContext())
                    .backgroundColorRes(R.color.transparent_000)
                    .contentView(R.layout.dialog_team_comment_full_screen)
                    .animStyle(DialogLayer.AnimStyle.RIGHT)
                    .gravity(Gravity.RIGHT)
                    .onDismissListener(new Layer.OnDismissListener() {
                        @Override
                        public void onDismissing(Layer layer) {
                            // Each new opening starts with the emoji icon again.
                            mCurrentEmojiPlaceShouldShowEmojiIcon = true;
                        }

                        @Override
                        public void onDismissed(Layer layer) {
                            // Dropping both references means the next open rebuilds the layer and
                            // the binding together.
                            mCommentListDialog = null;
                            mCommentFullScreenBinding = null;
                        }
                    })
                    .show();
            mCommentFullScreenBinding = DialogTeamCommentFullScreenBinding.bind(mCommentListDialog.getContentView());
            GrideUtils.getInstance().loadImageAvatar(CacheUtil.getInstance().getUserAvatar(), mCommentFullScreenBinding.ivUserAvatarLand);

            mTeamCommentAdapter = new TeamCommentAdapter(true);
            // The adapter asks this callback whether a comment is liked; a null bean counts as not
            // liked.
            mTeamCommentAdapter.setOnCommentAdapterConvertCallback(bean -> bean != null && bean.isPraiseLiked());
            mCommentFullScreenBinding.rvTeamCommentLand.setAdapter(mTeamCommentAdapter);
            initCommentListener();
        } else {
            mCommentListDialog.show();
        }


    }

    /**
     * The send button posts the current text. Tapping the text field opens the input screen
     * without the emoji panel. The emoji button opens it with the emoji panel when
     * mCurrentEmojiPlaceShouldShowEmojiIcon is true.
     */
    private void initCommentListener() {
        mCommentFullScreenBinding.tvCommentInputSendLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSendCommentApi();
            }
        });
        View.OnClickListener commentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommentInputLandActivity(false);
            }
        };
        View.OnClickListener emojiClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommentInputLandActivity(mCurrentEmojiPlaceShouldShowEmojiIcon);
            }
        };
        mCommentFullScreenBinding.tvCommentInputLand.setOnClickListener(commentClickListener);
        mCommentFullScreenBinding.ivTeamCommentExpressionLand.setOnClickListener(emojiClickListener);

        mTeamCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the praise count view of a row is handled; other child clicks do nothing.
                if (id == R.id.tv_item_comment_praise_num) {
                    CommentBean commentBean = mTeamCommentAdapter.getData().get(position);
                    requestCommentPraiseApi(commentBean);
                }
            }
        });


    }

    /**
     * Returns quietly when the bean, the dialog binding or the presenter is missing. The message
     * is the field's current text, and success is handled in onSendCommentResult.
     */
    private void requestSendCommentApi() {
        if (mLeisurelyVideoBean == null || mCommentFullScreenBinding == null || mTeamCommentVideoPresenter == null) {
            return;
        }
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", mLeisurelyVideoBean.getGroupId());
        map.put("message", mCommentFullScreenBinding.tvCommentInputLand.getText().toString());
        map.put("videoId", mLeisurelyVideoBean.getVideoId());
        mTeamCommentVideoPresenter.sendCommentApi(map);
    }

    private void goCommentInputLandActivity(boolean mCurrentEmojiPlaceShouldShowEmojiIcon) {
        // The parameter has the same name as the field and decides the showEmoji extra. The
        // current text goes along so the input screen can continue editing it.
        Postcard postcard = ARouter.getInstance().build("/teamleisurely/ui/CommentInputLandActivity")
                .withCharSequence("commentContent", mCommentFullScreenBinding.tvCommentInputLand.getText() == null ? "" : mCommentFullScreenBinding.tvCommentInputLand.getText())
                .withBoolean("showEmoji", mCurrentEmojiPlaceShouldShowEmojiIcon);
        // Resolves the route to its destination class so that a plain Intent can be started for a
        // result with request code 0x01, which onActivityResult checks.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 0x01);
        // Switches off the activity transition animation.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * The loading flag stops a second tap while a request is in flight. The like state and count
     * are flipped locally before the call; for example 3 unliked becomes 4 liked. The bean itself
     * goes in the map under commentBean so the presenter side can reach it.
     */
    private void requestCommentPraiseApi(CommentBean commentBean) {
        if (commentBean.isRequestLoading()) {
            return;
        }
        commentBean.setRequestLoading(true);
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("commentId", commentBean.getId());
        map.put("commentBean", commentBean);
        if (!commentBean.isPraiseLiked()) {
            commentBean.setIsLike(1);
            commentBean.setPraiseAmount(commentBean.getPraiseAmount() + 1);
            mTeamCommentVideoPresenter.sendCommentLikeApi(map);
        } else {
            commentBean.setIsLike(0);
            commentBean.setPraiseAmount(commentBean.getPraiseAmount() - 1);
            mTeamCommentVideoPresenter.removeCommentLikeApi(map);
        }
        mTeamCommentAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only while the landscape dialog and its binding still exist.
        if (requestCode == 0x01 && mCommentListDialog != null && mCommentFullScreenBinding != null) {
            // The flag is the inverse of what the input screen returned. A result of
            // showEmoji=true shows the keyboard icon, and the next emoji tap opens the screen
            // without the emoji panel.
            mCurrentEmojiPlaceShouldShowEmojiIcon = !data.getBooleanExtra("showEmoji", false);
            SpannableString spannableString = null;
            try {
                // If span building throws, the returned text is kept as plain text.
                spannableString = SpanUtils.getExpressionSpan(getContext(), data.getCharSequenceExtra("commentContent").toString());
            } catch (IOException e) {
                e.printStackTrace();
                spannableString = new SpannableString(data.getCharSequenceExtra("commentContent"));
            }
            mCommentFullScreenBinding.ivTeamCommentExpressionLand.setImageResource(mCurrentEmojiPlaceShouldShowEmojiIcon ? R.drawable.team_comment_input_expression : R.drawable.team_input_keyboard_icon);
            mCommentFullScreenBinding.tvCommentInputLand.setText(spannableString);
            // The send button is visible only when there is text.
            mCommentFullScreenBinding.tvCommentInputSendLand.setVisibility(TextUtils.isEmpty(spannableString) ? View.GONE : View.VISIBLE);
            // Activity.RESULT_OK means the input screen asked to send. The comment is then
            // submitted with the text just restored.
            if (resultCode == Activity.RESULT_OK) {
                requestSendCommentApi();
            }
        }
    }

    @Override
    protected boolean isParentNeedRemoveView() {
        return false;
    }

    @Override
    public FragmentLeisurelyVideoBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentLeisurelyVideoBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Registers for events; onDestroyView unregisters.
     */
    @Override
    public void init() {
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void initListener() {
        // The full-screen button exists only when the player provides the view.
        if (mViewBinding.gsyVideoPlayer.getFullScreenView() != null) {
            mViewBinding.gsyVideoPlayer.getFullScreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFull();
                }
            });
        }

        mViewBinding.gsyVideoPlayer.setOnVideoChildWidgetClickListener(new TeamLeisurelyVideoPlayer.OnVideoChildWidgetClickListener() {
            @Override
            public void onClickLike(boolean isLike) {//点赞
                // false marks the inline player, so a failed praise refreshes the inline overlay.
                requestPraiseApi(isLike, false);
            }

            @Override
            public void onClickComment() {//评论 跳转到评论界面
                // Opens the portrait comment sheet for this video, comment type 3, through the
                // router. It is shown in the child fragment manager, and
                // needInterceptPauseVideoEventOnInvisibleToUser checks its dialog.
                mTeamCommentFragment = (BottomSheetDialogFragment) ARouter.getInstance()
                        .build("/teamleisurely/ui/TeamCommentVideoFragment")
                        .withString("groupId", mLeisurelyVideoBean.getGroupId())
                        .withLong("KEY_VIDEO_ID", mLeisurelyVideoBean.getVideoId())
                        .withInt("KEY_COMMENT_TYPE", 3)
                        .navigation();
                mTeamCommentFragment.show(getChildFragmentManager(), "dialog");
            }

            @Override
            public void onClickGift() {//礼物赠送
                ToastUtil.showError("暂未开放");
            }

            @Override
            public void onClickMore() {
                showMorePop(false);
            }

            @Override
            public void onClickGroupArea(LeisurelyListItemBean bean) {
                onClickGroupInfoArea(bean, false);
            }

            @Override
            public void onGroupInfoExpandClick() {
                // Hides parts of the overlay while the group info dialog is up. Its dismiss
                // listener brings them back.
                if (mViewBinding.gsyVideoPlayer != null) {
                    mViewBinding.gsyVideoPlayer.hideSomeViewWhenGroupInfoExpand();
                    new VideoGroupInfoExpandDialog(mLeisurelyVideoBean.getGroupName(), mLeisurelyVideoBean.getGroupIntro())
                            .setOnDismissListener(() -> mViewBinding.gsyVideoPlayer.showSomeViewWhenGroupInfoClose());
                }
            }
        });

    }


    /**
     * Reports the group of this video, report type 3.
     */
    private void jump2ReportUI() {
        ARouter.getInstance().build("/teammyline/GroupInfoReportActivity")
                .withString("reportId", mLeisurelyVideoBean.getGroupId())
                .withInt("reportType", 3)
                .navigation();
    }


    /**
     * 展示分享弹窗
     */
    private void showSharePop(boolean landSpace) {
        // In landscape the share dialog's handlers are all empty. In portrait, ShareDialog gets
        // type 5 and the group id, or an empty string when there is no bean.
        if (landSpace) {
            mLandShareDialog = new ShareLandDialog(new ShareLandDialog.OnShareClickListener() {
                @Override
                public void onWeChatFriendsClick() {

                }

                @Override
                public void onCircleFriendsClick() {
                }

                @Override
                public void onQQFriendsClick() {
                }

                @Override
                public void onQQSpaceClick() {
                }

                @Override
                public void onWeiBoClick() {
                }
            });
        } else {
            new ShareDialog(requireContext(), 5, mLeisurelyVideoBean != null ? mLeisurelyVideoBean.getGroupId() : "").show();
        }
    }

    /**
     * When the page becomes visible, it posts its own URL in a VideoPreloadStopEvent.
     */
    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        EventBusUtils.getIntance().eventSendMsg(new VideoPreloadStopEvent(mVideoUrl));
    }

    private boolean isTeamCommentDialogShowing() {
        return mTeamCommentFragment != null && mTeamCommentFragment.getDialog() != null && mTeamCommentFragment.getDialog().isShowing();
    }

    /**
     * 监听点击群资料区域
     *
     * @param bean                   item
     * @param needLandOrientationUI 需要强制横屏
     */
    private void onClickGroupInfoArea(LeisurelyListItemBean bean, boolean needLandOrientationUI) {
        if (bean.getIsJoin() == 1) {//进入群资料
            ARouter.getInstance()
                    .build("/teamgroup/GroupInfoActivity")
                    .withString("groupId", bean.getGroupId())
                    .navigation();
        } else {
            mIsClickApplyAddGroupArea = true;
            //申请加群
            GroupBean groupBean = new GroupBean();
            groupBean.setGroupId(bean.getGroupId());
            groupBean.setGroupName(bean.getGroupName());
            groupBean.setAvatar(bean.getGroupAvatar());
            groupBean.setJoin(bean.getIsJoin());
            groupBean.setPrettyAccount(bean.getPrettyAccount());
            ARouter.getInstance()
                    .build("/teamleisurely/ui/ApplyAddGroupDialogActivity")
                    .withSerializable("KEY_GROUP_BEAN", groupBean)
                    .withBoolean("needLandOrientation", needLandOrientationUI)
                    .navigation();
        }
    }

    /**
     * isLike is the state before the click. true sends a remove request and false sends a save
     * request. isScreen travels with the request so the failure callback knows which player to
     * refresh.
     */
    private void requestPraiseApi(boolean isLike, boolean isFullScreen) {
        // 是否点赞
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", mLeisurelyVideoBean.getGroupId());
        map.put("videoId", mLeisurelyVideoBean.getVideoId());
        map.put("isScreen", isFullScreen);
        if (isLike) {
            mPresenter.requestRemovePraiseApi(map);
        } else {
            mPresenter.requestSavePraiseApi(map);
        }
    }

    @Override
    public void onSavePraiseSuccess() {
        // On success the bean only leaves the loading state; its counts stay as they are.
        mLeisurelyVideoBean.setRequestPraiseLoading(false);
    }

    @Override
    public void onSavePraiseFail(boolean isFullScreen) {
        // Undoes a like: the count drops by one, for example 10 to 9, and isLike goes back to 0.
        // The player is chosen by the flag returned with the request.
        mLeisurelyVideoBean.setRequestPraiseLoading(false);
        mLeisurelyVideoBean.setPraiseAmount(mLeisurelyVideoBean.getPraiseAmount() - 1);
        mLeisurelyVideoBean.setIsLike(0);
        refreshUIDataStatus(isFullScreen ? mFullScreenGsyBaseVideoPlayer : mViewBinding.gsyVideoPlayer);
    }

    /**
     * Re-applies the bean so the player redraws; a null player, such as a missing full-screen
     * copy, is skipped.
     */
    private void refreshUIDataStatus(TeamLeisurelyVideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            videoPlayer.setLeisurelyVideoBean(mLeisurelyVideoBean);
        }
    }

    /**
     * True only outside full screen. The base class reads it together with getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return !mIsFullScreen;
    }

    @Override
    public void onRemovePraiseSuccess() {
        mLeisurelyVideoBean.setRequestPraiseLoading(false);
    }

    @Override
    public void onRemovePraiseFail(boolean isFullScreen) {
        // Undoes an unlike: the count rises by one, for example 9 to 10, and isLike goes back to
        // 1. The player is the one on screen now, not the one from the request.
        mLeisurelyVideoBean.setRequestPraiseLoading(false);
        mLeisurelyVideoBean.setPraiseAmount(mLeisurelyVideoBean.getPraiseAmount() + 1);
        mLeisurelyVideoBean.setIsLike(1);
        refreshUIDataStatus(getTeamLeisurelyVideoPlayer());
    }

    private boolean getDetailOrientationRotateAuto() {
        return true;
    }

    /**
     * 是否需要全屏动画效果
     */
    private boolean isAutoFullWithSize() {
        // Returning false turns off the full-screen animation in getGSYVideoOptionBuilder.
        return false;
    }


    /**
     * 可配置旋转选项
     */
    public OrientationOption getOrientationOption() {
        // This null is what initVideo passes to OrientationUtils.
        return null;
    }

    /**
     * 屏幕适配的设计尺寸
     */
    @Override
    public float getSizeInDp() {
        // Design width of 375 dp used for screen adaptation.
        return 375f;
    }

    /**
     * 全屏时是否隐藏actionbar
     */
    public boolean hideActionBarWhenFull() {
        return true;
    }

    public boolean hideStatusBarWhenFull() {
        return true;
    }

    @Override
    public void onRequestNoInterestingSuccess(String msg) {
        ToastUtil.showSuccess(msg);
    }

    @Override
    public void showCommentListView(List<CommentBean> list) {
        // Hides the loading dialog and sets the empty view before the data, so an empty list shows
        // the prompt. The list is replaced only if the landscape adapter exists.
        hideDialog();
        setEmptyView();
        if (mTeamCommentAdapter != null) {
            mTeamCommentAdapter.setNewData(list);
        }
    }

    private void setEmptyView() {
        // Skips the empty view when the fragment is detached or has no activity.
        if (!isAdded() || !isNotActivityNull()) {
            return;
        }
        mTeamCommentAdapter.setEmptyView(new EmptyView(getActivity()).showSubmitLayout(false).showEmptyImage(false).setDescTextSize(14).setDesc("快来发表你的评论吧～"));
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Same cleanup as a successful load, plus the error toast.
        hideDialog();
        setEmptyView();
        ToastUtil.showError(errorMsg);
    }

    @Override
    public void onSendCommentResult(boolean isSuccess) {
        if (isSuccess) {
            // This event also reaches onEventReceive in this fragment, which adds one to the
            // comment count. The input is then cleared, the send button hidden, and the list
            // fetched again.
            CommentNumberEvent event = new CommentNumberEvent();
            event.isAdd = true;
            event.isLeisurelyVideo = true;
            event.videoId = mLeisurelyVideoBean.getVideoId();
            EventBusUtils.getIntance().eventSendMsg(event);
            ToastUtil.showSuccess("评论成功");
            if (mCommentFullScreenBinding != null) {
                mCommentFullScreenBinding.tvCommentInputSendLand.setVisibility(View.GONE);
                mCommentFullScreenBinding.tvCommentInputLand.setText(null);
            }
            requestCommentList(false);
        } else {
            ToastUtil.showError("评论失败");
        }
    }

    @Override
    public void onSendLikeResult(boolean isSuccess) {
        // On failure the list is redrawn and an error toast is shown. Success needs no UI work,
        // since requestCommentPraiseApi already updated the row.
        if (!isSuccess) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("点赞失败");
        }
    }

    @Override
    public void onRemoveLikeResult(boolean isSuccess) {
        if (!isSuccess) {
            mTeamCommentAdapter.notifyDataSetChanged();
            ToastUtil.showError("取消失败");
        }
    }

    /**
     * Any page swipe clears tap-to-pause, so refreshData resumes this video the next time it is
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeisurelyListScrollEvent(LeisurelyListPageSelectedEvent event){
        if(event != null){
            mIsClickToPause = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDialogEvent(CommentDialogEvent commentDialogEvent) {

    }
}
