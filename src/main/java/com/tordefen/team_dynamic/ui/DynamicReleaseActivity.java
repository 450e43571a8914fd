/*
 * Composes and publishes a post made of text, up to nine images and one voice recording, with a
 * chosen visibility. Picked images and a finished recording are sent to the presenter for upload,
 * and its progress, success and failure callbacks update the matching picture tile, the voice
 * progress view and the stored voice medium. The publish button rebuilds the shared ReleaseBody
 * from the trimmed text, the voice medium and the flagged image items, rejects an empty body, and
 * blocks repeat submits with the body's loading flag until the presenter answers. On success it
 * broadcasts a ReleaseEvent carrying refreshType and closes. init must run before initData, and
 * initData before initListener, because each uses the adapter, launcher or dialog the previous one
 * creates.
 */
package com.tordefen.team_dynamic.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.adapter.PictureAdapter;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.ReleaseEvent;
import com.almevan.team_common.http.body.ReleaseBody;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.statusbar.SoftKeyboardStateWatcher;
import com.tordefen.team_dynamic.R;
import com.tordefen.team_dynamic.contract.ReleaseContract;
import com.tordefen.team_dynamic.contract.ReleasePresenter;
import com.tordefen.team_dynamic.databinding.ActivityDynamicReleaseBinding;
import com.tordefen.team_dynamic.widget.ReleaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DynamicReleaseActivity extends BaseViewBindingActivity<ReleasePresenter, ActivityDynamicReleaseBinding>
        implements ReleaseContract.IView {
    private static final String TAG = DynamicReleaseActivity.class.getName();
    /**
     * Visibility dialog, created in initData; its callback reports the chosen visible type as an
     * int.
     */
    private ReleaseDialog popupView;
    /**
     * Request body shared by every handler: visibility, team ids, message, mediums and the loading
     * flag that blocks duplicate publishes.
     */
    private ReleaseBody body;
    /**
     * Last full selection returned by the picker, handed back to it as the preselection; null
     * until the first pick, and trimmed when a tile is removed.
     */
    private List<LocalMedia> select;
    private PictureAdapter pictureAdapter;
    private LinearLayoutManager manager;
    /**
     * Launcher for the team chooser, registered in initData, so it must exist before
     * jumpFriendActivity runs.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Set only when a voice upload succeeds and cleared by the delete callback; publish adds it
     * ahead of the images.
     */
    private ReleaseBody.MediumsBean voiceMedium;
    /**
     * True while the voice panel has replaced the keyboard, so keyBoardHide keeps the bottom
     * spacer visible.
     */
    private boolean isVoiceClick;
    /**
     * Fixed file name given to the voice upload bean so the upload callbacks can match it like an
     * image file name.
     */
    private String voiceFileName = "audio_26388J2K72";
    /**
     * Sent in the ReleaseEvent after publishing: 1 for public, 2 for group or team visibility;
     * friend visibility leaves the previous value.
     */
    private int refreshType = 1;
    /** 记录图片地址 */
    private ArrayList<String> selectPicList = new ArrayList<>();
    /**
     * Team ids from the last chooser result, sent back to the chooser so it opens with them
     * preselected.
     */
    private ArrayList<String> selectGroupIds = new ArrayList<>();
    /**
     * The last recording's path, duration and size are kept so a failed upload can be retried and
     * dvRelease can play the file.
     */
    private String audioPath;
    private int audioDuration;
    private long audioSize;

    @Override
    public ActivityDynamicReleaseBinding getViewBinding() {
        return ActivityDynamicReleaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReleasePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
            mViewBinding.dvRelease.setPlayer(false);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
        //打开软键盘
        showSoftInput(mViewBinding.editRelease);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mViewBinding.rvRelease.setLayoutManager(manager);
        pictureAdapter = new PictureAdapter();
        mViewBinding.rvRelease.setAdapter(pictureAdapter);
        mViewBinding.editRelease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text including spaces, e.g. typing "hi " shows 3/200, while
                // publishing uses the trimmed text.
                int length = s.length();
                mViewBinding.tvMember.setText(length + "/200");

            }
        });
        SoftKeyboardStateWatcher.setListener(this, new SoftKeyboardStateWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.d(TAG, "keyBoardShow.height:" + height);
                // Sizes the bottom spacer to the keyboard height and pins it to the bottom of the
                // root layout, so the same space is reserved when the voice panel takes the
                // keyboard's place.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.vDunamicBottom.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                layoutParams.bottomToBottom = R.id.ccl_dynamic_release;
                mViewBinding.vDunamicBottom.setLayoutParams(layoutParams);
                mViewBinding.vDunamicBottom.setVisibility(View.VISIBLE);

            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.d(TAG, "keyBoardHide.height:" + height);
                // When the keyboard closes because the voice button was tapped, the spacer stays
                // so the layout does not jump.
                if (!isVoiceClick) mViewBinding.vDunamicBottom.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void initData() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled chooser or one that returns no intent leaves the current
                    // visibility untouched.
                    if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    LogUtil.d(TAG, "onActivityResult resultCode");
                    Bundle bundle = result.getData().getExtras();
                    if (bundle != null && bundle.containsKey(ChooseBean.class.getName())) {
                        // Visible type 4 and its team ids are applied only here, when the chooser
                        // returns a selection; choosing teams in the dialog and then cancelling
                        // keeps the earlier visibility.
                        List<ChooseBean> beans = (List<ChooseBean>) bundle.getSerializable(ChooseBean.class.getName());
                        popupView.setGroups(beans);
                        mViewBinding.tvReleaseOpen.setText(getResources().getString(R.string.release_pop_group_more));
                        // selectGroupIds is replaced rather than merged, and the body gets its own
                        // list of the same ids.
                        selectGroupIds.clear();
                        List<String> ids = new ArrayList<>();
                        for (ChooseBean bean : beans) {
                            ids.add(bean.getId());
                            selectGroupIds.add(bean.getId());
                        }
                        body.setGroupIds(ids);
                        body.setVisibleType(4);
                        refreshType = 2;
                    }
                });
        // The adapter always ends with one default item, the add tile, so the image count is the
        // data size minus one.
        List<ReportPictureBean> list = new ArrayList<>();
        ReportPictureBean reportPictureBean = new ReportPictureBean();
        reportPictureBean.setDefault(true);
        list.add(reportPictureBean);
        if (popupView == null) {
            popupView = new ReleaseDialog(this);
        }
        pictureAdapter.setNewData(list);
        if (body == null) {
            body = new ReleaseBody();
        }
        body.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));
        body.setVisibleType(1);
        // Upload access is requested once here, before any image or voice can be picked.
        mPresenter.requestOssAccess(this);

    }

    @Override
    public void initListener() {
        mViewBinding.ctbRelease.setBackListener(view -> {
            hideSoftInput(mViewBinding.editRelease);
            finish();
        });
        // The three child views of a tile are told apart by id: preview, remove and add.
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_report_picture) {
                //查看大图
                Bundle bundle = new Bundle();
                // The preview receives the tapped position together with selectPicList, which
                // holds the image paths in tile order.
                bundle.putInt("previewPosition", position);
                bundle.putStringArrayList("previewPaths", selectPicList);
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            } else if (view.getId() == R.id.iv_item_report_remove) {
                //执行移除逻辑
                ReportPictureBean pictureBean = pictureAdapter.getItem(position);
                if (!select.isEmpty()) {
                    for (Iterator<LocalMedia> iterator = select.iterator(); iterator.hasNext(); ) {
                        LocalMedia media = iterator.next();
                        if (TextUtils.equals(pictureBean.getFileName(), media.getFileName())) {
                            //说明在集合中找到该元素
                            LogUtil.d(TAG, "即将移除的元素[select-fileName]：" + pictureBean.getFileName()
                                    + "，[delete-fileName]：" + media.getFileName());
                            iterator.remove();
                            break;
                        }
                    }
                }
                // selectPicList and the adapter are removed at the same position, since both hold
                // the images in the same order with the add tile last.
                selectPicList.remove(position);
                pictureAdapter.remove(position);
                // A size of 1 means only the add tile remains, so the empty row is hidden.
                if (pictureAdapter.getData().size() == 1) {
                    mViewBinding.rvRelease.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.iv_item_report_add) {
                //添加图片
                if (pictureAdapter.getData().size() > 9) {
                    ToastUtil.showError(getResources().getString(R.string.report_picture_max_txt));
                    return;
                }
                openPhotoPermissions();
            }
        });
        // Retrying a failed tile re-sends that bean as an image upload with fileType 1, the same
        // format openPhoto uses.
        pictureAdapter.setErrorItemListener((view, itemPosition, bean) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> params = new HashMap<>();
            params.put("filePath", bean);
            params.put("fileType", 1);
            list.add(params);
            mPresenter.requestPictureList(list);
        });
        mViewBinding.ivReleasePicture.setOnClickListener(view -> {
            openPhotoPermissions();
        });
        mViewBinding.ivReleaseVoice.setOnClickListener(view -> {
            // The flag is set before the keyboard closes so keyBoardHide does not hide the spacer
            // the voice panel uses.
            isVoiceClick = true;
            mViewBinding.vDunamicBottom.setVisibility(View.VISIBLE);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //-----关闭键盘-----
            if (inputManager != null) {
                // The decor view's window token is used so the keyboard closes whichever view
                // currently has focus.
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
            }
            showVoiceView(true);
        });
        mViewBinding.drvRelease.setOnClickListener(view -> {
            // Tapping the recorder area returns to text input, but only when no recording is in
            // progress.
            isVoiceClick = false;
            if (!mViewBinding.drvRelease.getIsRecord()) {
                showVoiceView(false);
                showSoftInput(mViewBinding.editRelease);
            }
        });
        mViewBinding.drvRelease.setCallBack((path, duration, size) -> {
            // The result is stored in fields first so uploadVoice and a later retry from the
            // failure view use the same values.
            audioPath = path;
            audioDuration = duration;
            audioSize = size;
            uploadVoice();
        });
        mViewBinding.dvRelease.setCallBack(() -> {
            //删除记录语音
            voiceMedium = null;
            mViewBinding.fpvDynamicVoice.setVisibility(View.GONE);
        });
        mViewBinding.dvRelease.setOnClickListener(view -> {
            // Toggles playback; stopPlay before startPlay ends any earlier playback, and the
            // completion callback resets the icon only when playback finished.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                mViewBinding.dvRelease.setPlayer(false);
            } else {
                mViewBinding.dvRelease.setPlayer(true);
                AudioPlayer.getInstance().stopPlay();
                AudioPlayer.getInstance().startPlay(audioPath, isCompleted -> {
                    if (isCompleted) {
                        mViewBinding.dvRelease.setPlayer(false);
                    }
                });
            }
        });
        mViewBinding.ctbRelease.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The loading flag is set before the request and cleared only in onReleaseSuccess
                // or onReleaseError, so taps in between are ignored.
                if (body.isRequestLoading()) return;
                // Text that is blank after trimming is sent as null rather than an empty string.
                if (!TextUtils.isEmpty(inputString())) {
                    body.setMessage(inputString());
                } else {
                    body.setMessage(null);
                }
                // The mediums list is rebuilt on every press: the voice medium first, then each
                // non-default tile whose isRequest flag is set, in tile order.
                List<ReleaseBody.MediumsBean> mediumsBeanList = new ArrayList<>();
                if (voiceMedium != null) {
                    mediumsBeanList.add(voiceMedium);
                }
                if (pictureAdapter.getData().size() > 1) {
                    for (ReportPictureBean item : pictureAdapter.getData()) {
                        if (!item.isDefault() && item.isRequest()) {
                            ReleaseBody.MediumsBean mediumsBean = new ReleaseBody.MediumsBean();
                            mediumsBean.setDuration(item.getDuration());
                            mediumsBean.setSize(item.getSize());
                            mediumsBean.setType(item.getType());
                            mediumsBean.setWidth(item.getWidth());
                            mediumsBean.setHeight(item.getHeight());
                            mediumsBean.setUrl(item.getUrl());
                            mediumsBean.setFileName(item.getFileName());
                            mediumsBeanList.add(mediumsBean);
                        }
                    }
                }
                // This replaces any list stored earlier by onMediumsSuccess.
                body.setMediums(mediumsBeanList);
                // When the body reports itself empty no request is made and the loading flag stays
                // clear.
                if (body.isEmpty()) {
                    ToastUtil.showError("发布内容语音、图片、文字任意一种");
                    return;
                }
                LogUtil.d(TAG, "发布动态参数:" + body.toString());
                body.setRequestLoading(true);
                mPresenter.requestRelease(body);
            }
        });
        mViewBinding.llOpen.setOnClickListener(view -> {
            // The keyboard is hidden before the visibility dialog opens.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //-----关闭键盘-----
            inputManager.hideSoftInputFromWindow(mViewBinding.editRelease.getWindowToken(), 0); //强制隐藏键盘
            popupView.show();
        });
        popupView.setCallBack(o -> {
            // Types 1 to 3 are applied at once and clear the team ids; type 4 only opens the
            // chooser, and the body changes when it returns. For example, choosing teams and then
            // public gives visibleType 1, groupIds null and refreshType 1.
            int visibleType = (int) o;
            if (visibleType != 4) body.setVisibleType(visibleType);
            switch (visibleType) {
                case 1:
                    //公开
                    mViewBinding.tvReleaseOpen.setText(getResources().getString(R.string.release_pop_public));
                    body.setGroupIds(null);
                    refreshType = 1;
                    break;
                case 2:
                    //群组可见
                    mViewBinding.tvReleaseOpen.setText(getResources().getString(R.string.release_pop_group));
                    body.setGroupIds(null);
                    refreshType = 2;
                    break;
                case 3:
                    //好友可见
                    mViewBinding.tvReleaseOpen.setText(getResources().getString(R.string.release_pop_friend));
                    body.setGroupIds(null);
                    break;
                case 4:
                    //队伍可见
                    jumpFriendActivity();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 提交上传语音请求
     */
    private void uploadVoice() {
        String path = audioPath;
        int duration = audioDuration;
        long size = audioSize;
        // The recorder panel closes before the checks, so it closes even when the recording is
        // rejected.
        showVoiceView(false);
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showError("录音路径为空");
            return;
        }
        // A recording with no duration or size is refused with a message and nothing is shown or
        // uploaded.
        if (duration <= 0) {
            ToastUtil.showError("录音时长太短");
            return;
        }
        if (size <= 0) {
            ToastUtil.showError("录音文件错误");
            return;
        }
        mViewBinding.dvRelease.setDuration(String.valueOf(duration));
        mViewBinding.dvRelease.setVisibility(View.VISIBLE);
        // The voice goes through the same upload list as images, with type and fileType 3 and the
        // fixed voice file name.
        ReportPictureBean pictureBean = new ReportPictureBean();
        pictureBean.setFileName(voiceFileName);
        pictureBean.setUrl(path);
        pictureBean.setDuration(duration);
        pictureBean.setSize(size);
        pictureBean.setType(3);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("filePath", pictureBean);
        params.put("fileType", 3);
        list.add(params);
        mPresenter.requestPictureList(list);
    }

    /**
     * 跳转选择队伍
     */
    private void jumpFriendActivity() {
        Intent intent = new Intent(this, DynamicChooseActivity.class);
        intent.putStringArrayListExtra("TEAM", selectGroupIds);
        launcher.launch(intent);
    }

    private String inputString() {
        // Trimmed text, so input made only of spaces counts as empty.
        return mViewBinding.editRelease.getText().toString().trim();
    }

    /**
     * 是否显示语音布局
     *
     * @param show
     */
    private void showVoiceView(boolean show) {
        if (show) mViewBinding.drvRelease.reply();
        mViewBinding.vDunamicBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewBinding.drvRelease.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReleaseSuccess() {
        ToastUtil.showSuccess("发布成功");
        ReleaseEvent event = new ReleaseEvent();
        event.setType(refreshType);
        EventBusUtils.getIntance().eventSendMsg(event);
        if (body != null) {
            body.setRequestLoading(false);
        }
        hideSoftInput(mViewBinding.editRelease);
        finish();
    }

    @Override
    public void onReleaseError(BaseResponse response) {
        // Clearing the flag lets the user press publish again after a failed request.
        if (body != null) {
            body.setRequestLoading(false);
        }
        ToastUtil.showError(response.getMsg());
    }

    @Override
    public void onUpLoadFileProgress(Object fileBean) {
        if (fileBean == null || !(fileBean instanceof ReportPictureBean)) return;
        ReportPictureBean pictureBean = (ReportPictureBean) fileBean;
        refreshAdapterData(pictureBean);
        if (pictureBean.getType() == 3) {
            // A size of 0 returns early to avoid dividing by zero.
            if (pictureBean.getSize() == 0) {
                return;
            }
            int progress = (int) (100.0f * pictureBean.getProgress() / pictureBean.getSize());
            LogUtil.d("dynamic---voice---upload---progress=" + progress + ",progress=" + pictureBean.getProgress()
                    + "/" + pictureBean.getSize());
            mViewBinding.fpvDynamicVoice.setProgress(progress);
            mViewBinding.fpvDynamicVoice.setProgressMax(100);
            mViewBinding.fpvDynamicVoice.setVisibility(View.VISIBLE);
            mViewBinding.fpvDynamicVoice.setErrorViewShow(false);
            mViewBinding.fpvDynamicVoice.setProgressShow(true);
            // This final visibility call overrides the one above, hiding the view once progress
            // reaches 100.
            mViewBinding.fpvDynamicVoice.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object data) {
        if (data == null || !(data instanceof ReportPictureBean)) return;
        ReportPictureBean pictureBean = (ReportPictureBean) data;
        LogUtil.d(TAG, "上传至OSS服务上得到的路径:" + pictureBean.getUrl());
        refreshAdapterData(pictureBean);
        if (pictureBean.getType() == 3) {
            mViewBinding.fpvDynamicVoice.setVisibility(View.GONE);
            //语音
            voiceMedium = new ReleaseBody.MediumsBean();
            voiceMedium.setDuration(pictureBean.getDuration());
            voiceMedium.setSize(pictureBean.getSize());
            voiceMedium.setType(pictureBean.getType());
            voiceMedium.setWidth(pictureBean.getWidth());
            voiceMedium.setHeight(pictureBean.getHeight());
            voiceMedium.setUrl(pictureBean.getUrl());
            voiceMedium.setFileName(pictureBean.getFileName());
        }
    }

    @Override
    public void onUpLoadFileFailure(Object bean) {
        if (bean == null || !(bean instanceof ReportPictureBean)) return;
        ReportPictureBean pictureBean = (ReportPictureBean) bean;
        refreshAdapterData(pictureBean);
        if (pictureBean.getType() == 3) {
            mViewBinding.fpvDynamicVoice.setVisibility(View.VISIBLE);
            mViewBinding.fpvDynamicVoice.setErrorViewShow(true);
            mViewBinding.fpvDynamicVoice.setProgressShow(false);
            mViewBinding.fpvDynamicVoice.setErrorCallback(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    uploadVoice();
                }
            });
        }
    }

    @Override
    public void onMediumsSuccess(List<ReleaseBody.MediumsBean> list) {
        if (body != null) {
            body.setMediums(list);
        }
    }

    private void refreshAdapterData(ReportPictureBean pictureBean) {
        // Finds the first tile with the same file name and passes the bean as the change payload;
        // nothing changes when no tile matches.
        for (int i = 0; i < pictureAdapter.getData().size(); i++) {
            ReportPictureBean t = pictureAdapter.getData().get(i);
            if (TextUtils.equals(pictureBean.getFileName(), t.getFileName())) {
                LogUtil.d(TAG, String.format("执行更新的文件名：%s,被更新的文件名：%s",
                        pictureBean.getFileName(), t.getFileName()));
                pictureAdapter.notifyItemChanged(i, pictureBean);
                break;
            }
        }
    }

    /**
     * 打开摄像头/图库权限
     */
    private void openPhotoPermissions() {
        // Hides the keyboard, asks for camera and storage access, shows the explanation dialog for
        // denied items, and opens the gallery only when all are granted.
        hideSoftInput(mViewBinding.editRelease);
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(
                            deniedList,
                            getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok),
                            getResources().getString(R.string.cancle));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason, R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        // Opens an images-only gallery without a camera entry, compresses picks, and preselects
        // the previous selection with at most nine items.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(DynamicReleaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCamera(false)
                .isCompress(true);
        pictureSelectionModel.selectionData(select == null ? new ArrayList<>() : select)
                .maxSelectNum(9)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<Map<String, Object>> list = new ArrayList<>();
                        if (result != null && result.size() > 0) {
                            // The picker returns the whole selection, earlier picks included, so
                            // select is replaced and each item is checked before it is added
                            // again.
                            select = result;
                            for (int i = 0; i < select.size(); i++) {
                                LocalMedia localMedia = select.get(i);
                                ReportPictureBean pictureBean = new ReportPictureBean();
                                pictureBean.setSize(localMedia.getSize());
                                pictureBean.setHeight(localMedia.getHeight());
                                pictureBean.setWidth(localMedia.getWidth());
                                pictureBean.setFileName(localMedia.getFileName());
                                pictureBean.setType(1);
                                pictureBean.setFileName(localMedia.getFileName());
                                // The tile url prefers the compressed file, then the real path,
                                // then the raw path.
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    pictureBean.setUrl(localMedia.getCompressPath());
                                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    pictureBean.setUrl(localMedia.getRealPath());
                                } else {
                                    pictureBean.setUrl(localMedia.getPath());
                                }
                                // A url already in selectPicList is not added twice; new tiles go
                                // just before the add tile at the end.
                                if (!selectPicList.contains(pictureBean.getUrl())) {
                                    selectPicList.add(pictureBean.getUrl());
                                    //在未加入之前才能加入集合中
                                    pictureAdapter.addData(pictureAdapter.getData().size() - 1, pictureBean);
                                }
                                // An upload is queued only when no stored medium has the same file
                                // name, so reselected files already uploaded are not sent again.
                                if (body.getMediums() != null && body.getMediums().size() > 0) {
                                    boolean uploaded = false;
                                    for (int j = 0; j < body.getMediums().size(); j++) {
                                        String fileName = body.getMediums().get(j).getFileName();
                                        if (TextUtils.equals(fileName, localMedia.getFileName())) {
                                            uploaded = true;
                                        }
                                    }
                                    if (!uploaded) {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("filePath", pictureBean);
                                        params.put("fileType", 1);
                                        list.add(params);
                                    }
                                } else {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("filePath", pictureBean);
                                    params.put("fileType", 1);
                                    list.add(params);
                                }
                            }
                            // Nothing is sent to the presenter when every picked file was already
                            // uploaded; an empty result changes nothing.
                            if (list.size() > 0) {
                                mPresenter.requestPictureList(list);
                            }
                            mViewBinding.rvRelease.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mViewBinding.drvRelease.getVisibility() == View.VISIBLE) {
            if (!mViewBinding.drvRelease.getIsRecord()) {
                mViewBinding.drvRelease.setVisibility(View.GONE);
                return true;
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
