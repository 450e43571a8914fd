/*
 * Video page around a TeamCommonVideoPlayer. loadData reads the bundle arguments, builds the
 * player through GSYVideoOptionBuilder with a cover ImageView, and hides the title, back button,
 * progress image and error row. initEvents wires the retry row and long presses. Playback follows
 * both the lifecycle and setUserVisibleHint: the first time the page is both resumed and visible,
 * playback starts; on later visible resumes, it continues; when hidden or paused, it pauses. The
 * started flag is shared by onResume and setUserVisibleHint and is reset in onDestroyView, because
 * the player is released with the view.
 */
package com.almevan.team_common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.almevan.team_common.R;
import com.almevan.team_common.databinding.FragmentVideoBinding;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.videoplayer.TeamCommonVideoPlayer;

/**
 * 视频播放页。参数：url、title、KEY_BUNDLE_VIDEO_PREVIEW_URL（封面）、
 * KEY_BUNDLE_VIDEO_LOOP（循环播放）、KEY_BUNDLE_VIDEO_PAUSE_STATE_ICON（竖屏暂停图标）
 */
public class VideoFragment extends BaseFragment<FragmentVideoBinding> {
    private static final String TAG = VideoFragment.class.getName();

    private String url;
    private String title;
    private String previewUrl;
    private boolean loop;
    /**
     * 0 means no icon was passed, and the default pause icon is used instead.
     */
    private int pauseStateIcon;
    // 是否显示全屏按钮
    private boolean orientationIconVisible = true;
    // 是否允许横屏全屏
    private boolean orientation = true;
    /**
     * True once startPlayLogic has run for the current view; later visible resumes call
     * onVideoResume instead of restarting.
     */
    private boolean started;
    /**
     * Created in loadData and handed to the player as its cover; kept so that loadPreview can
     * reload the image later.
     */
    private ImageView thumbImageView;
    private OrientationUtils orientationUtils;
    private OnVideoLongClickCallback longClickCallback;

    /**
     * 实例化
     */
    public static VideoFragment newInstance(Bundle bundle) {
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        // Without arguments, the fields keep their defaults: url and title stay null, loop stays
        // false, and the icon stays 0.
        if (bundle != null) {
            url = bundle.getString("url", "");
            title = bundle.getString("title", "");
            previewUrl = bundle.getString("KEY_BUNDLE_VIDEO_PREVIEW_URL", "");
            loop = bundle.getBoolean("KEY_BUNDLE_VIDEO_LOOP", false);
            pauseStateIcon = bundle.getInt("KEY_BUNDLE_VIDEO_PAUSE_STATE_ICON", 0);
        }
        TeamCommonVideoPlayer player = binding.sglsvVideo;
        player.setVerticalPauseStateIcon(pauseStateIcon != 0 ? pauseStateIcon : R.drawable.team_common_video_pause_land);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        binding.rpbImgVideo.setVisibility(View.GONE);
        binding.llError.setVisibility(View.GONE);
        thumbImageView = new ImageView(getContext());
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadPreview();
        orientationUtils = new OrientationUtils(requireActivity(), player, null);
        // Disabled so that device rotation does not switch orientation on its own; rotation
        // happens only through the fullscreen button.
        orientationUtils.setEnable(false);
        new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(url)
                .setVideoTitle(title)
                .setCacheWithPlay(true)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedLockFull(false)
                .setLooping(loop)
                .build(player);
        applyOrientationIcon();
        // The error state shows the retry row; any other state hides it.
        player.setGSYStateUiListener(state -> {
            if (binding == null) {
                return;
            }
            // 播放出错时显示重试
            binding.llError.setVisibility(state == TeamCommonVideoPlayer.CURRENT_STATE_ERROR ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void initEvents() {
        binding.llError.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Retry hides the row and restarts playback with startPlayLogic.
                binding.llError.setVisibility(View.GONE);
                binding.sglsvVideo.startPlayLogic();
            }
        });
        View.OnLongClickListener longClickListener = view -> {
            if (longClickCallback != null) {
                longClickCallback.onLongClick(url);
            }
            // Returning true consumes the long press.
            return true;
        };
        binding.sglsvVideo.setOnLongClickListener(longClickListener);
        // Set on both the player and the cover, so a long press on either reports the url.
        thumbImageView.setOnLongClickListener(longClickListener);
    }

    private void loadPreview() {
        if (thumbImageView == null || getContext() == null) {
            return;
        }
        // previewUrl takes priority. Without it, a frame is loaded from the video url. With both
        // empty, the cover is left unchanged.
        if (!TextUtils.isEmpty(previewUrl)) {
            GrideUtils.getInstance().loadImage(getContext(), TeamCommonUtil.getFullImageUrl(previewUrl), thumbImageView);
        } else if (!TextUtils.isEmpty(url)) {
            GrideUtils.getInstance().loadVideoImage(getContext(), TeamCommonUtil.getFullImageUrl(url), thumbImageView);
        }
    }

    private void applyOrientationIcon() {
        if (binding == null) {
            return;
        }
        TeamCommonVideoPlayer player = binding.sglsvVideo;
        player.getFullscreenButton().setVisibility(orientationIconVisible ? View.VISIBLE : View.GONE);
        player.getFullscreenButton().setOnClickListener(view -> {
            // 竖屏模式下不切横屏，只全屏
            if (orientation && orientationUtils != null) {
                // Rotation is resolved only when orientation is allowed; with orientation false,
                // the player goes fullscreen without rotating.
                orientationUtils.resolveByClick();
            }
            // Runs in both cases, after any rotation.
            player.startWindowFullscreen(getContext(), true, true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed page that is not visible in the ViewPager does nothing here;
        // setUserVisibleHint starts it once it becomes visible.
        if (binding == null || !getUserVisibleHint()) {
            return;
        }
        if (!started) {
            started = true;
            binding.sglsvVideo.startPlayLogic();
        } else {
            binding.sglsvVideo.onVideoResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Playback starts only when the page is both resumed and visible. A visible hint that
        // arrives before onResume is left to onResume.
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager 中滑走时暂停，滑回（已 resume）时开始或继续播放
        if (!isVisibleToUser && binding != null) {
            binding.sglsvVideo.onVideoPause();
        } else if (isVisibleToUser && binding != null && isResumed()) {
            if (!started) {
                started = true;
                binding.sglsvVideo.startPlayLogic();
            } else {
                binding.sglsvVideo.onVideoResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.sglsvVideo.onVideoPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Releasing here means a recreated view must start again, which is why started is
            // cleared.
            binding.sglsvVideo.release();
        }
        // 播放器随视图释放，重建视图后需重新开始播放
        started = false;
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy url:" + url);
        if (binding != null) {
            binding.sglsvVideo.release();
        }
    }

    /**
     * 更换视频地址
     */
    public void refreshUrl(String url, String title) {
        this.url = url;
        this.title = title;
        // Without a bound view, the new url and title are only stored, and the player is not
        // updated.
        if (binding == null) {
            return;
        }
        binding.llError.setVisibility(View.GONE);
        // Only sets up the new source; playback is not started here.
        binding.sglsvVideo.setUp(url, true, title);
        // 封面控件仍在播放器中，只重新加载图片
        loadPreview();
    }

    /**
     * 更换封面
     */
    public void refreshPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
        // loadPreview returns early before loadData has created the cover view.
        loadPreview();
    }

    public void setOrientationIconVisible(boolean visible) {
        orientationIconVisible = visible;
        // With no view yet, only the flag is stored; loadData applies it when the view is built.
        applyOrientationIcon();
    }

    /**
     * @param orientation false 全屏时保持竖屏
     */
    public void setOrientation(boolean orientation) {
        // Read on each fullscreen click, so a change takes effect on the next click.
        this.orientation = orientation;
    }

    public void setOnVideoLongClickCallback(OnVideoLongClickCallback callback) {
        longClickCallback = callback;
    }

    public interface OnVideoLongClickCallback {
        void onLongClick(String path);
    }
}
