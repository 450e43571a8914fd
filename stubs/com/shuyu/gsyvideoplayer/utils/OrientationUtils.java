// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written for this project from its callers; not the library's code.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the activity between portrait and landscape for a player. Rotation follows clicks only;
 * the device sensor is not watched.
 */
public class OrientationUtils {

    private Activity mActivity;
    private boolean mEnable = true;
    private boolean mIsPause;
    /**
     * 0 portrait, 1 landscape.
     */
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, OrientationOption option) {
        mActivity = activity;
    }

    public void resolveByClick() {
        if (mActivity == null) {
            return;
        }
        if (mIsLand == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    /**
     * Back to portrait if turned; returns the delay (ms) before the portrait player shows, 0 here.
     */
    public int backToProtVideo() {
        if (mIsLand > 0 && mActivity != null) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setIsLand(int isLand) {
        mIsLand = isLand;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setIsPause(boolean isPause) {
        mIsPause = isPause;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
