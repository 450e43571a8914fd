/*
 * Extends the GSYVideoPlayer standard player with a fullscreen view that is hidden for vertical
 * videos and placed just below the video picture whenever the video size changes. The view is
 * looked up in both onFinishInflate and init, and only when the player is not fullscreen; in the
 * fullscreen instance, which uses the landscape layout, it stays null.
 */
package com.almevan.team_common.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.almevan.team_common.R;
import com.almevan.team_common.util.DensityUtils;

public class TeamSimpleVideoPlayer extends StandardGSYVideoPlayer {

    protected View fullScreenView;

    public TeamSimpleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TeamSimpleVideoPlayer(Context context) {
        super(context);
    }

    public TeamSimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!mIfCurrentIsFullscreen) {
            fullScreenView = findViewById(R.id.tv_team_video_fullscreen);
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (!mIfCurrentIsFullscreen) {
            fullScreenView = findViewById(R.id.tv_team_video_fullscreen);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        if (fullScreenView != null) {
            fullScreenView.setVisibility(isVerticalVideo() ? View.GONE : View.VISIBLE);

            // For rotations of 90 or 270 the width and height are swapped, so the math uses the
            // displayed orientation.
            int videoheight = mRotate == 90 || mRotate == 270 ? getCurrentVideoWidth() : getCurrentVideoHeight();
            int videowidth = mRotate == 90 || mRotate == 270 ? getCurrentVideoHeight() : getCurrentVideoWidth();
            int bottom = getBottom();
            int top = getTop();
            // The cast requires the view's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fullScreenView.getLayoutParams();
            // realHeight is the picture height scaled to the view width, and leftHeight is the gap
            // above it when centered, so their sum is the picture's bottom edge. For example, a
            // 1080 px wide, 800 px tall view with a 1920 x 1080 video gives 607.5 + 96.25 =
            // 703.75, and 10 dp is added.
            float realHeight = getWidth() * 1.0f * videoheight / videowidth;
            float leftHeight = (bottom - top) * 1.0f / 2 - realHeight / 2;
            layoutParams.topMargin = (int) (DensityUtils.dip2px(10) + (realHeight + leftHeight));

            fullScreenView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.widget_team_video_layout_land : R.layout.widget_team_video_layout;
    }

    @Override
    public float getSeekRatio() {
        return super.getSeekRatio();
    }

    /**
     * Returns null for the fullscreen instance.
     */
    public View getFullScreenView() {
        return fullScreenView;
    }

}
