/*
 * Builds and sends a reply made of an ordered mix of text, picture and video items, followed by
 * whatever text is still in the input box. Picked media go into releaseAdapter either at the end
 * or, when a text item has focus, right after that item, with its text split at the cursor. Media
 * whose file name is not cached in the local database are handed to the presenter for upload. The
 * upload progress, success and failure callbacks then update the matching item by file name. The
 * split point fields, the media counts and the preview list pictures are shared by all the
 * listeners, and they are reset or recounted after each change. initData must run before
 * initListener, because the listeners are attached to the adapter that initData creates.
 */
package com.tordefen.team_cooperation.ui;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.bean.sql.CooperationUrlSql;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.statusbar.SoftKeyboardStateWatcher;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.adapter.CooperationReleaseAdapter;
import com.tordefen.team_cooperation.bean.MultiPicture;
import com.tordefen.team_cooperation.bean.MultiText;
import com.tordefen.team_cooperation.bean.MultiVideo;
import com.tordefen.team_cooperation.bean.ReleaseMulti;
import com.tordefen.team_cooperation.contract.CooperationReplyContract;
import com.tordefen.team_cooperation.databinding.ActivityCooperationReplyBinding;
import com.tordefen.team_cooperation.http.body.CooperationReplyBody;
import com.tordefen.team_cooperation.presenter.CooperationReplyPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperationReplyActivity
        extends BaseViewBindingActivity<CooperationReplyPresenter, ActivityCooperationReplyBinding>
        implements CooperationReplyContract.IView {


    private static final String TAG = CooperationReplyActivity.class.getName();

    @Override
    public ActivityCooperationReplyBinding getViewBinding() {
        return ActivityCooperationReplyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // bundle is read before the presenter starts. It supplies the title, the id sent on
        // publish, and the extras returned to the caller on success.
        bundle = getIntent().getExtras();
        mPresenter = new CooperationReplyPresenter(this);
        mPresenter.init();
    }
    /**
     * Holds the reply's items in display order. It is created empty in initData and is the single
     * source for publishing, counting and preview paths.
     */
    private CooperationReleaseAdapter releaseAdapter;

    /**
     * 在adapter中被分割的文本下标
     **/
    private int adapterDivisionTextPosition = -1;
    /**
     * The item at adapterDivisionTextPosition. The delete listener looks its position up again,
     * since removing a row above it shifts it.
     */
    private ReleaseMulti adapterDivisionItem;
    /**
     * Cursor end inside the focused text item. While it is 0, onResult skips both steps that
     * rewrite and reinsert the split text.
     */
    private int adapterDivisionSelEnd;
    /**
     * Slot 0 holds the text before the cursor, which stays in the focused item. Slot 1 holds the
     * text after it, which is reinserted after the new media. Both are "" when there is nothing to
     * split.
     */
    private String[] adapterDivisionTexts = new String[2];

    /**
     * Maps a file name to the adapter position its item had when it was inserted. Video upload
     * callbacks are applied only for a file name in it; every upload callback finds its item by
     * file name in the adapter, since rows may have moved. Entries are never removed.
     */
    private Map<String, Integer> integerMap = new HashMap<>();

    /**
     * 最多只能上传9张图片
     **/
    private int MAX_PICTURE_COUNT = 9;
    /**
     * 最多只能上传1个视频
     **/
    private int MAX_VIDEO_COUNT = 1;
    /**
     * These counts are rebuilt from the adapter data by isPictureOrVideoMaxNum. The delete
     * listener lowers them between recounts, and openPhoto reads them without recounting.
     */
    private int picNums = 0;
    private int videoNums = 0;

    @Override
    public void init() {
        // The title is shown only when the caller passed one.
        if(bundle != null && bundle.containsKey("KEY_PARAMS_MUTUALAID_TITLE")){
            mViewBinding.tvCommentTitle.setText(bundle.getString("KEY_PARAMS_MUTUALAID_TITLE"));
        }
        // While the keyboard is open, vKeybort is sized to the keyboard height and pinned to the
        // bottom of cl_cooperation_release, so it fills the area under the keyboard. It is set to
        // GONE again when the keyboard closes.
        SoftKeyboardStateWatcher.setListener(this, new SoftKeyboardStateWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.d(TAG, "keyBoardShow.height:" + height);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.vKeybort.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                layoutParams.bottomToBottom = R.id.cl_cooperation_release;
                mViewBinding.vKeybort.setLayoutParams(layoutParams);
                mViewBinding.vKeybort.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.d(TAG, "keyBoardHide.height:" + height);
                mViewBinding.vKeybort.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        releaseAdapter = new CooperationReleaseAdapter(new ArrayList<>());
        mViewBinding.rvComment.setAdapter(releaseAdapter);
        // The box is limited to MultiText.MAX_COUNT characters, so its text can be turned into a
        // text item without exceeding that length.
        mViewBinding.acetSupplement.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MultiText.MAX_COUNT)});
        releaseAdapter.setDefaultEditView(mViewBinding.acetSupplement);
        mPresenter.requestOssAccess(this);
    }

    @Override
    public void initListener() {
        // Going back finishes the screen and discards the draft. Nothing is saved.
        mViewBinding.ctbRelease.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                CooperationReplyActivity.this.finish();
            }
        });
        // The picker opens only after the permission request in openPhotoPermissions.
        mViewBinding.ivPicture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                openPhotoPermissions();
            }
        });
        mViewBinding.ctbRelease.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // This first check uses the trimmed box text, so a box holding only spaces with no
                // items is refused here. Items whose uploads all failed pass this check and are
                // caught later by the empty-list check.
                if (text().length() == 0 && releaseAdapter.getData().size() == 0) {
                    ToastUtil.showShort("请输入回复内容哦");
                    return;
                }

                // Every path after this point hides the dialog: the empty-list branch below,
                // onReleaseSuccess or onReleaseError.
                showDialog("发布中...");

                CooperationReplyBody body = new CooperationReplyBody();
                body.setMutualaidId(bundle.getString("KEY_PARAMS_MUTUALAID_ID"));
                List<ContentParamBean> list = new ArrayList<>();
                if(releaseAdapter.getData().size() > 0){
                    // Items become content entries in list order. Text uses type 1, pictures type
                    // 2 and videos type 3, which differs from the upload bean types 1 and 2. Empty
                    // texts, and media whose isSuccess is false (still uploading or failed), are
                    // left out.
                    for (ReleaseMulti multi : releaseAdapter.getData()) {
                        ContentParamBean bean = new ContentParamBean();
                        switch (multi.getItemType()) {
                            case ReleaseMulti.RELEASE_MULTI_TEXT:
                                MultiText multiText = multi.getMultiText();
                                if (multiText != null && !TextUtils.isEmpty(multiText.getText())) {
                                    bean.setContent(multiText.getText());
                                    bean.setType(1);
                                    list.add(bean);
                                }
                                break;
                            case ReleaseMulti.RELEASE_MULTI_PICTURE:
                                MultiPicture multiPicture = multi.getMultiPicture();
                                if (multiPicture != null && multiPicture.isSuccess()) {
                                    bean.setContent(multiPicture.getPicUrl());
                                    bean.setWidth(multiPicture.getWidth());
                                    bean.setHeight(multiPicture.getHeight());
                                    bean.setType(2);
                                    list.add(bean);
                                }
                                break;
                            case ReleaseMulti.RELEASE_MULTI_VIDEO:
                                MultiVideo multiVideo = multi.getMultiVideo();
                                if (multiVideo != null && multiVideo.isSuccess()) {
                                    bean.setContent(multiVideo.getVideoUrl());
                                    bean.setType(3);
                                    list.add(bean);
                                }
                                break;
                        }
                    }
                }

                // The box text is added last, untrimmed, after all list items.
                if(!TextUtils.isEmpty(textString())){
                    ContentParamBean bean = new ContentParamBean();
                    bean.setContent(textString());
                    bean.setType(1);
                    list.add(bean);
                }
                if(list.size() >0){
                    body.setContentParam(list);
                    mPresenter.requestReply(body);
                }else {
                    hideDialog();
                    ToastUtil.showShort("回复内容不能空");
                }
            }
        });
        // When the box gains focus, the recorded split is dropped so that new media are appended.
        // The picture button is shown unless both limits are reached.
        mViewBinding.acetSupplement.setOnFocusChangeListener((view, b) -> {
            if(b){
                clearData();
                showPictureSelect(b);
            }
        });
        mViewBinding.acetSupplement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_UP only the position is reset to -1. Returning false lets the EditText
                // still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    adapterDivisionTextPosition = -1;
                    if (releaseAdapter != null) {
                        releaseAdapter.setEditViewMaxLength(mViewBinding.acetSupplement);
                    }
                }
                return false;
            }
        });
        // Records where new media should go when an adapter text item is focused. The text is
        // split only when the cursor is strictly inside it. With the cursor at 0 or at the end,
        // the halves are emptied. An empty item hides the picture button.
        releaseAdapter.setEditTextFocusChangeListener((view, position, start, selectEnd, objects) -> {
            // objects carries the focused item's current text. An empty item clears nothing and
            // only hides the button.
            String text = (String) objects;
            if(!TextUtils.isEmpty(text)){
                showPictureSelect(true);
                adapterDivisionTextPosition = position;
                // The item object is kept so the delete listener can find where it has moved.
                adapterDivisionItem = releaseAdapter.getItem(position);
                adapterDivisionSelEnd = selectEnd;
                // For example, "hello" with selectEnd 2 gives ["he", "llo"], while selectEnd 0 or
                // 5 gives ["", ""].
                if(selectEnd != 0 && selectEnd != text.length()){
                    adapterDivisionTexts[0] = text.substring(0, selectEnd);
                    adapterDivisionTexts[1] = text.substring(selectEnd);
                }else{
                    adapterDivisionTexts[0] = "";
                    adapterDivisionTexts[1] = "";
                }
                LogUtil.d(TAG, new StringBuffer().append("被分割的文本在adapter中的下标:").append(position)
                        .append(",光标在输入框中的结束值:").append(selectEnd)
                        .append(",当前分割文字长度：").append(text.length())
                        .append(",被分割的文字:").append(text)
                        .append(",分割后的文字数组:[").append(adapterDivisionTexts[0])
                        .append(",").append(adapterDivisionTexts[1]).append("]").toString());
            }else{
                showPictureSelect(false);
            }
        });

        mViewBinding.acetSupplement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The release button is active while the box has text or the list has at least one
                // item.
                boolean bool = !TextUtils.isEmpty(s.toString()) && s.length() > 0;
                mViewBinding.ctbRelease.setRightTextColor(bool || releaseAdapter.getData().size() > 0);
            }
        });


        releaseAdapter.setDeleteListener((view, type, objects) -> {
            String filePath = (String) objects;
            // Rows from the removed one on are bound again, which puts each text's cursor at its
            // end. So an insertion point whose text item moved follows it without a split, and is
            // dropped (-1) when that item was the one removed.
            int divisionPosition = releaseAdapter.getData().indexOf(adapterDivisionItem);
            // For example, with the split at 4, removing row 1 moves the item to 3: the split
            // texts are cleared and the position becomes 3. If the split item itself was removed,
            // indexOf gives -1.
            if (adapterDivisionTextPosition != -1 && divisionPosition != adapterDivisionTextPosition) {
                clearData();
                adapterDivisionTextPosition = divisionPosition;
            }
            // type 1 is a picture and type 2 a video. The counts are rebuilt from the data on the
            // next recount.
            if(type == 1){
                picNums--;
            }else if(type == 2){
                videoNums--;
            }
            // Only the first preview entry whose path equals filePath is removed.
            if (pictures.size() > 0) {
                for (int i = 0; i < pictures.size(); i++) {
                    if (TextUtils.equals(filePath, pictures.get(i).getPath())) {
                        pictures.remove(i);
                        break;
                    }
                }
            }

        });
        releaseAdapter.setPicVideoClickListener((view, picVideoStatus, objects) -> {
            // -1: upload failed, retry the upload
            if (picVideoStatus == -1) {
                // A retry rebuilds an in-progress bean from the failed item. The upload callbacks
                // find the item again by its file name.
                List<Map<String, Object>> listPath = new ArrayList<>();
                // The bean is reset to an in-progress state, like a fresh pick. Width and height
                // are copied only for pictures.
                ReportPictureBean bean = new ReportPictureBean();
                if (objects instanceof MultiPicture) {
                    MultiPicture picture = (MultiPicture) objects;
                    bean.setUrl(picture.getPicUrl());
                    bean.setSize(picture.getSize());
                    bean.setHeight(picture.getHeight());
                    bean.setWidth(picture.getWidth());
                    bean.setType(1);
                    bean.setFileName(picture.getFileName());
                    bean.setRequest(false);
                    bean.setError(false);
                    bean.setProgress(true);
                } else if (objects instanceof MultiVideo) {
                    MultiVideo video = (MultiVideo) objects;
                    bean.setUrl(video.getVideoUrl());
                    bean.setSize(video.getSize());
                    bean.setType(2);
                    bean.setFileName(video.getFileName());
                    bean.setRequest(false);
                    bean.setError(false);
                    bean.setProgress(true);
                }

                // Uses the same map shape as onResult: "filePath" holds the bean and "fileType"
                // holds 1 or 2. Only this one file is sent again.
                Map<String, Object> map = new HashMap<>();
                map.put("filePath", bean);
                map.put("fileType", bean.getType());
                listPath.add(map);
                this.mPresenter.requestUpLoadFile(listPath);
            }else{
                // For any other status, objects is a path string, and the preview opens at that
                // path with the whole pictures list to browse.
                String objectStr = (String) objects;
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUNDLE_PREVIEW_SINGLE_PATH", TeamCommonUtil.getFullImageUrl(objectStr));
                bundle.putSerializable("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS", (Serializable) pictures);
                bundle.putBoolean("notSelf", false);
                bundle.putString("KEY_BUNDLE_PREVIEW_SETTING_SHOW", "KEY_BUNDLE_PREVIEW_SETTING_SHOW");
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);

            }
        });

        releaseAdapter.setShowSelectPictureListener(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View view, int position, Object objects) {
                // The position and item are recorded, but the split cursor and texts are left as
                // they are, and the button is shown without a limit check.
                adapterDivisionTextPosition = position;
                adapterDivisionItem = (ReleaseMulti) objects;
                mViewBinding.ivPicture.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Trimmed copy of the box text, used only by the empty check before publishing. textString
     * gives the untrimmed text.
     */
    private String text() {
        return mViewBinding.acetSupplement.getText().toString().trim();
    }

    /**
     * 设置梳理数值及判断是否显示图片和视频选择按钮
     **/
    private void showPictureSelect(boolean bool) {
        // Counts are rebuilt first, so this always reflects the current list. Once both limits are
        // reached, the button stays hidden even when bool is true.
        isPictureOrVideoMaxNum();
        if (picNums >= MAX_PICTURE_COUNT && videoNums >= MAX_VIDEO_COUNT) {
            mViewBinding.ivPicture.setVisibility(View.GONE);
        } else {
            mViewBinding.ivPicture.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 判断是否已满足发送图片或视频的数量
     **/
    private int isPictureOrVideoMaxNum() {
        picNums = 0;
        videoNums = 0;
        if (releaseAdapter.getData().size() > 0) {
            for (ReleaseMulti multi : releaseAdapter.getData()) {
                if(multi.getItemType() == ReleaseMulti.RELEASE_MULTI_PICTURE){
                    picNums++;
                }
                if(multi.getItemType() == ReleaseMulti.RELEASE_MULTI_VIDEO){
                    videoNums++;
                }
            }
        }
        if (picNums > MAX_PICTURE_COUNT) {
            //最多不超过9张图
            return 1;
        }
        if (videoNums > MAX_VIDEO_COUNT) {
            //最多只能1个视频
            return 2;
        }
        return 0;
    }

    @Override
    public void onReleaseSuccess(Object o) {
        hideDialog();
        // Only a Boolean true counts as success. Null, false or any other type shows the failure
        // toast and keeps the screen open.
        if(o != null && o instanceof Boolean && (Boolean)o){
            ToastUtil.showShort("回复成功");
            // The extras received at start are put back on the intent, so the caller gets them
            // along with RESULT_OK.
            getIntent().putExtras(bundle);
            setResult(Activity.RESULT_OK,getIntent());
            finish();
        }else{
            ToastUtil.showError("回复失败了");
        }
    }

    @Override
    public void onReleaseError(BaseResponse baseResponse) {
        hideDialog();
        ToastUtil.showError("回复失败");
    }

    @Override
    public void onUpLoadFileProgress(Object data) {
        // Progress, success and failure all update the existing item with the same file name
        // through refreshAdapterData. None of them inserts a new item.
        if (data != null && data instanceof ReportPictureBean) {
            ReportPictureBean bean = (ReportPictureBean) data;
            refreshAdapterData(bean,true,0);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object data) {
        if (data != null && data instanceof ReportPictureBean) {
            ReportPictureBean bean = (ReportPictureBean) data;
            LogUtil.d(TAG, "上传至OSS服务上得到的路径:" + bean.getUrl());
            // The uploaded URL is stored under its file name, so a later pick of a file with the
            // same name reuses that URL in onResult instead of uploading it again. A failed save
            // is only logged.
            CooperationUrlSql sql = new CooperationUrlSql();
            sql.setFileName(bean.getFileName());
            sql.setFileUrl(bean.getUrl());
            sql.setHeight(bean.getHeight());
            sql.setSize(bean.getSize());
            sql.setType(bean.getType());
            sql.setDuration(bean.getDuration());
            boolean save = sql.save();
            LogUtil.d(TAG, "文件保存数据库状态：" + (save ? "成功" : "失败"));
            refreshAdapterData(bean,true,0);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object data) {
        if (data != null && data instanceof ReportPictureBean) {
            ReportPictureBean bean = (ReportPictureBean) data;
            refreshAdapterData(bean,true,0);
        }
    }

    /**
     * With isUpdate, the media item with this file name is replaced. Otherwise a new
     * item is inserted. Bean type 1 becomes item type 2 (picture) and bean type 2 becomes item
     * type 3 (video). index is an offset from adapterDivisionTextPosition: a split at 3 and the
     * second file (index 2) inserts at 5. Without a split point, the item is appended.
     */
    private void refreshAdapterData(ReportPictureBean bean, boolean isUpdate,int index) {
        if(isUpdate){
            if(bean.getType() == 2){
                // A video is updated only when its file name was inserted through this screen.
                // Pictures are updated without that check.
                if(integerMap.containsKey(bean.getFileName())){
                    int position = releaseAdapter.findMediaPosition(bean.getFileName());
                    LogUtil.d(TAG, "@---上传成功视频下标 " + position);
                    // Skips the update when the item is no longer in the data.
                    if(position >= 0 && releaseAdapter.getData().size() > position){
                        ReleaseMulti multiVideo = releaseAdapter.getData().get(position);
                        MultiVideo video = multiVideo(bean);
                        multiVideo.setItemType(ReleaseMulti.RELEASE_MULTI_VIDEO);
                        multiVideo.setMultiVideo(video);
                        // The item object is changed in place and its row is notified with the
                        // item as payload.
                        releaseAdapter.notifyItemChanged(position,multiVideo);
                    }
                }
            }else if(bean.getType() == 1){
                int position = releaseAdapter.findMediaPosition(bean.getFileName());
                LogUtil.d(TAG, "@---上传成功图片下标 " + position);
                if(position >= 0 && releaseAdapter.getData().size() > position){
                    ReleaseMulti multiPicture = releaseAdapter.getData().get(position);
                    MultiPicture picture = multiPicture(bean);
                    multiPicture.setItemType(ReleaseMulti.RELEASE_MULTI_PICTURE);
                    multiPicture.setMultiPicture(picture);
                    releaseAdapter.notifyItemChanged(position,multiPicture);
                }
            }
        }else{
            if(bean.getType() == 1){
                ReleaseMulti multiPicture = new ReleaseMulti();
                MultiPicture picture = multiPicture(bean);
                multiPicture.setItemType(ReleaseMulti.RELEASE_MULTI_PICTURE);
                multiPicture.setMultiPicture(picture);
                // For example, with the split at 3, the first picked file (index 1) goes to 4 and
                // the second to 5.
                if(adapterDivisionTextPosition != -1){
                    releaseAdapter.addData(adapterDivisionTextPosition + index,multiPicture);
                }else{
                    releaseAdapter.addData(multiPicture);
                }
                // The position is read back after insertion, so the map records where the item
                // really landed.
                int indexPic = releaseAdapter.getData().indexOf(multiPicture);
                LogUtil.d(TAG, "@---添加成功图片下标 " + indexPic);
                integerMap.put(picture.getFileName(),indexPic);
            }else{
                ReleaseMulti multiVideo = new ReleaseMulti();
                MultiVideo video = multiVideo(bean);
                multiVideo.setItemType(ReleaseMulti.RELEASE_MULTI_VIDEO);
                multiVideo.setMultiVideo(video);
                if(adapterDivisionTextPosition != -1){
                    releaseAdapter.addData(adapterDivisionTextPosition + index,multiVideo);
                }else{
                    releaseAdapter.addData(multiVideo);
                }
                int indexVideo = releaseAdapter.getData().indexOf(multiVideo);
                LogUtil.d(TAG, "@---添加成功视频下标 " + indexVideo);
                integerMap.put(video.getFileName(),indexVideo);
            }

        }

        // The preview list is rebuilt from scratch in list order from every picture and video
        // item. When the list is empty, pictures is left unchanged.
        if(releaseAdapter.getData().size() > 0){
            pictures.clear();
            for (int i = 0; i < releaseAdapter.getData().size(); i++) {
                ReleaseMulti releaseMulti = releaseAdapter.getData().get(i);
                switch (releaseMulti.getItemType()){
                    case ReleaseMulti.RELEASE_MULTI_PICTURE:
                        MultiPicture multiPicture = releaseMulti.getMultiPicture();
                        if(multiPicture != null){
                            addPicVideoUrl(multiPicture.getPicUrl(), false);
                        }
                        break;
                    case ReleaseMulti.RELEASE_MULTI_VIDEO:
                        MultiVideo multiVideo = releaseMulti.getMultiVideo();
                        if(multiVideo != null){
                            addPicVideoUrl(multiVideo.getVideoUrl(), true);
                        }
                        break;
                }
            }
        }



    }


    /**
     * Preview paths converted to full URLs. The list is passed to PreviewPictureActivity as a
     * Serializable ArrayList.
     */
    private List<PicVideoPathInfo> pictures = new ArrayList<>();
    private void addPicVideoUrl(String path, boolean isVideo) {
        PicVideoPathInfo info = new PicVideoPathInfo();
        info.setVideo(isVideo);
        info.setPath(TeamCommonUtil.getFullImageUrl(path));
        pictures.add(info);
    }

    /**
     * Appends a text item. The box is cleared before the item is added, so the text watcher runs
     * while the list does not yet hold it.
     */
    private void addMultiText(String text) {
        ReleaseMulti multi = new ReleaseMulti();
        multi.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
        multi.setMultiText(multiText(text));
        mViewBinding.acetSupplement.setText("");
        releaseAdapter.addData(multi);
    }

    /** 将文本插入在指定位置 (图文混排) **/
    private void addMultiText(String text,int index) {
        ReleaseMulti reviousDivisionMulti = new ReleaseMulti();
        reviousDivisionMulti.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
        reviousDivisionMulti.setMultiText(multiText(text));
        releaseAdapter.addData(index, reviousDivisionMulti);
    }

    @NonNull
    private MultiText multiText(String text) {
        MultiText multiText = new MultiText();
        multiText.setText(text);
        return multiText;
    }

    private MultiPicture multiPicture(ReportPictureBean bean) {
        LogUtil.d(TAG, "multiPicture:" + bean.toString());
        MultiPicture picture = new MultiPicture();
        picture.setPicUrl(bean.getUrl());
        picture.setError(bean.isError());
        picture.setProgress(bean.isProgress());
        // The bean's request flag becomes success, and publishing sends only items where it is
        // true.
        picture.setSuccess(bean.isRequest());
        picture.setSize(bean.getSize());
        picture.setWidth(bean.getWidth());
        picture.setHeight(bean.getHeight());
        picture.setFileName(bean.getFileName());
        return picture;
    }

    private MultiVideo multiVideo(ReportPictureBean bean) {
        LogUtil.d(TAG, "multiVideo:" + bean.toString());
        MultiVideo video = new MultiVideo();
        video.setVideoUrl(bean.getUrl());
        video.setError(bean.isError());
        video.setProgress(bean.isProgress());
        video.setSuccess(bean.isRequest());
        video.setProgress(bean.getProgress());
        video.setDuration(bean.getDuration());
        video.setSize(bean.getSize());
        video.setFileName(bean.getFileName());
        return video;
    }


    /**
     * 动态申请相机和存储权限
     */
    private void openPhotoPermissions() {
        // The keyboard is hidden first. The gallery opens only when all three permissions are
        // granted, otherwise an explanation dialog is shown.
        hideSoftInput(mViewBinding.acetSupplement);
        PermissionX.init(this).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        openPhoto();
                        return;
                    }
                    DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title,
                            R.string.chat_permission_storage_reason,
                            R.string.tips_permission_ok, R.string.tips_permission_cancle);
                });
    }

    private void openPhoto() {
        // The defaults of 9 files of any type apply to any count combination that no branch below
        // matches.
        int maxSelectNum = MAX_PICTURE_COUNT;
        int selectMode = PictureMimeType.ofAll();
        // For example, 3 pictures and no video allow 6 more of any type, while 9 pictures and no
        // video allow one video only.
        if (picNums == MAX_PICTURE_COUNT && videoNums == 0) {
            //当只发送图片时，只能发送1个视频
            maxSelectNum = 1;
            selectMode = PictureMimeType.ofVideo();
        } else if (picNums < MAX_PICTURE_COUNT && videoNums == 0) {
            //当还剩余图和视频的份额时，可以发送视频
            maxSelectNum = MAX_PICTURE_COUNT - picNums;
            selectMode = PictureMimeType.ofAll();
        } else if (picNums == MAX_PICTURE_COUNT && videoNums == MAX_VIDEO_COUNT) {
            ToastUtil.showShort(String.format("最多只能上传%d张图和%d个视频", MAX_PICTURE_COUNT, MAX_VIDEO_COUNT));
            return;
        } else if (picNums < MAX_PICTURE_COUNT && videoNums == MAX_VIDEO_COUNT) {
            //当图片没超9张，视频已达1个时
            maxSelectNum = MAX_PICTURE_COUNT - picNums;
            selectMode = PictureMimeType.ofImage();
        }
        // Compression is on and cropping is off. At most one video may be picked, with its length
        // bounded by videoMinSecond and videoMaxSecond.
        PictureSelector.create(CooperationReplyActivity.this)
                .openGallery(selectMode)
                .imageEngine(GrideUtils.getInstance())
                .isCompress(true)
                .isEnableCrop(false)
                .maxSelectNum(maxSelectNum)
                .maxVideoSelectNum(1)
                .filterMaxFileSize(102400L)
                .videoMaxSecond(301)
                .videoMinSecond(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // The whole pick is checked before the box text or the list changes,
                            // so a refused pick leaves both, and the recorded split, as they were.
                            // Only pictures count towards MAX_PICTURE_COUNT.
                            int pickedPictures = 0;
                            boolean pickedVideo = false;
                            for (LocalMedia localMedia : result) {
                                // Media with a positive duration are counted as video and
                                // everything else as pictures. For example, with picNums 7,
                                // picking 3 pictures makes 10 and is refused.
                                if (localMedia.getDuration() > 0) {
                                    pickedVideo = true;
                                } else {
                                    pickedPictures++;
                                }
                            }
                            //上传的图片文件总数加上累计图片文件总数超过最大可发送图片数量
                            if (pickedPictures > 0 && picNums + pickedPictures > MAX_PICTURE_COUNT) {
                                ToastUtil.showShort(String.format("最多只能上传%d张图", MAX_PICTURE_COUNT));
                                return;
                            } else if (pickedVideo && videoNums >= MAX_VIDEO_COUNT) {
                                ToastUtil.showShort(String.format("最多只能上传%d个视频", MAX_VIDEO_COUNT));
                                return;
                            }
                            // Marked active up front, since at least one item is about to be
                            // added.
                            mViewBinding.ctbRelease.setRightTextColor(true);
                            //如果恰好要打断光标显示分两段显示在图片布局上下，前一段是存量文字，后一段是光标后的文字
                            String[] division = new String[2];
                            // When the cursor is strictly inside the box text, the part before it
                            // is appended now and the part after it is appended after the media.
                            // Otherwise the whole box text is appended before the media. Both
                            // branches clear the box.
                            int selectionEnd = mViewBinding.acetSupplement.getSelectionEnd();
                            if(!TextUtils.isEmpty(textString())){
                                LogUtil.d(TAG,"@---添加默认文本 ");
                                if(selectionEnd != 0 && selectionEnd != textString().length()){
                                    division[0] = textString().substring(0,selectionEnd);
                                    division[1] = textString().substring(selectionEnd);
                                    if(!TextUtils.isEmpty(division[0])){
                                        addMultiText(division[0]);
                                    }
                                }else{
                                    addMultiText(textString());
                                }
                            }


                            //如果恰好要打断文本显示分两段显示在图片布局上下，前一段是存量文字，后一段是光标后的文字
                            if (adapterDivisionTextPosition != -1 && adapterDivisionSelEnd != 0 && !TextUtils.isEmpty(adapterDivisionTexts[0]) && releaseAdapter.getData().size() > adapterDivisionTextPosition) {
                                LogUtil.d(TAG, "@---更新分割文本，下标是 " + adapterDivisionTextPosition);
                                ReleaseMulti divisionMulti = releaseAdapter.getItem(adapterDivisionTextPosition);
                                divisionMulti.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
                                divisionMulti.getMultiText().setText(adapterDivisionTexts[0]);
                                divisionMulti.getMultiText().setDivision(true);
                                releaseAdapter.notifyItemChanged(adapterDivisionTextPosition, divisionMulti);
                            }

                            List<Map<String, Object>> listPath = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia localMedia = result.get(i);
                                // Uses the same duration rule as the count check above, so bean
                                // type 1 is a picture and type 2 a video.
                                boolean isPicture = localMedia.getDuration() <= 0;
                                ReportPictureBean bean = new ReportPictureBean();
                                bean.setSize(localMedia.getSize());
                                bean.setHeight(localMedia.getHeight());
                                bean.setWidth(localMedia.getWidth());
                                bean.setType(isPicture ? 1 : 2);
                                bean.setFileName(localMedia.getFileName());
                                bean.setRequest(false);
                                bean.setError(false);
                                bean.setProgress(true);
                                // On a cache hit, the bean is inserted as already uploaded with
                                // the cached URL and is not queued. Otherwise its local path is
                                // taken from the compressed path, then the real path, then the
                                // plain path, and it is inserted in progress and queued for
                                // upload.
                                List<CooperationUrlSql> temp = LitepalUtils.getIntance().findCooperationUrlSqls(localMedia.getFileName());
                                if(temp != null && temp.size() > 0){
                                    bean.setUrl(temp.get(0).getFileUrl());
                                    bean.setRequest(true);
                                    bean.setProgress(false);
                                    bean.setError(false);
                                    // i + 1 places the first file right after the split item.
                                    refreshAdapterData(bean, false,i + 1);
                                }else{
                                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                        bean.setUrl(localMedia.getCompressPath());
                                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                        bean.setUrl(localMedia.getRealPath());
                                    } else {
                                        bean.setUrl(localMedia.getPath());
                                    }

                                    refreshAdapterData(bean,false ,i +1);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("filePath", bean);
                                    map.put("fileType", isPicture ? 1 : 2);
                                    listPath.add(map);
                                }
                            }

                            // The second half goes after all inserted media. For example, with the
                            // split at 3 and 2 files at 4 and 5, it is inserted at 6.
                            if (adapterDivisionTextPosition != -1 && adapterDivisionSelEnd != 0 && !TextUtils.isEmpty(adapterDivisionTexts[1]) && releaseAdapter.getData().size() > adapterDivisionTextPosition + result.size()) {
                                LogUtil.d(TAG, "@---添加分割文本，下标是 " + ((result.size() + adapterDivisionTextPosition)));
                                int divisionTwoPosition = result.size() + adapterDivisionTextPosition + 1;
                                addMultiText(adapterDivisionTexts[1], divisionTwoPosition);
                            }

                            // The box text after the cursor ends up at the end of the list, after
                            // everything else.
                            if (!TextUtils.isEmpty(division[1])) {
                                addMultiText(division[1]);
                            }

                            isPictureOrVideoMaxNum();
                            // Only files without a cached URL are uploaded.
                            if (listPath.size() > 0) {
                                mPresenter.requestUpLoadFile(listPath);
                            }
                            // The split is consumed, so the next pick appends at the end unless a
                            // text item is focused again.
                            clearData();
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }



    /** 获取输入框内容 **/
    private String textString() {
        return mViewBinding.acetSupplement.getText().toString();
    }

    /**
     * adapterDivisionItem is not cleared here. The delete listener compares against it only while
     * a position is recorded.
     */
    private void clearData() {
        adapterDivisionSelEnd = 0;
        adapterDivisionTextPosition = -1;
        adapterDivisionTexts[0] = "";
        adapterDivisionTexts[1] = "";
    }

    @Override
    public void destroy() {

    }
}
