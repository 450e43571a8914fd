/*
 * Builds and publishes a post in a group: text with an optional leading coloured "#topic#" prefix
 * picked on another screen, plus an optional recorded audio clip that is uploaded before
 * publishing. init reads groupId, attaches the watchers that treat the prefix as one unit, and
 * asks the presenter for group info that supplies categoryId; initData requests the OSS access the
 * upload needs. Topic state lives in content, oldContent and topicId, text in intro, and audio in
 * audioRecordUrl, audioUrl, audioDuration and isUploading. The release button sends these to
 * getLaunchCreateApi, and presenter callbacks update the fields or finish the screen.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.ActivityEditContentBinding;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.EditContentContract;
import com.tordefen.team_leisurely.ui.presenter.EditContentPresenter;
import com.tordefen.team_leisurely.ui.view.LocalRecordingDialog;

import java.io.File;
import java.util.Map;

/**
 * 发布内容
 */
public class EditContentActivity extends BaseViewBindingActivity<EditContentPresenter, ActivityEditContentBinding> implements EditContentContract.View {

    /**
     * True while the recording panel lyRecording is shown; ivRecording toggles it and touching the
     * edit box clears it.
     */
    private Boolean isRecord = false;
    /**
     * Request code for the topic picker; onActivityResult acts only on results carrying it.
     */
    public final int REQUEST_CODE = 1;//获取话题id

    @Override
    public ActivityEditContentBinding getViewBinding() {
        return ActivityEditContentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EditContentPresenter(this);
        mPresenter.init();
    }

    /**
     * Taken from the intent in init; getStringExtra gives null when the extra is absent. Sent with
     * both the group info query and the publish request.
     */
    private String groupId = "";
    /**
     * Trimmed full text of the edit box, topic prefix included; afterTextChanged refreshes it on
     * every edit.
     */
    private String intro = "";
    private String audioUrl = "";
    /**
     * Set in btnRight from the recorder's duration divided by 1000.
     */
    private int audioDuration = 0;
    /**
     * Zero means no topic, and publishing then leaves topicId out of the request.
     */
    private long topicId;
    /**
     * The "#name#" prefix currently at the start of the text, or empty when there is no topic.
     */
    private String content = "";
    /**
     * Local path of the recorded clip, played by ivPlay; emptied when the clip is closed.
     */
    private String audioRecordUrl = "";
    /**
     * True from requestUpLoadFile until the upload succeeds or the clip is closed; publishing is
     * refused meanwhile.
     */
    private boolean isUploading = false;
    /**
     * Stays 0 until onFindGroupInfoSuccess delivers a non-null result.
     */
    private long categoryId;
    /**
     * The prefix inserted last time, so a newly picked topic can replace it instead of stacking a
     * second one.
     */
    private String oldContent = "";
    private MediaPlayerUtils mMediaPlayerUtils;

    @Override
    public void init() {

        groupId = getIntent().getStringExtra("groupId");//接收
        // The keyboard starts hidden and the window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//activity相关
        mViewBinding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter counts only characters beyond the prefix: with content "#Run#" (5) and
            // text "#Run#hello" (10) it shows "5/40". A length below the prefix length means part
            // of the prefix was deleted, so the whole topic and text are wiped; the setText inside
            // re-runs this watcher with content empty, giving "0/40".
            @Override
            public void afterTextChanged(Editable s) {
                //输入的长度
                int number = s.length();
                //话题数量
                int standard = content.length();
                //判断是否删除了
                if (number - standard <= 0) {
                    mViewBinding.tvNumber.setText("0/40");
                    if (number - standard < 0) {
                        //删除-以话题的形式-删除一半可以全部删除
                        content = "";
                        oldContent = "";
                        intro = "";
                        topicId = 0;
                        s.clear();
                        mViewBinding.editComment.setText("");
                    }
                } else {
                    mViewBinding.tvNumber.setText(number - standard + "/40");
                }
                // intro is trimmed but the counter is not, so "#Run# " shows "1/40" while intro
                // equals the prefix and the release text stays grey; it turns dark only when
                // trimmed text goes past the prefix.
                intro = s.toString().trim();
                if (intro.length() - content.length() > 0) {
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#222222"));
                } else if (intro.length() - content.length() == 0) {
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#ffababab"));
                } else {
                    //删除一半
                    content = "";
                    oldContent = "";
                    intro = "";
                    mViewBinding.tvEditRelease.setTextColor(Color.parseColor("#ffababab"));
                }
            }
        });

        // The selection read here is the one before the touch is handled; a caret inside or at the
        // end of the prefix is pushed just past it so typing cannot split the topic. Returning
        // false lets the EditText still process the touch normally.
        mViewBinding.editComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int selectionStart;
                selectionStart = ((EditText) v).getSelectionStart();
                if (!TextUtils.isEmpty(content)) {
                    String contentStr = mViewBinding.editComment.getText().toString();
                    int index = contentStr.indexOf(content, 0);
                    //等于-1表示没有了
                    if (index != -1 && selectionStart >= index && selectionStart <= index + content.length()) {
                        mViewBinding.editComment.setSelection(index + content.length());
                    }
                }

                mViewBinding.lyRecording.setVisibility(View.GONE);
                isRecord = false;
                mViewBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                return false;
            }
        });

        // Backspace with the caret inside or right after the prefix removes the whole prefix in
        // one step: "#Run#hi" with the caret at 5 becomes "hi" with the caret at 0. A caret at
        // position 0 is skipped because backspace deletes nothing there, and returning true stops
        // the default delete from removing a further character.
        mViewBinding.editComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean state = false;
                //KEYCODE_DEL 为退格键,
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //获取删除之前的位置
                    int selectionStart = mViewBinding.editComment.getSelectionStart();
                    //是否有当前话题
                    if (!(TextUtils.isEmpty(content))) {
                        String contentStr = mViewBinding.editComment.getText().toString();
                        int index = contentStr.indexOf(content, 0);
                        //等于-1表示没有了
                        if (index != -1 && selectionStart != 0 && selectionStart >= index && selectionStart <= index + content.length()) {
                            String bc = mViewBinding.editComment.getText().toString();
                            bc = bc.substring(0, index) + bc.substring(index + content.length());
                            // The topic is cleared before setText, so the watcher that setText
                            // runs counts bc as plain text and keeps it.
                            content = "";
                            oldContent = "";
                            topicId = 0;
                            mViewBinding.editComment.setText(bc);
                            mViewBinding.editComment.setSelection(index);
                            state = true;
                        }
                    }
                }
                return state;
            }
        });
        // Group info is fetched once per screen; its callback fills categoryId for the publish
        // request.
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        mPresenter.getFindGroupInfoInfoApi(map);
    }

    @Override
    public void initData() {
        // The upload started in btnRight relies on this access request.
        mPresenter.requestOssAccess(this);
    }

    @Override
    public void initListener() {
        mViewBinding.backEditContent.setOnClickListener(mBackClickListener);
        // Publishing is blocked while a clip uploads. The prefix is cut off intro before sending,
        // so "#Run#hello" with content "#Run#" sends "hello", and audioUrl is sent even when
        // empty, meaning no clip.
        mViewBinding.tvEditRelease.setOnClickListener(view -> {
            if (isUploading) {
                ToastUtil.showShort("音频上传中，请稍候");
            } else if ((intro.length() - content.length()) >= 0) {
                Map<String, Object> map = RequestBodyGenerate.getMap();
                map.put("audioDuration", audioDuration);
                map.put("audioUrl", audioUrl);
                map.put("categoryId", categoryId);
                if (TextUtils.isEmpty(content)) {
                    map.put("intro", intro);
                } else {
                    map.put("intro", intro.substring(content.length(), intro.length()));
                }
                if (!(topicId == 0)) {
                    map.put("topicId", topicId);
                }
                map.put("groupId", groupId);
                mPresenter.getLaunchCreateApi(map);
            } else {
                ToastUtil.showShort("上传资料不完整,请继续编辑");
            }
        });
        // Hides the keyboard so it does not cover the recording panel, then toggles that panel.
        mViewBinding.ivRecording.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            if (!isRecord) {
                mViewBinding.lyRecording.setVisibility(View.VISIBLE);
                isRecord = true;
            } else {
                mViewBinding.lyRecording.setVisibility(View.GONE);
                isRecord = false;
            }
        });
        mViewBinding.ivLabel.setOnClickListener(view -> {
            // Opens the topic picker for a result; onActivityResult reads the chosen name and id.
            ARouter.getInstance().build("/teamleisurely/ui/TopicActivity").withString("groupId", groupId).navigation(this, REQUEST_CODE);
        });
        mViewBinding.lyRecording.setOnClickListener(view -> {
            // Tapping the panel asks for permissions first; the recorder dialog opens only if all
            // are granted.
            permission();
        });
        // Dropping the clip resets every audio field, including isUploading, so publishing is no
        // longer blocked and sends no audio.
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
        // The player exists only after musicManager has run from btnRight, so before any recording
        // this does nothing.
        mViewBinding.ivPlay.setOnClickListener(view -> {
            if (mMediaPlayerUtils != null) {
                if (!mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.setFilePlay(new File(audioRecordUrl));
                    mMediaPlayerUtils.start();
                } else {
                    mMediaPlayerUtils.stop();
                }
            }
        });
    }

    /**
     * 动态权限
     */
    private void permission() {
        //动态申请权限
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(com.almevan.team_common.R.string.permission_msg),
                        getResources().getString(com.almevan.team_common.R.string.ok),
                        getResources().getString(com.almevan.team_common.R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    // The dialog is skipped if the activity is already finishing; any denied
                    // permission shows a tip dialog instead.
                    if (allGranted) {
                        if (!isFinishing()) {
                            dialogLocalRecording();
                        }
                    } else {
                        DialogUtils.getIntance().showMessageDialog(EditContentActivity.this,
                                R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    private LocalRecordingDialog localRecordingDialog;

    /**
     * The panel is made invisible while the dialog is up and is restored or hidden by the dialog's
     * buttons.
     */
    private void dialogLocalRecording() {
        TUIConfig.init(this);
        mViewBinding.lyRecording.setVisibility(View.INVISIBLE);
        isRecord = false;
        localRecordingDialog = new LocalRecordingDialog(this);
        localRecordingDialog.setState(2);
        localRecordingDialog.setOnConfirmListener(new LocalRecordingDialog.OnConfirmListener() {
            @Override
            public void btnLeft() {
                //重新发言
                isRecord = true;
                // Re-recording closes the dialog and shows the panel again, so another tap on it
                // opens a fresh dialog.
                localRecordingDialog.dismiss();
                mViewBinding.lyRecording.setVisibility(View.VISIBLE);
            }

            @Override
            public void btnRight() {
                mViewBinding.lyRecording.setVisibility(View.GONE);
                // The upload runs only when the recorder holds a path. audioUrl is set later, in
                // onUpLoadFileSuccess, so publishing waits until that callback arrives.
                if (!TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
                    audioRecordUrl = AudioPlayer.getInstance().getPath();
                    audioUrl = "";
                    isUploading = true;
                    mPresenter.requestUpLoadFile(audioRecordUrl);
                }
                // Integer division drops the remainder: 12500 becomes 12, shown as 12''. A zero
                // duration leaves the previous value in place.
                if (AudioPlayer.getInstance() != null) {
                    if (!(AudioPlayer.getInstance().getDuration() == 0)) {
                        audioDuration = AudioPlayer.getInstance().getDuration() / 1000;
                        mViewBinding.tvDuration.setText(audioDuration + "''");
                    }
                }
                localRecordingDialog.dismiss();
                // The clip card is shown and a new player is made for its play button.
                mViewBinding.cyLocal.setVisibility(View.VISIBLE);
                musicManager();
            }
        });
        if (localRecordingDialog != null) {
            localRecordingDialog.show();
        }
        // The back key is swallowed, so the dialog closes only through its two buttons.
        localRecordingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result or an empty topic name leaves the text and topic state unchanged.
        if (requestCode == REQUEST_CODE) {//设置回调
            if (data == null || data.getStringExtra("respond").isEmpty()) {
                return;
            }
            //获取话题并改变颜色
            content = data.getStringExtra("respond");
            // The picked name is wrapped in # marks, and that wrapped length is what all prefix
            // arithmetic uses.
            content = "#" + content + "#";
            topicId = data.getLongExtra("topicId", 0);
            // With a previous topic, the text after the old prefix is kept behind the new one:
            // intro "#Old#hi" and new "#New#" give "#New#hi". If the old prefix is no longer in
            // intro, the box is left as it is although content and topicId change.
            if (!TextUtils.isEmpty(oldContent)) {
                //菜单在中间
                if (intro.contains(oldContent)) {
                    //拆分
                    String contentback = intro.substring(intro.indexOf(oldContent)
                            + oldContent.length());
                    SpannableStringBuilder style = new SpannableStringBuilder(content + contentback);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.tordefen.team_leisurely.R.color.color_db8c58)), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置的颜色
                    mViewBinding.editComment.setText(style);
                }
            } else {
                // With no previous topic, the prefix is put in front of the existing text.
                SpannableStringBuilder style = new SpannableStringBuilder(content + intro);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.tordefen.team_leisurely.R.color.color_db8c58)), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置的颜色
                mViewBinding.editComment.setText(style);
            }
            // setText has already run the watcher, which set intro to the new full text, so this
            // puts the caret at the end.
            if (intro.length() > 0) {
                mViewBinding.editComment.setSelection(intro.length());
            }
            // The filter allows 40 characters beyond the prefix: "#Run#" gives a limit of 45.
            oldContent = content;
            int length = content.length() + 40;
            mViewBinding.editComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * Every playback state change goes through handleVoicePlayAnimation, keeping the icon and
     * animation in step with the player.
     */
    private void musicManager() {
        mMediaPlayerUtils = new MediaPlayerUtils();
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

    /**
     * Playing shows the pause icon and a looping animation; otherwise the play icon is shown and a
     * running animation is stopped and reset to its start.
     */
    private void handleVoicePlayAnimation() {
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
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if a clip was ever recorded.
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback; the clip stays and can be played again.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onFindGroupInfoSuccess(FindGroupInfoBean result) {
        // A null result keeps categoryId at its current value.
        if (result != null) {
            categoryId = result.getCategoryId();
        }
    }

    @Override
    public void onFindError(Throwable e) {
    }

    @Override
    public void onLaunchCreateSuccess(String result) {
        // On success the screen closes, so the draft is not kept.
        ToastUtil.showShort("发布成功\n该消息最长保存15天");
        finish();
    }

    @Override
    public void onLaunchCreateError(String result) {
        // An empty error message shows nothing.
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showShort(result);
        }
    }

    @Override
    public void onUpLoadFileProgress(long progress) {
    }

    @Override
    public void onUpLoadFileSuccess(Object result) {
        // Cleared before the check below, so publishing is unblocked even when no URL is stored.
        isUploading = false;
        // The upload result's string form becomes audioUrl. An empty result keeps the previous
        // URL, and a clip dropped meanwhile gets none.
        if (!TextUtils.isEmpty(result.toString()) && !TextUtils.isEmpty(audioRecordUrl)) {
            audioUrl = result.toString();
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse entity) {
        // OSS answers on its own thread, or at once inside btnRight when it has no client yet, so
        // the clip is dropped through ivLocalClose after btnRight has shown it. Publishing then
        // sends no audio, and the user may record again.
        mViewBinding.cyLocal.post(() -> {
            ToastUtil.showShort("录音上传失败");
            mViewBinding.ivLocalClose.performClick();
        });
    }

    @Override
    public void onOssAccessFailure(BaseResponse entity) {
    }
}
