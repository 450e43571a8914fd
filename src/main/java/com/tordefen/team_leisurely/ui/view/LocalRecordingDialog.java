/*
 * Bottom-anchored dialog that records a voice clip of up to 60 seconds through the shared
 * AudioPlayer singleton, then lets the user play it back, discard it or send it. The type field
 * drives a three-state cycle. Tapping the record area moves from idle (1) or reset (3) into
 * recording (2). Tapping again while recording either rejects a clip under 1000 and returns to
 * state 3, or switches to the playback panel. A CountDownTimer updates the elapsed-time label and
 * ends recording when the minute runs out, and the progress ring is restarted alongside it.
 * Playback uses a MediaPlayerUtils created only after an accepted recording; delete and send go to
 * OnConfirmListener, and dismissing stops recording or playback and resets to state 3.
 */
package com.tordefen.team_leisurely.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class LocalRecordingDialog extends Dialog {

    private Context mContext;
    private LinearLayout lyRecording;

    public interface OnConfirmListener {
        void btnLeft();

        void btnRight();
    }

    private LinearLayout lyAll;
    private TextView tvTime;
    private LinearLayout lyLocalRecording;
    private ImageView ivDelete;
    private LinearLayout lyLocalPlay;
    private ImageView ivPlay;
    private CircleTextProgressbar circleCenter;
    private LinearLayout lyPlaying;
    private TextView tvText;
    private LottieAnimationView lyPlayRecord;
    /**
     * Stays null until musicManager runs after an accepted recording, so the play, delete and send
     * handlers skip playback control before then.
     */
    private MediaPlayerUtils mMediaPlayerUtils;
    private TextView tvPlayType;

    /**
     * 1 开始录制
     * 2 录制中
     * 3 完成录音
     */
    private int type = 1;


    private OnConfirmListener onConfirmListener;

    private SimpleDateFormat simpleDateFormat;
    /**
     * Built once in initView with a 60000 ms span and 1000 ms ticks; started by setType(2) and
     * cancelled by setType(3) or by an accepted manual stop.
     */
    private CountDownTimer countDownTimer;

    public LocalRecordingDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_local_recording);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        View v = window.getDecorView();
        v.setPadding(144, 30, 145, 180); //外部可触摸范围
        setCanceledOnTouchOutside(true);
        window.setAttributes(layoutParams);
    }

    private void initView() {
        lyAll = findViewById(R.id.ly_all);
        tvTime = findViewById(R.id.tv_time);
        lyLocalRecording = findViewById(R.id.ly_local_recording);
        ivDelete = findViewById(R.id.iv_delete);
        lyLocalPlay = findViewById(R.id.ly_local_play);
        ivPlay = findViewById(R.id.iv_confirm);
        circleCenter = findViewById(R.id.circle_center);
        lyRecording = findViewById(R.id.ly_recording);
        lyPlaying = findViewById(R.id.ly_playing);
        lyRecording.setVisibility(View.VISIBLE);
        lyPlaying.setVisibility(View.GONE);
        tvText = findViewById(R.id.tv_text);
        tvPlayType = findViewById(R.id.tv_play_type);
        lyPlayRecord = findViewById(R.id.lv_play_apply);

        circleCenter.setProgressColor(Color.parseColor("#F2823A"));
        // The ring and the timer are given the same 60000 ms span, matching the "/1:00" suffix
        // written to the time label.
        circleCenter.setTimeMillis(60000);
        circleCenter.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        initData(60000);

        // Applies the starting state; with the default 1 this only clears the time label and shows
        // the record prompt.
        setType(type);
        //取消
        ivDelete.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnLeft();
                // Playback is stopped only when a listener is set, and only after the listener has
                // been called.
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                }
            }
        });
        lyLocalPlay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMediaPlayerUtils != null) {
                            if (!mMediaPlayerUtils.isPlaying()) {
                                // The file is reopened from the recorder's current path on every
                                // start, so each start plays whatever file AudioPlayer reports at
                                // that moment.
                                mMediaPlayerUtils.setFilePlay(
                                        new File(AudioPlayer.getInstance().getPath())
                                );
                                mMediaPlayerUtils.start();
                            } else {
                                // A tap while playing stops playback, so the same panel toggles
                                // between play and stop.
                                mMediaPlayerUtils.stop();
                            }
                        }
                    }
                }
        );

        //发送
        ivPlay.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.btnRight();
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                }
            }
        });
        //点击空白不让消失
        lyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lyLocalRecording.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            setType(2);
                        } else if (type == 2) {
                            AudioPlayer.getInstance().stopRecord();

                            if (AudioPlayer.getInstance() != null) {
                                // A duration under 1000 shows the too-short toast and falls back
                                // to state 3, which cancels the timer and clears the ring and
                                // label; the next tap records again.
                                if (AudioPlayer.getInstance().getDuration() < 1000) {
                                    ToastUtil.showShort("录音时间太短");
                                    setType(3);
                                } else {
                                    // Cancelled here because setType is not called on this path;
                                    // otherwise onFinish would still fire later and stop the
                                    // recording and build a player a second time.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    lyRecording.setVisibility(View.GONE);
                                    lyPlaying.setVisibility(View.VISIBLE);
                                    // type stays 2 here, so the dismiss listener tells a finished
                                    // clip from an active recording by checking whether the
                                    // recording panel is still visible.
                                    musicManager();
                                }
                            }
                        } else if (type == 3) {
                            setType(2);
                        }
                    }
                }
        );
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (type == 2 && lyRecording.getVisibility() == View.VISIBLE) {
                    AudioPlayer.getInstance().stopRecord();
                }
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                }
                // Resetting to 3 on every dismiss means reopening the same instance shows the
                // record prompt with a cleared timer and ring.
                setType(3);
            }
        });
    }

    private void initData(int times) {
        if (times != 0) {
            countDownTimer = new CountDownTimer(times, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed seconds come from the fixed 60000 span: 45500 ms left gives 14500 /
                    // 1000 = 14 by integer division, shown as "0:14/1:00".
                    String str = getTimeFormatStr((int) ((60000 - millisUntilFinished) / 1000));
                    tvTime.setText(str + "/1:00");
                }

                @Override
                public void onFinish() {
                    // Reached when the full minute runs out without a manual stop, so recording is
                    // ended here with the same duration check as a manual stop.
                    AudioPlayer.getInstance().stopRecord();
                    if (AudioPlayer.getInstance() != null) {
                        if (AudioPlayer.getInstance().getDuration() < 1000) {
                            ToastUtil.showShort("录音时间太短");
                            setType(3);
                        } else {
                            lyRecording.setVisibility(View.GONE);
                            lyPlaying.setVisibility(View.VISIBLE);
                            musicManager();
                        }
                    }
                    tvTime.setText("1:00" + "/1:00");
                    lyRecording.setVisibility(View.GONE);
                    lyPlaying.setVisibility(View.VISIBLE);
                }
            };
        }
    }

    /**
     * The seconds are read as an offset from the epoch and formatted in UTC, so 14 gives "0:14".
     * The formatter is created once and reused.
     */
    private String getTimeFormatStr(int allSecond) {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("m:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        Date date = new Date((long) allSecond * 1000);
        return simpleDateFormat.format(date);
    }


    public LocalRecordingDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * 录音文件操作，播放
     */
    private void musicManager() {

        // A new player is created for each accepted recording; its listener sends every state
        // change except prepared to handleVoicePlayAnimation.
        mMediaPlayerUtils = new MediaPlayerUtils();
        mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void prepared() {

            }

            @Override
            public void start() {
                handleVoicePlayAnimation();
            }

            @Override
            public void pause() {
                handleVoicePlayAnimation();
            }

            @Override
            public void stop() {
                handleVoicePlayAnimation();
            }

            @Override
            public void reset() {
                handleVoicePlayAnimation();
            }

        });
    }


    /**
     * 处理播放动画
     */
    private void handleVoicePlayAnimation() {
        // Reads the player's live state rather than which callback fired, which lets start, pause,
        // stop and reset share one method.
        if (mMediaPlayerUtils.isPlaying()) {
            lyPlayRecord.loop(true);
            lyPlayRecord.playAnimation();
            tvPlayType.setText("播放中");
        } else {
            // The isAnimating check means the rewind to frame 0 and the label change happen only
            // when an animation was actually running.
            if (lyPlayRecord.isAnimating()) {
                lyPlayRecord.loop(false);
                lyPlayRecord.pauseAnimation();
                lyPlayRecord.setProgress(0);
                tvPlayType.setText("点击播放");
            }
        }
    }


    /**
     * Only stores the value; the views pick it up when onCreate calls setType, so it has an effect
     * only if called before the dialog is first shown.
     */
    public LocalRecordingDialog setState(int type) {
        this.type = type;
        return this;
    }

    private void setType(int i) {
        if (i == 1) {
            this.type = 1;
            tvTime.setText("");
            tvText.setText("点击录音");
        } else if (i == 2) {
            this.type = 2;
            // The ring and the countdown restart from zero together with a new recording; the
            // empty callback ignores the data the recorder passes back.
            if (countDownTimer != null) {
                if (circleCenter != null) {
                    circleCenter.reStart();
                } else {
                    circleCenter.start();
                }
                countDownTimer.start();
            }
            tvText.setText("录音中");
            AudioPlayer.getInstance().startRecord(data -> {

            });
        } else if (i == 3) {
            this.type = 3;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Label and ring return to zero so a retry starts from a clean display.
            tvTime.setText("0:00/1:00");
            circleCenter.stop();
            circleCenter.setProgress(0);
            tvText.setText("点击录音");
        }
    }
}
