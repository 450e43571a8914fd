/*
 * Builds a new group or, when the extras carry a groupId, edits an existing one, with every
 * setting shown as a row view bound to one shared CreateGroupBean. A row click stores the bean in
 * bundle and opens either a sub-screen or the media picker. Sub-screens hand back an updated bean
 * through the result launcher, onNewIntent or the event bus, and refreshGroupInfo redraws the row
 * named by the bean's itemType. Picked media is uploaded only after OSS access succeeds, and
 * upload progress drives each row. New groups are sent by the submit button, while edit mode saves
 * join approval, charge and some pictures at once.
 */
package com.tordefen.team_message.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.dynamic.DynamicGroupBean;
import com.almevan.team_common.bean.message.FindGroupResponse;
import com.almevan.team_common.bean.message.GroupBannerBean;
import com.almevan.team_common.bean.message.ImgElem;
import com.almevan.team_common.http.body.GroupChargeBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.JoinApproveBody;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.contract.CreateGroupContract;
import com.tordefen.team_message.databinding.ActivityCreateGroupBinding;
import com.tordefen.team_message.model.CreateGroupImpl;
import com.tordefen.team_message.model.GroupPictureReplaceImpl;
import com.tordefen.team_message.presenter.CreateGroupPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks of CreateGroupContract: the presenter reports the group lookup,
 * the create result, OSS readiness and per-state upload progress through the on... methods below.
 */
public class CreateGroupActivity extends BaseViewBindingActivity<CreateGroupPresenter, ActivityCreateGroupBinding>
        implements CreateGroupContract.ICreateGroupView {
    private final static String TAG = CreateGroupActivity.class.getName();
    /**
     * Working copy of every setting. It is replaced outright whenever a sub-screen returns a bean
     * (notifiData, onCreateGroupBean), so any change must be made on the bean that is current at
     * that moment. Its itemType records which row was last touched and decides what
     * refreshGroupInfo redraws and which upload path the picker callbacks take.
     */
    private CreateGroupBean groupBean;
    /**
     * 头像 + 首页封面图 本地裁剪路径
     */
    private String headerUrl, conVerUrl;
    /**
     * Registered in init and used for the friend and cover screens, whose returned extras replace
     * bundle and are applied through notifiData.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * isOssInitSuccess is set only by the OSS callbacks. isOpenFile records that the user asked
     * for a file, so onOssAccessSuccess can resume that request once OSS is ready; only
     * onOssAccessFailure clears it.
     */
    private boolean isOssInitSuccess, isOpenFile;
    /**
     * The row (5 logo, 6 cover, 7 banner) whose first picture is chosen on its own page. That page
     * does not save it; in edit mode onCreateGroupBean does (the replace screen saves its own).
     */
    private int pictureRow = -1;

    @Override
    public ActivityCreateGroupBinding getViewBinding() {
        return ActivityCreateGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // Extras are read here so initData can tell create mode from edit mode. The event bus
        // registration is paired with the unregister in destroy; without it, onCreateGroupBean
        // never receives beans posted by sub-screens.
        bundle = getIntent().getExtras();
        EventBusUtils.getIntance().register(this);
        mPresenter = new CreateGroupPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        EventBusUtils.getIntance().unregister(this);
        // The groupCategory cache entry is cleared together with the unregister, so it lasts only
        // as long as this screen.
        CacheUtil.getInstance().delete("groupCategory");
    }

    @Override
    public void init() {
        /** 创建团组 **/
        mViewBinding.cgvName.setItemType(CreateGroupBean.GROUP_TITLE);
        // Each row view is given the CreateGroupBean constant it stands for; the click switch in
        // listener dispatches on the same constants.
        mViewBinding.cgvFriend.setItemType(CreateGroupBean.GROUP_FRIEND);
        mViewBinding.cgvHeader.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
        mViewBinding.cgvVideo.setItemType(CreateGroupBean.GROUP_VIDEO);
        mViewBinding.cgvVideoGreetin.setItemType(CreateGroupBean.GROUP_VIDEO_GREET);
        mViewBinding.cgvLogo.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
        mViewBinding.cgvCover.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
        mViewBinding.cgvBanner.setItemType(CreateGroupBean.GROUP_BANNER);
        mViewBinding.cgvIntro.setItemType(CreateGroupBean.GROUP_INTRO);
        mViewBinding.cgvNotice.setItemType(CreateGroupBean.GROUP_NOTICE);
        mViewBinding.cgvWeal.setItemType(CreateGroupBean.GROUP_WEAL);
        mViewBinding.cgvPublish.setItemType(CreateGroupBean.GROUP_PUBLISH);
        mViewBinding.cgvCategory.setItemType(CreateGroupBean.GROUP_CATEGORY);
        mViewBinding.cgvLabel.setItemType(CreateGroupBean.GROUP_LABEL);

        //注册返回数据接收器
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a successful result that carries extras is applied; a cancelled or empty return
            // leaves bundle and groupBean untouched. On success bundle is replaced by the returned
            // extras, so edit mode (isBundleUpGroupInfo) afterwards depends on those extras still
            // holding groupId.
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                LogUtil.d(TAG, "onActivityResult resultCode");
                if (result.getData().getExtras() != null) {
                    bundle = result.getData().getExtras();
                    notifiData();
                }
            }
        });
    }

    @Override
    public void initData() {
        // A bean that is already present is reused rather than replaced.
        if (groupBean == null) {
            groupBean = new CreateGroupBean();
        }
        // The owner is always the logged-in user's id, stored as a string.
        groupBean.setOwnerAccount(String.valueOf(CacheUtil.getInstance().getUserId()));
        if (bundle != null) {
            //如果BUNDLE存在团组ID，访问接口查询更新团组的基本数据信息
            if (bundle.containsKey("groupId")) {
                // Edit mode changes the title and hides the friend, category and submit controls,
                // because in this mode the switches and picture rows send their own update
                // requests instead of one create call. The current settings are fetched and
                // applied in onFindGroupInfoSuccess.
                mViewBinding.ctbCreateGroup.setTitleText("团设置");
                mViewBinding.cgvFriend.setVisibility(View.GONE);
                mViewBinding.cgvCategory.setVisibility(View.GONE);
                mViewBinding.tvSubmit.setVisibility(View.GONE);
                GroupIdBody body = new GroupIdBody();
                body.setGroupId(bundle.getString("groupId"));
                mPresenter.requestFindGroupInfo(body);
            }
        } else {
            // Create mode with no extras still gets an empty bundle, so the later putSerializable
            // calls and edit-mode checks have a bundle to work on.
            bundle = new Bundle();
        }
        // OSS access is requested at start in both modes; a file request made before it succeeds
        // is deferred through isOpenFile.
        requestOssAccess();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbCreateGroup.setBackListener(view -> finish());
        mViewBinding.cgvName.setListener(listener);
        mViewBinding.cgvFriend.setListener(listener);
        mViewBinding.cgvHeader.setListener(listener);
        mViewBinding.cgvVideo.setListener(listener);
        mViewBinding.cgvVideoGreetin.setListener(listener);
        mViewBinding.cgvLogo.setListener(listener);
        mViewBinding.cgvCover.setListener(listener);
        mViewBinding.cgvBanner.setListener(listener);
        mViewBinding.cgvIntro.setListener(listener);
        mViewBinding.cgvNotice.setListener(listener);
        mViewBinding.cgvWeal.setListener(listener);
        mViewBinding.cgvPublish.setListener(listener);
        mViewBinding.cgvCategory.setListener(listener);
        mViewBinding.cgvLabel.setListener(listener);
        /* 提交 */
        mViewBinding.tvSubmit.setOnClickListener(view -> {
            LogUtil.d(TAG, "创建团参数：" + groupBean.bodyString());
            // isDataEmpty returns a message naming what is missing, or an empty string when the
            // bean is complete. Only in that second case is the create request sent, under a
            // loading dialog that onCreateSuccess or onRequestError hides.
            if (TextUtils.isEmpty(groupBean.isDataEmpty())) {
                showDialog("数据提交中..");
                mPresenter.requestCreateGroup(groupBean.getGroupBody());
            } else {
                ToastUtil.showError(groupBean.isDataEmpty());
            }
        });
        // Unchecked maps to 1 and checked to 0, so isCheck false gives joinApprove 1. In edit mode
        // the value is saved to the server at once; in create mode it stays on the bean for the
        // create request.
        mViewBinding.oovOffCreate.setCheckBoxCall(isCheck -> {
            //选中时参数为0，未选中为1
            LogUtil.d(TAG, "入团确认选项：" + isCheck);
            if (isBundleUpGroupInfo()) {
                JoinApproveBody body = new JoinApproveBody();
                body.setGroupId(bundle.getString("groupId"));
                body.setJoinApprove(!isCheck ? 1 : 0);
                LogUtil.d(TAG, body.upBodyString());
                mPresenter.requestUpGroupJoinApprove(body);
            } else {
                groupBean.setJoinApprove(!isCheck ? 1 : 0);
            }
        });
        mViewBinding.oovOffPay.setCheckBoxCall(isCheck -> {
            //未选中时开启收费（1），选中时关闭收费（0）
            LogUtil.d(TAG, "入团收费选项：" + isCheck);
            // Turning charging on opens the charge screen with a fresh local bundle holding the
            // bean and, in edit mode, the groupId. That local variable shadows the field, so the
            // groupId is read through this.bundle.
            if (!isCheck) {
                groupBean.setChargeState(1);
                Bundle bundle = new Bundle();
                if (isBundleUpGroupInfo()) {
                    bundle.putString("groupId", this.bundle.getString("groupId"));
                }
                bundle.putSerializable(CreateGroupBean.class.getName(), groupBean);
                ARouter.getInstance().build("/teamleisurely/ui/GroupChargeActivity")
                        .with(bundle)
                        .navigation();
            } else {
                // Turning charging off sets the state on the bean; refreshChargeAmount sends it to
                // the server only in edit mode.
                groupBean.setChargeState(0);
                refreshChargeAmount();
            }
        });
    }

    /**
     * 判断是否为更新已有团信息
     *
     * @return true:更新已有团信息,false:创建新团
     */
    private boolean isBundleUpGroupInfo() {
        // Edit mode is defined only by a groupId key in the current bundle. Because bundle is
        // replaced by returned extras (launcher result, onNewIntent), the answer can change during
        // the screen's life.
        return bundle != null && bundle.containsKey("groupId");
    }

    /**
     * 通用操作团数据跳转选项
     */
    private void toAddGroupInfoActivity() {
        // Passes the shared bundle, which by now holds the bean and, for the text rows, the
        // createTitle set by the click handler.
        IntentUtils.getIntance().intent(CreateGroupActivity.this, AddGroupInfoActivity.class, bundle);
    }

    /**
     * 跳转邀请好友选项
     */
    private void jumpFriendActivity() {
        // Launched through launcher so the friend screen's result extras come back into
        // notifiData.
        Intent intent = new Intent(this, FriendActivity.class);
        //携带数据
        intent.putExtras(bundle);
        //启动
        launcher.launch(intent);
    }

    /**
     * 跳转首页封面图选项
     */
    private void jumpGroupConverActivity() {
        // Also launched for a result; if the returned extras carry a bean, notifiData applies it.
        Intent intent = new Intent(this, GroupCoverActivity.class);
        intent.putExtras(bundle);
        launcher.launch(intent);
    }

    /**
     * 刷新UI
     */
    private void refreshGroupInfo() {
        //初始化状态
        groupBean.setFileUpShow(false);
        // Dispatch follows the itemType the caller left on the bean, and a type not listed here
        // redraws nothing. GROUP_CHARGE_AMOUNT has no row of its own: it only sends the charge to
        // the server in edit mode.
        switch (groupBean.getItemType()) {
            case CreateGroupBean.GROUP_TITLE:
                LogUtil.d(TAG, groupBean.toString() + ",name:" + groupBean.getName());
                refreshGroupName();
                break;

            case CreateGroupBean.GROUP_FRIEND:
                refreshGroupFriend();
                break;

            case CreateGroupBean.GROUP_HEADER_PICTURE:
                LogUtil.d(TAG, groupBean.toString() + ",faceUrl:" + groupBean.getFaceUrl());
                refreshGroupHeaderPicture();
                break;

            case CreateGroupBean.GROUP_VIDEO:
                LogUtil.d(TAG, groupBean.toString() + ",video:" + groupBean.getVideoUrl());
                refreshGroupVideo();
                break;

            case CreateGroupBean.GROUP_VIDEO_GREET:
                LogUtil.d(TAG, groupBean.toString() + ",greet:" + groupBean.getGreetingUrl());
                refreshGroupVideoGreeting();
                break;

            case CreateGroupBean.GROUP_LOGO_PICTURE:
                LogUtil.d(TAG, groupBean.toString() + ",logo:" + groupBean.getLogoUrl());
                refreshGroupLogoUrl();
                break;

            case CreateGroupBean.GROUP_COVER_PICTURE:
                LogUtil.d(TAG, groupBean.toString() + ",cover:" + groupBean.getCoverUrl());
                refreshGroupCoverUrl();
                break;

            case CreateGroupBean.GROUP_BANNER:
                LogUtil.d(TAG, groupBean.toString() + ",bannerUrl:" + groupBean.getBannerList().toString());
                refreshGroupBanner();
                break;

            case CreateGroupBean.GROUP_INTRO:
                LogUtil.d(TAG, groupBean.toString() + ",intro:" + groupBean.getIntro());
                refreshGroupIntro();
                break;

            case CreateGroupBean.GROUP_NOTICE:
                LogUtil.d(TAG, groupBean.toString() + ",notice:" + groupBean.getNotice());
                refreshGroupNotice();
                break;

            case CreateGroupBean.GROUP_WEAL:
                LogUtil.d(TAG, groupBean.toString() + ",weal:" + groupBean.getWeal());
                refreshGroupWeal();
                break;

            case CreateGroupBean.GROUP_PUBLISH:
                LogUtil.d(TAG, groupBean.toString() + ",publish:" + groupBean.getPublish());
                refreshGroupPublish();
                break;

            case CreateGroupBean.GROUP_CATEGORY:
                LogUtil.d(TAG, groupBean.toString() + ",category:" + groupBean.getCategoryName());
                refreshGroupCategory();
                break;

            case CreateGroupBean.GROUP_LABEL:
                LogUtil.d(TAG, groupBean.toString() + ",label:" + groupBean.getLabelsList().toString());
                refreshGroupLabel();
                break;
            /* 入团收费金额 */
            case CreateGroupBean.GROUP_CHARGE_AMOUNT:
                LogUtil.d(TAG, groupBean.toString() + ",chargeAmount:" + groupBean.getChargeAmount());
                refreshChargeAmount();
                break;
        }
    }


    /**
     * 申请权限逻辑
     */
    private void openFilePermissions() {
        // The request is remembered first so that, if OSS is not ready, onOssAccessSuccess calls
        // this method again once the retry below succeeds.
        isOpenFile = true;
        if (isOssInitSuccess) {
            /* 申请文件权限 */
            PermissionX.init(this).permissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                            getResources().getString(R.string.permission_msg), // 权限提示语
                            getResources().getString(R.string.ok),
                            getResources().getString(R.string.cancle)))
                    .request((allGranted, grantedList, deniedList) -> {
                        // The picker that opens depends on the bean's itemType when permission is
                        // granted. Header and cover open the image picker (header cropped 1:1,
                        // cover 16:9); any other type opens the video picker.
                        if (allGranted) {
                            if (groupBean.getItemType() == CreateGroupBean.GROUP_HEADER_PICTURE || groupBean.getItemType() == CreateGroupBean.GROUP_COVER_PICTURE) {
                                openPictureFile(groupBean.getItemType() == CreateGroupBean.GROUP_HEADER_PICTURE);
                            } else {
                                openVideoFile();
                            }
                        } else {
                            // On denial only an explanation dialog appears: nothing is picked and
                            // isOpenFile stays set.
                            DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title
                                    , R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                        }
                    });
        } else {
            requestOssAccess();
        }
    }

    /**
     * 打开图片文件
     */
    private void openPictureFile(boolean isFace) {
        // Picks a single image and crops it; the upload uses the crop output (getCutPath), not the
        // original file.
        PictureSelector.create(CreateGroupActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(isFace)
                .maxSelectNum(1)// 最大图片选择数量 int
                .hideBottomControls(true)
                .showCropFrame(true)//是否显示裁剪矩形边框
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(groupBean.isFace())
                .withAspectRatio(isFace ? 1 : 16, isFace ? 1 : 9)   //头像1:1，封面16:9
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result does nothing. The file size is stored before
                        // upload because the request methods use it as the progress bar maximum.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String url = localMedia.getCutPath();
                            LogUtil.d(TAG, "--openPictureFile url---" + url);
                            groupBean.setFileSize(localMedia.getSize());
                            // The bean's itemType, not the isFace argument, decides where the path
                            // goes: a header goes to headerUrl and the header upload, anything
                            // else to conVerUrl and the cover upload.
                            if (groupBean.getItemType() == CreateGroupBean.GROUP_HEADER_PICTURE) {
                                headerUrl = url;
                                requestHeadPortrait();
                            } else {
                                conVerUrl = url;
                                requestCover();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    /**
     * 打开视频文件
     */
    private void openVideoFile() {
        // Video limits: the intro video (GROUP_VIDEO) may run up to 90 seconds and any other type
        // up to 60. The same limit applies to recording and to choosing an existing file, with a 1
        // second minimum.
        PictureSelector.create(this)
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
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            Log.i(TAG, "文件名: " + media.getFileName());
                            Log.i(TAG, "绝对路径:" + media.getRealPath());
                            Log.i(TAG, "文件大小: " + media.getSize());
                            // Videos are not cropped, so the real path of the chosen file is
                            // uploaded. An itemType other than the two video types uploads
                            // nothing.
                            String url = media.getRealPath();
                            groupBean.setFileSize(media.getSize());
                            if (groupBean.getItemType() == CreateGroupBean.GROUP_VIDEO) {
                                requestVideo(url);
                            } else if (groupBean.getItemType() == CreateGroupBean.GROUP_VIDEO_GREET) {
                                requestGreeting(url);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onCreateSuccess(Object object) {
        // The create payload is cast to GroupIdBody. Its id, the local name and the header URL
        // (sent as logo) are posted on the event bus as a DynamicGroupBean for subscribers, then
        // the screen closes.
        GroupIdBody body = (GroupIdBody) object;
        DynamicGroupBean bean = new DynamicGroupBean();
        bean.setGroupId(body.getGroupId());
        bean.setGroupName(groupBean.getName());
        bean.setGroupLogo(groupBean.getFaceUrl());

        EventBusUtils.getIntance().eventSendMsg(bean);
        hideDialog();
        ToastUtil.showSuccess("创建成功");
        finish();
    }

    @Override
    public void onRequestError(BaseResponse response) {
        // Shared by the presenter's failing requests. It only hides the dialog and shows the
        // server message, leaving the bean unchanged.
        hideDialog();
        ToastUtil.showError(response.getMsg());
    }

    @Override
    public void onSendMessageSuccess(Object object) {
        // Ends the screen the same way as a successful create.
        hideDialog();
        ToastUtil.showSuccess("创建成功");
        finish();
    }

    @Override
    public void onRequestUpdateGroupChargeSuccess() {
        // After a charge update succeeds, an amount of 0 turns the pay switch back off
        // (setDefOff(false)), the same state onFindGroupInfoSuccess uses for chargeState 0.
        if (groupBean.getChargeAmount() == 0) {
            mViewBinding.oovOffPay.setDefOff(false);
        }
    }

    @Override
    public void onFindGroupInfoSuccess(FindGroupResponse response) {
        // A null response leaves the screen as initData set it up.
        if (response != null) {
            /* 判断入团确认 */
            if (response.getJoinApprove() == 0) {
                groupBean.setJoinApprove(0);
                mViewBinding.oovOffCreate.setDefOff(false);
            } else {
                groupBean.setJoinApprove(1);
                mViewBinding.oovOffCreate.setDefOff(true);
            }
            /* 入团收费选项 */
            if (response.getChargeState() == 0) {
                groupBean.setChargeState(0);
                mViewBinding.oovOffPay.setDefOff(false);
            } else {
                groupBean.setChargeState(1);
                mViewBinding.oovOffPay.setDefOff(true);
            }
            groupBean.setChargeAmount(response.getChargeAmount());
            /* 重新初始化下配置信息 */
            if (!TextUtils.isEmpty(response.getGroupName())) {
                groupBean.setItemType(CreateGroupBean.GROUP_TITLE);
                groupBean.setName(response.getGroupName());
                refreshGroupName();
            }
            if (!TextUtils.isEmpty(response.getAvatar())) {
                groupBean.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
                groupBean.setFaceUrl(response.getAvatar());
                refreshGroupHeaderPicture();
            }
            if (!TextUtils.isEmpty(response.getVideoUrl())) {
                groupBean.setItemType(CreateGroupBean.GROUP_VIDEO);
                groupBean.setVideoPreviewUrl(response.getVideoPreviewUrl());
                groupBean.setVideoUrl(response.getVideoUrl());
                // The video rows also get the edit-mode flag on the bean along with their URLs.
                groupBean.setUpGroupInfo(isBundleUpGroupInfo());
                refreshGroupVideo();
            }
            // The greeting row is keyed on its preview URL, while the intro video is keyed on its
            // video URL.
            if (!TextUtils.isEmpty(response.getGreetingPreviewUrl())) {
                groupBean.setItemType(CreateGroupBean.GROUP_VIDEO_GREET);
                groupBean.setGreetingUrl(response.getGreetingUrl());
                groupBean.setGreetingPreviewUrl(response.getGreetingPreviewUrl());
                groupBean.setUpGroupInfo(isBundleUpGroupInfo());
                refreshGroupVideoGreeting();
            }
            if (!TextUtils.isEmpty(response.getLogoUrl())) {
                groupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
                groupBean.setLogoUrl(response.getLogoUrl());
                refreshGroupLogoUrl();
            }
            if (!TextUtils.isEmpty(response.getCoverUrl())) {
                groupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                groupBean.setCoverUrl(response.getCoverUrl());
                refreshGroupCoverUrl();
            }
            // Banners are stored twice. bannerList keeps url, size and dimensions together with
            // the groupId, and carouselList keeps only the URLs in the same order.
            if (response.getCarouselList() != null && response.getCarouselList().size() > 0) {
                groupBean.setItemType(CreateGroupBean.GROUP_BANNER);
                List<GroupBannerBean> bannerList = new ArrayList<>();
                //轮播图专用字段
                List<String> carouselList = new ArrayList<>();
                //团组信息的轮播图字段
                for (ImgElem elem : response.getCarouselList()) {
                    //网络请求轮播图字段
                    GroupBannerBean bean = new GroupBannerBean();
                    bean.setGroupId(bundle.getString("groupId"));
                    bean.setUrl(elem.getUrl());
                    bean.setWidth(elem.getWidth());
                    bean.setHeight(elem.getHeight());
                    bean.setSize(elem.getSize());
                    bannerList.add(bean);
                    //团组轮播图字段
                    carouselList.add(elem.getUrl());
                }
                /* 轮播图URL */
                groupBean.setCarouselList(carouselList);
                groupBean.setBannerList(bannerList);
                refreshGroupBanner();
            }
            if (!TextUtils.isEmpty(response.getIntro())) {
                groupBean.setItemType(CreateGroupBean.GROUP_INTRO);
                groupBean.setIntro(response.getIntro());
                refreshGroupIntro();
            }

            if (!TextUtils.isEmpty(response.getNotice())) {
                groupBean.setItemType(CreateGroupBean.GROUP_NOTICE);
                groupBean.setNotice(response.getNotice());
                refreshGroupNotice();
            }
            if (!TextUtils.isEmpty(response.getWeal())) {
                groupBean.setItemType(CreateGroupBean.GROUP_WEAL);
                groupBean.setWeal(response.getWeal());
                refreshGroupWeal();
            }
            if (!TextUtils.isEmpty(response.getPublish())) {
                groupBean.setItemType(CreateGroupBean.GROUP_PUBLISH);
                groupBean.setPublish(response.getPublish());
                refreshGroupPublish();
            }
            // Tags arrive as one comma-separated string and are kept both raw and split. For
            // example "a,b" gives [a, b] and "a" gives [a]; String.split drops trailing empty
            // parts, so "a,b," also gives [a, b].
            if (!TextUtils.isEmpty(response.getTags())) {
                List<String> labels = new ArrayList<>();
                if (response.getTags().contains(",")) {
                    String[] tags = response.getTags().split(",");
                    for (String str : tags) {
                        labels.add(str);
                    }
                } else {
                    labels.add(response.getTags());
                }
                groupBean.setItemType(CreateGroupBean.GROUP_LABEL);
                groupBean.setTags(response.getTags());
                groupBean.setLabelsList(labels);
                refreshGroupLabel();
            }
        }
    }

    private void refreshGroupName() {
        mViewBinding.cgvName.setGroupName(groupBean);
    }

    private void refreshGroupFriend() {
        mViewBinding.cgvFriend.setFriends(groupBean);
    }

    /**
     * 刷新头像URL（更新+恢复）
     */
    private void refreshGroupHeaderPicture() {
        // successProgress runs before the picture is set so the row leaves any progress display.
        // The logo, cover and video refreshes follow the same pattern.
        mViewBinding.cgvHeader.successProgress();
        mViewBinding.cgvHeader.setGroupHeaderPicture(groupBean);
    }

    /**
     * 刷新LogoURL（更新+恢复）
     */
    private void refreshGroupLogoUrl() {
        mViewBinding.cgvLogo.successProgress();
        mViewBinding.cgvLogo.setPicture(groupBean);
    }

    /**
     * 刷新首页封面URL（更新+恢复）
     */
    private void refreshGroupCoverUrl() {
        mViewBinding.cgvCover.successProgress();
        mViewBinding.cgvCover.setPicture(groupBean);
    }

    /**
     * 刷新多图片URL（更新+恢复）
     */
    private void refreshGroupBanner() {
        // No successProgress here, because this screen never starts a banner upload with progress.
        mViewBinding.cgvBanner.setPicture(groupBean);
    }

    /**
     * 刷新简介信息（更新+恢复）
     */
    private void refreshGroupIntro() {
        // Intro, notice, weal and publish are text rows, but all of them are filled through the
        // row view's setGroupHeaderPicture entry point.
        mViewBinding.cgvIntro.setGroupHeaderPicture(groupBean);
    }

    /**
     * 刷新公告信息（更新+恢复）
     */
    private void refreshGroupNotice() {
        mViewBinding.cgvNotice.setGroupHeaderPicture(groupBean);
    }

    /**
     * 刷新福利信息（更新+恢复）
     */
    private void refreshGroupWeal() {
        mViewBinding.cgvWeal.setGroupHeaderPicture(groupBean);
    }

    /**
     * 刷新出版信息（更新+恢复）
     */
    private void refreshGroupPublish() {
        mViewBinding.cgvPublish.setGroupHeaderPicture(groupBean);
    }

    /**
     * 刷新分类（更新+恢复）
     */
    private void refreshGroupCategory() {
        // Category and labels are both filled through setLabel.
        mViewBinding.cgvCategory.setLabel(groupBean);
    }


    /**
     * 刷新视频URL（更新+恢复）
     */
    private void refreshGroupVideo() {
        mViewBinding.cgvVideo.successProgress();
        mViewBinding.cgvVideo.setVideo(groupBean);
    }

    /**
     * 刷新问候视频URL（更新+恢复）
     */
    private void refreshGroupVideoGreeting() {
        mViewBinding.cgvVideoGreetin.successProgress();
        mViewBinding.cgvVideoGreetin.setVideo(groupBean);
    }

    /**
     * 刷新多标签信息（更新+恢复）
     */
    private void refreshGroupLabel() {
        mViewBinding.cgvLabel.setLabel(groupBean);
    }

    /**
     * 刷新入团收费信息（更新+恢复）
     */
    private void refreshChargeAmount() {
        // Saves the charge only in edit mode; in create mode the values stay on the bean. The
        // single body field is reused, and each call overwrites its three values.
        if (isBundleUpGroupInfo()) {
            body.setGroupId(bundle.getString("groupId"));
            body.setChargeState(groupBean.getChargeState());
            body.setChargeAmount(groupBean.getChargeAmount());
            LogUtil.d(TAG, body.toString());
            mPresenter.requestUpdateGroupCharge(body);
        }
    }

    /**
     * 请求头像取得OSS地址
     */
    private void requestHeadPortrait() {
        // The picked file's size, cast to int, becomes the progress maximum. The header crop path
        // is uploaded as fileType 1 (image), and onHeadPortrait reports the outcome.
        mViewBinding.cgvHeader.setMax((int) groupBean.getFileSize());
        mPresenter.requestHeadPortrait(upLoadFileParams(headerUrl, 1));
    }

    /**
     * 请求视频取得OSSUrl
     */
    private void requestVideo(String videoUrl) {
        mViewBinding.cgvVideo.setMax((int) groupBean.getFileSize());
        // Videos are uploaded as fileType 2, and onVideo reports the outcome.
        mPresenter.requestVideo(upLoadFileParams(videoUrl, 2));
    }

    /**
     * 请求问候视频取得OSSUrl
     */
    private void requestGreeting(String videoUrl) {
        mViewBinding.cgvVideoGreetin.setMax((int) groupBean.getFileSize());
        // Same as the intro video, but progress and results arrive in onGreeting.
        mPresenter.requestGreeting(upLoadFileParams(videoUrl, 2));
    }

    /**
     * 请求封面取得OSS地址
     */
    private void requestCover() {
        mViewBinding.cgvCover.setMax((int) groupBean.getFileSize());
        // The cover crop path is uploaded as an image, and results arrive in onCover.
        mPresenter.requestCover(upLoadFileParams(conVerUrl, 1));
    }

    @Override
    public void onHeadPortrait(int state, Object object) {
        // Header upload states are HEADER_PROGRESS (a Long), HEADER_SUCCESS (the uploaded URL via
        // toString) and HEADER_ERROR; other codes are ignored.
        switch (state) {
            /* 上传中 */
            case CreateGroupImpl.HEADER_PROGRESS:
                // Progress arrives boxed as a Long and is narrowed to int for the row's progress
                // bar, whose maximum was set in requestHeadPortrait.
                long progress = (long) object;
                StringBuffer bufferPro = new StringBuffer();
                bufferPro.append("团头像上传进度:").append(progress);
                LogUtil.d(TAG, bufferPro.toString());
                mViewBinding.cgvHeader.setProgress((int) progress);
                break;
            /* 上传成功 */
            case CreateGroupImpl.HEADER_SUCCESS:
                mViewBinding.cgvHeader.successProgress();
                // itemType is set to the header row so the bean records the header as last
                // changed. The uploaded URL is taken from the payload's toString.
                groupBean.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
                groupBean.setFaceUrl(object.toString());
                LogUtil.d(TAG, "faceUrl:" + groupBean.getFaceUrl());
                mViewBinding.cgvHeader.setGroupHeaderPicture(groupBean);
                break;
            /* 上传失败 */
            case CreateGroupImpl.HEADER_ERROR:
                // A failed upload keeps the previous faceUrl and shows no toast, unlike the video
                // and cover errors.
                mViewBinding.cgvHeader.errorProgress();
                break;
        }
    }

    @Override
    public void onVideo(int state, Object object) {
        // Intro video upload states are VIDEO_PROGRESS (a Long), VIDEO_SUCCESS (URL) and VIDEO_ERROR.
        switch (state) {
            /* 上传中 */
            case CreateGroupImpl.VIDEO_PROGRESS:
                long progress = (long) object;
                StringBuffer bufferPro = new StringBuffer();
                bufferPro.append("团介绍视频上传进度:").append(progress);
                LogUtil.d(TAG, bufferPro.toString());
                mViewBinding.cgvVideo.setProgress((int) progress);
                break;
            /* 上传成功 */
            case CreateGroupImpl.VIDEO_SUCCESS:

                mViewBinding.cgvVideo.successProgress();
                groupBean.setVideoUrl(object.toString());
                groupBean.setItemType(CreateGroupBean.GROUP_VIDEO);
                // The preview image URL is derived from the uploaded video URL.
                groupBean.setVideoPreviewUrl(TeamCommonUtil.getVideoPicUrl(object.toString()));
                mViewBinding.cgvVideo.setVideo(groupBean);
                LogUtil.d(TAG, "videoUrl:" + groupBean.getVideoUrl());
                LogUtil.d(TAG, "介绍视频预览图:" + groupBean.getVideoPreviewUrl());
                break;
            /* 上传失败 */
            case CreateGroupImpl.VIDEO_ERROR:
                mViewBinding.cgvVideo.errorProgress();
                // Clearing the URL after a failure sends the next click on this row to the picker
                // instead of the replace screen, because the click handler checks getVideoUrl.
                groupBean.setVideoUrl("");
                ToastUtil.showError("介绍视频上传失败");
                break;
        }
    }


    @Override
    public void onGreeting(int state, Object object) {
        // Greeting video upload states are GREET_PROGRESS (a Long), GREET_SUCCESS (URL) and
        // GREET_ERROR.
        switch (state) {
            /* 上传中 */
            case CreateGroupImpl.GREET_PROGRESS:
                long progress = (long) object;
                StringBuffer bufferPro = new StringBuffer();
                bufferPro.append("团问候视频上传进度:").append(progress);
                LogUtil.d(TAG, bufferPro.toString());
                mViewBinding.cgvVideoGreetin.setProgress((int) progress);
                break;
            /* 上传成功 */
            case CreateGroupImpl.GREET_SUCCESS:
                mViewBinding.cgvVideoGreetin.successProgress();
                groupBean.setGreetingUrl(object.toString());
                groupBean.setItemType(CreateGroupBean.GROUP_VIDEO_GREET);
                groupBean.setGreetingPreviewUrl(TeamCommonUtil.getVideoPicUrl(object.toString()));
                mViewBinding.cgvVideoGreetin.setVideo(groupBean);
                LogUtil.d(TAG, "greetingUrl:" + groupBean.getGreetingUrl());
                LogUtil.d(TAG, "问候视频预览图:" + groupBean.getGreetingPreviewUrl());
                break;

            /* 上传失败 */
            case CreateGroupImpl.GREET_ERROR:
                mViewBinding.cgvVideoGreetin.errorProgress();
                // Cleared for the same reason as the intro video: the click handler then goes to
                // the picker instead of the replace screen.
                groupBean.setGreetingUrl("");
                ToastUtil.showError("问候视频上传失败");
                break;
        }
    }

    @Override
    public void onCover(int state, Object object) {
        // Cover upload states are COVER_PROGRESS (a Long), COVER_SUCCESS (URL) and COVER_ERROR; a
        // failure keeps the previous coverUrl.
        switch (state) {
            /* 上传中 */
            case CreateGroupImpl.COVER_PROGRESS:
                long progress = (long) object;
                StringBuffer bufferPro = new StringBuffer();
                bufferPro.append("团封面图上传进度:").append(progress);
                mViewBinding.cgvCover.setProgress((int) progress);
                break;
            /* 上传成功 */
            case CreateGroupImpl.COVER_SUCCESS:
                mViewBinding.cgvCover.successProgress();
                groupBean.setCoverUrl(object.toString());
                groupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                mViewBinding.cgvCover.setPicture(groupBean);
                LogUtil.d(TAG, "coverUrl:" + groupBean.getCoverUrl());
                break;
            /* 上传失败 */
            case CreateGroupImpl.COVER_ERROR:
                mViewBinding.cgvCover.errorProgress();
                ToastUtil.showError("封面上传失败");
                break;
        }
    }

    @Override
    public void onOssAccessSuccess() {
        // Readiness is recorded first, and a file request made while OSS was not ready
        // (isOpenFile) is resumed at once.
        isOssInitSuccess = true;
        if (isOpenFile) {
            openFilePermissions();
        }
    }

    @Override
    public void onOssAccessFailure(BaseResponse response) {
        // Both flags are cleared so a failed init cannot reopen the picker later; the next media
        // row click requests OSS access again.
        isOssInitSuccess = false;
        isOpenFile = false;
        ToastUtil.showError("文件服务初始化失败");
    }

    /**
     * 请求OSS
     */
    private void requestOssAccess() {
        mPresenter.requestOssAccess(this);
    }

    /**
     * 取得上传文件PARAM值
     */
    private Map<String, Object> upLoadFileParams(String url, int type) {
        // filePath is the local path, and fileType is 1 for images and 2 for videos, as passed by
        // the request methods.
        Map<String, Object> map = new HashMap<>();
        map.put("filePath", url);
        map.put("fileType", type);
        return map;
    }

    /*
    * 点击操作处理事件
    * */
    private OnAdapterItemListener listener = new OnAdapterItemListener() {
        @Override
        public void onItemClickListener(View view, int itemType, Object item) {
            // The clicked item is cast to String and stored as the bean's title, so every row must
            // pass a String or null.
            groupBean.setTitle((String) item);
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The bean goes into the bundle before the switch, so whichever screen opens below
            // gets the current state. Changes come back later as a new bean.
            bundle.putSerializable(CreateGroupBean.class.getName(), groupBean);
            // Reset on every click, so onCreateGroupBean saves only the picture row that was
            // opened through its own page on this click.
            pictureRow = -1;
            switch (itemType) {
                /* 团组名称 */
                case CreateGroupBean.GROUP_TITLE:
                    groupBean.setItemType(CreateGroupBean.GROUP_TITLE);
                    LogUtil.d(TAG, "adapter item click name " + groupBean.getName());
                    bundle.putString("createTitle", getResources().getString(R.string.group_name_title));
                    toAddGroupInfoActivity();
                    break;
                /* 邀请好友 */
                case CreateGroupBean.GROUP_FRIEND:
                    groupBean.setItemType(CreateGroupBean.GROUP_FRIEND);
                    jumpFriendActivity();
                    break;
                /* 团组头像 */
                case CreateGroupBean.GROUP_HEADER_PICTURE:
                    groupBean.setItemType(CreateGroupBean.GROUP_HEADER_PICTURE);
                    // A row that already has media opens the matching replace screen. An empty row
                    // goes to permissions, OSS and the picker, led by the itemType set just above.
                    if (!TextUtils.isEmpty(groupBean.getFaceUrl())) {
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupReplacePictureActivity.class, bundle);
                    } else {
                        openFilePermissions();
                    }
                    break;
                /* 介绍视频 */
                case CreateGroupBean.GROUP_VIDEO:
                    groupBean.setItemType(CreateGroupBean.GROUP_VIDEO);
                    if (!TextUtils.isEmpty(groupBean.getVideoUrl())) {
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupReplaceVideoActivity.class, bundle);
                    } else {
                        openFilePermissions();
                    }
                    break;
                /* 问候视频 */
                case CreateGroupBean.GROUP_VIDEO_GREET:
                    groupBean.setItemType(CreateGroupBean.GROUP_VIDEO_GREET);
                    if (!TextUtils.isEmpty(groupBean.getGreetingUrl())) {
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupReplaceVideoActivity.class, bundle);
                    } else {
                        openFilePermissions();
                    }
                    break;
                /* logo链接 */
                case CreateGroupBean.GROUP_LOGO_PICTURE:
                    groupBean.setItemType(CreateGroupBean.GROUP_LOGO_PICTURE);
                    if (!TextUtils.isEmpty(groupBean.getLogoUrl())) {
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupReplacePictureActivity.class, bundle);
                    } else {
                        // An empty logo row sets pictureRow, so that in edit mode the bean posted
                        // back from the background page is saved.
                        pictureRow = CreateGroupBean.GROUP_LOGO_PICTURE;
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupBackgroundActivity.class, bundle);
                    }
                    break;
                /* 团组首页封面 */
                case CreateGroupBean.GROUP_COVER_PICTURE:
                    groupBean.setItemType(CreateGroupBean.GROUP_COVER_PICTURE);
                    if (!TextUtils.isEmpty(groupBean.getCoverUrl())) {
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupReplacePictureActivity.class, bundle);
                    } else {
                        /*进入选择首页盖面选项*/
                        pictureRow = CreateGroupBean.GROUP_COVER_PICTURE;
                        // pictureRow is set before launching, so a cover bean delivered to
                        // onCreateGroupBean is saved in edit mode. A bean returned as the activity
                        // result goes through notifiData instead, which does not save.
                        jumpGroupConverActivity();
                    }
                    break;
                /* 轮播图 */
                case CreateGroupBean.GROUP_BANNER:
                    groupBean.setItemType(CreateGroupBean.GROUP_BANNER);
                    // isBannerEmpty() is true when there are banners: they go to the replace
                    // screen.
                    if (groupBean.isBannerEmpty()) {
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupReplacePictureActivity.class, bundle);
                    } else {
                        pictureRow = CreateGroupBean.GROUP_BANNER;
                        IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupBackgroundActivity.class, bundle);
                    }
                    break;
                /* 团介绍 */
                case CreateGroupBean.GROUP_INTRO:
                    groupBean.setItemType(CreateGroupBean.GROUP_INTRO);
                    LogUtil.d(TAG, "adapter item click name " + groupBean.getIntro());
                    bundle.putString("createTitle", getResources().getString(R.string.group_intro_title));
                    toAddGroupInfoActivity();
                    break;

                /* 公告 */
                case CreateGroupBean.GROUP_NOTICE:
                    groupBean.setItemType(CreateGroupBean.GROUP_NOTICE);
                    LogUtil.d(TAG, "adapter item click name " + groupBean.getNotice());
                    bundle.putString("createTitle", getResources().getString(R.string.group_notice_title));
                    toAddGroupInfoActivity();
                    break;
                /* 福利 */
                case CreateGroupBean.GROUP_WEAL:
                    groupBean.setItemType(CreateGroupBean.GROUP_WEAL);
                    LogUtil.d(TAG, "adapter item click name " + groupBean.getWeal());
                    bundle.putString("createTitle", getResources().getString(R.string.group_weal_title));
                    toAddGroupInfoActivity();
                    break;
                /* 出版信息 */
                case CreateGroupBean.GROUP_PUBLISH:
                    groupBean.setItemType(CreateGroupBean.GROUP_PUBLISH);
                    LogUtil.d(TAG, "adapter item click name " + groupBean.getPublish());
                    bundle.putString("createTitle", getResources().getString(R.string.group_publish_title));
                    toAddGroupInfoActivity();
                    break;
                /* 分类 */
                case CreateGroupBean.GROUP_CATEGORY:
                    groupBean.setItemType(CreateGroupBean.GROUP_CATEGORY);
                    LogUtil.d(TAG, "adapter item click name " + groupBean.getCategoryName());
                    bundle.putString("createTitle", getResources().getString(R.string.group_category_title));
                    toAddGroupInfoActivity();
                    break;
                /* 标签 */
                case CreateGroupBean.GROUP_LABEL:
                    groupBean.setItemType(CreateGroupBean.GROUP_LABEL);
                    // Labels open their own screen and get no createTitle.
                    IntentUtils.getIntance().intent(CreateGroupActivity.this, GroupLabelActivity.class, bundle);
                    break;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d(TAG, "onNewIntent-----");
        // The new intent's extras replace bundle entirely, including the groupId that edit mode
        // relies on. A bean in them replaces groupBean.
        bundle = intent.getExtras();
        notifiData();
    }

    /**
     * 赋值
     */
    private void notifiData() {
        // Without the bean key nothing changes.
        if (bundle != null && bundle.containsKey(CreateGroupBean.class.getName())) {
            // The deserialized bean replaces the working copy outright, so every field now comes
            // from the sub-screen's copy.
            groupBean = (CreateGroupBean) bundle.getSerializable(CreateGroupBean.class.getName());
            refreshGroupInfo();
        }
    }

    /**
     * Runs on the main thread for beans posted on the event bus. The posted bean becomes the
     * working copy and its row is redrawn; in edit mode, if its itemType equals pictureRow, the
     * new picture is also saved. For example, after an empty logo row opened the background page,
     * a returned GROUP_LOGO_PICTURE bean sends its logoUrl, while a GROUP_TITLE bean is only
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateGroupBean(CreateGroupBean createGroupBean) {
        if (createGroupBean != null) {
            LogUtil.d(TAG, "接收到更新团信息的消息通知类型是：" + createGroupBean.getItemType());
            groupBean = createGroupBean;
            refreshGroupInfo();
            if (isBundleUpGroupInfo() && groupBean.getItemType() == pictureRow) {
                UpdateGroupBody body = new UpdateGroupBody();
                body.setGroupId(bundle.getString("groupId"));
                // The save goes through a GroupPictureReplaceImpl created for this call rather
                // than through mPresenter. Banners send the URL-only carouselList.
                GroupPictureReplaceImpl model = new GroupPictureReplaceImpl(null);
                if (pictureRow == CreateGroupBean.GROUP_LOGO_PICTURE) {
                    body.setLogoUrl(groupBean.getLogoUrl());
                    model.requestUpGroupLogo(body);
                } else if (pictureRow == CreateGroupBean.GROUP_COVER_PICTURE) {
                    body.setCoverUrl(groupBean.getCoverUrl());
                    model.requestUpGroupCover(body);
                } else {
                    body.setCarouselList(groupBean.getCarouselList());
                    model.requestUpGroupBanner(body);
                }
            }
        }
    }

    /**
     * Reused by refreshChargeAmount for every charge update; each call overwrites groupId, state
     * and amount before sending.
     */
    private GroupChargeBody body = new GroupChargeBody();
}
