/*
 * Shows and edits a group's published intro, topic and voice clip, and lets the user save or
 * withdraw them. init sends the intent's groupId to the presenter, and onInformationSuccess copies
 * the returned record into fields and views. If the record is null, or has neither intro nor
 * topic, it offers to open the edit screen instead. The topic and intro are picked in other
 * screens and come back through onActivityResult. A new voice clip is recorded in
 * LocalRecordingDialog, uploaded by the presenter, and its returned address replaces audioUrl.
 * getPreservation sends all fields back, and the clear action removes the record by launchId.
 */
package com.tordefen.team_leisurely.ui.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.ActivityInformationBinding;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.contract.InformationContract;
import com.tordefen.team_leisurely.ui.presenter.InformationPresenter;
import com.tordefen.team_leisurely.ui.view.InformationDialog;
import com.tordefen.team_leisurely.ui.view.LocalRecordingDialog;

import java.io.File;
import java.util.Map;

public class InformationActivity extends BaseViewBindingActivity<InformationPresenter,
        ActivityInformationBinding> implements InformationContract.View {
    /**
     * Group whose record is loaded; it is sent to the topic picker and the edit screen.
     */
    private String groupId = "";
    private String intro = "";
    private String audioUrl = "";
    /**
     * Topic id for saving; the topic clear button sets it to 0.
     */
    private long topicId;
    /**
     * Clip length shown with a '' suffix; a new recording sets it in whole seconds.
     */
    private int audioDuration = 0;
    /**
     * Bare topic text without the # marks; empty means no topic is chosen, and getPreservation
     * then omits topicId.
     */
    private String content = "";
    private InformationDialog informationDialog;
    private LocalRecordingDialog localRecordingDialog;
    /**
     * Copied from the loaded record and only echoed back when saving.
     */
    private long categoryId;
    private InformationDialog deleteDialog;
    /**
     * Record id used for both update and removal; it stays 0 until the load succeeds.
     */
    private long launchId;
    public final int REQUEST_CODE = 1;
    public final int INTRODUCE_CODE = 2;

    /**
     * Local path of the latest recording; when it is non-empty, playback uses this file rather
     * than the network address.
     */
    private String audioRecordUrl = "";
    /**
     * Created only by musicManager, so it is null until a clip is loaded or recorded.
     */
    private MediaPlayerUtils mMediaPlayerUtils;

    @Override
    public ActivityInformationBinding getViewBinding() {
        return ActivityInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InformationPresenter(this);
        // The presenter is initialised right after it is built, before init can call it.
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Only the intro prompt is closed here; onDestroy releases the player and both dialogs.
        if (informationDialog != null) {
            informationDialog.dismiss();
        }
    }

    @Override
    public void init() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        groupId = getIntent().getStringExtra("groupId");
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("groupId", groupId);
        mPresenter.getInformationInfoApi(map);
    }

    @Override
    public void initData() {
        // A failure here reaches onOssAccessFailure, which does nothing.
        mPresenter.requestOssAccess(this);
    }

    @Override
    public void initListener() {
        mViewBinding.titleBack.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The picked topic comes back to onActivityResult under REQUEST_CODE.
        mViewBinding.rlTopic.setOnClickListener((view) -> ARouter.getInstance()
                .build("/teamleisurely/ui/TopicActivity")
                .withString("groupId", groupId)
                .navigation(this, REQUEST_CODE));
        // The topic icon doubles as a clear button. Zeroing topicId and emptying content makes the
        // next save leave out topicId. The views are reset only when a topic was set.
        mViewBinding.ivTopic.setOnClickListener((view) -> {
            topicId = 0;
            if (!TextUtils.isEmpty(content)) {
                content = "";
                mViewBinding.tvTopicContent.setText(content);
                mViewBinding.ivTopic.setImageResource(R.mipmap.t_arrow);
            }
        });
        mViewBinding.rlIntroduce.setOnClickListener((view) -> ARouter.getInstance()
                .build("/teamleisurely/ui/ChangeIntroduceActivity")
                .withString("intro", intro)
                .navigation(this, INTRODUCE_CODE));
        // Tapping toggles playback. The local recording wins over the server address, and nothing
        // happens while no player exists yet.
        mViewBinding.cyPlayApply.setOnClickListener(view -> {
            if (mMediaPlayerUtils != null) {
                if (!mMediaPlayerUtils.isPlaying()) {
                    if (!TextUtils.isEmpty(audioRecordUrl)) {
                        mMediaPlayerUtils.setFilePlay(new File(audioRecordUrl));
                    } else {
                        // The network source is the endpoint from the app.ossEndpoint system
                        // property, falling back to the default shown, with the stored relative
                        // audioUrl appended.
                        mMediaPlayerUtils.setNetPath(System.getProperty("app.ossEndpoint", "https://media-cdn.example/") + audioUrl);
                    }
                    mMediaPlayerUtils.start();
                } else {
                    mMediaPlayerUtils.stop();
                }
            }
        });

        mViewBinding.tvEmpty.setOnClickListener(view -> showDeleteDialog());

        mViewBinding.tvPreservation.setOnClickListener(view -> getPreservation());

        // Removing the clip empties audioUrl and audioDuration, so a later save sends no audio.
        mViewBinding.ivVoice.setOnClickListener(view -> {
            mViewBinding.cyPlayApply.setVisibility(View.GONE);
            mViewBinding.ivVoice.setImageResource(R.mipmap.t_arrow);
            audioDuration = 0;
            audioUrl = "";

        });

        // Recording starts only after the permission request in permission() succeeds.
        mViewBinding.rlVoice.setOnClickListener(view -> permission());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data gates each case; an empty respond or intro keeps the current
        // value.
        switch (requestCode) {
            case REQUEST_CODE:
                if (requestCode == REQUEST_CODE && data != null) {
                    if (!data.getStringExtra("respond").isEmpty()) {
                        content = data.getStringExtra("respond");
                        topicId = data.getLongExtra("topicId", 0);
                        // The stored content stays bare while the label adds marks, e.g. Hiking is
                        // shown as #Hiking#.
                        mViewBinding.tvTopicContent.setText("#" + content + "#");
                        mViewBinding.ivTopic.setImageResource(R.drawable.mine_name_del);
                    }
                }
                break;
            case INTRODUCE_CODE:
                if (requestCode == INTRODUCE_CODE && data != null) {
                    if (!data.getStringExtra("intro").isEmpty()) {
                        intro = data.getStringExtra("intro");
                        mViewBinding.tvIntroduceContent.setText(intro);
                    }
                }
                break;
        }

    }

    /**
     * 填写数据框
     */
    private void showDialog() {
        // Showing a dialog on an activity that is already finishing can throw, so the prompt is
        // skipped then.
        if (!isFinishing()) {
            informationDialog = new InformationDialog(this);
            informationDialog.setContent("该团还没有发布交融信息，\n是否发布");
            informationDialog.setButLeft("取消");
            informationDialog.setBtnRight("确定");
            informationDialog.setOnConfirmListener(new InformationDialog.OnConfirmListener() {
                @Override
                public void btnLeft() {
                    // Either answer closes this screen; confirming also opens the edit screen for
                    // the same group.
                    informationDialog.dismiss();
                    finish();
                }

                @Override
                public void btnRight() {
                    informationDialog.dismiss();
                    finish();
                    ARouter.getInstance()
                            .build("/teamleisurely/ui/EditContentActivity")
                            .withString("groupId", groupId)
                            .navigation();
                }
            });
            if (informationDialog != null) {
                informationDialog.show();
            }
        }
    }

    /**
     * 确定删除框
     */
    private void showDeleteDialog() {
        if (!isFinishing()) {
            deleteDialog = new InformationDialog(this);
            deleteDialog.setContent("取消发布后其他团将看不到您的交融信息，是否取消发布");
            deleteDialog.setButLeft("取消");
            deleteDialog.setBtnRight("确定");
            deleteDialog.setOnConfirmListener(new InformationDialog.OnConfirmListener() {
                @Override
                public void btnLeft() {
                    deleteDialog.dismiss();
                }

                @Override
                public void btnRight() {
                    // Removal is asked for by launchId; onLaunchRemoveSuccess closes the screen
                    // and onLaunchRemoveError shows a toast.
                    deleteDialog.dismiss();
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("launchId", launchId);
                    mPresenter.getLaunchRemoveInfoApi(map);
                }
            });
            if (deleteDialog != null) {
                deleteDialog.show();
            }
        }
    }

    /**
     * 本地录音框
     */
    private void dialogLocalRecording() {
        // Any playing clip is stopped first so it does not sound during recording.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
        }
        //动态申请录音权限和内存读写权限之后就开始使用录音机进行录制
        TUIConfig.init(InformationActivity.this);
        localRecordingDialog = new LocalRecordingDialog(this);
        localRecordingDialog.setState(1);
        localRecordingDialog.setCanceledOnTouchOutside(true);
        localRecordingDialog.setOnConfirmListener(new LocalRecordingDialog.OnConfirmListener() {
            @Override
            public void btnLeft() {
                localRecordingDialog.dismiss();
            }

            @Override
            public void btnRight() {
                //如果本地音频路径不为空就上传录音文件
                if (!TextUtils.isEmpty(AudioPlayer.getInstance().getPath())) {
                    audioRecordUrl = AudioPlayer.getInstance().getPath();
                    mPresenter.requestUpLoadFile(audioRecordUrl);
                }

                //录音的时长不为0就更新时长
                if (AudioPlayer.getInstance() != null) {
                    if (AudioPlayer.getInstance().getDuration() != 0) {
                        // Integer division from milliseconds, e.g. 4500 ms becomes 4 seconds.
                        audioDuration = AudioPlayer.getInstance().getDuration() / 1000;
                        mViewBinding.tvDurationApply.setText(audioDuration + "''");
                    }
                }
                // The player area is shown and a fresh player is built even when no path or
                // duration was found.
                mViewBinding.cyPlayApply.setVisibility(View.VISIBLE);
                mViewBinding.ivVoice.setImageResource(R.drawable.mine_name_del);
                mViewBinding.tvDurationApply.setText(audioDuration + "‘’");
                musicManager();
                localRecordingDialog.dismiss();
            }
        });
        if (localRecordingDialog != null) {
            localRecordingDialog.show();
        }
        //设置物理按键监听，拦截返回键
        localRecordingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    @Override
    public void onInformationSuccess(LaunchQueryBean bean) {
        if (bean != null) {
            // Both ids are kept only to be sent back by getPreservation and the removal request.
            launchId = bean.getLaunchId();
            categoryId = bean.getCategoryId();
            if (bean != null && bean.getBlendTopic() != null) {
                topicId = bean.getBlendTopic().getTopicId();
            }
            if (!TextUtils.isEmpty(bean.getIntro())) {
                intro = bean.getIntro();
                mViewBinding.tvIntroduceContent.setText(intro);
            }
            // A stored clip shows the player and builds a fresh one; the duration label set here
            // is overwritten a few lines below.
            if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                audioUrl = bean.getAudioUrl();
                mViewBinding.cyPlayApply.setVisibility(View.VISIBLE);
                mViewBinding.ivVoice.setImageResource(R.drawable.mine_name_del);
                mViewBinding.tvDurationApply.setText(audioDuration + "‘’");
                musicManager();
            } else {
                mViewBinding.cyPlayApply.setVisibility(View.GONE);
                mViewBinding.ivVoice.setImageResource(R.mipmap.t_arrow);
            }
            audioDuration = bean.getAudioDuration();
            mViewBinding.tvDurationApply.setText(audioDuration + "''");
            // Without a topic, the label falls back to the current content, which is empty unless
            // one was already picked.
            if (bean.getBlendTopic() != null && !TextUtils.isEmpty(bean.getBlendTopic().getContent())) {
                content = bean.getBlendTopic().getContent();
                mViewBinding.tvTopicContent.setText("#" + content + "#");
                mViewBinding.ivTopic.setImageResource(R.drawable.mine_name_del);
            } else {
                mViewBinding.tvTopicContent.setText(content);
                mViewBinding.ivTopic.setImageResource(R.mipmap.t_arrow);
            }
            // A clip alone does not count as content. With both intro and topic empty, the body is
            // hidden and the publish prompt appears, just as for a null record.
            if (TextUtils.isEmpty(intro) && TextUtils.isEmpty(content)) {
                mViewBinding.rlAll.setVisibility(View.GONE);
                showDialog();
            } else {
                mViewBinding.rlAll.setVisibility(View.VISIBLE);
            }
        } else {
            mViewBinding.rlAll.setVisibility(View.GONE);
            showDialog();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onLaunchRemoveSuccess(String message) {
        // After a successful withdrawal there is nothing left to edit, so the screen closes.
        finish();
    }

    @Override
    public void onLaunchRemoveError(String message) {
        ToastUtil.showShort("清空失败");
    }

    @Override
    public void onLaunchUpdateSuccess(String message) {
        // A successful save only shows a toast; the screen stays open.
        ToastUtil.showShort("交融信息已更新\n该信息最长保存15天");
    }

    @Override
    public void onLaunchUpdateError(String message) {
        ToastUtil.showShort("发布失败");
    }

    private void musicManager() {
        // The new player is assigned before the old one is destroyed, so mMediaPlayerUtils never
        // points at a released instance. Each callback goes to handleVoicePlayAnimation.
        MediaPlayerUtils previous = mMediaPlayerUtils;
        mMediaPlayerUtils = new MediaPlayerUtils();
        if (previous != null) {
            previous.destory();
        }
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

    private void handleVoicePlayAnimation() {
        // The icon and animation follow the player's current isPlaying state, not the callback
        // that fired, so one method serves start, pause, stop and reset.
        if (mMediaPlayerUtils.isPlaying()) {
            mViewBinding.ivPlayType.setImageResource(R.drawable.team_common_voice_pause);
            mViewBinding.lvPlayApply.loop(true);
            mViewBinding.lvPlayApply.playAnimation();
        } else {
            mViewBinding.ivPlayType.setImageResource(R.drawable.team_common_voice_play);
            // The animation is rewound to its first frame only if it was running.
            if (mViewBinding.lvPlayApply.isAnimating()) {
                mViewBinding.lvPlayApply.loop(false);
                mViewBinding.lvPlayApply.pauseAnimation();
                mViewBinding.lvPlayApply.setProgress(0f);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground, so audio does not continue in the
        // background.
        if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and closes both confirm dialogs, clearing the dialog fields.
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (informationDialog != null) {
            informationDialog.dismiss();
            informationDialog = null;
        }
    }

    private void permission() {
        // Asks for microphone and storage access together. Denied items first get a rationale
        // dialog. Only a full grant opens the recorder, and only if the screen is not finishing;
        // otherwise a settings tip is shown.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, getResources().getString(com.almevan.team_common.R.string.permission_msg), getResources().getString(com.almevan.team_common.R.string.ok), getResources().getString(com.almevan.team_common.R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (!isFinishing()) {
                            dialogLocalRecording();
                        }
                    } else {
                        DialogUtils.getIntance().showMessageDialog(InformationActivity.this, com.almevan.team_common.R.string.tips_permission_title, com.almevan.team_common.R.string.tips_permission, com.almevan.team_common.R.string.tips_permission_ok, com.almevan.team_common.R.string.tips_permission_cancle);
                    }
                });
    }

    @Override
    public void onOssAccessFailure(BaseResponse t) {

    }

    @Override
    public void onUpLoadFileSuccess(Object t) {
        // The upload result's text becomes the new audioUrl; an empty result keeps the previous
        // one.
        Log.i("sssss", t.toString());
        if (!TextUtils.isEmpty(t.toString())) {
            audioUrl = t.toString();
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse t) {
        // OSS answers on its own thread.
        runOnUiThread(() -> {
            ToastUtil.showShort("录音上传失败");
            // Resets the voice state the same way the clear icon does, and also drops the local
            // recording path so playback cannot fall back to the failed file.
            mViewBinding.cyPlayApply.setVisibility(View.GONE);
            mViewBinding.ivVoice.setImageResource(R.mipmap.t_arrow);
            audioDuration = 0;
            audioUrl = "";
            audioRecordUrl = "";
        });
    }

    @Override
    public void onUpLoadFileProgress(long current) {

    }

    /**
     * Builds the update body from the current fields. topicId is included only while content is
     * non-empty, so after a topic clear the key is absent. launchId is 0 if the load never
     * succeeded.
     */
    private void getPreservation() {
        Map<String, Object> map = RequestBodyGenerate.getMap();
        map.put("audioDuration", audioDuration);
        map.put("audioUrl", audioUrl);
        map.put("categoryId", categoryId);
        map.put("intro", intro);
        map.put("launchId", launchId);
        if (!TextUtils.isEmpty(content)) {
            map.put("topicId", topicId);
        }
        mPresenter.getLaunchUpdateInfoApi(map);
    }

}
