/*
 * Lets the user pick one image, crop it starting from 16:9, preview it, upload it, and then put
 * the returned URL into the CreateGroupBean cover URL and post the bean on the event bus. init
 * reads the bean from the extras, and initData initialises the file service. The cover button
 * leads to setPermissions, then openPictureFile, then requestFile; the upload callback sends a
 * Message to a main-looper Handler, which updates the bean and sends the event.
 */
package com.tordefen.team_message.ui;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.databinding.ActivityGroupCoverBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupCoverActivity extends BaseViewBindingSimpleActivity<ActivityGroupCoverBinding> implements IBaseView {
    private final static String TAG = GroupCoverActivity.class.getName();
    private static final int HANDER_SUCCESS = 17;
    private static final int HANDER_ERROR = 18;
    private String converPath;
    private CreateGroupBean createGroupBean;
    /**
     * Bound to the main looper so the bean update and hideDialog run on the main thread after the
     * upload callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDER_SUCCESS) {
                LogUtil.d(TAG, "--handler msg---" + msg.obj.toString());
                converPath = msg.obj.toString();
                // The cover URL and item type are written only after a successful upload; the file
                // size was set earlier, when the image was picked.
                createGroupBean.setCoverUrl(converPath);
                createGroupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                sendEventRefreshGroupInfo();
            } else {
                ToastUtil.showError("上传失败");
            }
            // Hides the dialog shown by requestFile, whether the upload succeeded or failed.
            hideDialog();
        }
    };

    @Override
    public ActivityGroupCoverBinding getViewBinding() {
        return ActivityGroupCoverBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // If the extras do not hold a bean under its class name, createGroupBean stays null and
        // the cover button does nothing.
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            createGroupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
        }
    }

    @Override
    public void initData() {
        // Only failure is surfaced, as a toast; the upload flow does not wait for this call to
        // succeed.
        MessageRequestUtil.getIntance().initOss(this, new RequestCallBack() {
            @Override
            public void onError(BaseResponse baseResponse) {
                ToastUtil.showError("文件服务初始化失败");
            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    @Override
    public void initListener() {
        // 返回
        mViewBinding.ctbGroupCover.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // 封面上传
        mViewBinding.btnGroupCover.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (createGroupBean != null) {
                    setPermissions();
                }
            }
        });
    }

    //打开相册权限
    private void setPermissions() {
        // Opens the gallery only when all three permissions are granted; otherwise a message
        // dialog explains the storage permission.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPictureFile();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(GroupCoverActivity.this, R.string.tips_permission_title, R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    //打开相册
    private void openPictureFile() {
        // At most one image can be picked; the crop frame starts at 16:9, but freeStyleCropEnabled
        // lets the user change it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isEnableCrop(true)
                .maxSelectNum(1)
                .hideBottomControls(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(16, 9)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String url = localMedia.getCutPath();
                            LogUtil.d(TAG, "--openPictureFile url---" + url);
                            // File size and item type go into the bean before the upload. If the
                            // upload fails, these stay set while coverUrl keeps its earlier value.
                            createGroupBean.setFileSize(localMedia.getSize());
                            createGroupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                            // The local cropped file is previewed at once, before the upload
                            // finishes.
                            GrideUtils.getInstance().loadImageWithNoPlaceholder(mViewBinding.ivConverImage, url);
                            requestFile(url);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    //上传文件
    private void requestFile(String path) {
        showDialog("图片上传中");
        Map<String, Object> fileMap = new HashMap<>(2);
        fileMap.put("fileType", 1);
        fileMap.put("filePath", path);
        MessageRequestUtil.getIntance().requestUpLoadFile(fileMap, new RequestProgressCallBack() {

            @Override
            public void onSuccess(Object object) {
                if (handler != null) {
                    // Only a pending success message is dropped here, so a queued error is still
                    // handled.
                    handler.removeMessages(HANDER_SUCCESS);
                    Message msg = Message.obtain();
                    msg.what = HANDER_SUCCESS;
                    msg.obj = object.toString();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onError(BaseResponse baseResponse) {
                if (handler != null) {
                    // Likewise, only a pending error message is dropped before the new error is
                    // sent.
                    handler.removeMessages(HANDER_ERROR);
                    Message msg = Message.obtain();
                    msg.what = HANDER_ERROR;
                    msg.obj = baseResponse.getMsg();
                    handler.sendMessage(msg);
                }
            }

        });
    }

    @Override
    public void destroy() {
    }

    private void sendEventRefreshGroupInfo() {
        // Publishes the whole shared bean, with the new cover URL, to event bus subscribers.
        EventBusUtils.getIntance().eventSendMsg(createGroupBean);
    }

}
