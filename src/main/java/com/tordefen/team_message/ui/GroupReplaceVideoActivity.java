/*
 * Lets a user replace either a group's intro video or its greeting video, depending on the item
 * type of a serialized CreateGroupBean read from the intent extras in init. initData shows the
 * current video in an embedded VideoFragment, and the replace button runs a permission request,
 * then a video picker, then requestUpLoadFile. The upload callbacks (onUpLoadFile*) turn results
 * into messages for a main-looper Handler, and the fileType field picks which message codes they
 * use. On success the new URL goes to the server through the presenter when the extras carry a
 * groupId. Otherwise the bean is posted straight to the event bus.
 */
package com.tordefen.team_message.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.VideoFragment;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.contract.GroupVideoReplaceContract;
import com.tordefen.team_message.databinding.ActivityGroupReplaceVideoBinding;
import com.tordefen.team_message.presenter.GroupVideoReplacePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：修改团视频界面
 */
public class GroupReplaceVideoActivity extends BaseViewBindingActivity<GroupVideoReplacePresenter
        , ActivityGroupReplaceVideoBinding> implements GroupVideoReplaceContract.IView {
    private static final String TAG = GroupReplaceVideoActivity.class.getName();
    /**
     * Each progress code doubles as a fileType value. The matching success and error codes are one
     * and two above it: 10/11/12 for the intro video and 16/17/18 for the greeting video.
     */
    private static final int HANDLER_GROUP_VIDEO_PROGRESS = 10;
    private static final int HANDLER_GROUP_VIDEO_SUCCESS = 11;
    private static final int HANDLER_GROUP_VIDEO_ERROR = 12;
    private static final int HANDLER_GROUP_VIDEO_GREET_PROGRESS = 16;
    private static final int HANDLER_GROUP_VIDEO_GREET_SUCCESS = 17;
    private static final int HANDLER_GROUP_VIDEO_GREET_ERROR = 18;
    /**
     * url holds the stored remote URL after init. It is overwritten with the picked file's local
     * real path just before an upload starts.
     */
    private String url = "";
    private String picUrl = "";
    private String title = "";

    private VideoFragment videoFragment;
    /**
     * Deserialized from the extras in init. Its item type decides intro versus greeting
     * everywhere, and it is mutated and posted on the event bus after an upload.
     */
    private CreateGroupBean groupBean;

    /**
     * Stays 0 until a file is picked. A callback arriving then matches no switch case and keeps
     * what = 0, which falls to the handler's default branch.
     */
    private int fileType;//代表正在上传的文件哪种类型

    /**
     * Both bodies are created only in initData when the extras contain groupId. While they are
     * null, upload success skips the server request and goes straight to the event bus.
     */
    private UpdateGroupBody videoBody;
    private UpdateGroupBody videoGreetBody;

    /**
     * All view updates from upload results go through this main-looper handler, so they run on the
     * UI thread whatever thread the callbacks arrive on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_GROUP_VIDEO_PROGRESS://进度条
                case HANDLER_GROUP_VIDEO_GREET_PROGRESS:
                    // Progress arrives boxed as a Long from onUpLoadFileProgress and is narrowed
                    // to int. It is measured on the same scale as the max set from media.getSize()
                    // in openVideoFile.
                    long num = (long) msg.obj;
                    LogUtil.d(TAG, "类型：" + msg.what + ",进度：" + num);
                    setProgressNum((int) num);
                    break;
                case HANDLER_GROUP_VIDEO_SUCCESS://上传成功
                    String videoUrl = (String) msg.obj;
                    LogUtil.d(TAG, "介绍视频上传成功：" + videoUrl);
                    // The item type is reset so that the bean posted by sendEventRefreshGroupInfo,
                    // here or later in onUpGroupVideoSuccess, says which video changed.
                    groupBean.setItemType(CreateGroupBean.GROUP_VIDEO);
                    groupBean.setVideoUrl(videoUrl);

                    // The preview URL is derived from the uploaded video URL by TeamCommonUtil
                    // rather than uploaded as a separate file.
                    String picUrl = TeamCommonUtil.getVideoPicUrl(videoUrl);
                    LogUtil.d(TAG, "介绍视频预览图上传成功：" + picUrl);
                    groupBean.setVideoPreviewUrl(picUrl);
                    // With a groupId, the event is delayed until the server update succeeds
                    // (onUpGroupVideoSuccess). Without one, it is sent at once.
                    if (videoBody != null && isBundleUpGroupInfo()) {
                        videoBody.setVideoUrl(videoUrl);
                        videoBody.setVideoPreviewUrl(picUrl);
                        mPresenter.requestUpGroupVideo(videoBody);
                    } else {
                        sendEventRefreshGroupInfo();
                    }
                    if (videoFragment != null) {
                        videoFragment.refreshPreviewUrl(picUrl);
                    }
                    // The title and progress bar are reset here even while requestUpGroupVideo may
                    // still be pending. onUpGroupVideoSuccess later clears the title again and
                    // shows the success toast.
                    setSubmitEnabled(true);
                    setSuccessView();
                    break;
                case HANDLER_GROUP_VIDEO_GREET_SUCCESS://上传成功
                    String greetUrl = (String) msg.obj;
                    LogUtil.d(TAG, "问候视频上传成功：" + greetUrl);
                    groupBean.setItemType(CreateGroupBean.GROUP_VIDEO_GREET);
                    groupBean.setGreetingUrl(greetUrl);

                    String greetPicUrl = TeamCommonUtil.getVideoPicUrl(greetUrl);
                    LogUtil.d(TAG, "问候视频预览图上传成功：" + greetPicUrl);
                    groupBean.setGreetingPreviewUrl(greetPicUrl);
                    if (videoGreetBody != null && isBundleUpGroupInfo()) {
                        videoGreetBody.setGreetingUrl(greetUrl);
                        videoGreetBody.setGreetingPreviewUrl(greetPicUrl);
                        mPresenter.requestUpGroupGreetingVideo(videoGreetBody);
                    } else {
                        sendEventRefreshGroupInfo();
                    }
                    if (videoFragment != null) {
                        videoFragment.refreshPreviewUrl(greetPicUrl);
                    }
                    setSubmitEnabled(true);
                    setSuccessView();
                    break;
                // Both kinds of failure share this branch. The BaseResponse placed in msg.obj is
                // not read, and the picked path already written into groupBean is left in place.
                case HANDLER_GROUP_VIDEO_ERROR://上传失败
                case HANDLER_GROUP_VIDEO_GREET_ERROR:
                    LogUtil.d(TAG, "上传失败：" + msg.what);
                    setTitle("");
                    setSubmitEnabled(true);
                    ToastUtil.showError("更新失败");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public ActivityGroupReplaceVideoBinding getViewBinding() {
        return ActivityGroupReplaceVideoBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initPresenter() {
        mPresenter = new GroupVideoReplacePresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Drops any queued upload messages so none runs after teardown, then releases the handler
        // reference.
        if (handler != null) {
            handler.removeMessages(HANDLER_GROUP_VIDEO_PROGRESS);
            handler.removeMessages(HANDLER_GROUP_VIDEO_SUCCESS);
            handler.removeMessages(HANDLER_GROUP_VIDEO_ERROR);
            handler.removeMessages(HANDLER_GROUP_VIDEO_GREET_PROGRESS);
            handler.removeMessages(HANDLER_GROUP_VIDEO_GREET_SUCCESS);
            handler.removeMessages(HANDLER_GROUP_VIDEO_GREET_ERROR);
            handler = null;
        }
    }

    @Override
    public void init() {
        // bundle is a field not declared in this class. It is kept so that isBundleUpGroupInfo and
        // groupId can read the groupId extra later.
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
            // Any item type other than GROUP_VIDEO is treated as the greeting video for url, title
            // and preview.
            boolean isMessageTeam = groupBean.getItemType() == CreateGroupBean.GROUP_VIDEO;
            url = isMessageTeam ? groupBean.getVideoUrl() : groupBean.getGreetingUrl();
            title = isMessageTeam ? "团介绍视频" : "团问候视频";
            picUrl = isMessageTeam ? groupBean.getVideoPreviewUrl() : groupBean.getGreetingPreviewUrl();
            LogUtil.d(TAG, "视频预览图：" + picUrl);
        }
    }

    @Override
    public void initData() {
        // Both bodies get the same group id because the kind of upload is not known until a file
        // is picked.
        if (isBundleUpGroupInfo()) {
            videoBody = new UpdateGroupBody();
            videoGreetBody = new UpdateGroupBody();
            videoBody.setGroupId(groupId());
            videoGreetBody.setGroupId(groupId());
        }
        // This local Bundle shadows the field and only carries fragment arguments. The stored url
        // passes through getFullImageUrl, whereas a later local path goes to the fragment directly
        // via refreshUrl.
        Bundle bundle = new Bundle();
        bundle.putString("url", TeamCommonUtil.getFullImageUrl(url));
        bundle.putString("title", title);
        bundle.putString("KEY_BUNDLE_VIDEO_PREVIEW_URL", picUrl);
        videoFragment = VideoFragment.newInstance(bundle);
        // commitAllowingStateLoss lets the fragment be attached even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_replace_video, videoFragment).commitAllowingStateLoss();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbReplaceVideo.setBackListener(view -> onBackPressed());

        mViewBinding.tvReplaceVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilePermissions();
            }
        });
    }


    /**
     * 打开录制权限
     */
    private void openFilePermissions() {
        //开始链式动态请求权限
        PermissionX.init(GroupReplaceVideoActivity.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                //回调onExplainRequestReason：用户首次拒绝，告诉用户
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    // PermissionX calls this when a rationale should be shown, and the dialog
                    // offers to request the denied permissions again.
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok), getResources().getString(R.string.cancle));
                })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    // The picker opens only when camera, write and read storage are all granted.
                    // Any denial shows an explanation dialog instead.
                    if (allGranted) {
                        openVideoFile();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(GroupReplaceVideoActivity.this,
                                R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 选择视频文件
     */
    private void openVideoFile() {
        // Recording and picking are limited to 1–90 seconds for the intro video and 1–60 seconds
        // for the greeting video.
        PictureSelector.create(GroupReplaceVideoActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GrideUtils.getInstance())
                .isPreviewVideo(true)
                .isQuickCapture(true)
                .recordVideoMinSecond(1)
                .recordVideoSecond(groupBean.getItemType() == CreateGroupBean.GROUP_VIDEO ? 90 : 60)
                .videoMaxSecond(groupBean.getItemType() == CreateGroupBean.GROUP_VIDEO ? 90 : 60)
                .videoMinSecond(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            Log.i(TAG, "文件名: " + media.getFileName());
                            Log.i(TAG, "是否压缩:" + media.isCompressed());
                            Log.i(TAG, "压缩路径:" + media.getCompressPath());
                            Log.i(TAG, "初始路径:" + media.getPath());
                            Log.i(TAG, "绝对路径:" + media.getRealPath());
                            Log.i(TAG, "是否裁剪:" + media.isCut());
                            Log.i(TAG, "裁剪:" + media.getCutPath());
                            Log.i(TAG, "是否开启原图:" + media.isOriginal());
                            Log.i(TAG, "原图路径:" + media.getOriginalPath());
                            Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                            Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                            Log.i(TAG, "文件大小: " + media.getSize());
                            // From here url is the local path, which refreshUrl shows in the
                            // fragment and which is then uploaded.
                            url = media.getRealPath();
                            if (groupBean.getItemType() == CreateGroupBean.GROUP_VIDEO) {//团介绍视频
                                // fileType is set before the upload starts so the presenter
                                // callbacks can map progress, success and failure to the right
                                // message codes. Any item type other than 3 selects the greeting
                                // codes, matching init.
                                fileType = HANDLER_GROUP_VIDEO_PROGRESS;
                                groupBean.setVideoUrl(media.getRealPath());
                            } else {//团问候视频
                                fileType = HANDLER_GROUP_VIDEO_GREET_PROGRESS;
                                groupBean.setGreetingUrl(media.getRealPath());
                            }
                            if (videoFragment != null) {
                                videoFragment.refreshUrl(url, title);
                            }
                            // The progress bar max is the file size cast to int, so the progress
                            // values from the upload are drawn on that scale.
                            setProgressMax((int) media.getSize());
                            // The 2 travels in the upload map's fileType entry. It is separate
                            // from the fileType field, which only selects handler codes.
                            requestUpLoadFile(url, 2);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    private boolean isBundleUpGroupInfo() {
        // A groupId in the extras decides whether upload results are also sent to the server
        // through the presenter, or only posted on the event bus.
        return bundle != null && bundle.containsKey("groupId");
    }

    private String groupId() {
        // Precondition: call only when isBundleUpGroupInfo is true. The only caller, initData,
        // checks this first.
        return bundle.getString("groupId");
    }

    /**
     * 重置按钮状态&进度条状态
     *
     * @param type 状态 true:可用  false:不可用
     */
    private void setSubmitEnabled(boolean type) {
        // Progress is reset only when enabling. Disabling shows the bar with whatever value it
        // already has.
        if (type) {
            mViewBinding.pbReplace.setProgress(0);
        }
        mViewBinding.pbReplace.setVisibility(type ? View.GONE : View.VISIBLE);
        mViewBinding.tvReplaceVideo.setEnabled(type);
        mViewBinding.tvReplaceVideo.setTextColor(Color.parseColor(type ? "#222222" : "#696969"));
    }

    /**
     * 设置进度条最大进度值
     *
     * @param num 最大进度值
     */
    private void setProgressMax(int num) {
        mViewBinding.pbReplace.setMax(num);
    }

    /**
     * 设置进度值
     *
     * @param num 进度值
     */
    private void setProgressNum(int num) {
        mViewBinding.pbReplace.setProgress(num);
    }


    /**
     * 上传文件 OSS
     * <p>
     * filePath 本地路径
     * fileType 资源文件类型
     *
     * @param filePath 本地路径
     * @param type     资源文件类型
     */
    private void requestUpLoadFile(String filePath, int type) {
        // The title and button are locked before the presenter call, so the button cannot start a
        // second upload while one is running.
        setTitle("更新中...");
        setSubmitEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("filePath", filePath);
        map.put("fileType", type);
        mPresenter.requestUpLoadFile(map);
    }

    /**
     * 设置标题
     *
     * @param content 内容
     */
    private void setTitle(String content) {
        mViewBinding.ctbReplaceVideo.setTitleText(content);
    }

    /**
     * 发送更新群组信息事件
     */
    private void sendEventRefreshGroupInfo() {
        // Posts the whole bean, including the new URL, its preview URL and the item type that
        // marks which video changed.
        EventBusUtils.getIntance().eventSendMsg(groupBean);
    }

    @Override
    public void onUpGroupVideoSuccess() {
        // Runs after requestUpGroupVideo succeeds. The item type is set again because a greeting
        // upload may have changed it in between.
        setTitle("");
        ToastUtil.showSuccess("团介绍视频更新成功");
        setSubmitEnabled(true);
        groupBean.setItemType(CreateGroupBean.GROUP_VIDEO);
        sendEventRefreshGroupInfo();
    }


    @Override
    public void onUpGroupGreetingSuccess() {
        // Counterpart of onUpGroupVideoSuccess for requestUpGroupGreetingVideo. It marks the bean
        // as a greeting video before posting it.
        setTitle("");
        ToastUtil.showSuccess("团问候视频更新成功");
        setSubmitEnabled(true);
        groupBean.setItemType(CreateGroupBean.GROUP_VIDEO_GREET);
        sendEventRefreshGroupInfo();
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        ToastUtil.showError("文件服务初始化失败");
    }

    /**
     * 上传进度的回调
     *
     * @param num 进度
     */
    @Override
    public void onUpLoadFileProgress(long num) {
        Message message = Message.obtain();
        message.obj = num;
        // The progress code is the fileType value itself. For example, fileType 16 yields
        // message.what 16.
        switch (fileType) {
            case HANDLER_GROUP_VIDEO_PROGRESS:
                message.what = HANDLER_GROUP_VIDEO_PROGRESS;
                break;
            case HANDLER_GROUP_VIDEO_GREET_PROGRESS:
                message.what = HANDLER_GROUP_VIDEO_GREET_PROGRESS;
                break;

        }
        handler.sendMessage(message);
    }

    /**
     * 上传成功的回调
     *
     * @param result Oss上传返回值
     */
    @Override
    public void onUpLoadFileSuccess(Object result) {
        Message message = Message.obtain();
        // The upload result is reduced to its string form, which the handler treats as the
        // uploaded video URL.
        message.obj = result.toString();
        switch (fileType) {
            case HANDLER_GROUP_VIDEO_PROGRESS:
                message.what = HANDLER_GROUP_VIDEO_SUCCESS;
                break;
            case HANDLER_GROUP_VIDEO_GREET_PROGRESS:
                message.what = HANDLER_GROUP_VIDEO_GREET_SUCCESS;
                break;

        }
        handler.sendMessage(message);
    }

    /**
     * 上传失败的回调
     *
     * @param response 返回值
     */
    @Override
    public void onUpLoadFileFailure(BaseResponse response) {
        Message message = Message.obtain();
        message.obj = response;
        // Maps fileType 10 to 12 and 16 to 18, so the handler's shared error branch receives
        // either code.
        switch (fileType) {
            case HANDLER_GROUP_VIDEO_PROGRESS:
                message.what = HANDLER_GROUP_VIDEO_ERROR;
                break;
            case HANDLER_GROUP_VIDEO_GREET_PROGRESS:
                message.what = HANDLER_GROUP_VIDEO_GREET_ERROR;
                break;
        }
        handler.sendMessage(message);
    }


    /**
     * Unlike setSubmitEnabled(true), this also clears the title but leaves the button's enabled
     * state and colour unchanged.
     */
    private void setSuccessView() {
        setTitle("");
        mViewBinding.pbReplace.setProgress(0);
        mViewBinding.pbReplace.setVisibility(View.GONE);
    }
}
