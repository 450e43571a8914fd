/*
 * Press-and-hold voice recording button. Each touch event first goes through a PermissionX request
 * for the microphone and storage permissions, and the event's action drives recording only when
 * all of them are granted. A press builds a full-screen dialog and starts AudioPlayer recording.
 * It also starts a background thread that every 500 ms posts the current max amplitude to a
 * main-looper Handler, which animates the dialog's VoiceButton and counts down to the recording
 * limit. Dragging into the cancel icon's zone switches the dialog to its red cancel look;
 * releasing there discards, and releasing elsewhere after at least one second submits. The submit
 * decision is kept in isSubmit, which the startRecord callback reads to decide whether to notify
 * the OnFinishedRecordListener before tearing down the dialog, the thread and pending messages.
 */
package com.almevan.team_common.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.R;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;

public class RecordButton extends AppCompatButton {

    private static final String TAG = RecordButton.class.getName();
    /**
     * The only message code the decibel thread posts; handleMessage only logs any other code.
     */
    private static final int HANDLER_MESSAGE = 100;
    /**屏幕的宽高*/
    private int screenW, screenH;
    /** 按钮录音时长控件*/
    private VoiceButton voiceButton;
    /**
     * These views and the dialog are replaced on every press by initDialogAndStartRecord and stay
     * null until the first press, which is why setCancleShow and setSubmitShow null-check them.
     */
    private ImageView ivCancle;
    private TextView tvCancleTxt;
    private TextView tvRecordTxt;
    private Dialog recordDialog;
    /** 取消按钮的左右上下边缘位置 */
    private int cancleLeft, cancleRight, cancleTop, cancleBottom;
    /** 是否完成发送 */
    private boolean isSubmit;
    /**完成录音监听*/
    private OnFinishedRecordListener finishedListener;
    /** 录音开始的时间*/
    private long startTime;
    /** 是否执行分贝更新线程*/
    private volatile boolean isRunningObtainDecibelThread = true;
    /** 显示实时音量的线程*/
    private ObtainDecibelThread mThread;
    /** 设备屏幕的宽高*/
    private volatile static Point[] mRealSizes = new Point[2];
    /**
     * Indexes into mRealSizes: portrait sizes go in slot 0 and landscape sizes in slot 1.
     */
    private static final int LANDSCAPE = 1;
    private static final int PORTRAIT = 0;
    //第一次提示倒计时
    private volatile boolean isFirstNotice = true;

    /**
     * Bound to the main looper, so ticks posted from ObtainDecibelThread touch views on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MESSAGE:
                    // Scales the raw amplitude down by 35 and caps it at 200: a reading of 3500
                    // gives 100, while 10000 gives 285, which is clamped to 200.
                    int amplitude = Math.min(200, (int) msg.obj / 35);
                    long useTime = System.currentTimeMillis() - startTime;
                    LogUtil.d(TAG, "voice---handleMessage---useTime=" + useTime);
                    // Stops one second before AudioPlayer's maximum interval and treats this as a
                    // submit, so the completion callback delivers the clip; with a 60000 ms
                    // maximum, a tick at 59200 ms ends the recording.
                    if (useTime >= AudioPlayer.getInstance().getMaxIntervalTime() - 1000) {
                        LogUtil.d(TAG, "voice---handleMessage---stopRecord--useTime=" + useTime);
                        isSubmit = true;
                        AudioPlayer.getInstance().stopRecord();
                    } else {
                        //录音倒计时
                        long timeInterval = (AudioPlayer.getInstance().getMaxIntervalTime() - useTime) / 1000;
                        LogUtil.d(TAG,"录音倒计时："+ timeInterval);
                        // Whole seconds left, by integer division: with a 60000 ms maximum and
                        // 52300 ms used, (60000-52300)/1000 = 7, so the countdown text shows and
                        // the phone vibrates for 500 ms once, because isFirstNotice is re-armed
                        // only when a recording starts or completes.
                        if (timeInterval < 10) {
                            voiceButton.setContent(timeInterval + "\"后将停止录音");
                            if (isFirstNotice) {
                                isFirstNotice = false;
                                ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate (500);
                            }
                        }else {
                            // Outside the last ten seconds, each tick widens the VoiceButton by 1
                            // dp until it reaches 280 dp; posting waits for layout so getWidth
                            // returns the laid-out width, and the cast requires the button's
                            // parent in dialog_record to be a LinearLayout.
                            voiceButton.post(() -> {
                                int max = DensityUtils.dip2px(getContext(),1);
                                int voiceButtonWidth = voiceButton.getWidth();
                                StringBuffer buffer = new StringBuffer();
                                buffer.append("要增加的宽度：").append(max).append("，控件宽度：").append(voiceButtonWidth);
                                LogUtil.d(TAG,buffer.toString());
                                if (voiceButtonWidth < DensityUtils.dip2px(getContext(), 280)) {
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) voiceButton
                                            .getLayoutParams();
                                    linearParams.width = voiceButtonWidth + max;
                                    voiceButton.setLayoutParams(linearParams);
                                }
                            });

                            // During the countdown branch no amplitude is fed to the VoiceButton;
                            // only this branch updates it.
                            voiceButton.addVoiceSize(amplitude);
                        }
                    }
                    break;
                default:
                    LogUtil.d(TAG,"voice---handleMessage---return");
                    break;
            }
        }
    };

    public RecordButton(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RecordButton(Context context) {
        this(context, null);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        // Falls back to AppCompat's button style attribute when no style is given.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        init(context);
    }


    /**
     * 设置完成录音后的监听接口
     *
     * @param finishedListener
     */
    public void setOnFinishedRecordListener(OnFinishedRecordListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    /**
     * 初始化获取屏幕宽高
     */
    private void init(Context context) {
        getScreenWH(context);
    }

    /**
     * Consumes every event so the view keeps receiving MOVE, UP and CANCEL after DOWN; the actual
     * handling runs inside the permission callback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        permission(event);
        return true;
    }

    /**
     * Each touch event triggers a PermissionX request, and the event's action is dispatched from
     * its result callback. Denied permissions can first show a rationale dialog offering to ask
     * again. If the permissions are still not all granted, a tips dialog is shown and nothing is
     * recorded.
     */
    private void permission(MotionEvent event) {
        PermissionX.init((AppCompatActivity) getContext())
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Cleared first so a value left from the previous gesture cannot
                                // submit this recording.
                                isSubmit = false;
                                initDialogAndStartRecord();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float moveX = event.getRawX();
                                float moveY = event.getRawY();
                                // The finger is in the cancel zone when its raw x lies between the
                                // icon's left and right edges and its raw y is at or above
                                // cancleBottom (icon bottom plus 30 dp); any height above that
                                // bound counts.
                                boolean inCancleSpan = (moveX <= cancleRight
                                        && moveX > cancleLeft);
                                boolean aboveCancleBottom = moveY <= cancleBottom;
                                LogUtil.d(TAG, "moveX:" + moveX + ",moveY" + moveY);
                                setCancleShow(inCancleSpan && aboveCancleBottom);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                float upX = event.getRawX();
                                float upY = event.getRawY();
                                boolean upInCancleSpan = (upX >= cancleLeft && upX <= cancleRight);
                                boolean upAboveCancleBottom = upY <= cancleBottom;
                                // Releasing in the cancel zone leaves isSubmit false, so the
                                // stopRecord call below ends recording without the listener being
                                // called.
                                if (upInCancleSpan && upAboveCancleBottom) {
                                    //松开手时已经滑动到了取消位置
                                    isSubmit = false;
                                    setCancleShow(false);
                                } else {
                                    long intervalTime = System.currentTimeMillis();
                                    intervalTime = intervalTime - startTime;
                                    LogUtil.d(TAG,"intervalTime:" + intervalTime);
                                    // A release less than one second after the press is discarded
                                    // with a toast; the early return skips the stopRecord call at
                                    // the end of this case.
                                    if (intervalTime < 1000) {
                                        LogUtil.e(TAG,"录音时间太短");
                                        ToastUtil.showError("说话时间太短");
                                        isSubmit = false;
                                        setCancleShow(false);
                                        //抬起来时间太短了就不录了
                                        AudioPlayer.getInstance().stopRecord();
                                        return;
                                    }
                                    // Set before stopRecord so the completion callback sees it and
                                    // hands the file to the listener.
                                    isSubmit = true;
                                }
                                AudioPlayer.getInstance().stopRecord();
                                break;
                        }

                    } else {
                        DialogUtils.getIntance().showMessageDialog(
                                (AppCompatActivity) getContext(),
                                R.string.tips_permission_title,
                                R.string.tips_permission,
                                R.string.tips_permission_ok, R.string.tips_permission_cancle
                        );
                    }
                });
    }

    /**
     * Switches the dialog between its cancel look (cancel text visible, highlighted icon, red
     * background) and its normal look (text hidden, default icon, green background).
     */
    private void setCancleShow(boolean isCancle){
        if (tvCancleTxt != null) {
            tvCancleTxt.setVisibility(isCancle ? VISIBLE : INVISIBLE);
        }

        if (ivCancle != null) {
            ivCancle.setImageResource(isCancle ? R.drawable.ic_chat_record_cancel_on : R.drawable.ic_chat_record_cancel_default);
        }

        if (voiceButton != null) {
            voiceButton.setBackgroundResource(isCancle ? R.drawable.bg_record_red : R.drawable.bg_record_green);
        }
    }

    /**
     * Hides the recording hint when isSubmit is true and shows it when false, resets the icon only
     * in the true case, and always restores the green background.
     */
    private void setSubmitShow(boolean isSubmit){
        if (isSubmit) {
            if (ivCancle != null) {
                ivCancle.setImageResource(R.drawable.ic_chat_record_cancel_default);
            }
        }
        if (tvRecordTxt != null) {
            tvRecordTxt.setVisibility(isSubmit ? INVISIBLE : VISIBLE);
        }
        if (voiceButton != null) {
            voiceButton.setBackgroundResource(R.drawable.bg_record_green);
        }
    }


    /**
     * 初始化并开始录音
     */
    private void initDialogAndStartRecord() {
        // A new dialog and view tree are built for each press, so the view fields always point at
        // the current dialog.
        recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        View view = View.inflate(getContext(), R.layout.dialog_record, null);
        voiceButton = (VoiceButton) view.findViewById(R.id.btn_wx_voice);
        tvRecordTxt = (TextView) view.findViewById(R.id.tv_record_text);
        ivCancle = (ImageView) view.findViewById(R.id.iv_record_cancle);
        tvCancleTxt = (TextView) view.findViewById(R.id.tv_cancle_text);
        // The bounds are read in a posted runnable, so until the new dialog is laid out they keep
        // the previous values (zero before the first press).
        calculationCancleLocation();
        recordDialog.setContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = recordDialog.getWindow();
        if (window != null) {
            //窗口全屏
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // MATCH_PARENT in both directions, together with the transparent background and zero
            // decor padding, lets the dialog cover the whole window.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        //开始执行录音回调
        isRunningObtainDecibelThread = true;
        isFirstNotice = true;
        // startTime is the reference both for the one-second minimum on release and for the
        // countdown in handleMessage.
        startTime = System.currentTimeMillis();
        AudioPlayer.getInstance().startRecord((success) -> {
            LogUtil.d(TAG,"success:" + success + ",finishedListener=" + finishedListener + ",isSubmit=" + isSubmit);
            // The listener fires only when recording succeeded and the gesture ended as a submit,
            // either through a normal release or through the time limit in handleMessage.
            if (null != finishedListener && isSubmit && success) {
                int duration = AudioPlayer.getInstance().getDuration();
                LogUtil.e(TAG,"recordComplete duration:" + (duration / 1000));
                finishedListener.onFinishedRecord(AudioPlayer.getInstance().getPath(), duration);
            }

            if (recordDialog.isShowing()) {
                recordDialog.dismiss();
            }
            if (mThread != null) {
                mThread = null;
                // This drops a tick that has not been delivered yet.
                handler.removeMessages(HANDLER_MESSAGE);
            }
            // Clearing the flag ends ObtainDecibelThread's loop after its current sleep;
            // isFirstNotice is re-armed for the next recording.
            isRunningObtainDecibelThread = false;
            isFirstNotice = true;
            voiceButton.quit();
        });
        // A fresh thread object is created whenever the completion callback has cleared mThread.
        if (mThread == null) {
            mThread = new ObtainDecibelThread();
        }
        mThread.start();
        recordDialog.show();
    }


    /**
     * 计算录音取消按钮左右上下的位置
     */
    private void calculationCancleLocation() {
        // Left, top and right are the icon's own edges, while bottom is pushed 30 dp further down,
        // making the cancel zone slightly taller than the icon.
        ivCancle.post(() -> {
            cancleLeft = ivCancle.getLeft();
            cancleTop = ivCancle.getTop();
            cancleRight = ivCancle.getRight();
            cancleBottom = ivCancle.getBottom() + DensityUtils.dip2px(30);
            new StringBuffer()
                    .append("取消按钮左上右下边缘至屏幕左上右下的距离")
                    .append("：")
                    .append(cancleLeft).append(",").append(cancleTop)
                    .append(",").append(cancleRight).append(",").append(cancleBottom);
        });
    }

    /**
     * Polls AudioPlayer every 500 ms while isRunningObtainDecibelThread is true; removing the
     * pending message before sending keeps at most one tick queued, so a busy UI thread sees only
     * the newest reading.
     */
    private class ObtainDecibelThread extends Thread {
        @Override
        public void run() {
            while (isRunningObtainDecibelThread) {
                try {
                    handler.removeMessages(HANDLER_MESSAGE);
                    Message msg = Message.obtain();
                    msg.what = HANDLER_MESSAGE;
                    msg.obj = AudioPlayer.getInstance().getMaxAmplitude();
                    handler.sendMessage(msg);
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt is only printed and the loop continues, so only clearing the
                    // flag stops the thread.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Below API 17 the size comes from DisplayMetrics; from API 17 the real display size, system
     * bars included, is read once per orientation and cached in the static mRealSizes shared by
     * every RecordButton.
     */
    private void getScreenWH(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getScreen(context);
        } else {
            Resources resources = context.getResources();
            int type = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT : LANDSCAPE;
            if (mRealSizes[type] == null) {
                WindowManager wm =  (context != null ?
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) :
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                // Without a WindowManager it falls back to DisplayMetrics and caches nothing.
                if (wm == null) {
                    getScreen(context);
                    return;
                }
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                mRealSizes[type] = point;
            }
            screenW = mRealSizes[type].x;
            screenH = mRealSizes[type].y;
            LogUtil.e(TAG,"当前手机屏幕宽高值：" + screenW + "x" + screenH);
        }
    }

    /**
     * Uses DisplayMetrics sizes; a null context leaves screenW and screenH unchanged.
     */
    private void getScreen(Context context) {
        if (context != null) {
            screenW = context.getResources().getDisplayMetrics().widthPixels;
            screenH = context.getResources().getDisplayMetrics().heightPixels;
            LogUtil.e(TAG,"当前手机屏幕宽高值：" + screenW + "x" + screenH);
        }
    }

    /**
     * Receives the path from AudioPlayer.getPath and the value of AudioPlayer.getDuration, which
     * this class logs after dividing it by 1000.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

}
