/*
 * Drives a screen for submitting a time proposal: the user types a short intro, picks a time in a
 * dialog, may record a voice clip, and then publishes. The intro text and chosen time are kept in
 * fields that together decide the colour of the release button and whether a tap on it sends the
 * request. Recording needs the audio and storage permissions, and a confirmed recording is
 * uploaded through the presenter. The returned URL arrives later in onUpLoadFileSuccess, and
 * isUploading blocks publishing until that callback or the failure callback clears it. A
 * successful publish shows a toast and closes the screen, and playback of the clip is stopped on
 * pause and released on destroy.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.ActivityTimeBlendingBinding;
import com.tordefen.team_leisurely.ui.contract.TimeBlendingContract;
import com.tordefen.team_leisurely.ui.presenter.TimeBlendingPresenter;
import com.tordefen.team_leisurely.ui.view.LocalRecordingDialog;
import com.tordefen.team_leisurely.ui.view.SelectTimeDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc    : 拼团时间编辑
 * </pre>
 */
public class TimeBlendingActivity extends BaseViewBindingActivity<TimeBlendingPresenter,
        ActivityTimeBlendingBinding> implements TimeBlendingContract.View {
    /**
     * Text produced by TimeUtils.timeStamp2Date for the picked time. It stays empty until a time
     * is confirmed, and publishing is refused while it is empty.
     */
    private String timeSelectContent = "";
    private SelectTimeDialog selectTimeDialog;
    /**
     * Tracks whether the recording panel lyWatchRecording is currently shown, so the toggle button
     * knows which way to switch it.
     */
    private Boolean isRecord = false;
    /**
     * Trimmed intro text, updated on every edit; a text made only of spaces counts as empty.
     */
    private String editContent = "";
    private String groupId = "";
    private String acceptGroupId = "";
    private long mLaunchId;
    /**
     * Sent as "onlooker": 1 when the checkbox is checked, 0 when it is not. It starts at 1, so 1
     * is sent until the checkbox changes.
     */
    private int onLook = 1;
    private LocalRecordingDialog localRecordingDialog;
    /**
     * Clip length in whole seconds, or 0 when there is no clip.
     */
    private long audioDuration = 0;
    private long userId;
    private MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Local path of the confirmed recording; an empty value means no clip is attached, and late
     * upload results are then ignored.
     */
    private String audioRecordUrl = "";
    /**
     * Uploaded clip URL sent with the request; null until a recording is confirmed or closed.
     */
    private String audioUrl;
    /**
     * True from the start of an upload until its success or failure callback; while true the
     * release button only shows a wait toast.
     */
    private boolean isUploading = false;

    @Override
    public ActivityTimeBlendingBinding getViewBinding() {
        return ActivityTimeBlendingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TimeBlendingPresenter(this);
        mPresenter.init();
    }


    @Override
    public void init() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        acceptGroupId = intent.getStringExtra("acceptGroupId");
        mLaunchId = intent.getLongExtra("KEY_LAUNCH_ID", 0);
        userId = (long) PreferencesUtil.getInstance().getData("id", 0L);
        mViewBinding.edTimeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editContent = s.toString().trim();
                // The counter uses the untrimmed length, so "  hi " shows 5/40 while editContent
                // holds "hi".
                mViewBinding.tvNumber.setText(s.length() + "/40");
                // The release text turns black only when both a time and non-blank text exist, the
                // same rule the release click applies.
                if (!TextUtils.isEmpty(timeSelectContent) && !TextUtils.isEmpty(editContent) && editContent.length() > 0) {
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#000000"));
                } else {
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#ffababab"));
                }
            }
        });
        // Returning false lets the EditText still handle the touch for focus and the keyboard; the
        // recording panel is closed first so it does not sit beside the keyboard.
        mViewBinding.edTimeContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mViewBinding.lyWatchRecording.setVisibility(View.GONE);
                isRecord = false;
                mViewBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                return false;
            }
        });
        mViewBinding.cxWatch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                onLook = 1;
            } else {
                onLook = 0;
            }
        });
        // Tapping the opened panel starts the permission request that leads to the recording
        // dialog.
        mViewBinding.lyWatchRecording.setOnClickListener(view -> {
            permission();
        });
    }



    @Override
    public void initData() {
        // The failure callback onOssAccessFailure does nothing, so a failed request here shows
        // nothing.
        mPresenter.requestOssAccess(this);
    }

    @Override
    public void initListener() {
        mViewBinding.backTimeBlending.setOnClickListener(this.mBackClickListener);
        mViewBinding.lyTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused; its listener is set again on every tap.
                if (selectTimeDialog == null) {
                    selectTimeDialog = new SelectTimeDialog(TimeBlendingActivity.this);
                }
                selectTimeDialog.setOnConfirmListener(new SelectTimeDialog.OnConfirmListener() {
                    @Override
                    public void btnLeft() {
                        selectTimeDialog.dismiss();
                    }

                    @Override
                    public void btnRight(long num) {
                        String time = TimeUtils.timeStamp2Date(num);
                        timeSelectContent = time;
                        selectTimeDialog.dismiss();
                        mViewBinding.tvSelectTime.setText(timeSelectContent);
                        if (TextUtils.isEmpty(editContent) || editContent.length() <= 0 || TextUtils.isEmpty(timeSelectContent)) {
                            mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#ffababab"));
                        } else {
                            mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                });
                if (selectTimeDialog != null) {
                    selectTimeDialog.show();
                }
            }
        });

        mViewBinding.ivWatchRecording.setOnClickListener(view -> {
            // Hides the soft keyboard before the panel is toggled, so the two are not shown at
            // once.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            if (!isRecord) {
                mViewBinding.lyWatchRecording.setVisibility(View.VISIBLE);
                isRecord = true;
            } else {
                mViewBinding.lyWatchRecording.setVisibility(View.GONE);
                isRecord = false;
            }
        });

        // Clears every piece of clip state, so the next publish sends an empty audioUrl and
        // duration 0. Clearing isUploading also lets publishing proceed while an upload is still
        // running. The emptied audioRecordUrl makes onUpLoadFileSuccess drop that upload's URL.
        mViewBinding.ivLocalClose.setOnClickListener(view -> {
            mViewBinding.cyLocal.setVisibility(View.GONE);
            audioRecordUrl = "";
            audioUrl = "";
            audioDuration = 0;
            isUploading = false;
            if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                mMediaPlayerUtils.stop();
            }
        });
        mViewBinding.ivPlay.setOnClickListener(view -> {  //开始播放
            // mMediaPlayerUtils is only created in musicManager after a recording is confirmed, so
            // taps before that do nothing.
            if (mMediaPlayerUtils != null && !mMediaPlayerUtils.isPlaying()) {
                mMediaPlayerUtils.setFilePlay(new File(AudioPlayer.getInstance().getPath()));
                mMediaPlayerUtils.start();
            }
        });
        mViewBinding.tvEditRelease.setOnClickListener(view ->//发布
        {
            // The upload check comes first, so even a complete form waits until the clip URL has
            // arrived.
            if (isUploading) {
                ToastUtil.showShort("音频上传中，请稍候");
            } else if (!TextUtils.isEmpty(editContent) && editContent.length() > 0 && !TextUtils.isEmpty(timeSelectContent)) {
                requestTimeBlendingApi();
            } else {
                ToastUtil.showShort("\u4fe1\u606f\u586b\u5199\u4e0d\u5b8c\u6574\uff0c\u8bf7\u7ee7\u7eed\u7f16\u8f91");
            }
        });
    }

    /**
     * 请求时间编辑接口
     */
    private void requestTimeBlendingApi() {
        // Collects the form state into the request map. blendTime is the selected time text with
        // ":00" appended, and audioDuration is in seconds.
        Map<String, Object> request = RequestBodyGenerate.getMap();
        request.put("claimGroupId", groupId);
        request.put("userId", userId);
        request.put("acceptGroupId", acceptGroupId);
        request.put("launchId", mLaunchId);
        request.put("onlooker", onLook);
        request.put("intro", editContent);
        request.put("blendTime", timeSelectContent + ":00");
        request.put("audioUrl", audioUrl);
        request.put("audioDuration", audioDuration);
        mPresenter.getTimeBlendingInfoApi(request);
    }

    /**
     * 申请权限
     */
    private void permission() {
        // PermissionX asks for all three permissions; for denied ones it first shows a rationale
        // dialog with OK and cancel buttons.
        PermissionX.init(this)
                .permissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    scope.showRequestReasonDialog(deniedList,
                            getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok),
                            getResources().getString(R.string.cancle));
                })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    if (allGranted) {
                        // The result can arrive after the user has left the screen, so the dialog
                        // is opened only while the activity is not finishing.
                        if (!this.isFinishing()) {
                            dialogLocalRecording();
                        }
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title, R.string.tips_permission,
                                R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 本地录制
     */
    private void dialogLocalRecording() {
        TUIConfig.init(this);
        // INVISIBLE keeps the panel's layout space while the dialog is open; cancelling makes it
        // VISIBLE again.
        mViewBinding.lyWatchRecording.setVisibility(View.INVISIBLE);
        isRecord = false;
        localRecordingDialog = new LocalRecordingDialog(this);
        localRecordingDialog.setCanceledOnTouchOutside(false);
        localRecordingDialog.setOnConfirmListener(new LocalRecordingDialog.OnConfirmListener() {
            @Override
            public void btnLeft() {
                mViewBinding.lyWatchRecording.setVisibility(View.VISIBLE);
                localRecordingDialog.dismiss();
            }

            @Override
            public void btnRight() {
                // Upload starts only when AudioPlayer reports a recorded path, and that path is
                // kept in audioRecordUrl for later playback and checks.
                if (!TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
                    audioRecordUrl = AudioPlayer.getInstance().getPath();
                    // The upload runs asynchronously and audioUrl is set only in
                    // onUpLoadFileSuccess, so publishing waits until that callback arrives.
                    audioUrl = "";
                    isUploading = true;
                    mPresenter.requestUpLoadFile(audioRecordUrl);
                }
                if (AudioPlayer.getInstance() != null && AudioPlayer.getInstance().getDuration() != 0) {
                    // Integer division truncates to whole seconds, e.g. 4500 ms gives 4.
                    audioDuration = AudioPlayer.getInstance().getDuration() / 1000;
                    mViewBinding.tvDuration.setText("" + audioDuration);
                }
                mViewBinding.lyWatchRecording.setVisibility(View.GONE);
                mViewBinding.cyLocal.setVisibility(View.VISIBLE);
                localRecordingDialog.dismiss();
                // Builds a new player for each confirmed recording, replacing any earlier one.
                musicManager();
            }
        });
        if (localRecordingDialog != null) {
            localRecordingDialog.show();
        }
        // The back key is consumed and outside touches do not cancel, so the dialog closes only
        // through its two buttons.
        localRecordingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {

    }

    @Override
    public void onRemoveError(String msg) {
        ToastUtil.showShort(msg);
    }


    @Override
    public void showTimeListView(String s) {
        // Called when the publish request succeeds: a confirmation toast is shown and the screen
        // closes.
        ToastUtil.showShort("\u5df2\u63d0\u4ea4\u7533\u8bf7");
        finish();
    }

    /**
     * 音乐播放
     */
    private void musicManager() {
        mMediaPlayerUtils = new MediaPlayerUtils();
        // Every state change except prepared refreshes the play icon and the waveform animation
        // from the player's current isPlaying state.
        mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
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

            @Override
            public void prepared() {

            }
        });
    }

    private void handleVoicePlayAnimation() {
        // While playing, the pause icon shows and the animation loops. Otherwise the play icon
        // shows, and a running animation is stopped and rewound to 0.
        if (mMediaPlayerUtils.isPlaying()) {
            mViewBinding.ivPlay.setImageResource(com.tordefen.team_leisurely.R.drawable.team_common_voice_pause);
            mViewBinding.ltView.loop(true);
            mViewBinding.ltView.playAnimation();
        } else {
            mViewBinding.ivPlay.setImageResource(com.tordefen.team_leisurely.R.drawable.team_common_voice_play);
            if (mViewBinding.ltView.isAnimating()) {
                mViewBinding.ltView.loop(false);
                mViewBinding.ltView.pauseAnimation();
                mViewBinding.ltView.setProgress(0);
            }
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object url) {
        isUploading = false;
        // The URL is kept only if a recording is still attached; a clip closed with ivLocalClose
        // during the upload does not get its URL back.
        if (!TextUtils.isEmpty(url.toString()) && !TextUtils.isEmpty(audioRecordUrl)) {
            audioUrl = url.toString();
        }
    }

    @Override
    public void onUpLoadFileProgress(long p) {

    }

    @Override
    public void onUpLoadFileFailure(BaseResponse success) {
        // On failure audioUrl stays empty from the start of the upload, so a later publish goes
        // out without audio.
        isUploading = false;
        if (success != null) {
            ToastUtil.showError(success.getMsg());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground; the icon and animation update
        // through the stop callback.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
        }
    }

    @Override
    public void destroy() {
        // The player exists only if a recording was confirmed, hence the null check before
        // release.
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }
    }
}
