/*
 * Builds a new team contacts post from a title, an introduction and up to nine pictures, for the
 * group passed in the intent. initData asks the presenter for upload access. Each newly picked
 * picture is uploaded right away through the presenter, and onUpLoadFileSuccess records it in
 * paths under its file name. On submit the introduction becomes a type-1 entry and each uploaded
 * picture a type-2 entry with its URL and size. These go to the save request with the title and
 * group, and success closes the screen with RESULT_OK. paths, select, selectMap and the adapter
 * data are all keyed by file name and must be updated together on add and remove.
 */
package com.example.team_contacts.ui;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.team_contacts.R;
import com.example.team_contacts.bean.SaveIntroParamBean;
import com.example.team_contacts.contract.SentContactsContract;
import com.example.team_contacts.databinding.ActivitySentContactsBinding;
import com.example.team_contacts.presenter.SentContactsPresenter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.adapter.PictureAdapter;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SentContactsActivity extends BaseViewBindingActivity<SentContactsPresenter, ActivitySentContactsBinding> implements SentContactsContract.View {
    private String groupId="";//群Id
    private static final String TAG = SentContactsActivity.class.getName();
    private PictureAdapter pictureAdapter;
    /**
     * Maps file name to the bean returned by a finished upload. Only these pictures reach the
     * submit request, so a picture still uploading, or whose upload failed, is left out.
     */
    private Map<String, ReportPictureBean> paths = new HashMap<>();
    /**
     * The last picker result, passed back as the preselection. It is null until the first pick.
     */
    private List<LocalMedia> select;
    /**
     * Maps file name to local URL for every bean in the strip. It decides whether a picked file is
     * added to the strip and whether an upload result is kept.
     */
    private final Map<String,String> selectMap=new HashMap<>();
    private LinearLayoutManager manager;
    private List<SaveIntroParamBean> saveIntroParamBeans=new ArrayList<>();//正文信息
    /**
     * Nothing here adds to this list, so it is always sent empty.
     */
    private List<SaveIntroParamBean> meetFriendsParamBean=new ArrayList<>();//可能认识的人

    @Override
    public ActivitySentContactsBinding getViewBinding() {
        return ActivitySentContactsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter=new SentContactsPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        groupId=getIntent().getStringExtra("groupId");
        manager = new LinearLayoutManager(this);
        // The pictures sit in a horizontal strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvRelease.setLayoutManager(manager);
        pictureAdapter = new PictureAdapter();
        mViewBinding.rvRelease.setAdapter(pictureAdapter);

    }

    @Override
    public void initData() {
        // The adapter starts with a single bean flagged default. Picked pictures are inserted at
        // index 0, so this bean stays last.
        List<ReportPictureBean> list = new ArrayList<>();
        ReportPictureBean pictureBean = new ReportPictureBean();
        pictureBean.setDefault(true);
        list.add(pictureBean);
        pictureAdapter.setNewData(list);
        mViewBinding.rvRelease.setVisibility(View.VISIBLE);
        // A failure here goes to onOssAccessFailure, which does nothing.
        mPresenter.requestOssAccess(this);
    }

    @Override
    public void initListener() {
        mViewBinding.ivSelectPhoto.setOnClickListener(view->{//添加图片
            openPhotoPermissions();
        });
        pictureAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_report_picture) {
                // taps on the picture itself are ignored
            } else if (view.getId() == R.id.iv_item_report_remove) {
                // Removal clears the file from paths, select, selectMap and the strip. Because
                // select loses it too, the next picker does not preselect it.
                ReportPictureBean remove = pictureAdapter.getItem(position);
                paths.remove(remove.getFileName());
                for (int i = 0; i < select.size(); i++) {
                    LocalMedia localMedia = select.get(i);
                    if (remove.getFileName().equals(localMedia.getFileName())) {
                        select.remove(i);
                        break;
                    }
                }
                selectMap.remove(remove.getFileName());
                pictureAdapter.remove(position);
            } else if (view.getId() == R.id.iv_item_report_add) {
                // The count includes the default bean. For example, 8 pictures plus it make 9 and
                // the picker opens, while 9 pictures make 10 and the toast shows.
                if (pictureAdapter.getData().size() > 9) {
                    ToastUtil.showError("最多只能上传 9张图片");
                }else{
                    openPhotoPermissions();
                }
            }
        }));
        mViewBinding.ctTitle.setRightOnClickListener(view->{//提交
            String title=mViewBinding.editTitle.getText().toString().trim();
            String s=mViewBinding.editIntroduce.getText().toString().trim();
            // Both trimmed texts need at least 8 characters, so "Hi there" (8) passes and "Hi all"
            // (6) fails.
            if(TextUtils.isEmpty(title)||title.length()<8||TextUtils.isEmpty(s)||s.length()<8){
                ToastUtil.showShort("不得少于8个字数,图片不得少于一张");
                return;
            }
            // Clearing first keeps a repeated submit from sending duplicate entries.
            saveIntroParamBeans.clear();
            SaveIntroParamBean saveIntroParamBean=new SaveIntroParamBean();
            saveIntroParamBean.setContent(s);
            saveIntroParamBean.setHeight(0);
            saveIntroParamBean.setWidth(0);
            saveIntroParamBean.setType(1);
            saveIntroParamBeans.add(saveIntroParamBean);
            // Pictures are added in HashMap order, which need not match their order in the strip.
            for (Map.Entry<String, ReportPictureBean> stringReportPictureBeanEntry : paths.entrySet()) {
                ReportPictureBean value = stringReportPictureBeanEntry.getValue();
                SaveIntroParamBean saveIntroParamBean1=new SaveIntroParamBean();
                saveIntroParamBean1.setContent(value.getUrl());
                saveIntroParamBean1.setHeight(value.getHeight());
                saveIntroParamBean1.setWidth(value.getWidth());
                saveIntroParamBean1.setType(2);
                saveIntroParamBeans.add(saveIntroParamBean1);
            }

            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("contactsId" ,"");
            map.put("groupId",groupId);
            map.put("title",title);
            map.put("introParam",saveIntroParamBeans);
            map.put("meetFriendsParam",meetFriendsParamBean);
            mPresenter.getContactsSaveApi(map);
        });
    }
    private void openPhotoPermissions() {
        // If any of the three permissions is denied, a message dialog appears and the picker does
        // not open.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                    } else {
                        DialogUtils.getIntance()
                                .showMessageDialog(
                                        SentContactsActivity.this,
                                        R.string.tips_permission_title,
                                        R.string.chat_permission_storage_reason,
                                        R.string.tips_permission_ok,
                                        R.string.tips_permission_cancle
                                );
                    }
                });
    }

    //打开相册
    private void openPhoto() {
        // The picker offers gallery images only, with no camera tile, compression on and at most 9
        // picks.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCamera(false)
                .isCompress(true);

        (select == null ? pictureSelectionModel.selectionData(new ArrayList<>()) : pictureSelectionModel.selectionData(select))
                .maxSelectNum(9)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result changes nothing.
                        if (result != null && result.size() > 0) {
                            select = result;
                            // Pictures deselected in the picker leave the list and the upload map.
                            Set<String> picked = new HashSet<>();
                            for (LocalMedia media : select) {
                                picked.add(media.getFileName());
                            }
                            // The loop runs backwards so removing an item does not shift items not
                            // yet visited. Beans with a null file name are kept. For example, with
                            // a and b in the strip and b, c picked, a is removed and c is added.
                            for (int i = pictureAdapter.getData().size() - 1; i >= 0; i--) {
                                String name = pictureAdapter.getData().get(i).getFileName();
                                if (name != null && !picked.contains(name)) {
                                    paths.remove(name);
                                    selectMap.remove(name);
                                    pictureAdapter.remove(i);
                                }
                            }
                            for (int i = 0; i < select.size(); i++) {
                                LocalMedia localMedia = select.get(i);
                                ReportPictureBean pictureBean = new ReportPictureBean();
                                pictureBean.setSize(localMedia.getSize());
                                pictureBean.setHeight(localMedia.getHeight());
                                pictureBean.setWidth(localMedia.getWidth());
                                pictureBean.setFileName(localMedia.getFileName());
                                pictureBean.setType(1);
                                pictureBean.setFileName(localMedia.getFileName());
                                // The URL prefers the compressed file, then the real path, then
                                // the raw path.
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    pictureBean.setUrl(localMedia.getCompressPath());
                                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    pictureBean.setUrl(localMedia.getRealPath());
                                } else {
                                    pictureBean.setUrl(localMedia.getPath());
                                }
                                // Only files not yet in selectMap are added, at index 0, so files
                                // already in the strip are not shown twice.
                                if(!selectMap.containsKey(pictureBean.getFileName())){
                                    pictureAdapter.addData(0, pictureBean);
                                }
                                // An upload starts for any file not yet in paths, so a picture
                                // whose earlier upload has not succeeded is uploaded again.
                                if (!paths.containsKey(localMedia.getFileName())) {
                                    Map map = new HashMap();
                                    map.put("filePath", pictureBean);
                                    map.put("fileType", 1);
                                    mPresenter.requestUpLoadFile(map);
                                }

                            }
                            // selectMap is rebuilt from the whole strip so it matches the strip
                            // again after the removals and additions above.
                            int size = pictureAdapter.getData().size();
                            for (int i = 0; i < size; i++) {
                                ReportPictureBean item = pictureAdapter.getData().get(i);
                                selectMap.put(item.getFileName(),item.getUrl());
                            }
                            // Scrolls back to the start, where the new pictures were inserted.
                            manager.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });

    }

    @Override
    protected void destroy() {

    }

    @Override
    public void onError(String message) {
        if(!TextUtils.isEmpty(message)){
            ToastUtil.showShort(message);
        }
    }

    @Override
    public void onContactsListSuccess(String message) {
        // RESULT_OK tells the opening screen that a post was saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onOssAccessFailure(BaseResponse response) {

    }


    @Override
    public void onUpLoadFileSuccess(Object data) {
        // The result is kept only if its file is still in selectMap, so a picture removed while
        // uploading is dropped.
        ReportPictureBean reportPictureBean = (ReportPictureBean) data;
        LogUtil.d(TAG, "pictureBean url:" + reportPictureBean.getUrl());
        if (selectMap.containsKey(reportPictureBean.getFileName())) {
            paths.put(reportPictureBean.getFileName(), reportPictureBean);
        }

    }

    @Override
    public void onUpLoadFileFailure(BaseResponse baseRespose) {

    }

    @Override
    public void onUpLoadFileProgress(long progress) {

    }
}
