/*
 * Lets the user replace one group picture (face, cover, logo or banner), picked by flags on the
 * CreateGroupBean passed in the intent extras. init reads the bean, and initData shows the current
 * image; when the extras carry "groupId", initData also builds an UpdateGroupBody and asks the
 * presenter for file-service access. The button requests camera and storage permissions, opens a
 * one-image cropping gallery, previews the crop and uploads it through the presenter. Upload
 * progress, success and failure callbacks become Messages keyed by the bean's item type and run on
 * the main thread. On success the handler either sends a group update request or posts the changed
 * bean on the event bus.
 */
package com.tordefen.team_message.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.message.GroupBannerBean;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.contract.GroupPictureReplaceContract;
import com.tordefen.team_message.databinding.ActivityGroupReplacePictureBinding;
import com.tordefen.team_message.presenter.GroupPictureReplacePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of GroupPictureReplaceContract; bundle and mPresenter are inherited from the base
 * activity and shared by every method below.
 */
public class GroupReplacePictureActivity extends BaseViewBindingActivity<GroupPictureReplacePresenter, ActivityGroupReplacePictureBinding>
        implements GroupPictureReplaceContract.IView {
    private static final String TAG = GroupReplacePictureActivity.class.getName();
    //更新进度
    private final static int HANDLER_GROUP_AVATA_PROGRESS = 0x0010;
    //更换头像
    private final static int HANDLER_GROUP_AVATA_SUCCESS = 0x0011;
    /**
     * Each picture kind has a progress, success and error code. All twelve must stay distinct,
     * because handleMessage and destroy match on them and the upload callbacks pick one by item
     * type.
     */
    private final static int HANDLER_GROUP_AVATA_ERROR = 0x0012;

    //更新LOGO
    private final static int HANDLER_GROUP_LOGO_PROGRESS = 0x0013;
    private final static int HANDLER_GROUP_LOGO_SUCCESS = 0x0014;
    private final static int HANDLER_GROUP_LOGO_ERROR = 0x0015;

    //更新Banner
    private final static int HANDLER_GROUP_BANNER_PROGRESS = 0x0016;
    private final static int HANDLER_GROUP_BANNER_SUCCESS = 0x0017;
    private final static int HANDLER_GROUP_BANNER_ERROR = 0x0018;

    //更新Cover
    private final static int HANDLER_GROUP_COVER_PROGRESS = 0x0019;
    private final static int HANDLER_GROUP_COVER_SUCCESS = 0x0020;
    private final static int HANDLER_GROUP_COVER_ERROR = 0x0021;

    /**
     * The picture being edited. Its isFace/isCover/isLogo/isBanner flags pick the kind, its item
     * type routes upload callbacks, and the bean itself is what gets broadcast. It stays null when
     * the extras lack it.
     */
    private CreateGroupBean groupBean;
    /**
     * Created in initData only when the extras contain "groupId". While it is null, uploaded URLs
     * are only broadcast locally and are not sent as a group update.
     */
    private UpdateGroupBody groupBody;
    /**
     * Replaced on each banner crop with the crop's size and dimensions; its url is later
     * overwritten with the uploaded URL.
     */
    private GroupBannerBean bannerBean;

    /**
     * Bound to the main looper so presenter callbacks from any thread touch views on the UI
     * thread. A success case stores the URL on groupBean. With a group id it then sends the
     * matching presenter update, and the onUpGroup*Success callback finishes the job; otherwise it
     * re-enables the button and broadcasts at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_GROUP_AVATA_SUCCESS:
                    // msg.obj is the String that onUpLoadFileSuccess built from the upload result.
                    String avatarUrl = (String) msg.obj;
                    groupBean.setFaceUrl(avatarUrl);
                    if (null != groupBody && isBundleUpGroupInfo()) {
                        groupBody.setAvatar(avatarUrl);
                        mPresenter.requestUpGroupAvatar(groupBody);
                    } else {
                        // The item type is set again before broadcasting so receivers can tell
                        // which picture changed.
                        setSubmitEnabled(true);
                        groupBean.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
                        sendEventRefreshGroupInfo();
                    }
                    break;
                case HANDLER_GROUP_AVATA_ERROR:
                    // Re-enabling lets the user pick another image after a failed upload; the
                    // error does not change groupBean.
                    setSubmitEnabled(true);
                    ToastUtil.showError("更新失败");
                    break;
                case HANDLER_GROUP_LOGO_SUCCESS:
                    String logoUrl = (String) msg.obj;
                    groupBean.setLogoUrl(logoUrl);
                    if (null != groupBody && isBundleUpGroupInfo()) {
                        groupBody.setLogoUrl(logoUrl);
                        mPresenter.requestUpGroupLogo(groupBody);
                    } else {
                        setSubmitEnabled(true);
                        groupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
                        sendEventRefreshGroupInfo();
                    }
                    break;
                case HANDLER_GROUP_LOGO_ERROR:
                    setSubmitEnabled(true);
                    ToastUtil.showError("更新失败");
                    break;
                // The banner is stored as a one-entry banner list and a one-entry carousel list,
                // so any earlier banners on groupBean are replaced rather than appended.
                case HANDLER_GROUP_BANNER_SUCCESS:
                    String bannerUrl = (String) msg.obj;
                    bannerBean.setUrl(bannerUrl);
                    List<String> stringList = new ArrayList<>();
                    stringList.add(bannerUrl);
                    List<GroupBannerBean> groupBannerBeanList = new ArrayList<>();
                    groupBannerBeanList.add(bannerBean);
                    groupBean.setBannerList(groupBannerBeanList);
                    groupBean.setCarouselList(stringList);
                    if (null != groupBody && isBundleUpGroupInfo()) {
                        groupBody.setCarouselList(stringList);
                        mPresenter.requestUpGroupBanner(groupBody);
                    } else {
                        setSubmitEnabled(true);
                        groupBean.setItemType(CreateGroupBean.GROUP_BANNER);
                        sendEventRefreshGroupInfo();
                    }
                    break;
                case HANDLER_GROUP_BANNER_ERROR:
                    setSubmitEnabled(true);
                    ToastUtil.showError("更新失败");
                    break;
                case HANDLER_GROUP_COVER_SUCCESS:
                    String coverUrl = (String) msg.obj;
                    groupBean.setCoverUrl(coverUrl);
                    if (null != groupBody && isBundleUpGroupInfo()) {
                        groupBody.setCoverUrl(coverUrl);
                        mPresenter.requestUpGroupCover(groupBody);
                    } else {
                        setSubmitEnabled(true);
                        groupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                        sendEventRefreshGroupInfo();
                    }
                    break;
                case HANDLER_GROUP_COVER_ERROR:
                    setSubmitEnabled(true);
                    ToastUtil.showError("更新失败");
                    break;
                case HANDLER_GROUP_AVATA_PROGRESS:
                case HANDLER_GROUP_LOGO_PROGRESS:
                case HANDLER_GROUP_COVER_PROGRESS:
                case HANDLER_GROUP_BANNER_PROGRESS:
                    // The boxed Integer from onUpLoadFileProgress is drawn against the maximum set
                    // from the cropped file's size. For example, 51200 against a max of 204800
                    // fills a quarter of the bar.
                    int progress = (int) msg.obj;
                    LogUtil.d(TAG, "进度：" + progress + "/" + mViewBinding.pbReplace.getMax());
                    setProgressNum(progress);
                    break;
            }
        }
    };

    @Override
    public ActivityGroupReplacePictureBinding getViewBinding() {
        return ActivityGroupReplacePictureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Captures the extras before the presenter starts so init, initData and
        // isBundleUpGroupInfo can read them.
        bundle = getIntent().getExtras();
        mPresenter = new GroupPictureReplacePresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // Drops every queued code so pending callbacks don't run handleMessage after teardown,
        // then releases the handler.
        if (null != handler) {
            handler.removeMessages(HANDLER_GROUP_AVATA_PROGRESS);
            handler.removeMessages(HANDLER_GROUP_AVATA_SUCCESS);
            handler.removeMessages(HANDLER_GROUP_AVATA_ERROR);
            handler.removeMessages(HANDLER_GROUP_LOGO_PROGRESS);
            handler.removeMessages(HANDLER_GROUP_LOGO_SUCCESS);
            handler.removeMessages(HANDLER_GROUP_LOGO_ERROR);
            handler.removeMessages(HANDLER_GROUP_BANNER_PROGRESS);
            handler.removeMessages(HANDLER_GROUP_BANNER_SUCCESS);
            handler.removeMessages(HANDLER_GROUP_BANNER_ERROR);
            handler.removeMessages(HANDLER_GROUP_COVER_PROGRESS);
            handler.removeMessages(HANDLER_GROUP_COVER_SUCCESS);
            handler.removeMessages(HANDLER_GROUP_COVER_ERROR);
            handler = null;
        }
    }

    @Override
    public void init() {
        // The bean is stored under CreateGroupBean's class name; if the key is absent, groupBean
        // stays null.
        if (null != bundle) {
            if (bundle.containsKey(CreateGroupBean.class.getName())) {
                groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
            }
        }
        // Lets the preview be zoomed up to four times.
        mViewBinding.pvReplacePicture.setMaximumScale(4.0f);
        mViewBinding.pvReplacePicture.setZoomTransitionDuration(350);
    }

    @Override
    public void initData() {
        // groupBody is built first, so the handler can see it when an upload succeeds.
        if (isBundleUpGroupInfo()) {
            groupBody = new UpdateGroupBody();
            groupBody.setGroupId(groupId());
        }
        if (null == bannerBean) {
            bannerBean = new GroupBannerBean();
        }
        // Each preview call sets its own layout params and button text. If several flags are true,
        // the last matching call wins, in the order face, cover, logo, banner.
        if (null != groupBean) {
            if (groupBean.isFace()) {
                setFacePicture();
            }
            if (groupBean.isCover()) {
                setCoverPicture();
            }
            if (groupBean.isLogo()) {
                setLogoPicture();
            }
            if (groupBean.isBanner()) {
                setBannerPicture();
            }
        }
        // File-service access is only requested for an existing group; a failure just shows a
        // toast.
        if (isBundleUpGroupInfo()) {
            mPresenter.requestOssAccess(this);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbReplacePicture.setBackListener(view -> finish());
        // The text button is the only entry into the pick, crop and upload flow.
        mViewBinding.tvReplacePicture.setOnClickListener(view -> permissionsPicture());
    }

    /**
     * Shows the face as a 300dp circle centred in cl_replace_picture with 40dp side margins. A URL
     * without "http" is a relative path and is prefixed with the "app.ossEndpoint" property or its
     * default, so "g/a.png" becomes endpoint plus "g/a.png".
     */
    private void setFacePicture() {
        if (!TextUtils.isEmpty(groupBean.getFaceUrl())) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.width = DensityUtils.dip2px(this, 300.0f);
            params.height = DensityUtils.dip2px(this, 300.0f);
            params.leftToLeft = R.id.cl_replace_picture;
            params.rightToRight = R.id.cl_replace_picture;
            params.topToTop = R.id.cl_replace_picture;
            params.bottomToBottom = R.id.cl_replace_picture;
            params.leftMargin = DensityUtils.dip2px(this, 40.0f);
            params.rightMargin = DensityUtils.dip2px(this, 40.0f);
            mViewBinding.pvReplacePicture.setLayoutParams(params);
            String imageUrl = groupBean.getFaceUrl().contains("http") ? groupBean.getFaceUrl()
                    : System.getProperty("app.ossEndpoint", "https://oss.media.example/") + groupBean.getFaceUrl();
            GrideUtils.getInstance().loadCircleImage(this, imageUrl, mViewBinding.pvReplacePicture);
            mViewBinding.tvReplacePicture.setText(getResources().getString(R.string.replace_up_face));
        }
    }

    /**
     * Full width with wrapped height, centred vertically. Relative URLs are prefixed the same way
     * as in setFacePicture.
     */
    private void setCoverPicture() {
        if (!TextUtils.isEmpty(groupBean.getCoverUrl())) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = R.id.cl_replace_picture;
            params.bottomToBottom = R.id.cl_replace_picture;
            mViewBinding.pvReplacePicture.setLayoutParams(params);
            String imageUrl = groupBean.getCoverUrl().contains("http") ? groupBean.getCoverUrl()
                    : System.getProperty("app.ossEndpoint", "https://oss.media.example/") + groupBean.getCoverUrl();
            GrideUtils.getInstance().loadImageType(imageUrl, mViewBinding.pvReplacePicture);
            mViewBinding.tvReplacePicture.setText(getResources().getString(R.string.replace_up_cover));
        }
    }

    /**
     * The logo preview fills the whole parent, unlike the centred face and cover previews.
     */
    private void setLogoPicture() {
        if (!TextUtils.isEmpty(groupBean.getLogoUrl())) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mViewBinding.pvReplacePicture.setLayoutParams(params);
            String imageUrl = groupBean.getLogoUrl().contains("http") ? groupBean.getLogoUrl()
                    : System.getProperty("app.ossEndpoint", "https://oss.media.example/") + groupBean.getLogoUrl();
            GrideUtils.getInstance().loadImageType(imageUrl, mViewBinding.pvReplacePicture);
            mViewBinding.tvReplacePicture.setText(getResources().getString(R.string.replace_up_logo));
        }
    }

    /**
     * Shows the first entry of the banner list with the cover's layout and the same relative-URL
     * prefixing.
     */
    private void setBannerPicture() {
        if (groupBean.isBannerEmpty()) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = R.id.cl_replace_picture;
            params.bottomToBottom = R.id.cl_replace_picture;
            mViewBinding.pvReplacePicture.setLayoutParams(params);
            String imageUrl = groupBean.getBannerList().get(0).getUrl().contains("http")
                    ? groupBean.getBannerList().get(0).getUrl() : System.getProperty("app.ossEndpoint", "https://oss.media.example/") + groupBean.getBannerList().get(0).getUrl();
            GrideUtils.getInstance().loadImageType(imageUrl, mViewBinding.pvReplacePicture);
            mViewBinding.tvReplacePicture.setText(getResources().getString(R.string.replace_up_banner));
        }
    }

    private void permissionsPicture() {
        // All three permissions are needed; if any is refused, the gallery is not opened and a
        // storage-reason dialog is shown instead.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    // Called for denied permissions that need a reason; confirming the dialog asks
                    // for them again.
                    scope.showRequestReasonDialog(deniedList,
                            getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok),
                            getResources().getString(R.string.cancle));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this,
                                R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * Checks face, then cover or banner, then logo, and a later match overwrites an earlier one.
     * Face gives 1, cover or banner 16, logo 9, and no flag leaves 1.
     */
    private int aspectRatioX() {
        int numX = 1;
        if (groupBean.isFace()) {
            numX = 1;
        }
        if (groupBean.isCover() || groupBean.isBanner()) {
            numX = 16;
        }
        if (groupBean.isLogo()) {
            numX = 9;
        }
        return numX;
    }

    /**
     * Mirrors aspectRatioX: face 1:1, cover or banner 16:9, logo 9:16, and 1:1 when no flag is
     * set.
     */
    private int aspectRatioY() {
        int numY = 1;
        if (groupBean.isFace()) {
            numY = 1;
        }
        if (groupBean.isCover() || groupBean.isBanner()) {
            numY = 9;
        }
        if (groupBean.isLogo()) {
            numY = 16;
        }
        return numY;
    }

    private void openPhoto() {
        // One compressed image with a crop step; the dimmed circle overlay is used only for faces,
        // and the starting frame comes from aspectRatioX and aspectRatioY.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCompress(true)
                .isEnableCrop(true)
                .maxSelectNum(1)
                .hideBottomControls(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)  //裁剪框是否可拖拽
                .circleDimmedLayer(groupBean.isFace())
                .withAspectRatio(aspectRatioX(), aspectRatioY())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (null != result && result.size() > 0) {
                            // The cropped file's path is what gets previewed and uploaded.
                            String filePath = result.get(0).getCutPath();
                            LogUtil.d(TAG, "--openPhoto onResult---" + filePath);
                            if (null != groupBean) {
                                // The item type set here chooses which handler codes the upload
                                // callbacks send. This chain checks face, banner, logo and cover
                                // in that order, so a face flag takes priority over the others.
                                if (groupBean.isFace()) {
                                    groupBean.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
                                } else if (groupBean.isBanner()) {
                                    // A fresh bannerBean holds the crop's dimensions and size; its
                                    // local path is replaced by the uploaded URL in the banner
                                    // success case.
                                    bannerBean = new GroupBannerBean();
                                    bannerBean.setUrl(result.get(0).getCutPath());
                                    bannerBean.setHeight(result.get(0).getCropImageHeight());
                                    bannerBean.setWidth(result.get(0).getCropImageWidth());
                                    bannerBean.setSize(result.get(0).getSize());
                                    groupBean.setItemType(CreateGroupBean.GROUP_BANNER);
                                } else if (groupBean.isLogo()) {
                                    groupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
                                } else if (groupBean.isCover()) {
                                    groupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                                }
                            }
                            // Previews the crop at once, before the upload finishes.
                            if (groupBean.isFace()) {
                                GrideUtils.getInstance().loadCircleImage(mViewBinding.pvReplacePicture.getContext(),
                                        filePath, mViewBinding.pvReplacePicture);
                            } else {
                                GrideUtils.getInstance().loadImageType(filePath, mViewBinding.pvReplacePicture);
                            }
                            // The bar's maximum comes from the media size, cast to int, so
                            // progress values must use the same unit.
                            setProgressMax((int) result.get(0).getSize());
                            requestUpLoadFile(filePath, 1);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves the preview and groupBean untouched.
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    /**
     * 该判断表示更新组信息
     *
     * @return 是否更新群组信息
     */
    private boolean isBundleUpGroupInfo() {
        // The only switch between updating a group on the server and just broadcasting the change.
        return null != bundle && bundle.containsKey("groupId");
    }

    /**
     * 群id
     *
     * @return 群Id
     */
    private String groupId() {
        // Read only after isBundleUpGroupInfo has confirmed that the key exists.
        return bundle.getString("groupId");
    }

    /**
     * 设置更换按钮是否可用
     *
     * @param enabled 是否可用
     */
    private void setSubmitEnabled(boolean enabled) {
        // Disabled shows "更新中..." in the title, reveals the progress bar and greys out the button;
        // enabled reverses all three.
        mViewBinding.ctbReplacePicture.setTitleText(enabled ? "" : "更新中...");
        mViewBinding.pbReplace.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mViewBinding.tvReplacePicture.setEnabled(enabled);
        mViewBinding.tvReplacePicture.setTextColor(enabled
                ? Color.WHITE : Color.parseColor("#696969"));
    }

    /**
     * 设置进度条最大长度
     *
     * @param size 最大长度
     */
    private void setProgressMax(int size) {
        mViewBinding.pbReplace.setMax(size);
    }

    /**
     * 设置进度条更新数字
     *
     * @param Num 进度值
     */
    private void setProgressNum(int Num) {
        mViewBinding.pbReplace.setProgress(Num);
    }

    /**
     * 请求上传文件
     *
     * @param filePath 文件local路径
     * @param type     上传文件类型
     */
    private void requestUpLoadFile(String filePath, int type) {
        // Disabling first stops a second pick from starting another upload while this one is
        // running. The map keys "filePath" and "fileType" are what the presenter receives.
        mViewBinding.ctbReplacePicture.setTitleText("更新中...");
        setSubmitEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("filePath", filePath);
        map.put("fileType", type);
        mPresenter.requestUpLoadFile(map);
    }

    private void sendEventRefreshGroupInfo() {
        // Posts groupBean itself, carrying the new URL and the item type of the changed picture.
        EventBusUtils.getIntance().eventSendMsg(groupBean);
    }

    @Override
    public void onUpGroupAvatarSuccess() {
        // Reached after the server accepts the update; repeats the handler's local-only ending for
        // the face.
        setSubmitEnabled(true);
        groupBean.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
        sendEventRefreshGroupInfo();
    }

    @Override
    public void onUpGroupLogoSuccess() {
        setSubmitEnabled(true);
        groupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
        sendEventRefreshGroupInfo();
    }

    @Override
    public void onUpGroupBannerSuccess() {
        setSubmitEnabled(true);
        groupBean.setItemType(CreateGroupBean.GROUP_BANNER);
        sendEventRefreshGroupInfo();
    }

    @Override
    public void onUpGroupCoverSuccess() {
        setSubmitEnabled(true);
        groupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
        sendEventRefreshGroupInfo();
    }

    /**
     * Greeting and video updates are part of the contract but need no handling on this screen.
     */
    @Override
    public void onUpGroupGreetingSuccess() {

    }

    @Override
    public void onUpGroupVideoSuccess() {

    }

    @Override
    public void onOssAccessFailure(BaseResponse response) {
        // Only a toast; the button stays usable.
        ToastUtil.showError("文件服务初始化失败");
    }

    @Override
    public void onUpLoadFileProgress(long progress) {
        StringBuffer msg = new StringBuffer();
        msg.append("文件上传进度:")
                .append(progress)
                .append(",类型：")
                .append(groupBean.getItemType());
        LogUtil.d(TAG, msg.toString());
        // If the item type matches none of the cases, the obtained Message keeps what 0, which
        // handleMessage ignores.
        Message message = Message.obtain();
        switch (groupBean.getItemType()) {
            case CreateGroupBean.GROUP_HEADER_PICTURE:
                // Drops any progress update not yet delivered, so the bar jumps to the newest
                // value instead of replaying old ones.
                handler.removeMessages(HANDLER_GROUP_AVATA_PROGRESS);
                message.what = HANDLER_GROUP_AVATA_PROGRESS;
                message.obj = (int) progress;
                break;
            case CreateGroupBean.GROUP_LOGO_PICTURE:
                handler.removeMessages(HANDLER_GROUP_LOGO_PROGRESS);
                message.what = HANDLER_GROUP_LOGO_PROGRESS;
                message.obj = (int) progress;
                break;
            case CreateGroupBean.GROUP_COVER_PICTURE:
                handler.removeMessages(HANDLER_GROUP_COVER_PROGRESS);
                message.what = HANDLER_GROUP_COVER_PROGRESS;
                message.obj = (int) progress;
                break;
            case CreateGroupBean.GROUP_BANNER:
                handler.removeMessages(HANDLER_GROUP_BANNER_PROGRESS);
                message.what = HANDLER_GROUP_BANNER_PROGRESS;
                message.obj = (int) progress;
                break;
        }
        handler.sendMessage(message);
    }

    @Override
    public void onUpLoadFileSuccess(Object filePath) {
        Message message = Message.obtain();
        // The upload result's string form is used as the picture URL; relative results are
        // prefixed when shown again by the preview methods.
        String url = filePath.toString();
        LogUtil.d(TAG, "onUpLoadFileSuccess.url:" + url);
        message.obj = url;
        switch (groupBean.getItemType()) {
            case CreateGroupBean.GROUP_HEADER_PICTURE:
                handler.removeMessages(HANDLER_GROUP_AVATA_SUCCESS);
                message.what = HANDLER_GROUP_AVATA_SUCCESS;
                break;
            case CreateGroupBean.GROUP_LOGO_PICTURE:
                handler.removeMessages(HANDLER_GROUP_LOGO_SUCCESS);
                message.what = HANDLER_GROUP_LOGO_SUCCESS;
                break;
            case CreateGroupBean.GROUP_COVER_PICTURE:
                handler.removeMessages(HANDLER_GROUP_COVER_SUCCESS);
                message.what = HANDLER_GROUP_COVER_SUCCESS;
                break;
            case CreateGroupBean.GROUP_BANNER:
                handler.removeMessages(HANDLER_GROUP_BANNER_SUCCESS);
                message.what = HANDLER_GROUP_BANNER_SUCCESS;
                break;
        }
        handler.sendMessage(message);
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse response) {
        // The response is not read; only the error code for the current item type is sent, and the
        // handler re-enables the button and shows a toast.
        Message message = Message.obtain();
        switch (groupBean.getItemType()) {
            case CreateGroupBean.GROUP_HEADER_PICTURE:
                handler.removeMessages(HANDLER_GROUP_AVATA_ERROR);
                message.what = HANDLER_GROUP_AVATA_ERROR;
                break;
            case CreateGroupBean.GROUP_LOGO_PICTURE:
                handler.removeMessages(HANDLER_GROUP_LOGO_ERROR);
                message.what = HANDLER_GROUP_LOGO_ERROR;
                break;
            case CreateGroupBean.GROUP_COVER_PICTURE:
                handler.removeMessages(HANDLER_GROUP_COVER_ERROR);
                message.what = HANDLER_GROUP_COVER_ERROR;
                break;
            case CreateGroupBean.GROUP_BANNER:
                handler.removeMessages(HANDLER_GROUP_BANNER_ERROR);
                message.what = HANDLER_GROUP_BANNER_ERROR;
                break;
        }
        handler.sendMessage(message);
    }
}
