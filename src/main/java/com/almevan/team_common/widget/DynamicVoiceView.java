/*
 * A voice clip bar with an animation, a play/pause icon, a duration label and a close button.
 * setPlayer keeps the animation and the icon in step. The close button tells the caller through
 * DynamicVoiceCallBack, then resets the bar and hides the whole view.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutDynamicVoiceBinding;

public class DynamicVoiceView extends ConstraintLayout {
    private LayoutDynamicVoiceBinding mBinding;
    private DynamicVoiceCallBack callBack;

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

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View mView = View.inflate(context, R.layout.layout_dynamic_voice, this);
        mBinding = LayoutDynamicVoiceBinding.bind(mView);

        // The callback fires first. Then the close button is made visible again, playback is reset
        // to frame 0 and the view is hidden, so a later setVisibility(VISIBLE) shows a stopped
        // bar.
        mBinding.ivVoiceClose.setOnClickListener(v -> {
            if (callBack !=null) callBack.onCallBack();
            showCloseView(true);
            setPlayer(false);
            setVisibility(GONE);
        });
    }

    public void setPlayer(boolean isPlaying) {
        // Stopping both pauses and rewinds to frame 0, so the stopped bar shows the first frame.
        if (isPlaying) {
            mBinding.lavVoiceAnim.playAnimation();
        } else {
            mBinding.lavVoiceAnim.pauseAnimation();
            mBinding.lavVoiceAnim.setFrame(0);
        }
        mBinding.ivVoicePlayer.setImageResource(isPlaying ? R.drawable.dynamic_play_icon : R.drawable.dynamic_suspend_icon);
    }

    public void setDuration(String duration) {
        // Null or empty keeps the old label; otherwise a double-prime mark is appended, so "15"
        // shows as 15″.
        if (!TextUtils.isEmpty(duration))
            mBinding.tvVoiceTime.setText(duration + "″");
    }

    public void showCloseView(boolean show) {
        mBinding.ivVoiceClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCallBack(DynamicVoiceCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DynamicVoiceCallBack{
        void onCallBack();
    }
}
