/*
 * Lets the user pick one image, crop it to a 16:9 banner or a 9:16 logo, preview it, upload it,
 * and then publish the updated CreateGroupBean on the event bus. init takes the bean from the
 * extras, and initData chooses logo or banner mode from its item type, shows any existing image
 * and initialises the file service. A button sets isBanner and then asks for permissions; once all
 * are granted, openPhoto picks and crops, and requestFile uploads. The upload callback posts a
 * Message to a main-looper Handler, which writes the returned URL into the bean and sends the
 * event. isBanner is shared by every step and must not change between picking and the end of the
 * upload.
 */
package com.tordefen.team_message.ui;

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
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.message.GroupBannerBean;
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
import com.tordefen.team_message.databinding.ActivityGroupBackgroundBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBackgroundActivity extends BaseViewBindingSimpleActivity<ActivityGroupBackgroundBinding> implements IBaseView {
    private final static String TAG = GroupBackgroundActivity.class.getName();
    private CreateGroupBean createGroupBean;
    /**
     * Selects the mode. True means a 16:9 crop, the banner views and the banner list fields; false
     * means a 9:16 crop, the logo views and logoUrl. The handler reads it only when the upload
     * returns.
     */
    private boolean isBanner;
    /**
     * The two codes let handleMessage tell a finished upload apart from a failed one; they are
     * only compared inside this class.
     */
    private static final int HANDER_SUCCESS = 17;
    private static final int HANDER_ERROR = 18;
    private String logoPath;
    private String bannerPath;
    /**
     * A new instance is made for each picked image: crop size and file size are written when an
     * image is picked, and the url only after the upload succeeds.
     */
    private GroupBannerBean bean = new GroupBannerBean();
    /**
     * The Handler is bound to the main looper, so views are updated on the main thread whatever
     * thread the upload callback runs on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDER_SUCCESS) {
                LogUtil.d(TAG, "--handler msg---" + msg.obj.toString());
                // The banner lists are replaced, not appended to. For example, if the upload
                // returns U, bannerList becomes [bean with url U plus crop size] and carouselList
                // becomes [U], and earlier entries are dropped.
                if (isBanner) {
                    bannerPath = msg.obj.toString();
                    bean.setUrl(bannerPath);
                    createGroupBean.setItemType(CreateGroupBean.GROUP_BANNER);
                    List<GroupBannerBean> beanList = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    urls.add(bean.getUrl());
                    beanList.add(bean);
                    createGroupBean.setBannerList(beanList);
                    createGroupBean.setCarouselList(urls);
                    sendEventRefreshGroupInfo();
                    mViewBinding.btnGroupBanner.setVisibility(View.GONE);
                    isBanner = true;
                    // After an upload the add button is hidden, so tapping the banner image itself
                    // reopens the picker; isBanner is still true, so the next pick stays in banner
                    // mode.
                    mViewBinding.ivBannerImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            setPermissions();
                        }
                    });
                } else {
                    // In logo mode only logoUrl gets the returned URL; the banner lists are left
                    // as they were.
                    logoPath = msg.obj.toString();
                    createGroupBean.setLogoUrl(logoPath);
                    createGroupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
                    sendEventRefreshGroupInfo();
                    mViewBinding.btnGroupBg.setVisibility(View.GONE);
                    isBanner = false;
                    mViewBinding.ivBackgroundImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            setPermissions();
                        }
                    });
                }
            } else {
                ToastUtil.showError("上传失败");
            }
            // The dialog is hidden for both outcomes, which closes the one shown by requestFile.
            hideDialog();
        }
    };

    @Override
    public ActivityGroupBackgroundBinding getViewBinding() {
        return ActivityGroupBackgroundBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The extras are stored in bundle, and init reads them to get the CreateGroupBean.
        bundle = getIntent().getExtras();
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The bean is keyed by its class name. If it is absent, createGroupBean stays null and
        // both pick buttons do nothing.
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            createGroupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
        }
    }

    @Override
    public void initData() {
        if (null != createGroupBean) {
            // The incoming item type picks the mode; any other type leaves the views as inflated
            // and the bean unchanged.
            if (createGroupBean.getItemType() == CreateGroupBean.GROUP_LOGO_PICTURE) {
                //设置Logo
                setLogo();
            } else if (createGroupBean.getItemType() == CreateGroupBean.GROUP_BANNER) {
                //设置Banner
                setBanner();
            }
        }
        // Only a failure to initialise the file service is reported, as a toast; the success
        // callback is empty and nothing waits on it.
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
        mViewBinding.ivGroupBgBack.setOnClickListener(view -> finish());
        // isBanner must be set before setPermissions, because openPhoto reads it for the aspect
        // ratio and the target view.
        mViewBinding.btnGroupBanner.setOnClickListener(view -> {
            if (createGroupBean != null) {
                isBanner = true;
                setPermissions();
            }
        });
        mViewBinding.btnGroupBg.setOnClickListener(view -> {
            if (createGroupBean != null) {
                isBanner = false;
                setPermissions();
            }
        });
    }

    //设置横屏封面
    private void setBanner() {
        mViewBinding.btnGroupBanner.setText(getResources().getString(R.string.group_add_banner));
        //显示Banner
        setBannerViewShow();
        // Only the first banner in the list is shown.
        if (createGroupBean.getBannerList() != null && createGroupBean.getBannerList().size() > 0) {
            GrideUtils.getInstance().loadImageType(createGroupBean.getBannerList().get(0).getUrl(), mViewBinding.ivBannerImage);
        }
    }

    //显示Banner
    private void setBannerViewShow() {
        mViewBinding.btnGroupBg.setVisibility(View.GONE);
        mViewBinding.btnGroupBanner.setVisibility(View.VISIBLE);
        // This writes the mode into the shared bean, so the events sent later carry it.
        createGroupBean.setItemType(CreateGroupBean.GROUP_BANNER);
    }

    //设置群封面
    private void setLogo() {
        mViewBinding.btnGroupBg.setText(getResources().getString(R.string.group_add_bg));
        //显示Logo
        setLogoLayoutShow();
        if (!TextUtils.isEmpty(createGroupBean.getLogoUrl())) {
            LogUtil.d(TAG, "setLogo url:" + createGroupBean.getLogoUrl());
            GrideUtils.getInstance().loadImageType(createGroupBean.getLogoUrl(), mViewBinding.ivBackgroundImage);
        }
    }

    //显示Logo
    private void setLogoLayoutShow() {
        mViewBinding.btnGroupBanner.setVisibility(View.GONE);
        mViewBinding.btnGroupBg.setVisibility(View.VISIBLE);
        createGroupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
    }

    //设置相册权限
    private void setPermissions() {
        // The gallery opens only if all three permissions are granted. If any is denied, a message
        // dialog is shown instead; while a request is pending, denied ones may first get a
        // rationale dialog.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(GroupBackgroundActivity.this, R.string.tips_permission_title, R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    private void openPhoto() {
        // At most one image can be picked; it is compressed and cropped. withAspectRatio gives
        // 16,9 for a banner and 9,16 for a logo.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCompress(true)
                .isEnableCrop(true)
                .maxSelectNum(1)
                .withAspectRatio(isBanner ? 16 : 9, isBanner ? 9 : 16)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            // The cropped file path is what gets uploaded and previewed.
                            String url = localMedia.getCutPath();
                            // A new bean for each pick means the size from an earlier pick is not
                            // carried over; its url is filled in only by the handler after
                            // success.
                            bean = new GroupBannerBean();
                            bean.setHeight(localMedia.getCropImageHeight());
                            bean.setWidth(localMedia.getCropImageWidth());
                            bean.setSize(localMedia.getSize());
                            LogUtil.d(TAG, "--openPhoto onResult---" + url);
                            // The upload starts first, then the placeholder for the current mode
                            // is hidden and the local file is shown as a preview.
                            requestFile(url);
                            if (isBanner) {
                                mViewBinding.ivBannerBg.setVisibility(View.GONE);
                            } else {
                                mViewBinding.ivBg.setVisibility(View.GONE);
                            }
                            GrideUtils.getInstance().loadImageType(url, isBanner ? mViewBinding.ivBannerImage : mViewBinding.ivBackgroundImage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    @Override
    public void destroy() {
    }

    //上传文件
    private void requestFile(String path) {
        showDialog("图片上传中");
        // The upload request is a map of two entries: a fileType of 1 and the local path.
        Map<String, Object> fileMap = new HashMap<>(2);
        fileMap.put("fileType", 1);
        fileMap.put("filePath", path);
        MessageRequestUtil.getIntance().requestUpLoadFile(fileMap, new RequestProgressCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Any message still pending on the handler is cleared, so an older undelivered
                // result is not handled after this one.
                handler.removeCallbacksAndMessages(null);
                Message msg = Message.obtain();
                msg.what = HANDER_SUCCESS;
                msg.obj = object.toString();
                handler.sendMessage(msg);
            }

            @Override
            public void onProgress(long total) {
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                handler.removeCallbacksAndMessages(null);
                Message msg = Message.obtain();
                msg.what = HANDER_ERROR;
                // The server message is attached, but handleMessage ignores it and shows a fixed
                // toast.
                msg.obj = baseResponse.getMsg();
                handler.sendMessage(msg);
            }
        });
    }

    private void sendEventRefreshGroupInfo() {
        // The whole shared bean is published, with the URL and item type set just before.
        EventBusUtils.getIntance().eventSendMsg(createGroupBean);
    }
}
