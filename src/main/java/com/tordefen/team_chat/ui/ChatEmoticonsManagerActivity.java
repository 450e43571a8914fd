/*
 * Lets the user manage their saved emoticons: list them, preview them, add one from the gallery
 * and delete selected ones. The adapter's first entry is the add tile, so counts and preview
 * positions subtract one. Adding is a chain of presenter calls: openPhoto stores the picked
 * image's size and dimensions in the shared emoticonsBean, requestUpLoadFile uploads it,
 * onUpLoadFileSuccess stores the returned URL and calls requestNewlyIncreased, and
 * onNewlyIncreasedSuccess refreshes. After an add or delete succeeds, a type 2 DeleteEvent is
 * posted so the chat emoticon panel reloads, and the list here is fetched again.
 */
package com.tordefen.team_chat.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.DeleteEvent;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.popoup.PublicPop;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatEmoticonsAdapter;
import com.tordefen.team_chat.contract.ChatEmoticonsManagerContract;
import com.tordefen.team_chat.databinding.ActivityChatEmoticonsManagerBinding;
import com.tordefen.team_chat.presenter.ChatEmoticonsManagerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面表情管理
 */
public class ChatEmoticonsManagerActivity extends
        BaseViewBindingActivity<ChatEmoticonsManagerPresenter, ActivityChatEmoticonsManagerBinding> implements ChatEmoticonsManagerContract.IChatEmoticonsManagerView {
    private static final String TAG = ChatEmoticonsManagerActivity.class.getName();
    private ChatEmoticonsAdapter emoticonsAdapter;
    /**
     * True while the grid is in edit mode; it drives the adapter's edit state, the title-bar right
     * text and whether the delete bar is visible.
     */
    private boolean isEdit;
    /**
     * One bean reused for every upload: userId is set in initData, then size, width, height and
     * URL are overwritten for each picked image before it is sent.
     */
    private ChatEmoticonsBean emoticonsBean;
    /**
     * Preview URLs for the emoticons, set by onErgodicGetPicUrlSuccess after a list load; null
     * until the first result arrives.
     */
    private ArrayList<String> pics;
    private PublicPop publicPop;

    @Override
    public ActivityChatEmoticonsManagerBinding getViewBinding() {
        return ActivityChatEmoticonsManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChatEmoticonsManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        mViewBinding.ctbEmoticonsManager.setRightEnabled(true);
        mViewBinding.ctbEmoticonsManager.setRightTextName(getResources().getString(R.string.emoticons_manager_edit));
        mViewBinding.ctbEmoticonsManager.setShowRightText(true);
        mViewBinding.rvChatEmoticonsManager.setLayoutManager(new GridLayoutManager(this, 5));
        // initData attaches this adapter and initListener sets its listeners, so it has to exist
        // before either of them runs.
        emoticonsAdapter = new ChatEmoticonsAdapter();
    }

    @Override
    public void initData() {
        // The null checks keep an existing popup and bean if initData runs more than once.
        if (publicPop == null) {
            publicPop = new PublicPop(this);
        }
        if (emoticonsBean == null) {
            emoticonsBean = new ChatEmoticonsBean();
        }
        emoticonsBean.setUserId(userId());
        mViewBinding.rvChatEmoticonsManager.setAdapter(emoticonsAdapter);
        // Upload access is requested alongside the first list load; onOssAccessFailure does
        // nothing when it fails.
        mPresenter.requestOssAccess(this);
        requestFind();
    }

    @Override
    public void initListener() {
        mViewBinding.ctbEmoticonsManager.setBackListener(view -> finish());
        mViewBinding.ctbEmoticonsManager.setRightOnClickListener(view -> {
            // Edit mode toggles only when the list holds more than one entry, that is the add tile
            // plus at least one emoticon.
            if (emoticonsAdapter.getData().size() > 1) {
                isEdit = !isEdit;
                emoticonsAdapter.setEdit(isEdit);
                mViewBinding.ctbEmoticonsManager.setRightTextName(isEdit ? getResources().getString(R.string.emoticons_manager_save) : getResources().getString(R.string.emoticons_manager_edit));
                mViewBinding.llChatManagerDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        });
        emoticonsAdapter.setDeleteSelectListener((view, position, data) -> {
            // Recomputes the delete button on every selection change: enabled and red if any item
            // is selected, otherwise grey and disabled. Example: selections [false, true, false]
            // stop at the second item with red, while all false ends grey. On an empty list only
            // the grey colour is applied and the enabled state is left as it was.
            int color = ContextCompat.getColor(this, R.color.color_ababab);
            for (ChatEmoticonsBean emoticonsBean1 : emoticonsAdapter.getData()) {
                if (emoticonsBean1.isSelect()) {
                    color = ContextCompat.getColor(this, R.color.color_fc6061);
                    mViewBinding.tvChatEmoticonsManagerDelete.setEnabled(true);
                    break;
                } else {
                    color = ContextCompat.getColor(this, R.color.color_ababab);
                    mViewBinding.tvChatEmoticonsManagerDelete.setEnabled(false);
                }
            }
            mViewBinding.tvChatEmoticonsManagerDelete.setTextColor(color);
        });
        emoticonsAdapter.setItemListener((view, position, data) -> {
            if (view.getId() == R.id.iv_item_add) {
                //是否是编辑界面
                isEdit = false;
                emoticonsAdapter.setEdit(isEdit);
                mViewBinding.llChatManagerDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                mViewBinding.ctbEmoticonsManager.setRightTextName(isEdit ? getResources().getString(R.string.emoticons_manager_save) : getResources().getString(R.string.emoticons_manager_edit));

                // The gallery opens only when camera and both storage permissions are all granted;
                // otherwise a dialog about the missing permissions is shown.
                PermissionX.init(this).permissions(
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                ).onExplainRequestReason((scope, deniedList) -> {
                    //对拒绝过权限的用户进行二次提示
                    scope.showRequestReasonDialog(
                            deniedList,
                            getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok),
                            getResources().getString(R.string.cancle)
                    );
                }).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
            } else if (view.getId() == R.id.iv_item_picture) {
                // Opens the full-screen preview on the tapped image; pics holds no add-tile entry,
                // so adapter position 3 maps to preview index 2.
                Bundle bundle = new Bundle();
                bundle.putInt("previewPosition", position - 1);//减去默认添加项
                bundle.putStringArrayList("previewPaths", pics);
                bundle.putBoolean("notSelf", false);
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            }
        });
        // Retry taps on a failed upload are accepted but do nothing.
        emoticonsAdapter.setErrorUpLoadAgainListener(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View v, int position, Object obj) {

            }
        });
        // The confirmation dialog opens only when isAdapterDataEmpty returns true; with just the
        // add tile in the list the click does nothing.
        mViewBinding.tvChatEmoticonsManagerDelete.setOnClickListener(v -> {
            //点击删除的时候进行判断数据
            if (isAdapterDataEmpty()) {
                deleteDialog();
            }
        });
    }

    @Override
    public void destroy() {
        if (mPresenter != null) {
            // Cancels the presenter's upload task when the screen is torn down.
            mPresenter.ossAsyncTaskCancel();
        }
    }

    /**
     * 请求查询
     */
    private void requestFind() {
        UserIdBody userIdBody = new UserIdBody();
        userIdBody.setUserId(userId());
        mPresenter.requestFind(userIdBody);
    }

    private String userId() {
        // This id comes from CacheUtil, while ChatEmoticonsFragment reads its id from
        // PreferencesUtil.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    /**
     * 点击删除按钮的时候，判断是否是第二项以后有数据，默认项第一项是选中添加的
     */
    private boolean isAdapterDataEmpty() {
        // Returns false only when the list holds exactly one entry, the add tile; with two entries
        // it returns true and the delete dialog is shown, so true here means there is something to
        // delete.
        if (emoticonsAdapter.getData().size() - 1 == 0) {
            return false;
        }
        return true;
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        // Single image pick with compression, with GIF, WebP and BMP allowed; only the first
        // result is used.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCompress(true)
                .maxSelectNum(1)
                .isGif(true)
                .isWebp(true)
                .isBmp(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            if (result.size() > 0) {
                                LocalMedia localMedia = result.get(0);
                                String path = localMedia.getRealPath();
                                LogUtil.d(TAG, "--openPhoto onResult---" + path);
                                // Size and dimensions are stored now because the upload success
                                // callback only supplies the URL.
                                emoticonsBean.setSize(localMedia.getSize());
                                emoticonsBean.setWidth(localMedia.getWidth());
                                emoticonsBean.setHeight(localMedia.getHeight());
                                // The loading dialog stays up through both upload and add; the
                                // failure callbacks and the final add success each hide it.
                                showDialog(getResources().getString(R.string.dialog_txt_picture));
                                mPresenter.requestUpLoadFile(path);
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
     *删除的确定提示dialog
     */
    private void deleteDialog() {
        MessageDialog.show(this, getResources().getString(R.string.dialog_tips),
                        getResources().getString(R.string.dialog_delete_content),
                        getResources().getString(R.string.dialog_delete),
                        getResources().getString(R.string.dialog_cancel))
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(this, R.color.color_fc6061)))
                .setButtonTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(this, com.almevan.team_common.R.color.black)))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // The whole adapter list, add tile included, is sent under "body" together
                    // with the user id, rather than only the selected items.
                    showDialog(getResources().getString(R.string.dialog_txt_submit));
                    Map<String, Object> map = new HashMap<>();
                    map.put("body", emoticonsAdapter.getData());
                    map.put("userId", userId());
                    mPresenter.requestDelete(map);
                    baseDialog.doDismiss();
                    return false;
                });
    }

    /**
     * 表情管理处接到EventBus会在这里进行刷新
     */
    private void sendMsgToChatEmoticonsRefresh() {
        // Type 2 is the value ChatEmoticonsFragment.onRefreshEvent reloads on.
        DeleteEvent deleteEvent = new DeleteEvent();
        deleteEvent.setType(2);
        EventBusUtils.getIntance().eventSendMsg(deleteEvent);
    }

    @Override
    public void onFindSuccess(Object data) {
        // Unchecked cast of the presenter's result, which becomes the adapter's whole list.
        List<ChatEmoticonsBean> beans = (List<ChatEmoticonsBean>) data;
        emoticonsAdapter.setNewData(beans);
        StringBuffer stringBuffer = new StringBuffer();
        int size = 0;
        // The title count leaves out the add tile: 4 entries show 3, and an empty list shows 0
        // rather than -1.
        if (emoticonsAdapter.getData().size() >= 1) {
            //减去表情的默认添加项
            size = emoticonsAdapter.getData().size() - 1;
        } else {
            size = 0;
        }
        mViewBinding.ctbEmoticonsManager.setTitleText(stringBuffer.append("添加的单个表情（").append(size).append("）").toString());
        // Asks the presenter to collect image URLs for preview; the answer arrives in
        // onErgodicGetPicUrlSuccess and replaces pics.
        mPresenter.ergodicAdapterDataGetPicUrl(emoticonsAdapter.getData());
    }

    @Override
    public void onOssAccessFailure(BaseResponse error) {

    }

    @Override
    public void onDeleteSuccess(Object data) {
        hideDialog();
        ToastUtil.showSuccess(getResources().getString(R.string.dialog_delete_success));
        // The refresh event is posted before reloading here, so both the chat panel and this list
        // fetch the new state.
        sendMsgToChatEmoticonsRefresh();
        requestFind();
    }

    @Override
    public void onDeleteFailure(BaseResponse error) {
        hideDialog();
        ToastUtil.showError(error.getMsg());
    }

    @Override
    public void onNewlyIncreasedSuccess(Object data) {
        hideDialog();
        ToastUtil.showSuccess(getResources().getString(R.string.pop_txt_chat_emoticons_manager_add));
        sendMsgToChatEmoticonsRefresh();
        requestFind();
    }

    @Override
    public void onNewlyIncreasedFailure(BaseResponse error) {
        // Hides the dialog and shows the error, like the other failures.
        hideDialog();
        ToastUtil.showError(error.getMsg());
    }

    @Override
    public void onErgodicGetPicUrlSuccess(ArrayList<String> picUrlPath) {
        // Replaces the previous list reference, so a preview opened later uses the newest URLs.
        this.pics = picUrlPath;
    }

    @Override
    public void onUpLoadFileProgress(long progress) {
        // Progress is only logged; the loading dialog text stays the same.
        LogUtil.d(TAG, "onUpLoadFileProgress progress:" + progress);
    }


    @Override
    public void onUpLoadFileSuccess(Object data) {
        // The upload result's toString is taken as the image URL and stored before the add request
        // is built from emoticonsBean.
        emoticonsBean.setUrl(data.toString());
        mPresenter.requestNewlyIncreased(emoticonsBean.getEmoticonsBody());
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse error) {
        hideDialog();
        ToastUtil.showError(error.getMsg());
    }
}
