/*
 * Records a voice clip of up to five minutes through the shared AudioPlayer singleton, then lets
 * the user play it back, delete it or submit it. While recording, an ObtainDecibelThread adds 1000
 * ms to pross each second and posts the value to a main-looper Handler, which moves the progress
 * bar and the "mm:ss/5:00" label. The central frame click toggles recording until the record
 * completion callback sets isStopRecord; after that the same click toggles playback. The shared
 * listener, used by the delete button and by a click on the view itself, returns every flag and
 * widget to the initial state. Submit reports the path, whole seconds and file size to the
 * DynamicRecordCallBack.
 */
package com.tordefen.team_dynamic.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.FileUtil;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.databinding.LayoutDynamicRecordBinding;

import java.io.File;

/**
 * 录音View
 */
public class DynamicRecordView extends ConstraintLayout {

    private static final String TAG = DynamicRecordView.class.getName();
    /**
     * Message code for timer ticks; removeMessages uses it to drop queued ticks so that only the
     * latest elapsed value is pending.
     */
    private static final int HANDLER_MESSAGE = 1000;
    private LayoutDynamicRecordBinding mBinding;
    private ObtainDecibelThread mThread;
    /**
     * Loop condition of the timer thread. It is set true before each start and cleared by the
     * record completion callback.
     */
    private boolean isRunningObtainDecibelThread = true;
    /**
     * Elapsed recording time in milliseconds, written by the timer thread. After three ticks it is
     * 3000, which shows as "00:03".
     */
    private int pross;
    /**
     * Start/stop toggle for the frame click, used only while isStopRecord is false.
     */
    private boolean isClick;
    /**
     * Set once the record completion callback has run; it switches the frame click from recording
     * to playback.
     */
    private boolean isStopRecord;
    /**
     * True from the moment recording starts until a reset; the listener combines it with
     * !isStopRecord so it stops only a recording still in progress.
     */
    private boolean isRecord;

    public DynamicRecordView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflates the layout with this view as the parent and binds the generated views.
        mBinding = LayoutDynamicRecordBinding.bind(View.inflate(context, R.layout.layout_dynamic_record, this));
        TUIConfig.init(getContext());
        // Points the singleton at the dynamic record directory and a fixed file name, so every
        // recording reuses the same file path.
        AudioPlayer.getInstance().setCurrentRecordFile(TUIConfig.getRecordDynamicDir());//设置文件地址
        AudioPlayer.getInstance().setFileName("record_dynamic.m4a");//文件名称
        AudioPlayer.getInstance().setMaxIntervalTime(300000);//最大录音时长
        // The progress max uses the same millisecond unit as pross, so the bar fills at 300000 ms,
        // the same limit given to AudioPlayer.
        setMax(300000);
        mBinding.flDynamicRecord.setOnClickListener(v -> {
            // In the finished state a click plays or stops the clip, and it does nothing when
            // AudioPlayer has no path.
            if (isStopRecord) {
                if (isFilePathNotEmpty()) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stopPlay();
                        playerVoice(false);
                    } else {
                        playerVoice(true);
                        AudioPlayer.getInstance().startPlay(AudioPlayer.getInstance().getPath(),
                                onCompletion -> {
                                    // The animation is paused only when the player reports true;
                                    // other results are just logged.
                                    if (onCompletion) {
                                        playerVoice(false);
                                    }
                                    LogUtil.d(TAG, " AudioPlayer.getInstance().startPlay onCompletion is " + onCompletion);
                                });
                    }
                }
            } else {
                // The first click starts recording through the permission request, and the next
                // asks AudioPlayer to stop.
                isClick = !isClick;
                if (isClick) {
                    startRecord();
                } else {
                    AudioPlayer.getInstance().stopRecord();
                }
            }
        });
        mBinding.llDynamicRecordDelete.setOnClickListener(listener);
        mBinding.llDynamicRecordSubmit.setOnClickListener(v -> {
            if (isFilePathNotEmpty()) {
                // Playback is stopped before submitting so the animation is not left running.
                stopPlay();
                // The duration is divided by 1000 with integer division, so 4999 gives 4 seconds.
                int duration = AudioPlayer.getInstance().getDuration();
                if (callBack != null) {
                    LogUtil.e(TAG, "recordComplete duration:" + duration / 1000);
                    File file = new File(AudioPlayer.getInstance().getPath());
                    // Size stays 0 if FileUtil.getFileSize throws; the callback is still made.
                    long size = 0;
                    try {
                        size = FileUtil.getFileSize(file);
                        LogUtil.e(TAG, "file size " + size);
                    } catch (Exception e) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                    callBack.onCallBack(AudioPlayer.getInstance().getPath(), (duration / 1000), size);
                }
            }
        });
        // A click on the view itself runs the same reset as the delete button.
        setOnClickListener(listener);
    }

    private void stopPlay() {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
            playerVoice(false);
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Requires the context to be an AppCompatActivity. It requests audio and storage
        // permissions and shows a reason dialog built from common string resources for any that
        // are denied.
        PermissionX.init((AppCompatActivity) getContext())
                .permissions("android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(com.almevan.team_common.R.string.permission_msg),
                        getResources().getString(com.almevan.team_common.R.string.ok),
                        getResources().getString(com.almevan.team_common.R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        isRunningObtainDecibelThread = true;
                        // A Thread can be started only once, so a new instance is made unless the
                        // current one has not started yet.
                        if (mThread == null || mThread.getState() != Thread.State.NEW) {
                            mThread = new ObtainDecibelThread();
                        }
                        // The captured thread lets the completion callback ignore a recording
                        // whose thread has since been cleared or replaced by a reset.
                        final ObtainDecibelThread thread = mThread;
                        thread.start();
                        setRecordTxt(getResources().getString(R.string.dynamic_details_record));
                        isRecord = true;
                        AudioPlayer.getInstance().startRecord(
                                onCompletion -> {
                                    if (mThread != thread) {
                                        return;
                                    }
                                    setRecordTxt(getResources().getString(R.string.dynamic_details_click_player));
                                    showDelete(true);
                                    showSubmit(true);
                                    showLottie(true);
                                    showTime(false);
                                    // Stops the timer loop, drops any queued tick and zeroes
                                    // pross, so a later recording starts its count from 0.
                                    isRunningObtainDecibelThread = false;
                                    if (mThread != null) {
                                        mThread = null;
                                        handler.removeMessages(HANDLER_MESSAGE);
                                    }
                                    pross = 0;
                                    isStopRecord = true;
                                });
                    } else {
                        // If any permission is denied, only a message dialog is shown and no state
                        // changes.
                        DialogUtils.getIntance().showMessageDialog(
                                (AppCompatActivity) getContext(), com.almevan.team_common.R.string.tips_permission_title,
                                com.almevan.team_common.R.string.tips_permission, com.almevan.team_common.R.string.tips_permission_ok,
                                com.almevan.team_common.R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 录音计时线程
     */
    private class ObtainDecibelThread extends Thread {
        @Override
        public void run() {
            // The loop also requires mThread == this, so clearing mThread ends an old thread even
            // though the reset sets the running flag back to true.
            while (isRunningObtainDecibelThread && mThread == this) {
                if (!isRunningObtainDecibelThread) {
                    LogUtil.e(TAG, "ObtainDecibelThread isRunningObtainDecibelThread is flase");
                    break;
                }
                try {
                    // Each pass adds one second, replaces any pending tick and posts the boxed
                    // value before sleeping. The first message carries 1000, which shows as
                    // "00:01" straight away.
                    pross += 1000;
                    handler.removeMessages(HANDLER_MESSAGE);
                    Message message = Message.obtain();
                    message.what = HANDLER_MESSAGE;
                    message.obj = pross;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Reset shared by the delete button and the view click. It stops playback, detaches the timer
     * thread, drops queued ticks, stops only an unfinished recording, and restores the initial
     * widgets and the "00:00/5:00" label.
     */
    private View.OnClickListener listener = v -> {
        stopPlay();
        mThread = null;
        this.handler.removeMessages(HANDLER_MESSAGE);
        if (isRecord && !isStopRecord) {
            AudioPlayer.getInstance().stopRecord();
        }
        isRunningObtainDecibelThread = true;
        pross = 0;
        isClick = false;
        isStopRecord = false;
        isRecord = false;
        showTime(true);
        showSubmit(false);
        showDelete(false);
        playerVoice(false);
        showLottie(false);
        setProgress(0);
        setRecordTxt(getResources().getString(R.string.dynamic_details_click_record));
        setRecordTime();
    };

    /**
     * A clip counts as present when AudioPlayer's path is non-empty.
     */
    private boolean isFilePathNotEmpty() {
        return !TextUtils.isEmpty(AudioPlayer.getInstance().getPath());
    }

    /**
     * 显示删除按钮
     *
     * @param isDelete
     */
    public void showDelete(boolean isDelete) {
        mBinding.llDynamicRecordDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示提交按钮
     *
     * @param isSubmit
     */
    public void showSubmit(boolean isSubmit) {
        mBinding.llDynamicRecordSubmit.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
    }

    /**
     * 记录文本显示
     *
     * @param msg
     */
    public void setRecordTxt(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mBinding.tvRecordName.setText(msg);
        }
    }

    /**
     * 显示时间条
     *
     * @param isShow
     */
    private void showTime(boolean isShow) {
        // Hides or shows the progress bar and the time label together.
        mBinding.rpbDenamicRecord.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.tvRecordTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示动画
     *
     * @param isShow
     */
    public void showLottie(boolean isShow) {
        // The Lottie animation and the static icon swap visibility, so exactly one of them shows.
        mBinding.ivDynamicRecord.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBinding.lavVoiceAnim.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置进度条最大值
     *
     * @param pross
     */
    public void setMax(int pross) {
        mBinding.rpbDenamicRecord.setMax(pross);
    }

    /**
     * 设置进度条
     *
     * @param pross
     */
    public void setProgress(int pross) {
        mBinding.rpbDenamicRecord.setProgress(pross);
    }


    /**
     * 播放/暂停音频
     *
     * @param isPlayer
     */
    public void playerVoice(boolean isPlayer) {
        // Pausing keeps the current frame instead of rewinding.
        if (isPlayer) {
            mBinding.lavVoiceAnim.playAnimation();
        } else {
            mBinding.lavVoiceAnim.pauseAnimation();
        }
    }

    /**
     * 时间
     *
     * @param second
     */
    public void setRecordTime(int second) {
        // Under 60 seconds the text is "00:ss"; otherwise minutes and seconds are each zero-padded
        // to two digits. For example, 75 gives m=1 and s=15, which shows as "01:15/5:00".
        StringBuffer sb = new StringBuffer();
        if (second < 60) {
            sb.append("00:");
            sb.append(second < 10 ? "0" + second : second);
        } else {
            int m = second / 60;
            int s = second % 60;
            sb.append(m < 10 ? "0" + m : m).append(":");
            sb.append(s < 10 ? "0" + s : s);
        }
        sb.append("/5:00");
        mBinding.tvRecordTime.setText(sb.toString());
    }

    public void setCallBack(DynamicRecordCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Bound to the main looper so the timer thread's values update the views on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE:
                    // msg.obj is the Integer that the timer thread boxed from pross.
                    int pross = (int) msg.obj;
                    setProgress(pross);
                    setRecordTime((pross / 1000));
                    break;
            }
        }
    };

    /**
     * When null, submit only stops playback and reports nothing.
     */
    private DynamicRecordCallBack callBack;

    public interface DynamicRecordCallBack {
        /**
         * duration is in whole seconds; size is the value from FileUtil.getFileSize, or 0 when
         * that call threw.
         */
        void onCallBack(String mPath, int duration, long size);
    }

    public void setRecordTime() {
        mBinding.tvRecordTime.setText("00:00/5:00");
    }

    /**
     * True while a recording has been started and the view has not been reset.
     */
    public boolean getIsRecord() {
        return isRecord;
    }

    /**
     * Applies the same flag and widget reset as the listener, but leaves playback, the timer
     * thread, queued ticks and any recording untouched.
     */
    public void reply() {
        isRunningObtainDecibelThread = true;
        pross = 0;
        isClick = false;
        isStopRecord = false;
        isRecord = false;
        showTime(true);
        showSubmit(false);
        showDelete(false);
        playerVoice(false);
        showLottie(false);
        setProgress(0);
        setRecordTxt(getResources().getString(R.string.dynamic_details_click_record));
        setRecordTime();
    }
}
