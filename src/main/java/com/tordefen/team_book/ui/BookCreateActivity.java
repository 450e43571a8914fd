/*
 * Lets the user pick and crop one cover image, upload it through the shared file service, and type
 * a book name before moving on to the content page. The file service has to be initialised before
 * the picker opens. initData starts that, and if the cover is tapped before it is ready,
 * isOpenFile makes the success callback open the picker. Upload callbacks are posted to a
 * main-looper handler, which moves the progress bar, stores the uploaded path in picturePath, or
 * shows the retry overlay. The next button is enabled only while both the trimmed name and
 * picturePath are non-empty.
 */
package com.tordefen.team_book.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.databinding.ActivityBookCreateBinding;
import com.tordefen.team_book.widget.dialog.CreateDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCreateActivity extends BaseViewBindingSimpleActivity<ActivityBookCreateBinding> {

    /**
     * Static reference to the live screen, set in init and cleared in onDestroy only if it still
     * points at this instance, so an older screen being destroyed cannot clear a newer one.
     */
    public static BookCreateActivity instance = null;
    /**
     * Upload callbacks may arrive on another thread, so they are turned into messages here and the
     * views are touched only on the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PROGRESS:
                    // The callback stores the progress already cast to int, so this unboxing cast
                    // matches what requestUpFile sends.
                    int progress = (int) msg.obj;
                    LogUtil.d(TAG, "进度：" + progress + "/" + mViewBinding.pbReplace.getMax());
                    setProgressNum(progress);
                    break;
                case HANDLER_SUCCESS:
                    isFileUpError = false;
                    // The uploaded result string becomes the cover path that isEnabled checks and
                    // that the next button passes on.
                    picturePath = msg.obj.toString();
                    // Despite its name, setSubmitEnabled(false) only hides the progress bar.
                    setSubmitEnabled(false);
                    // 判断满足 提交控件
                    setTextEnabled();
                    break;
                case HANDLER_ERROR:
                    // Marking the error sends the next tap on the overlay to initOss, whose
                    // success callback then re-uploads picUrl instead of opening the picker.
                    isFileUpError = true;
                    setSubmitEnabled(false);
                    ToastUtil.showError("图片上传失败,请重新提交");
                    // Switches the overlay to its retry look; requestUpFile switches it back when
                    // a new upload starts.
                    mViewBinding.includeCreate.ivErrorBook.setImageResource(R.drawable.ic_up_file_error);
                    mViewBinding.includeCreate.tvErrorBook.setText("重新上传");
                    mViewBinding.includeCreate.llCreateBook.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    private String picturePath;
    private String picUrl;
    /**
     * The three message codes work out to 25, 32 and 33; they only need to differ from each other.
     */
    private static final int HANDLER_PROGRESS = 25;
    private static final int HANDLER_SUCCESS = HANDLER_PROGRESS + 7;
    private static final int HANDLER_ERROR = HANDLER_PROGRESS + 8;
    private static final String TAG = BookCreateActivity.class.getName();
    /**
     * Set by each initOss callback; openFile reads it to choose between the picker and a fresh
     * initialisation.
     */
    private boolean isInitOssSuccess;
    private boolean isFileUpError;
    /**
     * Records a cover tap made before the file service was ready, so initOss's success opens the
     * picker afterwards; openFilePermissions clears it.
     */
    private boolean isOpenFile;

    @Override
    public ActivityBookCreateBinding getViewBinding() {
        return ActivityBookCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        instance = this;
        bundle = getIntent().getExtras();
        // The dialog is shown every time the screen is created.
        new CreateDialog(this).show();
    }

    @Override
    protected void onDestroy() {
        // After the handler is nulled, the upload callbacks read it as null and drop late progress
        // or results, so no view of a destroyed screen is touched.
        if (null != handler) {
            handler.removeMessages(HANDLER_PROGRESS);
            handler.removeMessages(HANDLER_SUCCESS);
            handler.removeMessages(HANDLER_ERROR);
            handler = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The next button writes into this bundle, so it must exist even when the screen was
        // opened without extras.
        if (null == bundle) {
            bundle = new Bundle();
        }
        // Starts the file service right away, so the first cover tap can usually open the picker
        // directly.
        initOss();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbCreate.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        mViewBinding.clCreateRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hideSoftInput(mViewBinding.acetBookName);
            }
        });
        mViewBinding.includeCreate.ivCreateBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                openFile();
            }
        });
        // 输入书名的监听
        mViewBinding.acetBookName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setTextEnabled();
            }
        });
        mViewBinding.tvCreateNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The same bundle that arrived with the intent is passed on, with the cover path
                // and trimmed name added to it.
                bundle.putString("KEY_BUNDLE_BOOK_PICTURE_PATH", picturePath);
                bundle.putString("KEY_BUNDLE_BOOK_NAME", bookName());
                ARouter.getInstance()
                        .build("/team_book/ui/BookContentActivity")
                        .with(bundle)
                        .navigation();
            }
        });

        mViewBinding.includeCreate.llCreateBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // After a failed upload, the overlay retries with the already chosen picUrl
                // instead of opening a new picker.
                if (isFileUpError) {
                    initOss();
                } else {
                    openFile();
                }
            }
        });
    }

    /**
     * 选择文件
     */
    private void openFile() {
        isOpenFile = true;
        // If the service is not ready, isOpenFile, set just above, lets the initOss success
        // callback open the picker instead.
        if (isInitOssSuccess) {
            openFilePermissions();
        } else {
            initOss();
        }
    }

    /**
     * 初始化OSS
     */
    private void initOss() {
        MessageRequestUtil.getIntance().initOss(this, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                isInitOssSuccess = true;
                if (isFileUpError) {
                    // 上传失败, 重新上传
                    requestUpFile(picUrl);
                } else {
                    if (isOpenFile) {
                        openFilePermissions();
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                // The failure is only shown as a toast during a retry; a silent failure on first
                // start is retried by the next cover tap.
                isInitOssSuccess = false;
                if (isFileUpError) {
                    ToastUtil.showShort("文件服务初始化失败");
                }
            }
        });
    }

    /**
     * 权限，选择图片文件
     */
    private void openFilePermissions() {
        // Cleared before the request, so a later initOss success does not reopen the picker
        // without a new tap.
        isOpenFile = false;
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                                getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    // The picker opens only when all three permissions are granted; otherwise only
                    // an explanation dialog is shown.
                    if (allGranted) {
                        openPictureFile();
                    } else {
                        DialogUtils.getIntance()
                                .showMessageDialog(this, R.string.tips_permission_title,
                                        R.string.chat_permission_storage_reason,
                                        R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    private void openPictureFile() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .maxSelectNum(1)
                .hideBottomControls(true)// 是否隐藏底部容器，默认显示
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .withAspectRatio(2, 3)// 裁剪比例 2:3
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used, which matches the single-selection limit
                        // set above.
                        if (result != null && result.size() > 0) {
                            // 添加裁剪
                            LocalMedia localMedia = result.get(0);
                            // The cropped file is uploaded, not the original, because cropping is
                            // enabled.
                            picUrl = localMedia.getCutPath();
                            GrideUtils.getInstance().loadImageType(picUrl, mViewBinding.includeCreate.ivCreateBook);
                            LogUtil.d(TAG, "--openPictureFile url---" + picUrl);
                            // The bar's maximum is the file size cast to int, and onProgress
                            // values are later set against it.
                            setProgressMax((int) localMedia.getSize());
                            requestUpFile(picUrl);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    /**
     * 文件上传
     *
     * @param url 文件路径
     */
    private void requestUpFile(String url) {
        LogUtil.d(TAG, "requestUpFile---------url--" + url);
        // Clearing picturePath and then calling setTextEnabled disables the next button for the
        // whole upload, so an older path cannot be submitted while a new one is in flight.
        isFileUpError = false;
        picturePath = null;
        setTextEnabled();
        mViewBinding.includeCreate.ivErrorBook.setImageResource(R.drawable.ic_book_create);
        mViewBinding.includeCreate.tvErrorBook.setText("添加封面");
        // Hides the add/retry overlay during the upload, and setSubmitEnabled(true) shows the
        // progress bar.
        mViewBinding.includeCreate.llCreateBook.setVisibility(View.GONE);
        setSubmitEnabled(true);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("filePath", url);
        paramsMap.put("fileType", 1);
        MessageRequestUtil.getIntance().requestUpLoadFile(paramsMap, new RequestProgressCallBack() {
            @Override
            public void onProgress(long currentProgress) {
                // The field is copied once so the null check and the send use the same reference
                // even if onDestroy nulls the field in between.
                Handler h = handler;
                if (null != h) {
                    Message message = Message.obtain();
                    message.what = HANDLER_PROGRESS;
                    message.obj = (int) currentProgress;
                    h.sendMessage(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // 文件上传成功
                Handler h = handler;
                if (null != h) {
                    Message message = Message.obtain();
                    message.what = HANDLER_SUCCESS;
                    // Only the string form of the result is sent; the handler stores it as
                    // picturePath.
                    message.obj = data.toString();
                    h.sendMessage(message);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                // 文件上传失败
                Handler h = handler;
                if (null != h) {
                    Message message = Message.obtain();
                    message.what = HANDLER_ERROR;
                    h.sendMessage(message);
                }
            }
        });
    }

    /**
     * 设置进度最大值
     *
     * @param max 进度最大值
     */
    private void setProgressMax(int max) {
        mViewBinding.pbReplace.setMax(max);
    }

    /**
     * 设置当前进度
     *
     * @param num 当前进度
     */
    private void setProgressNum(int num) {
        mViewBinding.pbReplace.setProgress(num);
    }

    /**
     * 获取书名
     */
    private String bookName() {
        return mViewBinding.acetBookName.getText().toString().trim();
    }

    /**
     * @return true - 可点击, false - 不可点击
     */
    private boolean isEnabled() {
        // Both conditions must hold: e.g. a name of "  " trims to empty and keeps the button
        // disabled even with a cover uploaded.
        return !TextUtils.isEmpty(bookName()) && !TextUtils.isEmpty(picturePath);
    }

    /**
     * 设置按钮是否可以点击
     */
    private void setTextEnabled() {
        mViewBinding.tvCreateNext.setEnabled(isEnabled());
    }

    /**
     * 设置图片封面上传进度
     *
     * @param isLoading true-显示，false-隐藏
     */
    private void setSubmitEnabled(boolean isLoading) {
        mViewBinding.pbReplace.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
