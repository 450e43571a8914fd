/*
 * CardView that shows an image or video thumbnail with an optional play icon, a "+n" overflow
 * mask, delete and progress overlays. The XML attributes set the play icon's size and visibility.
 * Callers load the picture by URL, video URL or bitmap. During an upload they drive the overlay
 * with `setMax` and `setProgress`, then finish with `setError` or `setSuccess`. Getters expose the
 * inner views so callers can attach their own listeners.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.ViewVideoPictureBinding;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;

public class VideoPictureView extends CardView {

    private ViewVideoPictureBinding mBinding;

    public VideoPictureView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPictureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }
    /**
     * The layout is inflated before the attributes are read because setPlayViewWH and
     * showPicPlayIcon change views inside the binding.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View view = View.inflate(context, R.layout.view_video_picture, this);
        mBinding = ViewVideoPictureBinding.bind(view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoPictureView, defStyleAttr, 0);
        Boolean isShowPicIcon = typedArray.getBoolean(R.styleable.VideoPictureView_vpv_show_pic_icon, true);
        // Play icon width and height default to 30 dp converted to pixels; dimensions are cast to
        // int, so 45.7 px becomes 45.
        float mViewWidth = typedArray.getDimension(R.styleable.VideoPictureView_vpv_con_width, DensityUtils.dip2px(getContext(), 30));
        int mWidth = (int) mViewWidth;
        float mViewHeight = typedArray.getDimension(R.styleable.VideoPictureView_vpv_con_height, DensityUtils.dip2px(getContext(), 30));
        int mHeight = (int) mViewHeight;
        setPlayViewWH(mWidth,mHeight);
        showPicPlayIcon(isShowPicIcon);
        typedArray.recycle();
    }

    /**
     * Sizes only the play icon, not the card itself; the values are raw pixels.
     */
    public void setPlayViewWH(int mWidth,int mHeight) {
        ViewGroup.LayoutParams layoutParams = mBinding.ivVideoIcon.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        mBinding.ivVideoIcon.setLayoutParams(layoutParams);
    }

    public void showPicPlayIcon(boolean isShow) {
        mBinding.ivVideoIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the number with a plus sign, so 3 becomes "+3"; the mask stays visible because nothing
     * in this class hides it again.
     */
    public void setMoreMaskNumber(int number) {
        mBinding.tvContentMoreMask.setText("+" + number);
        mBinding.tvContentMoreMask.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null URL is ignored and the current image stays; the same holds for setVideoUrl
     * and a null bitmap.
     */
    public void setPicUrl(String imageUrl){
        if (!TextUtils.isEmpty(imageUrl)) {
            GrideUtils.getInstance().loadImageWithNoPlaceholder(mBinding.rivCooperationPic, imageUrl);
        }
    }

    public void setVideoUrl(String videoUrl){
        if (!TextUtils.isEmpty(videoUrl)) {
            GrideUtils.getInstance().loadVideoImage(getContext(), videoUrl, mBinding.rivCooperationPic);
        }
    }

    public void setPicBitmap(Bitmap bitmap){
        if (bitmap != null) {
            mBinding.rivCooperationPic.setImageBitmap(bitmap);
        }
    }

    /**
     * The long maximum is narrowed to int for the progress bar.
     */
    public void setMax(long max) {
        mBinding.rpbReleaseVideo.setMax((int) max);
    }

    /**
     * Each progress update also hides the error icon and shows the bar and overlay, so a retry
     * after setError shows progress again.
     */
    public void setProgress(int progress) {
        mBinding.rpbReleaseVideo.setProgress(progress);
        mBinding.ivErrorReleaseVideo.setVisibility(View.GONE);
        mBinding.rpbReleaseVideo.setVisibility(View.VISIBLE);
        mBinding.clProgressVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the bar for the error icon but keeps the overlay shown; only setSuccess hides the
     * overlay.
     */
    public void setError() {
        mBinding.rpbReleaseVideo.setVisibility(View.GONE);
        mBinding.ivErrorReleaseVideo.setVisibility(View.VISIBLE);
        mBinding.clProgressVideo.setVisibility(View.VISIBLE);
    }

    public void setSuccess() {
        mBinding.clProgressVideo.setVisibility(View.GONE);
    }

    public ImageView getImageView() {
        return mBinding.rivCooperationPic;
    }

    /**
     * Returns the whole progress and error overlay, so callers can, for example, attach a retry
     * click to it.
     */
    public ConstraintLayout getErrorLayout(){
        return  mBinding.clProgressVideo;
    }

    public ImageView getImageViewDel() {
        return mBinding.ivDel;
    }
}
