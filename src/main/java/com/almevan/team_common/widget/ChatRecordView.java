/*
 * A voice-message bubble that shows the clip length and a round animation for either the local
 * user's side or the other side, chosen by setSelf. Taps and long presses are forwarded to
 * listeners, and the last touch-down event is saved so the long-press callback can know where the
 * press began. Playback goes through the shared AudioPlayer singleton: play or playRaw stops any
 * clip already playing and starts this view's frame animation. On completion, playback resets the
 * image and calls the item listener with index 1 and AUDIO_PLAY_COMPLETE_FLAG, while a tap reports
 * index 0 with null.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevan.team_common.R;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.OnRecyclerViewItemLongClick;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;

/**
 * 录音播放控件
 */
public class ChatRecordView extends LinearLayout {
    private static final String TAG = ChatRecordView.class.getName();
    /**
     * Passed as the data argument to the item listener when playback finishes, so the listener can
     * tell a completion apart from a tap.
     */
    public static final String AUDIO_PLAY_COMPLETE_FLAG ="AUDIO_PLAY_COMPLETE_FLAG";
    private OnAdapterItemListener startPlayAudioCallBack;//播放音乐回调
    private OnRecyclerViewItemLongClick longClickListener;//长按事件

    private ImageView ivSelf, ivOther;
    private TextView tvTime;
    private boolean isSelf;
    private AnimationDrawable animationDrawable;
    /**
     * Copy of the latest ACTION_DOWN, owned by this view and recycled before it is replaced.
     */
    private MotionEvent event;

    public ChatRecordView(Context context) {
        super(context);
        init(context);
    }

    public ChatRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_record, this);
        ivSelf = findViewById(R.id.iv_self);
        ivOther = findViewById(R.id.iv_other);
        tvTime = findViewById(R.id.tv_time);


        //设置点击事件，播放录音
        setOnClickListener(v -> {
            LogUtil.d(TAG, "setOnClickListener");
            if (startPlayAudioCallBack != null) {
                startPlayAudioCallBack.onItemClickListener(v, 0, null);
            }
        });


        //设置触摸事件，获取触摸点的坐标
        setOnTouchListener((v, ev) -> {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtil.d(TAG, "ACTION_DOWN");
                if (event != null) {
                    event.recycle();
                }
                // The event is copied with obtain because the framework may reuse the one passed
                // in after dispatch. Returning false lets the click and long-click listeners still
                // run.
                event = MotionEvent.obtain(ev);
            }
            return false;
        });


        //设置长按事件，
        setOnLongClickListener(v -> {
            LogUtil.d(TAG, "setOnLongClickListener");
            if (longClickListener != null) {
                longClickListener.onItemLongClick(v, voiceView(), event, 0, null);
            }

            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
    }


    /**
     * Must be called before setData and startPlayAnim, since both read isSelf to choose the
     * alignment and which image to animate.
     */
    public void setSelf(boolean self) {
        isSelf = self;
        LogUtil.e(TAG, "isSelf:" + isSelf);
        ivSelf.setVisibility(isSelf ? VISIBLE : GONE);
        ivOther.setVisibility(isSelf ? GONE : VISIBLE);
        setGravity(self ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }


    public void setData(String time, boolean isFromSender) {
        LogUtil.d(TAG, "ivOther:" + ivOther.getVisibility());
        LogUtil.d(TAG, "ivSelf:" + ivSelf.getVisibility());

        if (TextUtils.isEmpty(time)) {
            return;
        }
        try {
            int voiceTime = Integer.parseInt(time);
            tvTime.setGravity(isSelf ? Gravity.RIGHT : Gravity.LEFT);
            if (isFromSender) {
                ViewGroup.LayoutParams layoutParams = tvTime.getLayoutParams();
                //这里没找文档，无法测量view的宽度, 图片宽度固定，文字占宽度
                float f;

                // Width grows with the number of seconds, with a slightly smaller step for longer
                // clips. For example, 5 seconds gives 30 dp plus 5 times the pixel size of 3.0 dp,
                // while 40 seconds uses 2.6 dp per second.
                if (voiceTime < 10) {
                    f = 3.0f;
                } else if (voiceTime < 30) {
                    f = 2.7f;
                } else {
                    f = 2.6f;
                }
                layoutParams.width = DensityUtils.dip2px(30.0f) + voiceTime * DensityUtils.dip2px(f);
                tvTime.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "setData error " + e.getMessage());
        }
        // Runs even when parsing fails, so a non-numeric time is still shown, followed by a
        // double-quote mark as the seconds sign.
        tvTime.setText(time + "\"");

    }


    public void play(String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) {
            LogUtil.e("请初始化语音path");
            return;
        }
        if (AudioPlayer.getInstance().isPlaying()) {
            //默认item都可能点击停止播放
            AudioPlayer.getInstance().stopPlay();
        }
        LogUtil.d("开始播放录音地址为：" + voiceUrl);
        startPlayAnim();
        // The path is turned into a full URL before playback. The completion callback runs whether
        // or not playback succeeded, and it resets the image before notifying the listener.
        AudioPlayer.getInstance().startPlay(TeamCommonUtil.getFullImageUrl(voiceUrl), success -> {
            setDefaultImg();
            if (startPlayAudioCallBack != null) {
                startPlayAudioCallBack.onItemClickListener(null, 1, AUDIO_PLAY_COMPLETE_FLAG);
            }
            LogUtil.d("startPlay------success=" + success + ",path=" + voiceUrl);
        });
    }
    public void playRaw(int rawId) {
        if (rawId == 0) {
            LogUtil.e("请初始化语音rawId");
            return;
        }
        if (AudioPlayer.getInstance().isPlaying()) {
            //默认item都可能点击停止播放
            AudioPlayer.getInstance().stopPlay();
        }
        LogUtil.d("开始播放录音地址为：" + rawId);
        startPlayAnim();
        AudioPlayer.getInstance().startPlay(rawId, success -> {
            setDefaultImg();
            if (startPlayAudioCallBack != null) {
                startPlayAudioCallBack.onItemClickListener(null, 1, AUDIO_PLAY_COMPLETE_FLAG);
            }
            LogUtil.d("startPlay------success111=" + success + ",rawId=" + rawId);
        });
    }

    /**
     * Starts the frame animation already set as the image drawable on the current side; animRound
     * casts that drawable to AnimationDrawable.
     */
    public void startPlayAnim() {
        ImageView image = isSelf ? ivSelf : ivOther;
        animRound(image);

        if (null != animationDrawable) {
            LogUtil.d(TAG, "null != animationDrawable");
            animationDrawable.start();
        }
    }

    public void stopPlayer() {
        AudioPlayer.getInstance().stopPlay();
        setDefaultImg();
    }

    /**
     * Setting the image resource again returns the bubble to its starting image after the
     * animation stops.
     */
    public void setDefaultImg() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        //初始化一下为正常情况的语音显示
        if (isSelf) {
            ivSelf.setImageResource(R.drawable.round_anim_self);
        } else {
            ivOther.setImageResource(R.drawable.round_anim_other);
        }

    }

    private void animRound(ImageView target) {
        animationDrawable = (AnimationDrawable) target.getDrawable();
        // Looping is forced so the animation keeps running until setDefaultImg stops it.
        animationDrawable.setOneShot(false);
    }

    private View voiceView() {
        View v = null;
        if (isSelf) {
            v = ivSelf;
        } else {
            v = ivOther;
        }
        return v;
    }

    public void setStartPlayAudioCallBack(OnAdapterItemListener startPlayAudioCallBack) {
        this.startPlayAudioCallBack = startPlayAudioCallBack;
    }

    public void setLongClickListener(OnRecyclerViewItemLongClick longClickListener) {
        this.longClickListener = longClickListener;
    }



}
