/*
 * Screen for filing a report with a written reason and up to nine screenshots. Pictures are
 * uploaded through the presenter as soon as they are picked, and upload progress comes back
 * through the view callbacks and is matched to grid items by file name. The "+" tile always stays
 * as the last adapter item, so picture positions line up with selectPicList. Submitting builds a
 * request body chosen by the injected type and hands it to the presenter; success opens the
 * confirmation screen. OSS access is requested in initData, and the picker opens only once that
 * access has succeeded.
 */
package com.torrazo.team_myline.friends_group;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.adapter.ReportPictureAdapter;
import com.torrazo.team_myline.contract.ReportContract;
import com.torrazo.team_myline.databinding.ActivityGroupInfoReportBinding;
import com.torrazo.team_myline.presenter.ReportPresenter;
import com.torrazo.team_myline.site.ReportSuccessActivity;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.http.body.ReportBookBody;
import com.almevan.team_common.http.body.ReportChatBody;
import com.almevan.team_common.http.body.ReportContactsBody;
import com.almevan.team_common.http.body.ReportCooperationBody;
import com.almevan.team_common.http.body.ReportGroupBody;
import com.almevan.team_common.http.body.ReportPicBody;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupInfoReportActivity extends BaseViewBindingActivity<ReportPresenter,
        ActivityGroupInfoReportBinding> implements ReportContract.IView {

    private static final String TAG = GroupInfoReportActivity.class.getName();

    /**
     * Id of the thing being reported: it fills the chat, contacts, mutual-aid, book or group id
     * field, depending on type.
     */
    public String reportId;
    /**
     * Selects the request body on submit: 0, 4, 5 and 6 have their own bodies, and any other value
     * goes to the group body.
     */
    public int type;
    /**
     * Only sent with the type 5 body.
     */
    public int reportCoopType;
    //被举报人
    public long beUserId;

    //已上传到OSS的图片：文件名 -> 图片信息
    private Map<String, ReportPictureBean> paths = new HashMap<>();
    //适配器
    private ReportPictureAdapter pictureAdapter;
    //是否已经OSS初始化
    private boolean isInitOssSuccess;
    //上传截图选择完成后的结果
    private List<LocalMedia> select;
    //OSS初始化完成后是否打开相册
    private boolean isOpenFile;
    //选中要发送的图片本地地址,用于查看大图
    private ArrayList<String> selectPicList = new ArrayList<>();

    @Override
    public ActivityGroupInfoReportBinding getViewBinding() {
        return ActivityGroupInfoReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter is created and initialised before the base class calls init and initData,
        // which use mPresenter.
        mPresenter = new ReportPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Four tiles per row, so nine pictures plus the "+" tile take three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mViewBinding.rvReport.setLayoutManager(manager);
        pictureAdapter = new ReportPictureAdapter();
        mViewBinding.rvReport.setAdapter(pictureAdapter);
    }

    @Override
    public void initData() {
        // The adapter starts with only the default "+" tile. openPhoto inserts every picked
        // picture in front of it, which keeps it last.
        List<ReportPictureBean> list = new ArrayList<>();
        ReportPictureBean bean = new ReportPictureBean();
        bean.setDefault(true);
        list.add(bean);
        pictureAdapter.setNewData(list);
        //初始化OSS服务
        initOss();
    }

    /**
     * 初始化OSS服务
     */
    private void initOss() {
        // The outcome arrives in onOssAccess, which may go on to open the picker if the user
        // already tapped "+".
        mPresenter.requestOssAccess(this);
    }

    @Override
    public void initListener() {
        mViewBinding.ctbReport.setBackListener(view -> {
            finish();
        });

        //提交举报
        mViewBinding.ctbReport.setRightOnClickListener(view -> {
            // The submit handler collects the non-default tiles, so the trailing "+" tile is never
            // sent. Pictures are sent with whatever URL the adapter beans hold at the moment of
            // tapping.
            String userIdString = String.valueOf(CacheUtil.getInstance().getUserId());
            Map<Object, Object> map = new HashMap<>();
            List<ReportPictureBean> reportMediumParamList = new ArrayList<>();
            List<ReportPicBody> pictureParam = new ArrayList<>();
            //最后一个 是默认图标+
            for (ReportPictureBean bean : pictureAdapter.getData()) {
                //不是默认"+" 号就添加
                if (!bean.isDefault()) {
                    // Chat and group bodies take the full picture beans, while the other bodies
                    // take ReportPicBody objects built from the URL alone.
                    reportMediumParamList.add(bean);
                    ReportPicBody reportPicBody = new ReportPicBody(bean.getUrl());
                    pictureParam.add(reportPicBody);
                }
            }
            /*
             * 通讯录,4
             * 互帮互助,5
             * 旧书圈,6
             * 其他类型按群聊举报提交
             */
            if (type == 0) {
                // For a chat report the reported user is reportId itself, not beUserId.
                ReportChatBody reportChatBody = new ReportChatBody();
                reportChatBody.setBeUserId(reportId);
                reportChatBody.setMessage(inputString());
                reportChatBody.setUserId(userIdString);
                reportChatBody.setReportMediumParamList(reportMediumParamList);
                map.put("type", 0);
                map.put("body", reportChatBody);
            } else if (type == 4) {
                // From here on, bodies carry the text as content, not message, and include no
                // reporter user id.
                ReportContactsBody reportContactsBody = new ReportContactsBody();
                reportContactsBody.setContactsId(reportId);
                reportContactsBody.setContent(inputString());
                reportContactsBody.setPictureParam(pictureParam);
                map.put("type", 4);//4 通讯录
                map.put("body", reportContactsBody);
            } else if (type == 5) {
                // reportCoopType is passed through only in this branch.
                ReportCooperationBody reportCooperationBody = new ReportCooperationBody();
                reportCooperationBody.setMutualaidId(reportId);
                reportCooperationBody.setContent(inputString());
                reportCooperationBody.setPictureParam(pictureParam);
                reportCooperationBody.setType(reportCoopType);
                map.put("type", type);//5 互助
                map.put("body", reportCooperationBody);
            } else if (type == 6) {
                ReportBookBody reportBookBody = new ReportBookBody();
                reportBookBody.setBookId(reportId);//书籍id
                reportBookBody.setContent(inputString());
                reportBookBody.setPictureParam(pictureParam);
                map.put("type", type);//上报 6 旧书圈
                map.put("body", reportBookBody);
            } else {
                // The map is tagged 1 for every type that falls through here, while the body keeps
                // the original type value. For example, type 2 submits with map type 1 and body
                // type 2.
                ReportGroupBody reportGroupBody = new ReportGroupBody();
                reportGroupBody.setGroupId(reportId);
                reportGroupBody.setMessage(inputString());
                reportGroupBody.setUserId(userIdString);
                reportGroupBody.setBeUserId(beUserId);//被举报人
                reportGroupBody.setType(type);
                reportGroupBody.setReportMediumParamList(reportMediumParamList);
                map.put("type", 1);
                map.put("body", reportGroupBody);
            }
            // The outcome comes back in onReportSuccess or onReportError.
            mPresenter.requestReport(map);
        });

        //图片点击
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter position can be used as the preview index because the "+" tile is last.
            // Picture i sits at adapter position i and at selectPicList index i.
            if (view.getId() == R.id.iv_item_report_picture) {//跳转图片大图查看
                Bundle bundle = new Bundle();
                int previewPosition = position;
                bundle.putInt("previewPosition", previewPosition);
                bundle.putStringArrayList("previewPaths", selectPicList);//引用的同一个引用集合
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            } else if (view.getId() == R.id.iv_item_report_remove) {//移除
                //删除图片
                ReportPictureBean item = pictureAdapter.getItem(position);
                //只循环取得新选择的图片
                if (!select.isEmpty()) {
                    //用迭代器删除，防止并发修改异常
                    Iterator<LocalMedia> localMediaIterator = select.iterator();
                    // Removing the matching LocalMedia from select means the next picker launch,
                    // which preselects select, no longer shows this picture as chosen.
                    while(localMediaIterator.hasNext()) {
                        LocalMedia localMedia = localMediaIterator.next();
                        //已经选择的图片名称相同，说明需要删除
                        if (TextUtils.equals(item.getFileName(), localMedia.getFileName())) {
                            //移除已经选中的内容
                            LogUtil.d(TAG, "即将移除的元素[select-fileName]：" + item.getFileName() + "，[delete-fileName]：" + localMedia.getFileName());
                            localMediaIterator.remove();
                        }
                    }
                }
                // Removed only after select is synced, because item was read from this position.
                // Its upload is forgotten too, so picking it again uploads it again.
                paths.remove(item.getFileName());
                // selectPicList and the adapter are cut at the same index to keep them aligned for
                // later previews and removals.
                selectPicList.remove(position);
                pictureAdapter.remove(position);
                // Refreshes the "n张/9" counter after the removal.
                setPictureSizeViewTxt();
            } else if (view.getId() == R.id.iv_item_report_add) {//添加
                // The size includes the "+" tile. With 9 pictures the size is 10, so the toast
                // shows and nothing opens; with 8 pictures the size is 9 and the picker opens.
                if (pictureAdapter.getData().size() > 9) {
                    ToastUtil.showError(getResources().getString(R.string.report_picture_max_txt));
                    return;
                }
                // Remembered so that a successful OSS reply, if still pending, opens the picker.
                // If OSS is already ready, the picker path is taken at once.
                isOpenFile = true;
                if (!isInitOssSuccess) {
                    initOss();
                } else {
                    openPhotoPermissions();
                }
            }
        });


        //绑定并监听输入框，改变按钮
        mViewBinding.acetReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入内容决定提交按钮是否可用
                mViewBinding.ctbReport.setRightEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

        // Retry for a tile whose upload failed. Only the failed path is re-sent as a one-item
        // list, with file type 1, unlike the value 4 used in openPhoto.
        pictureAdapter.setErrorItemListener((picturePhotoBean, i, errorPath) -> {
            //上传图片
            List<Map<String, Object>> pathList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("filePath", errorPath);
            map.put("fileType", 1);
            pathList.add(map);
            mPresenter.requestPictureList(pathList);
        });
    }


    /**
     * Read fresh on each submit, so the body always carries the current text.
     */
    private String inputString() {
        return mViewBinding.acetReport.getText().toString();
    }

    @Override
    public void onReportSuccess() {
        //跳转到举报成功页面
        IntentUtils.getIntance().intent(this, ReportSuccessActivity.class, bundle);
        // Finishing after launching the success screen keeps back navigation from returning to the
        // filled-in form.
        finish();
    }

    @Override
    public void onReportError(BaseResponse errorResponse) {
        ToastUtil.showError(errorResponse.getMsg());
    }

    @Override
    public void onUpLoadFileProgress(Object data) {
        // Progress, success and failure all only refresh the matching tile. Payloads that are not
        // ReportPictureBean are ignored.
        if (data != null && data instanceof ReportPictureBean) {
            refreshAdapterData((ReportPictureBean) data);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object data) {
        if (data != null && data instanceof ReportPictureBean) {
            ReportPictureBean fileBean = (ReportPictureBean) data;
            LogUtil.d(TAG, "上传至OSS服务上得到的路径:" + fileBean.getUrl());
            // Keyed by file name, which openPhoto checks so that a picture already uploaded is not
            // uploaded again when it comes back in a later picker result.
            paths.put(fileBean.getFileName(), fileBean);
            refreshAdapterData((ReportPictureBean) data);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object data) {
        if (data != null && data instanceof ReportPictureBean) {
            refreshAdapterData((ReportPictureBean) data);
        }
    }

    @Override
    public void onOssAccess(boolean isSuccess) {
        // On success, the picker opens only if "+" was tapped while access was pending.
        if (isSuccess) {
            isInitOssSuccess = true;
            if (isOpenFile) {
                openPhotoPermissions();
            }
        } else {
            // isOpenFile stays set here, so a later successful request after another "+" tap opens
            // the picker.
            isInitOssSuccess = false;
            ToastUtil.showError("文件服务初始化失败");
        }
    }


    /**
     * Finds the first tile whose file name matches and passes the bean as a payload to
     * notifyItemChanged, so only that row is rebound. No match means no update; for example, a
     * tile removed while its upload was running is simply skipped.
     */
    private void refreshAdapterData(ReportPictureBean data) {
        for (int i = 0; i < pictureAdapter.getData().size(); i++) {
            ReportPictureBean picBean = pictureAdapter.getData().get(i);
            if (TextUtils.equals(data.getFileName(), picBean.getFileName())) {
                pictureAdapter.notifyItemChanged(i, data);
                break;
            }
        }
    }

    private void openPhotoPermissions() {
        // The picker is only opened when camera, write-storage and read-storage permissions are
        // all granted. A partial grant shows the explanation dialog instead.
        PermissionX
                .init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    // 权限申请说明
                    scope.showRequestReasonDialog(deniedList, getResources().getString(com.tordefen.team_chat.R.string.permission_msg), getResources().getString(com.tordefen.team_chat.R.string.ok), getResources().getString(com.tordefen.team_chat.R.string.cancle));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // 通过动态权限申请后，执行方法
                    if (allGranted) {
                        openPhoto();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this, com.tordefen.team_chat.R.string.tips_permission_title, com.tordefen.team_chat.R.string.chat_permission_storage_reason, com.tordefen.team_chat.R.string.tips_permission_ok, com.tordefen.team_chat.R.string.tips_permission_cancle);


                    }
                });
    }

    //跳转到选择图片界面
    private void openPhoto() {
        // Cleared before the picker opens so a later OSS success callback does not open it a
        // second time.
        isOpenFile = false;
        PictureSelectionModel openGallery = PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage());
        // Previous picks are passed back as preselected items and the picker is capped at 9, so
        // each result is the full current selection and not only new pictures.
        openGallery
                .imageEngine(GrideUtils.getInstance())// 外部传入图片加载引擎，必传项
                .isCamera(false)
                .isCompress(true)
                .selectionData(select == null ? new ArrayList<>() : select)
                .maxSelectNum(9)// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        //收集待上传的图片，循环结束后统一上传
                        List<Map<String, Object>> pathList = new ArrayList<>();
                        if (result != null && result.size() > 0) {
                            // The whole result replaces select, because it already contains the
                            // preselected pictures. A null or empty result changes nothing.
                            select = result;
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                ReportPictureBean bean = new ReportPictureBean();
                                bean.setSize(localMedia.getSize());
                                bean.setHeight(localMedia.getHeight());
                                bean.setWidth(localMedia.getWidth());
                                bean.setFileName(localMedia.getFileName());
                                bean.setType(1);
                                // The upload URL prefers the compressed file, then the real path,
                                // then the raw picker path.
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    bean.setUrl(localMedia.getCompressPath());
                                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    bean.setUrl(localMedia.getRealPath());
                                } else {
                                    bean.setUrl(localMedia.getPath());
                                }
                                // Pictures already shown, matched by URL, are not added again,
                                // which is what keeps re-returned preselected pictures from
                                // duplicating tiles.
                                if (!selectPicList.contains(bean.getUrl())) {
                                    selectPicList.add(bean.getUrl());
                                    // Inserting at size - 1 puts the picture just before the "+"
                                    // tile.
                                    pictureAdapter.addData(pictureAdapter.getData().size() - 1, bean);
                                }

                                // Upload is skipped only for file names already in paths, which
                                // holds files whose upload has succeeded.
                                if (!paths.containsKey(localMedia.getFileName())) {//不存在就添加上传
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("filePath", bean);
                                    map.put("fileType", 4);
                                    pathList.add(map);
                                }
                            }
                            // Uploads are sent as one batch after the loop, and only when
                            // something new needs uploading.
                            if (pathList.size() > 0) {
                                mPresenter.requestPictureList(pathList);
                            }
                            setPictureSizeViewTxt();
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }


    private void setPictureSizeViewTxt() {
        // Minus one removes the "+" tile from the count. For example, 3 pictures give an adapter
        // size of 4 and the text "3张/9".
        int size = pictureAdapter.getData().size() - 1;
        mViewBinding.tvReportPictureNums.setText(size + "张/9");
    }

    @Override
    public void destroy() {

    }
}
