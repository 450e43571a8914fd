/*
 * Builds a post from a title field, an ordered list of text, picture and video items, and a
 * trailing supplement text box, then sends it through the presenter as a new entry or, when the
 * intent carries a KEY_BUNDLE_COOPERATION_MULTI object, as an edit of that entry. Picking media
 * runs permission request, then gallery selection, then splitting of the focused text at its
 * cursor, then insertion of the files into the adapter, then upload. Presenter callbacks replace
 * each uploaded item in place by file name. The split position and halves, the picture and video
 * counts and the pics preview list are shared across listeners, so clearData and
 * isPictureOrVideoMaxNum must run at the points shown to keep them in step with the adapter.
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
import android.view.ViewGroup;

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
import com.almevan.team_common.eventbus.CooperationRefreshEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.statusbar.SoftKeyboardStateWatcher;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.adapter.CooperationReleaseAdapter;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.MultiPicture;
import com.tordefen.team_cooperation.bean.MultiText;
import com.tordefen.team_cooperation.bean.MultiVideo;
import com.tordefen.team_cooperation.bean.ReleaseMulti;
import com.tordefen.team_cooperation.contract.CooperationReleaseContract;
import com.tordefen.team_cooperation.databinding.ActivityCooperationReleaseBinding;
import com.tordefen.team_cooperation.http.body.CooperationReleaseBody;
import com.tordefen.team_cooperation.presenter.CooperationReleasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:外提、互助发布页面
 */
public class CooperationReleaseActivity extends BaseViewBindingActivity<CooperationReleasePresenter, ActivityCooperationReleaseBinding> implements CooperationReleaseContract.IView {
    private static final String TAG = CooperationReleaseActivity.class.getName();
    /**
     * Created in initData; initListener registers listeners on it directly, so initData has to run
     * before initListener or those calls hit a null adapter.
     */
    private CooperationReleaseAdapter mReleaseAdapter;
    // 被分割的文本在adapter中的下标
    private int mAdapterDivisionTextPosition = -1;
    // 分割后的文本数组
    private String[] mAdapterDivisionTexts = new String[2];
    // 输入框中光标结束位置
    private int mAdapterDivisionSelEnd;
    /**
     * Assigned only from the intent bundle in setUpdateData; it is changed in place on release and
     * handed back in the result intent by onReleaseSuccess.
     */
    private CooperationMulti mMulti;
    /**
     * Maps a file name to the index its item had when inserted; refreshAdapterData only checks
     * whether a video's file name is present here, and the stored index is not updated when later
     * items move.
     */
    private Map<String, Integer> mIntegerMap = new HashMap<>();
    /**
     * Written by the supplement box cursor listener and read in openPhoto to decide whether the
     * box's whole text is placed before or after newly picked media.
     */
    private boolean mIsInputBegin;// 光标是否在文字的首位

    // 图片最大数量
    private int MAX_PICTURE_COUNT = 9;
    /**
     * Picture and video caps are checked separately: openPhoto narrows the gallery mode from them
     * and its result callback refuses a pick that would pass either.
     */
    private int MAX_VIDEO_COUNT = 1;

    // 最小文本数量
    private int MIN_TEXT_COUNT = 8;

    /**
     * Counts of picture and video items; rebuilt from the adapter by isPictureOrVideoMaxNum,
     * raised by onPictureOrVideoUrl and lowered by the delete listener, which stops at 0.
     */
    private int mPicNums = 0;
    private int mVideoNums = 0;

    // 图片或视频集合
    private List<PicVideoPathInfo> pics = new ArrayList<>();

    @Override
    public ActivityCooperationReleaseBinding getViewBinding() {
        return ActivityCooperationReleaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // bundle is read later without a null check (groupId, edit-mode key), so the activity
        // relies on being started with extras.
        bundle = getIntent().getExtras();
        mPresenter = new CooperationReleasePresenter(this);
        // The presenter is created here, before init, initData and initListener use mPresenter.
        mPresenter.init();

    }

    @Override
    public void init() {
        // With no item animator, the frequent notifyItemChanged calls from upload progress update
        // rows without running change animations.
        mViewBinding.rvRelease.setItemAnimator(null);
        // 键盘切换监听
        SoftKeyboardStateWatcher.setListener(this, new SoftKeyboardStateWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.d(TAG, "keyBoardShow.height:" + height);
                // Sizes the vKeybort view to the reported keyboard height, full width and pinned
                // to the bottom of cl_cooperation_release, so that space is reserved while the
                // keyboard is open.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.vKeybort.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                layoutParams.bottomToBottom = R.id.cl_cooperation_release;
                mViewBinding.vKeybort.setLayoutParams(layoutParams);
                mViewBinding.vKeybort.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.d(TAG, "keyBoardHide.height:" + height);
                // GONE rather than INVISIBLE, so the reserved space is released as well.
                mViewBinding.vKeybort.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        // Starts empty; an edit fills it later through onRefreshReleaseMulti.
        mReleaseAdapter = new CooperationReleaseAdapter(new ArrayList<>());
        mViewBinding.rvRelease.setAdapter(mReleaseAdapter);
        // Caps a single supplement entry at MultiText.MAX_COUNT characters; the total across all
        // text is checked again on release.
        mViewBinding.acetSupplement.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MultiText.MAX_COUNT)});
        mReleaseAdapter.setDefaultEditView(mViewBinding.acetSupplement);

        // Requests upload access up front so uploads started from openPhoto can proceed; the retry
        // path requests it again.
        mPresenter.requestOssAccess(this);

        // Edit mode only: the object passed in the bundle is loaded and handed to the presenter.
        if (isContainsCooperationMulti()) {
            setUpdateData();
        }

    }

    @Override
    public void initListener() {
        mViewBinding.ctbRelease.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        mViewBinding.ivPicture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opening the gallery goes through the permission request first; openPhoto runs
                // only when all requested permissions are granted.
                openPhotoPermissions();
            }
        });

        mViewBinding.ctbRelease.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Uses the trimmed title, so eight characters padded with spaces still pass but
                // seven letters plus spaces do not.
                if (inputTitle().length() < MIN_TEXT_COUNT) {
                    ToastUtil.showShort(String.format("至少输入%d个字哦", MIN_TEXT_COUNT));
                    return;
                }

                // Sums the text of every list entry kept plus the supplement box, so the limit
                // below applies to the whole post, not to each entry.
                int allTextSize = 0;

                CooperationReleaseBody body = new CooperationReleaseBody();
                //需要groupId
                body.setGroupId(bundle.getString("groupId"));
                List<ContentParamBean> contentList = new ArrayList<>();
                // Converts items in list order into content entries: type 1 text, type 2 picture,
                // type 3 video. Empty text and media whose upload has not succeeded are left out.
                if (mReleaseAdapter.getData().size() > 0) {
                    int curItemType = -1;
                    int tempIndex = -1;//添加上一条文本数据在集合中的下标
                    for (int i = 0; i < mReleaseAdapter.getData().size(); i++) {
                        ReleaseMulti releaseMulti = mReleaseAdapter.getItem(i);
                        ContentParamBean contentParamBean = new ContentParamBean();
                        switch (releaseMulti.getItemType()) {
                            case ReleaseMulti.RELEASE_MULTI_TEXT://文本
                                MultiText multiText = releaseMulti.getMultiText();
                                if (multiText == null || TextUtils.isEmpty(multiText.getText())) {
                                    // Resetting curItemType makes the next non-empty text start a
                                    // new entry instead of reaching the merge check with the
                                    // previous one.
                                    curItemType = -1;
                                    continue;
                                }
                                allTextSize += multiText.getText().length();
                                // curItemType is the type of the last entry handled and tempIndex
                                // the index of the last text entry. When this text follows another
                                // text and tempIndex is set, that entry is looked up. If
                                // that entry's item type is 1, this text is appended to it after a
                                // newline; otherwise it is added as a new entry.
                                if (curItemType == releaseMulti.getItemType() && i > 0 && tempIndex >= 0) {
                                    // A skipped picture or video does not change curItemType, so
                                    // in text "a", unuploaded picture, text "b" the second text
                                    // still reaches this lookup of the entry holding "a".
                                    ContentParamBean lastParamBean = contentList.get(tempIndex);
                                    if (lastParamBean != null && lastParamBean.getItemType() == 1) {
                                        String lastContent = lastParamBean.getContent();
                                        lastParamBean.setContent(lastContent + "\n" + multiText.getText());
                                    } else {
                                        contentParamBean.setContent(multiText.getText());
                                        contentParamBean.setType(1);
                                        contentList.add(contentParamBean);
                                    }
                                } else {
                                    contentParamBean.setContent(multiText.getText());
                                    contentParamBean.setType(1);
                                    contentList.add(contentParamBean);
                                }
                                // After an append nothing new was added, so size minus one is
                                // still the entry that received the text.
                                tempIndex = contentList.size() - 1;
                                curItemType = releaseMulti.getItemType();
                                break;
                            case ReleaseMulti.RELEASE_MULTI_PICTURE://图片
                                MultiPicture multiPicture = releaseMulti.getMultiPicture();
                                if (multiPicture == null || !multiPicture.isSuccess()) {
                                    continue;
                                }
                                // Pictures carry width and height; the video branch below sends
                                // only its URL.
                                contentParamBean.setContent(multiPicture.getPicUrl());
                                contentParamBean.setWidth(multiPicture.getWidth());
                                contentParamBean.setHeight(multiPicture.getHeight());
                                // 2 图片，3 视频
                                contentParamBean.setType(2);
                                contentList.add(contentParamBean);
                                // Setting the media type here stops a following text from being
                                // merged into the text before this picture.
                                curItemType = releaseMulti.getItemType();
                                break;
                            case ReleaseMulti.RELEASE_MULTI_VIDEO://视频
                                MultiVideo multiVideo = releaseMulti.getMultiVideo();
                                if (multiVideo == null || !multiVideo.isSuccess()) {
                                    continue;
                                }
                                contentParamBean.setContent(multiVideo.getVideoUrl());
                                contentParamBean.setType(3);
                                contentList.add(contentParamBean);
                                curItemType = releaseMulti.getItemType();
                                break;
                        }
                    }

                }

                //输入框内容添加进去
                if (!TextUtils.isEmpty(textString())) {
                    // The supplement text becomes its own trailing entry and is never merged into
                    // a text entry before it; it is not trimmed.
                    allTextSize += textString().length();
                    ContentParamBean contentParamBean = new ContentParamBean();
                    contentParamBean.setContent(textString());
                    contentParamBean.setType(1);
                    contentList.add(contentParamBean);
                }
                // Exceeding the total stops the release before the dialog is shown, so nothing is
                // sent and mMulti is left unchanged.
                if (allTextSize > MultiText.MAX_COUNT) {
                    ToastUtil.showShort(String.format("补充内容最多只能%d字", MultiText.MAX_COUNT));
                    return;
                }

                // The dialog is closed by onReleaseSuccess or onReleaseError.
                showDialog("发布中...");
                body.setContentParam(contentList);
                body.setTitle(inputTitle());
                // In edit mode mMulti and the presenter copy are updated before the request result
                // is known, so a failed request still leaves them holding the new content.
                if (isContainsCooperationMulti() && mMulti != null && mMulti.getSingleTitle() != null) {
                    body.setMutualaidId(mMulti.getSingleTitle().getMutualaidId());
                    // 修改数据
                    mMulti.setContentParamBeanList(contentList);
                    mMulti.getSingleTitle().setTitle(inputTitle());
                    mPresenter.refreshCooperationMulti(mMulti, contentList);
                }
                // Sent for both a new post and an edit; the edit is told apart only by the
                // mutualaid id set above.
                mPresenter.requestRelease(body);
            }
        });

        mViewBinding.acetRequest.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "---- mViewBinding.acetRequest.setOnFocusChangeListener");

            // While the title has focus no split is pending and the picture button is hidden, so
            // media cannot be inserted from the title.
            if (hasFocus) {
                clearData();
                showPictureSelect(false);
            }

        });

        mViewBinding.acetSupplement.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "---- mViewBinding.acetSupplement.setOnFocusChangeListener");

            // Focusing the supplement drops any pending split so picked media go to the end of the
            // list; the button still respects the limits in showPictureSelect.
            if (hasFocus) {
                clearData();
                showPictureSelect(hasFocus);
            }
        });

        mViewBinding.acetSupplement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch (cursor placement,
                // keyboard); only the insertion target is reset to the list end.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击补充内容输入框时，图片添加到列表末尾
                    mAdapterDivisionTextPosition = -1;
                    if (mReleaseAdapter == null) return false;
                    mReleaseAdapter.setEditViewMaxLength(mViewBinding.acetSupplement);
                }
                return false;
            }
        });

        // 记录补充内容输入框的光标是否在首位
        mViewBinding.acetSupplement.setEditTextFocusChangeListener((editText, position, start, end, o) -> {
            // start is the selection start reported by the box; 0 means text picked later is
            // placed after the new media.
            this.mIsInputBegin = start == 0;
            LogUtil.d(TAG, "---- mViewBinding.acetSupplement.setEditTextFocusChangeListener---selStart--" + start + "---selEnd--" + end);
        });
        //非空的Editext
        mReleaseAdapter.setEditTextFocusChangeListener((editText, position, start, end, o) -> {
            // o carries the item's current text, position its adapter index and end the cursor.
            // The halves are split only when the cursor is strictly inside; at either end
            // they are both set to "". Example: "abcdef" with
            // end 2 gives "ab" and "cdef".
            String selText = (String) o;
            // A focused list item with empty text gets no split and hides the picture button.
            if (!TextUtils.isEmpty(selText)) {

                LogUtil.d(TAG, "---- releaseAdapter.setEditTextFocusChangeListener true");
                showPictureSelect(true);
                // Kept for openPhoto, which inserts media relative to this index and rewrites this
                // item with the left half.
                mAdapterDivisionTextPosition = position;
                mAdapterDivisionSelEnd = end;
                // 0表示在文本框的最前边进行了选择 直接更新输入框的内容和文本图片集合即可
                // > = 表示光标在文字的最后
                if (end != 0 && end != selText.length()) {
                    mAdapterDivisionTexts[0] = selText.substring(0, end);
                    mAdapterDivisionTexts[1] = selText.substring(end);
                } else {
                    // With both halves empty, openPhoto skips its split rewrite and right-half
                    // insert, and the first media goes straight to this index.
                    mAdapterDivisionTexts[0] = "";
                    mAdapterDivisionTexts[1] = "";
                }
                // Logs the index, cursor end, text length, text and both halves of the recorded
                // split.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("被分割的文本在adapter中的下标:").append(position).append(",光标在输入框中的结束值:").append(end).append(",当前分割文字长度：").append(selText.length()).append(",被分割的文字:").append(selText).append(",分割后的文字数组:[").append(mAdapterDivisionTexts[0]).append(",").append(mAdapterDivisionTexts[1]).append("]");
                LogUtil.d(TAG, stringBuffer.toString());
            } else {
                LogUtil.d(TAG, "---- releaseAdapter.setEditTextFocusChangeListener false");
                showPictureSelect(false);
            }
        });

        mViewBinding.acetRequest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so a title of four letters and four spaces colours
                // the button here while the click handler still refuses it.
                boolean isCanRelease = !TextUtils.isEmpty(s.toString()) && s.length() >= MIN_TEXT_COUNT;
                mViewBinding.ctbRelease.setRightTextColor(isCanRelease || mReleaseAdapter.getData().size() > 0);
                int currentSize = TextUtils.isEmpty(s) ? 0 : s.length();
                // The counter shows the current length followed by a fixed suffix; it is not tied
                // to any filter set in this class.
                mViewBinding.tvRequestCount.setText(currentSize + "/49");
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
                boolean isCanRelease = !TextUtils.isEmpty(s.toString()) && s.length() >= MIN_TEXT_COUNT;
                // Same rule as the title watcher but measured on the supplement box, so the colour
                // follows whichever box changed last: a 10-character title with 3 characters typed
                // here and an empty list ends up false.
                mViewBinding.ctbRelease.setRightTextColor(isCanRelease || mReleaseAdapter.getData().size() > 0);
            }
        });


        mReleaseAdapter.setDeleteListener((v, i, o) -> {
            // The counts are decremented by item kind and never go below 0; they are recounted
            // from the adapter the next time showPictureSelect runs.
            String removePath = (String) o;
            if (i == 1) {
                if (mPicNums > 0) {
                    mPicNums = mPicNums - 1;
                }
            } else if (i == 2) {
                if (mVideoNums > 0) {
                    mVideoNums = mVideoNums - 1;
                }
            }
            //当i==0的时候,是文本，然后它是没有链接的
            if (i != 0 && pics.size() > 0) {
                //删除对应图片路径，取出标记图对应的图片路径pics需要全路径
                removePath = TeamCommonUtil.getFullImageUrl(removePath);
                // pics holds full URLs, so the removed path is expanded first; only the first
                // matching entry is removed, leaving any duplicate path in place.
                for (Iterator<PicVideoPathInfo> iterator = pics.iterator(); iterator.hasNext(); ) {
                    PicVideoPathInfo picVideoPathInfo = iterator.next();
                    if (TextUtils.equals(removePath, picVideoPathInfo.getPath())) {
                        iterator.remove();//把路径为removePath的picVideoPathInfo对象删除掉
                        break;
                    }
                }
            }
            LogUtil.d("setDeleteListener----------releaseCount=" + mReleaseAdapter.getItemCount());

            // 遍历集合，合并连续的MultiText类型的内容
            ReleaseMulti lastMulti = null;
            // Merges runs of adjacent type 1 items left after a media item between them is
            // removed; a division flag on the later item adds a newline. Example: "ab", picture,
            // "cd" marked as division becomes "ab\ncd" once the picture is deleted.
            int lastType = -1;

            // Removes through the iterator of the adapter's own data list, which is why the whole
            // list is redrawn with notifyDataSetChanged at the end.
            Iterator<ReleaseMulti> iterator = mReleaseAdapter.getData().iterator();

            while (iterator.hasNext()) {
                ReleaseMulti currentMulti = iterator.next();

                if (lastType == 1 && currentMulti.getItemType() == lastType && lastMulti != null && lastMulti.getMultiText() != null && currentMulti.getMultiText() != null) {
                    // 合并两个MultiText类型的内容
                    MultiText lastMultiText = lastMulti.getMultiText();
                    lastMultiText.setText(lastMulti.getMultiText().getText() + (currentMulti.getMultiText().isDivision() ? "\n" : "") + currentMulti.getMultiText().getText());
                    lastMulti.setMultiText(lastMultiText);
                    // 删除当前重复的项
                    iterator.remove();
                } else {
                    // 记录上一项
                    lastMulti = currentMulti;
                    lastType = currentMulti.getItemType();
                }

            }
            // When the list now ends in text, the supplement text is folded into it after a
            // newline; handleLastInputWidgetVisibility then hides and clears the box, so its
            // content moves into the list rather than being lost.
            if (!TextUtils.isEmpty(mViewBinding.acetSupplement.getText().toString()) && mReleaseAdapter.getData() != null && !mReleaseAdapter.getData().isEmpty() && mReleaseAdapter.getData().get(mReleaseAdapter.getData().size() - 1).getItemType() == ReleaseMulti.RELEASE_MULTI_TEXT) {
                ReleaseMulti lastData = mReleaseAdapter.getData().get(mReleaseAdapter.getData().size() - 1);
                lastData.getMultiText().setText(lastData.getMultiText().getText() + "\n" + mViewBinding.acetSupplement.getText().toString());
            }

            mReleaseAdapter.notifyDataSetChanged();
            handleLastInputWidgetVisibility();
        });
        //点击
        mReleaseAdapter.setPicVideoClickListener((v, i, o) -> {
            // The -1 case re-uploads an item: a ReportPictureBean is rebuilt from the picture or
            // video and sent as type 1 or 2, matching the types openPhoto uses; any other object
            // sends a bean with only the flags set.
            if (i == -1) {
                // Upload access is requested again before the retry.
                mPresenter.requestOssAccess(this);
                List<Map<String, Object>> picVideoDates = new ArrayList<>();
                ReportPictureBean reportPictureBean = new ReportPictureBean();
                if (o instanceof MultiPicture) {
                    MultiPicture multiPicture = (MultiPicture) o;
                    reportPictureBean.setUrl(multiPicture.getPicUrl());
                    reportPictureBean.setSize(multiPicture.getSize());
                    reportPictureBean.setHeight(multiPicture.getHeight());
                    reportPictureBean.setWidth(multiPicture.getWidth());
                    reportPictureBean.setType(1);
                    reportPictureBean.setFileName(multiPicture.getFileName());
                    reportPictureBean.setRequest(false);
                    reportPictureBean.setError(false);
                    reportPictureBean.setProgress(true);
                } else if (o instanceof MultiVideo) {
                    MultiVideo multiVideo = (MultiVideo) o;
                    reportPictureBean.setUrl(multiVideo.getVideoUrl());
                    reportPictureBean.setSize(multiVideo.getSize());
                    reportPictureBean.setType(2);
                    reportPictureBean.setFileName(multiVideo.getFileName());
                    reportPictureBean.setRequest(false);
                    reportPictureBean.setError(false);
                    reportPictureBean.setProgress(true);
                }
                Map<String, Object> picVideoMap = new HashMap<>();
                picVideoMap.put("filePath", reportPictureBean);
                picVideoMap.put("fileType", reportPictureBean.getType());
                picVideoDates.add(picVideoMap);
                mPresenter.requestUpLoadFile(picVideoDates);
            } else {
                //查看图片
                String slectPath = (String) o;
                // The preview gets the tapped file's full URL plus the whole pics list, which
                // refreshAdapterData keeps in list order.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUNDLE_PREVIEW_SINGLE_PATH", TeamCommonUtil.getFullImageUrl(slectPath));
                bundle.putSerializable("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS", (Serializable) pics);
                bundle.putBoolean("notSelf", false);
                bundle.putString("KEY_BUNDLE_PREVIEW_SETTING_SHOW", "KEY_BUNDLE_PREVIEW_SETTING_SHOW");
                IntentUtils.getIntance().intent(CooperationReleaseActivity.this, PreviewPictureActivity.class, bundle);
            }
        });

        mReleaseAdapter.setShowSelectPictureListener(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View view, int position, Object o) {
                // Records where the next media go and shows the picture button without the limit
                // check that showPictureSelect applies.
                mAdapterDivisionTextPosition = position;
                mViewBinding.ivPicture.setVisibility(View.VISIBLE);
            }
        });
    }

    // 列表最后一项是文本时隐藏并清空补充内容输入框
    private void handleLastInputWidgetVisibility() {
        // An empty list counts as not ending in text, so the supplement box stays visible.
        boolean isLast = true;
        if (mReleaseAdapter != null && mReleaseAdapter.getItemCount() > 0) {
            ReleaseMulti releaseMulti = mReleaseAdapter.getItem(mReleaseAdapter.getItemCount() - 1);
            if (releaseMulti != null && releaseMulti.getItemType() == ReleaseMulti.RELEASE_MULTI_TEXT) {
                isLast = false;
            }
        }
        mViewBinding.acetSupplement.setVisibility(isLast ? View.VISIBLE : View.GONE);
        if (!isLast) {
            // Text left in a hidden box would still be sent on release, so it is cleared when the
            // list ends in text.
            mViewBinding.acetSupplement.setText("");
        }
    }


    @Override
    public void destroy() {

    }

    /**
     * Trimmed, so both the length check and the posted title ignore leading and trailing spaces.
     */
    private String inputTitle() {
        return mViewBinding.acetRequest.getText().toString().trim();
    }

    /**
     * Edit mode is decided only by whether the key is present, not by its value.
     */
    private boolean isContainsCooperationMulti() {
        return bundle.containsKey("KEY_BUNDLE_COOPERATION_MULTI");
    }

    private void setUpdateData() {
        // The object is handed to the presenter only when the bundle value is non-null.
        mMulti = (CooperationMulti) bundle.getSerializable("KEY_BUNDLE_COOPERATION_MULTI");
        if (mMulti != null) {
            mPresenter.upReleaseMulti(mMulti);
        }

    }

    private void showPictureSelect(boolean isShow) {
        // Recounts from the adapter first; the button is forced off only when both caps are
        // reached, otherwise isShow decides.
        isPictureOrVideoMaxNum();
        if (mPicNums >= MAX_PICTURE_COUNT && mVideoNums >= MAX_VIDEO_COUNT) {
            // 双双达成
            LogUtil.d(TAG, "showPictureSelect gone");
            mViewBinding.ivPicture.setVisibility(View.GONE);
        } else {
            LogUtil.d(TAG, "showPictureSelect isShow:" + isShow);
            mViewBinding.ivPicture.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }


    /*** 判断adapter 中图片或者视频的数量是否达到上限*/
    private int isPictureOrVideoMaxNum() {
        // Counts include items still uploading or failed. Returns 1 or 2 only when a count is
        // strictly above its cap, so nine pictures give 0; the callers here use the recount and
        // ignore the result.
        mPicNums = 0;
        mVideoNums = 0;
        if (mReleaseAdapter.getData().size() > 0) {
            for (ReleaseMulti cooperationMulti : mReleaseAdapter.getData()) {
                if (cooperationMulti.getItemType() == ReleaseMulti.RELEASE_MULTI_PICTURE) {
                    mPicNums++;
                }
                if (cooperationMulti.getItemType() == ReleaseMulti.RELEASE_MULTI_VIDEO) {
                    mVideoNums++;
                }
            }
        }
        LogUtil.d(TAG, "当前adapter中图片数量：" + mPicNums + "，视频数量：" + mVideoNums);
        if (mPicNums > MAX_PICTURE_COUNT) {
            return 1;
        }
        if (mVideoNums > MAX_VIDEO_COUNT) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onReleaseSuccess(Object bean) {
        hideDialog();
        ToastUtil.showShort(!isContainsCooperationMulti() ? "发布成功" : "更新成功");
        if (isContainsCooperationMulti()) {
            // 更新合作列表
            EventBusUtils.getIntance().eventSendMsg(new CooperationRefreshEvent());
        }
        bundle.putSerializable("KEY_BUNDLE_COOPERATION_MULTI", mMulti);
        getIntent().putExtras(bundle);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onReleaseError(BaseResponse bean) {
        hideDialog();
        ToastUtil.showShort(isContainsCooperationMulti() ? "更新失败" : "发布失败");
    }

    @Override
    public void onUpLoadFileProgress(Object bean) {
        //上传文件的进度
        if (bean != null && bean instanceof ReportPictureBean) {
            ReportPictureBean reportPictureBean = (ReportPictureBean) bean;
            LogUtil.d(TAG, "上传文件进度:" + reportPictureBean.getProgress());
            refreshAdapterData(((ReportPictureBean) bean), true, 0);
        }
    }

    /*** 上传至OSS服务上得到的路径，也就是上传成功后返回的路径 */
    @Override
    public void onUpLoadFileSuccess(Object o) {
        if (o != null && o instanceof ReportPictureBean) {
            ReportPictureBean reportPictureBean = (ReportPictureBean) o;
            LogUtil.d(TAG, "上传至OSS服务上得到的路径:" + reportPictureBean.getUrl());
            // Stores the uploaded URL under the file name; openPhoto looks this up on a later pick
            // of the same file name and uses the URL without uploading again.
            CooperationUrlSql cooperationUrlSql = new CooperationUrlSql();
            cooperationUrlSql.setFileName(reportPictureBean.getFileName());
            cooperationUrlSql.setFileUrl(reportPictureBean.getUrl());
            cooperationUrlSql.setHeight(reportPictureBean.getHeight());
            cooperationUrlSql.setSize(reportPictureBean.getSize());
            cooperationUrlSql.setType(reportPictureBean.getType());
            cooperationUrlSql.setDuration(reportPictureBean.getDuration());
            boolean b = cooperationUrlSql.save();// 保存到本地数据库
            LogUtil.d(TAG, "文件保存数据库状态：" + (b ? "成功" : "失败"));
            refreshAdapterData(((ReportPictureBean) o), true, 0);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object bean) {
        if (bean != null && bean instanceof ReportPictureBean) {
            // A failure updates the same item from the bean's flags, so the row can show its state
            // and be retried through the -1 click path.
            refreshAdapterData(((ReportPictureBean) bean), true, 0);
        }
    }

    @Override
    public void onRefreshTitleText(String title) {
        // Filling the title from an edit also enables the release button with the given colour,
        // whatever the title's length.
        mViewBinding.acetRequest.setText(title);
        mViewBinding.ctbRelease.setRightEnabled(true, R.color.color_222222);
    }

    @Override
    public void onPictureOrVideoUrl(boolean isVideo, String paths) {
        // Bumps the matching count and adds the path, expanded to a full URL, to the preview list.
        if (isVideo) {
            mVideoNums++;
        } else {
            mPicNums++;
        }
        addPicVideoUrl(paths, isVideo);
    }

    @Override
    public void onRefreshReleaseMulti(List<ReleaseMulti> multis) {
        // Replaces the whole list, then hides the supplement box if the new list ends in text.
        mReleaseAdapter.setNewData(multis);
        handleLastInputWidgetVisibility();
    }

    /**
     * With isUpLoad true the media item currently in the list with this file name is
     * replaced. ReportPictureBean type 2 becomes item type 3 and type 1 becomes item type 2. With
     * isUpLoad false a new item is inserted and its file name recorded.
     */
    private void refreshAdapterData(ReportPictureBean reportPictureBean, boolean isUpLoad, int fileSuccessPosition) {
        if (isUpLoad) {
            if (reportPictureBean.getType() == 2) {
                // A video is replaced only if its file name was recorded on insertion; pictures
                // are matched by findMediaPosition alone.
                if (mIntegerMap.containsKey(reportPictureBean.getFileName())) {
                    int position = mReleaseAdapter.findMediaPosition(reportPictureBean.getFileName());
                    if (position >= 0 && mReleaseAdapter.getData().size() > position) {
                        ReleaseMulti releaseMulti = mReleaseAdapter.getData().get(position);
                        MultiVideo multiVideo = multiVideo(reportPictureBean);
                        releaseMulti.setItemType(ReleaseMulti.RELEASE_MULTI_VIDEO);
                        releaseMulti.setMultiVideo(multiVideo);
                        mReleaseAdapter.notifyItemChanged(position, releaseMulti);
                    }
                }
            } else if (reportPictureBean.getType() == 1) {
                int position = mReleaseAdapter.findMediaPosition(reportPictureBean.getFileName());
                if (position >= 0 && mReleaseAdapter.getData().size() > position) {

                    ReleaseMulti releaseMulti = mReleaseAdapter.getData().get(position);
                    MultiPicture multiPicture = multiPicture(reportPictureBean);
                    releaseMulti.setItemType(ReleaseMulti.RELEASE_MULTI_PICTURE);
                    releaseMulti.setMultiPicture(multiPicture);
                    mReleaseAdapter.notifyItemChanged(position, releaseMulti);
                }
            }
        } else {
            if (reportPictureBean.getType() == 1) {
                ReleaseMulti releaseMulti = new ReleaseMulti();
                MultiPicture multiPicture = multiPicture(reportPictureBean);
                releaseMulti.setItemType(ReleaseMulti.RELEASE_MULTI_PICTURE);
                releaseMulti.setMultiPicture(multiPicture);
                // Index is the recorded split position plus the offset from openPhoto. Example:
                // split at 2 with a left half gives offsets 1, 2, 3 for three files, placing them
                // at 3, 4, 5 right after the shortened text; with no left half the first file
                // takes index 2 and the focused item moves down.
                if (mAdapterDivisionTextPosition != -1) {
                    // 添加图片或视频
                    mReleaseAdapter.addData(mAdapterDivisionTextPosition + fileSuccessPosition, releaseMulti);
                } else {
                    mReleaseAdapter.addData(releaseMulti);
                }
                // Looks the item up again because insertion may have gone to the end of the list.
                int position = mReleaseAdapter.getData().indexOf(releaseMulti);
                LogUtil.d(TAG, "@---添加成功图片下标 " + position);
                mIntegerMap.put(multiPicture.getFileName(), position);
            } else {
                ReleaseMulti releaseMulti = new ReleaseMulti();
                MultiVideo multiVideo = multiVideo(reportPictureBean);
                releaseMulti.setItemType(ReleaseMulti.RELEASE_MULTI_VIDEO);
                releaseMulti.setMultiVideo(multiVideo);
                if (mAdapterDivisionTextPosition != -1) {
                    // 添加图片或视频
                    mReleaseAdapter.addData(mAdapterDivisionTextPosition + fileSuccessPosition, releaseMulti);
                } else {
                    mReleaseAdapter.addData(releaseMulti);
                }
                int position = mReleaseAdapter.getData().indexOf(releaseMulti);
                LogUtil.d(TAG, "@---添加成功视频下标 " + position);
                mIntegerMap.put(multiVideo.getFileName(), position);
            }
            handleLastInputWidgetVisibility();
        }

        // pics is rebuilt from the adapter after every change, so it lists successful and pending
        // media URLs in display order.
        if (mReleaseAdapter.getData().size() > 0) {
            pics.clear();
            for (int i = 0; i < mReleaseAdapter.getData().size(); i++) {
                ReleaseMulti cooperationMulti = mReleaseAdapter.getData().get(i);
                switch (cooperationMulti.getItemType()) {
                    case ReleaseMulti.RELEASE_MULTI_TEXT:
                        break;
                    case ReleaseMulti.RELEASE_MULTI_PICTURE:
                        MultiPicture multiPicture = cooperationMulti.getMultiPicture();
                        if (multiPicture != null) {
                            addPicVideoUrl(multiPicture.getPicUrl(), false);
                        }
                        break;
                    case ReleaseMulti.RELEASE_MULTI_VIDEO:
                        MultiVideo multiVideo = cooperationMulti.getMultiVideo();
                        if (multiVideo != null) {
                            addPicVideoUrl(multiVideo.getVideoUrl(), true);
                        }
                        break;
                }

            }
        }


    }

    /**
     * Paths are expanded with getFullImageUrl so they match the removal lookup in the delete
     * listener.
     */
    private void addPicVideoUrl(String paths, boolean isVideo) {
        PicVideoPathInfo picVideoPathInfo = new PicVideoPathInfo();
        picVideoPathInfo.setVideo(isVideo);
        picVideoPathInfo.setPath(TeamCommonUtil.getFullImageUrl(paths));
        pics.add(picVideoPathInfo);
    }

    /**
     * Appends at the end and empties the supplement box, so textString() reads "" afterwards;
     * openPhoto keeps any right-hand half in a local array for this reason.
     */
    private void addMultiText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ReleaseMulti releaseMulti = new ReleaseMulti();
            releaseMulti.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
            releaseMulti.setMultiText(multiText(text));
            mViewBinding.acetSupplement.setText("");
            mReleaseAdapter.addData(releaseMulti);
            handleLastInputWidgetVisibility();
        }
    }

    /**
     * Unlike the one-argument form, this inserts at the given index and leaves the supplement box
     * untouched.
     */
    private void addMultiText(String text, int position) {
        if (!TextUtils.isEmpty(text)) {
            ReleaseMulti releaseMulti = new ReleaseMulti();
            releaseMulti.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
            releaseMulti.setMultiText(multiText(text));
            mReleaseAdapter.addData(position, releaseMulti);
            handleLastInputWidgetVisibility();
        }
    }

    private MultiText multiText(String text) {
        MultiText multiText = new MultiText();
        multiText.setText(text);
        return multiText;
    }


    /**
     * 上传数据转为页面显示的图片
     */
    private MultiPicture multiPicture(ReportPictureBean reportPictureBean) {
        // The success flag is copied from isRequest, and release sends only pictures with success
        // set.
        LogUtil.d(TAG, "multiPicture:" + reportPictureBean.toString());
        MultiPicture multiPicture = new MultiPicture();
        multiPicture.setPicUrl(reportPictureBean.getUrl());
        multiPicture.setError(reportPictureBean.isError());
        multiPicture.setProgress(reportPictureBean.isProgress());
        multiPicture.setSuccess(reportPictureBean.isRequest());
        multiPicture.setSize(reportPictureBean.getSize());
        multiPicture.setWidth(reportPictureBean.getWidth());
        multiPicture.setHeight(reportPictureBean.getHeight());
        multiPicture.setFileName(reportPictureBean.getFileName());
        return multiPicture;
    }

    /**
     * 上传数据转为页面显示的视频
     */
    private MultiVideo multiVideo(ReportPictureBean reportPictureBean) {
        // Same mapping as multiPicture for video items; there are no width or height fields, but
        // duration is copied.
        LogUtil.d(TAG, "multiVideo:" + reportPictureBean.toString());
        MultiVideo multiVideo = new MultiVideo();
        multiVideo.setVideoUrl(reportPictureBean.getUrl());
        multiVideo.setError(reportPictureBean.isError());
        multiVideo.setProgress(reportPictureBean.isProgress());
        multiVideo.setSuccess(reportPictureBean.isRequest());
        multiVideo.setProgress(reportPictureBean.getProgress());
        multiVideo.setDuration(reportPictureBean.getDuration());
        multiVideo.setSize(reportPictureBean.getSize());
        multiVideo.setFileName(reportPictureBean.getFileName());
        return multiVideo;
    }

    private void openPhotoPermissions() {
        // Hides the keyboard before any permission or gallery screen appears.
        hideSoftInput(mViewBinding.acetSupplement);

        // Asks for camera and both storage permissions; a denied one first gets the explanation
        // dialog, and a final refusal shows a message dialog instead of the gallery.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList) -> {
            scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle));
        }).request((b, granted, denied) -> {
            if (b) {
                openPhoto();
            } else {
                DialogUtils.getIntance().showMessageDialog(this, R.string.tips_permission_title, R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
            }


        });
    }

    private void openPhoto() {
        // Picks gallery mode and limit from the current counts, which openPhoto does not recount.
        // Example: 4 pictures and no video gives all types with 5 selectable; 9 pictures and no
        // video allows one video only. Counts outside these four cases keep all types and 9.
        int maxSelect = MAX_PICTURE_COUNT;
        int chooseMode = PictureMimeType.ofAll();
        if (mPicNums == MAX_PICTURE_COUNT && mVideoNums == 0) {
            chooseMode = PictureMimeType.ofVideo();
            maxSelect = 1;
        } else if (mPicNums < MAX_PICTURE_COUNT && mVideoNums == 0) {
            chooseMode = PictureMimeType.ofAll();
            maxSelect = MAX_PICTURE_COUNT - mPicNums;
        } else if (mPicNums == MAX_PICTURE_COUNT && mVideoNums == MAX_VIDEO_COUNT) {
            ToastUtil.showShort(String.format("最多只能上传%d张图和%d个视频", MAX_PICTURE_COUNT, MAX_VIDEO_COUNT));
            return;
        } else if (mPicNums < MAX_PICTURE_COUNT && mVideoNums == MAX_VIDEO_COUNT) {
            chooseMode = PictureMimeType.ofImage();
            maxSelect = MAX_PICTURE_COUNT - mPicNums;
        }
        PictureSelector.create(this).openGallery(chooseMode).imageEngine(GrideUtils.getInstance()).isCompress(true)// 压缩
                .isEnableCrop(false)//  是否裁剪
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .maxVideoSelectNum(1)//视频可以选择数量
                .filterMaxFileSize(100 * 1024)// 过滤文件大小
                .videoMaxSecond(301) // 过滤视频时长 单位秒
                .videoMinSecond(2)// 过滤视频时长 单位秒
                .forResult(new OnResultCallbackListener<LocalMedia>() {   // 结果回调onResult(List<LocalMedia> result)
                    @Override
                    public void onResult(List<LocalMedia> results) {
                        if (results != null && results.size() > 0) {
                            // The whole pick is checked before the box text or the list changes,
                            // so a refused pick leaves both, and the recorded split, as they were.
                            // Only pictures count towards MAX_PICTURE_COUNT.
                            int pickedPictures = 0;
                            // A media item with a positive duration is treated as a video, the
                            // same test used below to choose upload type 2.
                            boolean pickedVideo = false;
                            for (LocalMedia localMedia : results) {
                                if (localMedia.getDuration() > 0) {
                                    pickedVideo = true;
                                } else {
                                    pickedPictures++;
                                }
                            }
                            // 单次选择图片超出限制
                            if (pickedPictures > 0 && mPicNums + pickedPictures > MAX_PICTURE_COUNT) {
                                // Example: 7 pictures in the list plus 3 picked gives 10, so the
                                // whole pick is dropped.
                                ToastUtil.showShort(String.format("最多只能上传%d张图", MAX_PICTURE_COUNT));
                                return;
                            }
                            // 视频超出限制
                            if (pickedVideo && mVideoNums >= MAX_VIDEO_COUNT) {
                                ToastUtil.showShort(String.format("最多只能上传%d个视频", MAX_VIDEO_COUNT));
                                return;
                            }
                            // Adding media makes the post releasable regardless of the title
                            // length.
                            mViewBinding.ctbRelease.setRightTextColor(true);

                            String[] defaultText = new String[2];// 补充内容输入框文本按光标分割后的两部分
                            // Cursor position in the supplement box, used to split its text around
                            // the new media.
                            int selectionEnd = mViewBinding.acetSupplement.getSelectionEnd();
                            boolean isAddDefaultText = false;
                            // 补充内容输入框内的文本需要先添加
                            if (!TextUtils.isEmpty(textString())) {
                                LogUtil.d(TAG, "@---添加默认文本 ");
                                // With the cursor at either end the box text stays whole: it is
                                // added before the media unless the cursor listener last saw the
                                // start, in which case it is added after them below.
                                if (selectionEnd == 0 || selectionEnd == textString().length()) {
                                    // 输入框之间添加文本,文本不是在首位
                                    if (!mIsInputBegin) {
                                        addMultiText(textString());

                                    }
                                    isAddDefaultText = true;
                                } else {
                                    isAddDefaultText = false;
                                    // Example: "hello" with the cursor at 2 adds "he" now and
                                    // keeps "llo" to add after the media.
                                    defaultText[0] = textString().substring(0, selectionEnd);
                                    defaultText[1] = textString().substring(selectionEnd);
                                    if (!TextUtils.isEmpty(defaultText[0])) {
                                        addMultiText(defaultText[0]);
                                    }
                                }
                            }
                            // 分割的文本独立于两个输入框的文本添加完
                            if (mAdapterDivisionTextPosition != -1 && mAdapterDivisionSelEnd != 0 && !TextUtils.isEmpty(mAdapterDivisionTexts[0]) && mReleaseAdapter.getData().size() > mAdapterDivisionTextPosition) {
                                // The focused list item keeps only its left half and is marked as
                                // a division, so deleting the media later rejoins it to the right
                                // half with a newline.
                                LogUtil.d(TAG, "@---更新分割文本，下标是 " + mAdapterDivisionTextPosition);
                                ReleaseMulti item = mReleaseAdapter.getItem(mAdapterDivisionTextPosition);
                                item.setItemType(ReleaseMulti.RELEASE_MULTI_TEXT);
                                item.getMultiText().setText(mAdapterDivisionTexts[0]);
                                item.getMultiText().setDivision(true);
                                mReleaseAdapter.notifyItemChanged(mAdapterDivisionTextPosition, item);
                            }

                            // Collects only files that still need uploading; files with a stored
                            // URL are inserted as already succeeded.
                            List<Map<String, Object>> picVideoDates = new ArrayList<>();
                            for (int i = 0; i < results.size(); i++) {
                                LocalMedia localMedia = results.get(i);
                                // 是否为图片 1为需要上传的图片  2为需要上传的视频
                                boolean isPicture = localMedia.getDuration() <= 0;
                                // Every file starts in the in-progress state; a stored URL below
                                // switches it to succeeded.
                                ReportPictureBean reportPictureBean = new ReportPictureBean();
                                reportPictureBean.setSize(localMedia.getSize());
                                reportPictureBean.setHeight(localMedia.getHeight());
                                reportPictureBean.setWidth(localMedia.getWidth());
                                reportPictureBean.setType(isPicture ? 1 : 2);
                                reportPictureBean.setFileName(localMedia.getFileName());
                                reportPictureBean.setRequest(false);
                                reportPictureBean.setError(false);
                                reportPictureBean.setProgress(true);
                                // 根据文件名获取数据库中保存的CooperationUrlSql对象
                                List<CooperationUrlSql> urlSqls = LitepalUtils.getIntance().findCooperationUrlSqls(localMedia.getFileName());
                                // A stored record for this file name supplies the URL, so the item
                                // is inserted as succeeded and nothing is queued for upload.
                                if (urlSqls != null && urlSqls.size() > 0) {
                                    CooperationUrlSql cooperationUrlSql = urlSqls.get(0);
                                    reportPictureBean.setUrl(cooperationUrlSql.getFileUrl());
                                    reportPictureBean.setRequest(true);
                                    reportPictureBean.setProgress(false);
                                    reportPictureBean.setError(false);
                                    // Offset i + 1 when a left half was kept, so the first file
                                    // lands right after it.
                                    refreshAdapterData(reportPictureBean, false, TextUtils.isEmpty(mAdapterDivisionTexts[0]) ? i : i + 1);
                                } else {
                                    // 这里还没获取到OSS路径
                                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                        // The local path shown until upload success is taken in
                                        // order: compressed, real, then plain path.
                                        reportPictureBean.setUrl(localMedia.getCompressPath());
                                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                        reportPictureBean.setUrl(localMedia.getRealPath());
                                    } else {
                                        reportPictureBean.setUrl(localMedia.getPath());
                                    }
                                    //添加文件到列表
                                    refreshAdapterData(reportPictureBean, false, TextUtils.isEmpty(mAdapterDivisionTexts[0]) ? i : i + 1);
                                    //拼装路径信息，等待上传
                                    Map<String, Object> picVideoMap = new HashMap<>();
                                    picVideoMap.put("filePath", reportPictureBean);
                                    picVideoMap.put("fileType", isPicture ? 1 : 2);
                                    picVideoDates.add(picVideoMap);
                                }
                            }
                            // 添加默认文本
                            if (isAddDefaultText && mIsInputBegin) {
                                addMultiText(textString());
                            }
                            // 添加分割文本
                            if (mAdapterDivisionTextPosition != -1 && mAdapterDivisionSelEnd != 0 && !TextUtils.isEmpty(mAdapterDivisionTexts[1]) && mReleaseAdapter.getData().size() > mAdapterDivisionTextPosition + results.size()) {
                                // Goes after the shortened text and all picked files. Example:
                                // split at 2 with 3 files puts the left half at 2, files at 3 to 5
                                // and this right half at 6.
                                LogUtil.d(TAG, "@---添加分割文本，下标是 " + (mAdapterDivisionTextPosition + results.size()));
                                addMultiText(mAdapterDivisionTexts[1], mAdapterDivisionTextPosition + results.size() + 1);
                            }
                            // 添加默认文本
                            if (!TextUtils.isEmpty(defaultText[1])) {
                                // The right-hand part of the supplement text is appended last,
                                // after everything added above.
                                addMultiText(defaultText[1]);
                            }
                            // Delayed so the list can lay out the new items before scrolling to
                            // the bottom.
                            mViewBinding.nsvRelease.postDelayed(() -> mViewBinding.nsvRelease.fullScroll(View.FOCUS_DOWN), 600);
                            //选完并设置完Adapter内容后，再次计算图片和视频的数量
                            isPictureOrVideoMaxNum();
                            //上传文件
                            if (picVideoDates.size() > 0) {
                                // Upload starts only after all items are in the list, so
                                // findMediaPosition can find each file when the callbacks arrive.
                                mPresenter.requestUpLoadFile(picVideoDates);
                            }
                            //清除缓存数据
                            clearData();
                            // Clearing the split state means the next pick goes to the list end
                            // unless a list item is focused again.
                            mViewBinding.rvRelease.setVisibility(View.VISIBLE);
                        }
                    }


                    @Override
                    public void onCancel() {
                        // Cancelling leaves the list, box text and split state untouched.
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    /**
     * Not trimmed, unlike inputTitle, so spaces count toward the text total.
     */
    private String textString() {
        return mViewBinding.acetSupplement.getText().toString();
    }

    /**
     * Resets the recorded split; mIsInputBegin is left as it is and is next set by the supplement
     * cursor listener.
     */
    private void clearData() {
        mAdapterDivisionSelEnd = 0;
        mAdapterDivisionTextPosition = -1;
        mAdapterDivisionTexts[0] = "";
        mAdapterDivisionTexts[1] = "";
    }


}
