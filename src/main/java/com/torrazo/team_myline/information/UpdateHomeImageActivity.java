/*
 * Lets the user replace their home page background image. A click on the update button asks for
 * camera and storage permissions, initialises OSS through OssInitCallback, then opens a cropping
 * picker. The chosen file is uploaded while upload callbacks post messages to a main-thread
 * Handler, which drives the progress bar and button state. On success the returned URL is sent to
 * the server with the user id and written into the cached local user record. onDestroy nulls the
 * shared handler, so callbacks that arrive later post nothing.
 */
package com.torrazo.team_myline.information;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.databinding.ActivityUpdateHomeImageBinding;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.UserDaoUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 更新主页背景
 */
public class UpdateHomeImageActivity extends BaseViewBindingSimpleActivity<ActivityUpdateHomeImageBinding> implements IBaseView {
    private static final String TAG = UpdateHomeImageActivity.class.getName();
    private UserInfoSql infoSql;
    /**
     * Message codes for the handler; each upload callback posts exactly one of these, and
     * onDestroy removes all three.
     */
    private static final int HANDLER_PROGRESS = 0X1111;
    private static final int HANDLER_SUCCESS = 0X2222;
    private static final int HANDLER_ERROR = 0X3333;
    private long userId;
    /**
     * Bound to the main looper, so the view updates below always run on the UI thread whichever
     * thread the upload callbacks come from.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PROGRESS:
                    // The object is the boxed int that onProgress stores after narrowing its long
                    // value.
                    int progress = (int) msg.obj;
                    LogUtil.d(TAG, "进度：" + progress + "/" + mViewBinding.pbReplace.getMax());
                    setProgressNum(progress);
                    break;
                case HANDLER_SUCCESS:
                    // 完成上传
                    String pictureUrl = (String) msg.obj;
                    // Stored in the field before updateImage runs, because updateImage reads
                    // pictureUrl rather than taking a parameter.
                    UpdateHomeImageActivity.this.pictureUrl = pictureUrl;
                    // Re-enables the button and hides the progress bar before the server update is
                    // sent, so the server update runs without the progress bar showing.
                    setSubmitEnabled(true);
                    updateImage();
                    break;
                case HANDLER_ERROR:
                    // 上传失败
                    setSubmitEnabled(true);
                    ToastUtil.showShort("图片上传失败");
                    break;
                default:
                    break;
            }
        }
    };
    private String pictureUrl;

    @Override
    public ActivityUpdateHomeImageBinding getViewBinding() {
        return ActivityUpdateHomeImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed before the field is nulled, so none already queued reaches
        // the views of a destroyed activity.
        if (handler != null) {
            handler.removeMessages(HANDLER_PROGRESS);
            handler.removeMessages(HANDLER_SUCCESS);
            handler.removeMessages(HANDLER_ERROR);
            // Once this is null, the upload callbacks see no handler and drop their results
            // instead of posting.
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void init() {
        mViewBinding.llHomeTitle.title.setText("主页背景");

    }

    @Override
    public void initData() {
        // The id is also used in updateImage; infoSql stays null when no local record exists for
        // it, and later steps skip the database write in that case.
        userId = CacheUtil.getInstance().getUserId();
        infoSql = UserDaoUtils.getIntance().getUserInfo(String.valueOf(userId));
        // The current background is shown only when a non-empty stored URL exists; the stored
        // value is turned into a full URL before loading.
        if (infoSql != null && !TextUtils.isEmpty(infoSql.getImageUrl())) {
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(infoSql.getImageUrl()), mViewBinding.ivImage);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.llHomeTitle.back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        mViewBinding.tvUpdateImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                permissionsPicture();
            }
        });
    }

    /**
     * 申请所需权限
     */
    private void permissionsPicture() {
        // All three permissions must be granted before OSS is initialised; a partial grant falls
        // through to the explanation dialog.
        PermissionX.init(this).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // openPhoto is reached only through this callback's success path, so the
                        // picker never opens before OSS initialisation succeeds.
                        MessageRequestUtil.getIntance().initOss(this, new OssInitCallback(this));
                    } else {
                        DialogUtils.getIntance().showMessageDialog(UpdateHomeImageActivity.this, R.string.tips_permission_title, R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 使用第三方图片选取工具类实现
     */
    final void openPhoto() {
        // Single-image picker with compression and cropping enabled, a free-style crop frame and a
        // 1:1 aspect ratio.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCompress(true)
                .isEnableCrop(true)
                .maxSelectNum(1)
                .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)//设置裁剪尺寸
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    /**
                     选择回调
                     */
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty or null result does nothing; because maxSelectNum is 1, only
                        // the first item is used.
                        if (result != null && result.size() > 0) {
                            // The cropped file path is used both for the preview and as the file
                            // that is uploaded.
                            String cutPath = result.get(0).getCutPath();
                            GrideUtils.getInstance().loadImageType(cutPath, mViewBinding.ivImage);
                            // The bar's maximum is the file size narrowed to int, and progress
                            // values are set against it; for example, a max of 200000 with a
                            // posted progress of 50000 fills a quarter of the bar.
                            setProgressMax((int) result.get(0).getSize());//进度条最大值
                            Map<String, Object> map = new HashMap<>();
                            map.put("filePath", cutPath);
                            map.put("fileType", 1);
                            //图片上传
                            setSubmitEnabled(false);
                            MessageRequestUtil.getIntance().requestUpLoadFile(map,
                                    new RequestProgressCallBack() {
                                        @Override
                                        public void onProgress(long progress) {
                                            // The field is read once into a local, so a null
                                            // assigned by onDestroy between the check and the send
                                            // can't cause a null dereference.
                                            Handler currentHandler = handler;
                                            if (currentHandler != null) {
                                                Message message = Message.obtain();
                                                message.what = HANDLER_PROGRESS;
                                                message.obj = (int) progress;
                                                currentHandler.sendMessage(message);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Object o) {
                                            Handler currentHandler = handler;
                                            if (currentHandler != null) {
                                                Message message = Message.obtain();
                                                message.what = HANDLER_SUCCESS;
                                                // The success object's string form is taken as the
                                                // uploaded picture URL.
                                                message.obj = o.toString();
                                                currentHandler.sendMessage(message);
                                            }
                                        }

                                        @Override
                                        public void onError(BaseResponse response) {
                                            // The error message carries no payload; the handler
                                            // only re-enables the button and shows a failure
                                            // toast.
                                            Handler currentHandler = handler;
                                            if (currentHandler != null) {
                                                Message message = Message.obtain();
                                                message.what = HANDLER_ERROR;
                                                currentHandler.sendMessage(message);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    // 设置进度条最大值
    private void setProgressMax(int maxNum) {
        mViewBinding.pbReplace.setMax(maxNum);
    }

    // 设置进度条当前进度
    private void setProgressNum(int maxNum) {
        mViewBinding.pbReplace.setProgress(maxNum);
    }

    // 设置提交按钮是否可提交
    private void setSubmitEnabled(boolean enabled) {
        // One switch drives both controls: enabled hides the progress bar, disabled shows it.
        mViewBinding.tvUpdateImage.setEnabled(enabled);
        mViewBinding.pbReplace.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新用户信息（主页背景图片链接）
     */
    private void updateImage() {
        Map<String, Object> httpParams = new HashMap<>();
        // The request body pairs the cached user id with the URL from the finished upload.
        httpParams.put("id", userId);
        httpParams.put("imageUrl", pictureUrl);
        TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateImage(httpParams)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        ToastUtil.showShort("更新成功");
                        // The server update's success toast is always shown, but the local copy
                        // changes only when a record was loaded in initData.
                        if (infoSql != null) {
                            long baseObjId = infoSql.getBaseObjId();
                            infoSql.setImageUrl(pictureUrl);
                            // The record is written back by its own base id; the returned count is
                            // only logged.
                            int update = infoSql.update(baseObjId);
                            LogUtil.d(TAG, "updateImage 数据库更新背景结果：" + update);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        ToastUtil.showShort("更新失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
