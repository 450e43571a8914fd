/*
 * Shows a recorded voice clip with its length, a play/pause icon with a Lottie animation, and a
 * close button. A click on close notifies the DynamicVoiceCallBack, stops the animation and hides
 * the whole view. It also makes the close button visible again, so it appears the next time the
 * view is shown.
 */
package com.tordefen.team_dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.databinding.LayoutDynamicVoiceBinding;

/**
 * 语音View
 */
public class DynamicVoiceView extends ConstraintLayout {
    private LayoutDynamicVoiceBinding mBinding;

    public DynamicVoiceView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflates the layout with this view as the parent and binds the generated views.
        mBinding = LayoutDynamicVoiceBinding.bind(View.inflate(context, R.layout.layout_dynamic_voice, this));
        mBinding.ivVoiceClose.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCallBack();
            }
            // Close is made visible before the view is hidden, so a later setVisibility(VISIBLE)
            // shows it again.
            showCloseView(true);
            setPlayer(false);
            setVisibility(GONE);
        });
    }

    /**
     * 是否播放
     *
     * @param isPlay
     */
    public void setPlayer(boolean isPlay) {
        // Stopping pauses, cancels and rewinds to frame 0, so the next play starts the animation
        // from the beginning; the icon follows isPlay.
        if (isPlay) {
            mBinding.lavVoiceAnim.playAnimation();
        } else {
            mBinding.lavVoiceAnim.pauseAnimation();
            mBinding.lavVoiceAnim.cancelAnimation();
            mBinding.lavVoiceAnim.setFrame(0);
        }
        mBinding.ivVoicePlayer.setImageResource(isPlay ? R.drawable.dynamic_play_icon : R.drawable.dynamic_suspend_icon);
    }

    /**
     * 显示时间
     *
     * @param time
     */
    public void setDuration(String time) {
        // An empty value keeps the previous text; otherwise a double prime is appended, so "12"
        // shows as "12″".
        if (!TextUtils.isEmpty(time)) {
            mBinding.tvVoiceTime.setText(time + "″");
        }
    }

    /**
     * 关闭按钮显示
     *
     * @param isCloseVisibility
     */
    public void showCloseView(boolean isCloseVisibility) {
        mBinding.ivVoiceClose.setVisibility(isCloseVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 关闭回调
     */
    public interface DynamicVoiceCallBack {
        void onCallBack();
    }

    /**
     * When null, the close click only resets and hides the view.
     */
    private DynamicVoiceCallBack callBack;

    public void setCallBack(DynamicVoiceCallBack callBack) {
        this.callBack = callBack;
    }
}
