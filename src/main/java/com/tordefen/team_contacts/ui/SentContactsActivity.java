/*
 * Lets a user publish a new contact entry to a group or edit an existing one, made of a title, an
 * introduction text with pictures, and an optional text with pictures about friends to meet. init
 * builds two picture lists that each end in a default add tile. initData fills them from
 * mDetailsContactsItemBean when it is set, and initListener wires the inputs. Picked local images
 * are shown at once and handed to the presenter for upload, and the upload callbacks route each
 * result back by localOpType and file name. Submitting waits until every local picture has an
 * upload result, then sends one map to getContactsSaveApi.
 */
package com.tordefen.team_contacts.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.adapter.PictureAdapter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.ContactModifyEvent;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.bean.DetailsContactsItemBean;
import com.tordefen.team_contacts.bean.SaveReleaseParamBean;
import com.tordefen.team_contacts.contract.SentContactsContract;
import com.tordefen.team_contacts.databinding.ActivitySentContactsBinding;
import com.tordefen.team_contacts.presenter.SentContactsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each picture list keeps its state in several places keyed by file name: the adapter rows, a
 * picMap holding the url of every listed non-default row, and a pathMap holding only the rows
 * whose upload succeeded. The LocalMedia list keeps the last picker result so the picker can
 * preselect it. Intro entries carry localOpType 2 and meet-friend entries carry 1, which is how
 * upload callbacks find the right maps. A null mDetailsContactsItemBean means a new entry;
 * otherwise the screen edits that entry.
 */
public class SentContactsActivity extends BaseViewBindingActivity<SentContactsPresenter, ActivitySentContactsBinding> implements SentContactsContract.View {

    private static final String TAG = SentContactsActivity.class.getName();

    /**
     * 群ID
     */
    private String groupId = "";

    /**
     * 人脉数据
     */
    public DetailsContactsItemBean mDetailsContactsItemBean;
    //个人简介图片选择图片适配器
    private PictureAdapter mIntroPictureAdapter;
    //想结识的好友图片选择图片适配器
    private PictureAdapter mMeetFriendPictureAdapter;
    //添加人脉数据标题输入框监听器
    private TextWatcher mEditTitleTextWatcher;
    //添加人脉数据介绍说明输入框监听器
    private TextWatcher mEditIntroTextWatcher;
    //最小输入字数
    private final static int MIN_TEXT_INPUT_NUMBER = 8;
    //自己已选择的个人简介图片集合
    private ArrayList<LocalMedia> selectIntroList;
    //自己已选择的想结识的好友 图片集合
    private ArrayList<LocalMedia> selectMeetFriendList;

    //个人简介已上传的图片集合
    private Map<String, ReportPictureBean> selectIntroPathMap = new HashMap<>();
    //想结识的好友已上传的图片集合
    private Map<String, ReportPictureBean> selectMeetFriendPathMap = new HashMap<>();

    //个人简介已选择的图片集合
    private Map<String, String> selectIntroPicMap = new HashMap<>();
    //想结识的好友已选择的图片集合
    private Map<String, String> selectMeetFriendPicMap = new HashMap<>();

    //保存修改人脉数据个人简介参数集合
    private List<SaveReleaseParamBean> saveReleaseIntroParamBeans = new ArrayList<>();
    //保存修改人脉数据想结识的好友参数集合
    private List<SaveReleaseParamBean> meetFriendsParamBeans = new ArrayList<>();


    @Override
    public ActivitySentContactsBinding getViewBinding() {
        return ActivitySentContactsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter is created with this activity as its view, so upload and save results come
        // back through the SentContactsContract.View callbacks further down.
        mPresenter = new SentContactsPresenter(this);
        mPresenter.init();
    }

    /**
     * 销毁的时候做的事情
     */
    @Override
    public void destroy() {
        //移除文本输入框监听
        mViewBinding.editTitle.removeTextChangedListener(mEditTitleTextWatcher);
        // Both watchers were kept when they were registered in initListener, so the same instances
        // can be removed here.
        mViewBinding.editIntroduce.removeTextChangedListener(mEditIntroTextWatcher);
    }

    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        //初始化沉浸式
        setStatus(false);

        // getStringExtra returns null when the extra is absent, and this value is sent unchanged
        // as groupId on submit.
        groupId = getIntent().getStringExtra("groupId");
        //构建显示个人简介图片列表
        mIntroPictureAdapter = new PictureAdapter();
        // When a row reports an error, its item is re-sent to the presenter as a one-entry upload
        // list with fileType 1, the same shape the picker handlers build.
        mIntroPictureAdapter.setErrorItemListener((view, position, item) -> {
            List<HashMap<String, Object>> data = new ArrayList<>();
            HashMap<String, Object> meetFriendMap = new HashMap();
            meetFriendMap.put("filePath", item);
            meetFriendMap.put("fileType", 1);
            data.add(meetFriendMap);
            mPresenter.requestPictureList(data);
        });
        mIntroPictureAdapter.setIconAddResource(R.drawable.ic_contact_addtion);
        mViewBinding.rvIntroSelectPhoto.setAdapter(mIntroPictureAdapter);
        //构建显示想结识的好友添加图片列表
        mMeetFriendPictureAdapter = new PictureAdapter();
        // Same retry handling as the intro list, for the meet-friend pictures.
        mMeetFriendPictureAdapter.setErrorItemListener((view, position, item) -> {
            List<HashMap<String, Object>> data = new ArrayList<>();
            HashMap<String, Object> meetFriendMap = new HashMap();
            meetFriendMap.put("filePath", item);
            meetFriendMap.put("fileType", 1);
            data.add(meetFriendMap);
            mPresenter.requestPictureList(data);
        });
        mMeetFriendPictureAdapter.setIconAddResource(R.drawable.ic_contact_addtion);
        mViewBinding.rvMeetFriendSelectPhoto.setAdapter(mMeetFriendPictureAdapter);

        // 设置GIF到背景上
        Glide.with(this)
                .asGif()
                .load(R.drawable.bg_group_contacts)
                .into(mViewBinding.ivContactsGif);
    }

    @Override
    public void initData() {
        // Both lists start empty and always end with a default add tile, so a new entry shows only
        // the tile.
        List<ReportPictureBean> imagePathUrlList = new ArrayList<>();
        List<ReportPictureBean> meetFriendPathUrlList = new ArrayList<>();
        //修改已有人脉时回填标题并使发布按钮可用
        if (mDetailsContactsItemBean != null) {
            // Only the button color is switched here; see disablePublishBtn.
            enablePublishBtn();
            mViewBinding.editTitle.setText(mDetailsContactsItemBean.getTitle());
        } else {
            disablePublishBtn();
        }
        //个人简介回填
        if (mDetailsContactsItemBean != null &&
                mDetailsContactsItemBean.getIntroParam() != null && !mDetailsContactsItemBean.getIntroParam().isEmpty()) {
            // Type 1 items are text and type 2 items are pictures; if several type 1 items exist,
            // each setText overwrites the previous one, so the last in list order stays.
            for (DetailsContactsItemBean.ContactReleaseSpanItemBean item : mDetailsContactsItemBean.getIntroParam()) {
                if (item != null && item.getType() == 1) {
                    mViewBinding.editIntroduce.setText(item.getContent());
                }
                if (item != null && item.getType() == 2) {
                    // No file name is set on the converted beans, which is what makes submit send
                    // their url and size unchanged.
                    imagePathUrlList.add(transContactReleaseSpanItemBean2ReportPictureBean(item));
                }
            }
        }

        // The add tile goes last; the picker handlers insert new pictures at size - 1, which keeps
        // the tile at the end.
        ReportPictureBean reportPictureBean = new ReportPictureBean();
        reportPictureBean.setDefault(true);
        imagePathUrlList.add(reportPictureBean);
        mIntroPictureAdapter.setNewData(imagePathUrlList);
        mViewBinding.rvIntroSelectPhoto.setVisibility(View.VISIBLE);

        //想结识的好友简介回填
        if (mDetailsContactsItemBean != null &&
                mDetailsContactsItemBean.getMeetFriendsParam() != null && !mDetailsContactsItemBean.getMeetFriendsParam().isEmpty()) {
            for (DetailsContactsItemBean.ContactReleaseSpanItemBean item : mDetailsContactsItemBean.getMeetFriendsParam()) {
                if (item != null && item.getType() == 1) {
                    mViewBinding.edtMeetFriendDesc.setText(item.getContent());
                }
                if (item != null && item.getType() == 2) {
                    meetFriendPathUrlList.add(transContactReleaseSpanItemBean2ReportPictureBean(item));
                }
            }
        }

        ReportPictureBean reportMeetFriendPictureBean = new ReportPictureBean();
        reportMeetFriendPictureBean.setDefault(true);
        meetFriendPathUrlList.add(reportMeetFriendPictureBean);
        mMeetFriendPictureAdapter.setNewData(meetFriendPathUrlList);
        mViewBinding.rvMeetFriendSelectPhoto.setVisibility(View.VISIBLE);

        // Asks the presenter for OSS upload access; the picker handlers later hand pictures to the
        // same presenter for upload.
        mPresenter.requestOssAccess(this);
    }

    /**
     * ContactReleaseSpanItemBean to ReportPictureBean
     */
    private ReportPictureBean transContactReleaseSpanItemBean2ReportPictureBean(DetailsContactsItemBean.ContactReleaseSpanItemBean item) {
        // Copies content as the url along with type and size, and marks the bean as already
        // requested; a null item yields null, though initData only passes non-null items.
        if (item != null) {
            ReportPictureBean beanItem = new ReportPictureBean();
            beanItem.setUrl(item.getContent());
            beanItem.setType(item.getType());
            beanItem.setWidth(item.getWidth());
            beanItem.setHeight(item.getHeight());
            beanItem.setRequest(true);
            return beanItem;
        }
        return null;
    }

    @Override
    public void initListener() {
        //添加人脉数据标题输入框监听
        mViewBinding.editTitle.addTextChangedListener(mEditTitleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns white only when the title and the intro both have at least
                // MIN_TEXT_INPUT_NUMBER characters, counted untrimmed; for example a 7-character
                // title with a 20-character intro stays grey.
                if (s != null && s.toString().length() >= MIN_TEXT_INPUT_NUMBER && mViewBinding.editIntroduce.getText().toString().length() >= MIN_TEXT_INPUT_NUMBER) {
                    enablePublishBtn();
                } else {
                    disablePublishBtn();
                }
            }
        });
        //添加人脉数据介绍说明输入框监听
        mViewBinding.editIntroduce.addTextChangedListener(mEditIntroTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the title watcher, so editing either field re-evaluates both lengths.
                if (s != null && s.toString().length() >= MIN_TEXT_INPUT_NUMBER && mViewBinding.editTitle.getText().toString().length() >= MIN_TEXT_INPUT_NUMBER) {
                    enablePublishBtn();
                } else {
                    disablePublishBtn();
                }
            }
        });
        //选择照片点击
        mViewBinding.ivMeetFriendSelectPhoto.setOnClickListener(v -> openMeetFriendPicSelect());
        mViewBinding.ivIntroSelectPhoto.setOnClickListener(v -> openIntroPicSelect());
        //个人简介图片列表item点击
        mIntroPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_report_picture) {
                //图片预览
                ArrayList<String> previewPaths = new ArrayList<>();
                for (ReportPictureBean item : mIntroPictureAdapter.getData()) {
                    if (item.isDefault()) {
                        continue;
                    } else {
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            previewPaths.add(item.getUrl());
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("previewPosition", position);
                bundle.putStringArrayList("previewPaths", previewPaths);
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            } else if (view.getId() == R.id.iv_item_report_remove) {
                //移除图片
                ReportPictureBean reportPictureBean = mIntroPictureAdapter.getItem(position);
                // Removing clears the picture from every store, so a later picker run neither
                // preselects it nor waits for its upload at submit.
                selectIntroPathMap.remove(reportPictureBean.getFileName());
                if (selectIntroList != null) {
                    // Only the first LocalMedia with the same file name is removed; break stops
                    // the loop before the removal shifts the indexes.
                    for (int i = 0; i < selectIntroList.size(); i++) {
                        LocalMedia item = selectIntroList.get(i);
                        //集合里包含时才删除
                        if (TextUtils.equals(reportPictureBean.getFileName(), item.getFileName())) {
                            selectIntroList.remove(i);
                            break;
                        }
                    }
                }
                selectIntroPicMap.remove(reportPictureBean.getFileName());
                mIntroPictureAdapter.remove(position);
            } else if (view.getId() == R.id.iv_item_report_add) {
                //验证图片数量上限
                if (mIntroPictureAdapter.getData().size() > 9) {
                    ToastUtil.showError("最多只能上传 9张图片");
                    return;
                }
                openIntroPicSelect();
            }
        });
        //想结识的好友简介图片列表item点击
        mMeetFriendPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_report_picture) {
                //列表图片点击
                //图片预览
                ArrayList<String> previewPaths = new ArrayList<>();
                for (ReportPictureBean item : mMeetFriendPictureAdapter.getData()) {
                    if (item.isDefault()) {
                        continue;
                    } else {
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            previewPaths.add(item.getUrl());
                        }
                    }

                }
                Bundle bundle = new Bundle();
                bundle.putInt("previewPosition", position);
                bundle.putStringArrayList("previewPaths", previewPaths);
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            } else if (view.getId() == R.id.iv_item_report_remove) {
                //移除图片
                ReportPictureBean reportPictureBean = mMeetFriendPictureAdapter.getItem(position);
                selectMeetFriendPathMap.remove(reportPictureBean.getFileName());
                if (selectMeetFriendList != null) {
                    for (int i = 0; i < selectMeetFriendList.size(); i++) {
                        LocalMedia item = selectMeetFriendList.get(i);
                        //集合里包含时才删除
                        if (TextUtils.equals(reportPictureBean.getFileName(), item.getFileName())) {
                            selectMeetFriendList.remove(i);
                            break;
                        }
                    }
                }
                selectMeetFriendPicMap.remove(reportPictureBean.getFileName());
                mMeetFriendPictureAdapter.remove(position);
            } else if (view.getId() == R.id.iv_item_report_add) {
                //验证图片数量上限
                if (mMeetFriendPictureAdapter.getData().size() > 9) {
                    ToastUtil.showError("最多只能上传 9张图片");
                    return;
                }
                openMeetFriendPicSelect();
            }
        });
        //提交修改标题点击事件
        mViewBinding.ctTitle.setRightOnClickListener(v -> {
            // All three texts are trimmed here, unlike in the watchers, so a title of three
            // letters plus five spaces turns the button white yet fails this check.
            String title = mViewBinding.editTitle.getText().toString().trim();
            String anInt = mViewBinding.editIntroduce.getText().toString().trim();
            String meetFriendDesc = mViewBinding.edtMeetFriendDesc.getText().toString().trim();

            if (TextUtils.isEmpty(title) || title.length() < MIN_TEXT_INPUT_NUMBER) {
                ToastUtil.showShort("标题不得少于8个字数");
                return;
            }

            if (TextUtils.isEmpty(anInt) || anInt.length() < MIN_TEXT_INPUT_NUMBER) {
                ToastUtil.showShort("个人简介不得少于8个字数");
                return;
            }

            //上传中的提示
            if (mIntroPictureAdapter != null && mIntroPictureAdapter.getData() != null && (mIntroPictureAdapter.getData().size() - 1 - mIntroPictureAdapter.getNetPicCount()) != selectIntroPathMap.size()) {
                ToastUtil.showError("个人简介图片上传中，请稍后");
                return;
            }

            if (mMeetFriendPictureAdapter != null && mMeetFriendPictureAdapter.getData() != null && (mMeetFriendPictureAdapter.getData().size() - 1 - mMeetFriendPictureAdapter.getNetPicCount()) != selectMeetFriendPathMap.size()) {
                ToastUtil.showError("想认识的好友图片上传中，请稍后");
                return;
            }

            //重新提交时清空上次组装的参数
            saveReleaseIntroParamBeans.clear();
            meetFriendsParamBeans.clear();

            //修改人脉数据个人简介列表
            SaveReleaseParamBean introTextParam = new SaveReleaseParamBean();
            introTextParam.setContent(anInt);
            introTextParam.setHeight(0);
            introTextParam.setWidth(0);
            introTextParam.setType(1);
            saveReleaseIntroParamBeans.add(introTextParam);
            if (mIntroPictureAdapter != null) {
                for (ReportPictureBean item : mIntroPictureAdapter.getData()) {
                    if (item != null && !item.isDefault()) {
                        // A null file name marks a backfilled picture, sent with its own url and
                        // size; local pictures use the url and size of their upload result rather
                        // than the local path.
                        if (item.getFileName() == null) {
                            SaveReleaseParamBean introParam = new SaveReleaseParamBean();
                            introParam.setContent(item.getUrl());
                            introParam.setHeight(item.getHeight());
                            introParam.setWidth(item.getWidth());
                            introParam.setType(2);
                            saveReleaseIntroParamBeans.add(introParam);
                        } else {
                            ReportPictureBean pictured = selectIntroPathMap.get(item.getFileName());
                            SaveReleaseParamBean pictureParam = new SaveReleaseParamBean();
                            // A local picture with no upload result is left out; the pending check
                            // above normally keeps submit from reaching this case.
                            if (pictured != null) {
                                pictureParam.setContent(pictured.getUrl());
                                pictureParam.setHeight(pictured.getHeight());
                                pictureParam.setWidth(pictured.getWidth());
                                pictureParam.setType(2);
                                saveReleaseIntroParamBeans.add(pictureParam);
                            }
                        }
                    }
                }
            }

            //修改人脉数据想结识的好友列表
            if (!TextUtils.isEmpty(meetFriendDesc)) {
                SaveReleaseParamBean introTextMeetFriendParam = new SaveReleaseParamBean();
                introTextMeetFriendParam.setContent(meetFriendDesc);
                introTextMeetFriendParam.setHeight(0);
                introTextMeetFriendParam.setWidth(0);
                introTextMeetFriendParam.setType(1);
                meetFriendsParamBeans.add(introTextMeetFriendParam);
            }

            // Same picture rules as the intro list, reading selectMeetFriendPathMap.
            if (mMeetFriendPictureAdapter != null) {
                for (ReportPictureBean item : mMeetFriendPictureAdapter.getData()) {
                    if (item != null && !item.isDefault()) {
                        if (item.getFileName() == null) {
                            SaveReleaseParamBean meetFriendParam = new SaveReleaseParamBean();
                            meetFriendParam.setContent(item.getUrl());
                            meetFriendParam.setHeight(item.getHeight());
                            meetFriendParam.setWidth(item.getWidth());
                            meetFriendParam.setType(2);
                            meetFriendsParamBeans.add(meetFriendParam);
                        } else {
                            ReportPictureBean pictured = selectMeetFriendPathMap.get(item.getFileName());
                            SaveReleaseParamBean picturedParam = new SaveReleaseParamBean();
                            if (pictured != null) {
                                picturedParam.setContent(pictured.getUrl());
                                picturedParam.setHeight(pictured.getHeight());
                                picturedParam.setWidth(pictured.getWidth());
                                picturedParam.setType(2);
                                meetFriendsParamBeans.add(picturedParam);
                            }
                        }
                    }
                }
            }

            // contactsId is an empty string for a new entry and the existing id otherwise.
            Map<String, Object> map = RequestBodyGenerate.getMap();
            map.put("contactsId", mDetailsContactsItemBean == null ? "" : String.valueOf(mDetailsContactsItemBean.getContactsId()));//	人脉id
            map.put("groupId", groupId);//	人脉所在群组ID
            map.put("title", title);// 标题
            map.put("introParam", saveReleaseIntroParamBeans);//人脉数据简介列表
            map.put("meetFriendsParam", meetFriendsParamBeans);//想认识的朋友列表
            // The outcome arrives in onContactsSendSuccess or onContactSendError.
            mPresenter.getContactsSaveApi(map);
        });

    }

    /**
     * 将"发布"按钮显示为灰色
     */
    private void disablePublishBtn() {
        // Passes true just like enablePublishBtn, so only the text color changes; the submit
        // handler repeats the length checks itself.
        mViewBinding.ctTitle.setRightEnabled(true, R.color.color_ababab);
    }

    /**
     * 将"发布"按钮显示为白色
     */
    private void enablePublishBtn() {
        // White marks that both texts meet the minimum length, or that an existing entry is being
        // edited.
        mViewBinding.ctTitle.setRightEnabled(true, R.color.color_comm_white);
    }

    /**
     * 打开个人简介资料图片选择
     */
    private void openIntroPicSelect() {
        // Runs only after permissions are granted; the picker limit is nine minus getNetPicCount,
        // so a list with 3 such pictures allows 6 more.
        openPhotoPermissions(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    // The picker result replaces the previous selection; for example, after A and
                    // B uploaded, picking B and C removes A, keeps B without uploading it again,
                    // and inserts and uploads C.
                    selectIntroList = (ArrayList<LocalMedia>) result;
                    removeUnpicked(result, mIntroPictureAdapter, selectIntroPathMap, selectIntroPicMap);
                    //待上传的图片
                    List<HashMap<String, Object>> addList = new ArrayList<>();
                    for (int i = 0; i < selectIntroList.size(); i++) {
                        LocalMedia item = selectIntroList.get(i);
                        ReportPictureBean data = new ReportPictureBean();
                        data.setSize(item.getSize());
                        data.setHeight(item.getHeight());
                        data.setWidth(item.getWidth());
                        data.setFileName(item.getFileName());
                        data.setType(1);
                        data.setFileName(item.getFileName());
                        // Type 2 routes the upload callbacks to the intro list and maps.
                        data.setLocalOpType(2);//自己添加类型--个人简介
                        // The url falls back from the compressed path to the real path to the raw
                        // path.
                        if (!TextUtils.isEmpty(item.getCompressPath())) {
                            data.setUrl(item.getCompressPath());
                        } else if (!TextUtils.isEmpty(item.getRealPath())) {
                            data.setUrl(item.getRealPath());
                        } else {
                            data.setUrl(item.getPath());
                        }

                        // Rows already listed by file name are not added again, so a preselected
                        // picture is not duplicated.
                        if (!selectIntroPicMap.containsKey(data.getFileName())) {
                            int insertIndex = mIntroPictureAdapter.getData().size() > 0 ? mIntroPictureAdapter.getData().size() - 1 : 0;
                            mIntroPictureAdapter.addData(insertIndex, data);
                        }


                        // Only pictures without a stored upload result are queued, so one whose
                        // upload is still running or failed is queued again.
                        if (!selectIntroPathMap.containsKey(item.getFileName())) {
                            HashMap<String, Object> selfPictureMap = new HashMap();
                            selfPictureMap.put("filePath", data);
                            selfPictureMap.put("fileType", 1);
                            addList.add(selfPictureMap);
                        }
                    }

                    // picMap is rebuilt from every non-default row after insertion, so
                    // onUpLoadFileSuccess accepts results for the new pictures.
                    for (int i = 0; i < mIntroPictureAdapter.getData().size(); i++) {
                        ReportPictureBean item = mIntroPictureAdapter.getData().get(i);
                        if (!item.isDefault()) {
                            selectIntroPicMap.put(item.getFileName(), item.getUrl());
                        }
                    }

                    if (addList.size() > 0) {
                        mPresenter.requestPictureList(addList);
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancelling leaves the lists and maps unchanged.
                LogUtil.d(TAG, "--openPhoto onCancel---");
            }
        }, selectIntroList, 9 - mIntroPictureAdapter.getNetPicCount());
    }

    /**
     * 打开想认识好友图片选择
     */
    private void openMeetFriendPicSelect() {
        openPhotoPermissions(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    // Same flow as openIntroPicSelect, tagged with localOpType 1 and using the
                    // meet-friend stores.
                    selectMeetFriendList = (ArrayList<LocalMedia>) result;
                    removeUnpicked(result, mMeetFriendPictureAdapter, selectMeetFriendPathMap, selectMeetFriendPicMap);
                    //待上传的图片
                    List<HashMap<String, Object>> addList = new ArrayList<>();
                    for (int i = 0; i < selectMeetFriendList.size(); i++) {
                        LocalMedia item = selectMeetFriendList.get(i);
                        ReportPictureBean data = new ReportPictureBean();
                        data.setSize(item.getSize());
                        data.setHeight(item.getHeight());
                        data.setWidth(item.getWidth());
                        data.setFileName(item.getFileName());
                        data.setType(1);
                        data.setFileName(item.getFileName());
                        data.setLocalOpType(1);//自己添加类型--想认识的好友
                        if (!TextUtils.isEmpty(item.getCompressPath())) {
                            data.setUrl(item.getCompressPath());
                        } else if (!TextUtils.isEmpty(item.getRealPath())) {
                            data.setUrl(item.getRealPath());
                        } else {
                            data.setUrl(item.getPath());
                        }

                        if (!selectMeetFriendPicMap.containsKey(data.getFileName())) {
                            int insertIndex = mMeetFriendPictureAdapter.getData().size() > 0 ? mMeetFriendPictureAdapter.getData().size() - 1 : 0;
                            mMeetFriendPictureAdapter.addData(insertIndex, data);
                        }


                        if (!selectMeetFriendPathMap.containsKey(item.getFileName())) {
                            HashMap<String, Object> selfPictureMap = new HashMap();
                            selfPictureMap.put("filePath", data);
                            selfPictureMap.put("fileType", 1);
                            addList.add(selfPictureMap);
                        }
                    }

                    for (int i = 0; i < mMeetFriendPictureAdapter.getData().size(); i++) {
                        ReportPictureBean item = mMeetFriendPictureAdapter.getData().get(i);
                        if (!item.isDefault()) {
                            selectMeetFriendPicMap.put(item.getFileName(), item.getUrl());
                        }
                    }

                    if (addList.size() > 0) {
                        mPresenter.requestPictureList(addList);
                    }

                }
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG, "--openPhoto onCancel---");
            }
        }, selectMeetFriendList, 9 - mMeetFriendPictureAdapter.getNetPicCount());
    }


    /**
     * 移除在图片选择器中取消选择的本地图片（回填的网络图片没有文件名，保留）
     */
    private void removeUnpicked(List<LocalMedia> result, PictureAdapter adapter,
                                Map<String, ReportPictureBean> pathMap, Map<String, String> picMap) {
        // File names still chosen in the picker.
        Set<String> picked = new HashSet<>();
        for (LocalMedia media : result) {
            picked.add(media.getFileName());
        }
        // Walks backwards so removing a row does not shift rows not yet visited.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            String name = adapter.getData().get(i).getFileName();
            // Rows with a null name are kept; a removed row also leaves both maps, so submit and
            // later upload callbacks ignore it.
            if (name != null && !picked.contains(name)) {
                pathMap.remove(name);
                picMap.remove(name);
                adapter.remove(i);
            }
        }
    }

    /**
     * 打开相册系统权限或界面
     */
    private void openPhotoPermissions(OnResultCallbackListener listener, List selectList, int maxSelectNum) {
        // Camera and storage permissions are requested together; the picker opens only when all
        // are granted, otherwise a message dialog is shown and nothing is selected.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto(listener, selectList, maxSelectNum);
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title, R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 打开系统相册
     */
    private void openPhoto(OnResultCallbackListener<LocalMedia> listener, List selectList, int maxSelectNum) {
        // Images only, camera entry hidden and compression on, which is what fills the compressed
        // path the pick handlers read first; the previous selection is preselected.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isCamera(false)
                .isCompress(true)
                .selectionData(selectList == null ? new ArrayList<>() : selectList)
                .maxSelectNum(maxSelectNum)
                .forResult(listener);
    }

    /**
     * 修改人脉数据异常时
     */
    @Override
    public void onContactSendError(String errorTip) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(errorTip)) {
            ToastUtil.showShort(errorTip);
        }
    }

    /**
     * 修改人脉数据成功时
     */
    @Override
    public void onContactsSendSuccess(String message) {
        ToastUtil.showSuccess("发布成功");
        // The modify event is posted only when editing an existing entry; both cases return
        // RESULT_OK and close the screen.
        if (mDetailsContactsItemBean != null) {
            EventBusUtils.getIntance().eventSendMsg(new ContactModifyEvent());
        }
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 图片上传阿里云OSS服务进度
     */
    @Override
    public void onUpLoadFileProgress(Object objects) {
        // Progress only redraws the matching row; the maps stay unchanged.
        if (objects != null && objects instanceof ReportPictureBean) {
            ReportPictureBean item = (ReportPictureBean) objects;
            refreshAdapterData(item);
        }
    }

    /**
     * 图片上传阿里云OSS服务成功时结果
     */
    @Override
    public void onUpLoadFileSuccess(Object objects) {
        // Objects that are not ReportPictureBean are ignored, and a result for a picture removed
        // meanwhile is dropped because its name is no longer in picMap.
        if (objects != null && objects instanceof ReportPictureBean) {
            ReportPictureBean item = (ReportPictureBean) objects;
            LogUtil.d(TAG, "上传至OSS服务上得到的路径:" + item.getUrl());
            refreshAdapterData(item);
            // The upload result is stored under its file name while the picture is still listed.
            // Submit reads it back by that name to get the uploaded URL and size.
            if (item.getLocalOpType() == 2 && selectIntroPicMap.containsKey(item.getFileName())) {
                selectIntroPathMap.put(item.getFileName(), item);
            } else if (item.getLocalOpType() == 1 && selectMeetFriendPicMap.containsKey(item.getFileName())) {
                selectMeetFriendPathMap.put(item.getFileName(), item);
            }
        }
    }

    /**
     * 图片上传阿里云OSS服务失败时结果
     */
    @Override
    public void onUpLoadFileFailure(Object objects) {
        // A failure only redraws the row; with no pathMap entry the picture keeps submit blocked
        // until it is retried, removed or picked again.
        if (objects != null && objects instanceof ReportPictureBean) {
            ReportPictureBean item = (ReportPictureBean) objects;
            refreshAdapterData(item);
        }
    }


    /**
     * 处理阿里云返回结果时，按文件名刷新对应列表项
     */
    private void refreshAdapterData(ReportPictureBean item) {
        // localOpType 2 selects the intro list and any other value the meet-friend list.
        boolean introType = item.getLocalOpType() == 2;
        int count = introType ? mIntroPictureAdapter.getData().size() : mMeetFriendPictureAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            ReportPictureBean newReportPictureBean = introType ? mIntroPictureAdapter.getData().get(i) : mMeetFriendPictureAdapter.getData().get(i);
            // The first row with the same file name gets notifyItemChanged with the callback bean
            // as payload; if no row matches, nothing is redrawn.
            if (TextUtils.equals(item.getFileName(), newReportPictureBean.getFileName())) {
                if (introType) {
                    mIntroPictureAdapter.notifyItemChanged(i, item);
                } else {
                    mMeetFriendPictureAdapter.notifyItemChanged(i, item);
                }
                break;
            }
        }
    }

    /**
     * 是否需要全屏显示
     */
    @Override
    protected boolean needFullScreen() {
        // Answers true on every call, with no dependence on the screen's state.
        return true;
    }
}
