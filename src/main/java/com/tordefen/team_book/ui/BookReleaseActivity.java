/*
 * Lets a user compose a book chapter as an ordered list of text, picture and video items in
 * BookReleaseAdapter plus one trailing edit box, then publish it as a new chapter or as an update.
 * Intent extras choose the mode; in update mode the chapter is fetched and loaded into the
 * adapter. Adding media needs OSS access first. The picker result splits text at the recorded
 * cursor, inserts items and queues files not yet uploaded, and the presenter's upload callbacks
 * replace items by file name. Publishing flattens the items into ContentParamBean entries after
 * title, height and length checks; the success callbacks navigate and finish.
 */
package com.tordefen.team_book.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.BookRefreshDataEvent;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.bean.sql.CooperationUrlSql;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.RefreshBookListEvent;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.util.statusbar.SoftKeyboardStateWatcher;
import com.tordefen.team_book.R;
import com.tordefen.team_book.adapter.BookReleaseAdapter;
import com.tordefen.team_book.api.body.BookChapterUpBody;
import com.tordefen.team_book.api.body.BookReleaseBody;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.bean.BookReleaseMulti;
import com.tordefen.team_book.bean.MultiPicture;
import com.tordefen.team_book.bean.MultiText;
import com.tordefen.team_book.bean.MultiVideo;
import com.tordefen.team_book.contract.BookReleaseContract;
import com.tordefen.team_book.databinding.ActivityBookReleaseBinding;
import com.tordefen.team_book.presenter.BookReleasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 书籍发布
 */
public class BookReleaseActivity extends BaseViewBindingActivity<BookReleasePresenter, ActivityBookReleaseBinding> implements BookReleaseContract.View {
    private static final String TAG = BookReleaseActivity.class.getName();
    @Override
    public ActivityBookReleaseBinding getViewBinding() {
        return ActivityBookReleaseBinding.inflate(getLayoutInflater());
    }

    /**
     * Returned by isPictureOrVideoMaxNum when the adapter holds more than MAX_PIXTURE pictures;
     * showPictureSelect hides the add button on this value.
     */
    private static final int PICTURE_STATE = 0x1;
    /**
     * Returned by isPictureOrVideoMaxNum when the adapter holds more than one video while the
     * picture count is still within MAX_PIXTURE, since pictures are tested first.
     */
    private static final int VIDEO_STATE = 0x2;
    /**
     * 正文最少字数
     */
    private static final int MIN_RELEASE_CONTENT = 50;
    /**
     * Compared with the trimmed title, so a title made only of spaces has length 0 and is refused.
     */
    private static final int MIN_RELEASE_TITLE = 1;
    /**
     * 最大的照片数
     */
    private static final int MAX_PIXTURE = 30;
    /**
     * 光标被分割的文本在adapter中的下标，默认为-1
     */
    private int adapterDivisionTextPosition = -1;
    /**
     * 输入框输入的分割文本值
     */
    private String[] adapterDivisionTexts = new String[2];
    /**
     * 分割文本时在输入框中的位置
     */
    private int adapterDivisionSelEnd;
    /**
     * 标识光标是否在输入框开头
     */
    private boolean isInputBegin;
    /**
     * 一章书最少的高度
     */
    private static final int MIN_HEIGHT = 1920;
    /**
     * Holds every text, picture and video item of the chapter. It is created in initData and
     * initListener registers its listeners on it, so initData has to run before initListener.
     */
    private BookReleaseAdapter releaseAdapter;
    /**
     * 打开文件标识
     */
    private boolean isOpenFile;
    /**
     * oss是否初始化成功
     */
    private boolean isInitOssSuccess;
    /**
     * map集合，保存图片在适配器中的下标
     */
    private Map<String, Integer> integerMap = new HashMap<>();
    /**
     * Picture and video counts. isPictureOrVideoMaxNum recounts both from the adapter, the delete
     * listener lowers them, and openPhoto reads them to choose the media type and how many may be
     * picked.
     */
    private int picNums = 0;
    private int videoNums = 0;
    /**
     * Full URLs of every picture and video item, in adapter order, handed to the preview screen;
     * rebuilt by setPicturesList and trimmed by the delete listener.
     */
    private List<PicVideoPathInfo> pictures = new ArrayList<>();
    /**
     * 书籍id
     */
    private String bookId = "";
    /**
     * 书籍名字
     */
    private String bookName = "";
    /**
     * 群id
     */
    private String groupId = "";
    /**
     * 章节下标
     */
    private int bookChapterIndex = 0;
    /**
     * 计算输入框的高度
     */
    private int countHeight = 0;

    @Override
    protected void initPresenter() {
        // Null when the intent carries no extras; initData then skips reading ids and the update
        // request.
        bundle = getIntent().getExtras();
        mPresenter = new BookReleasePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // With no item animator, the many notifyItemChanged calls sent during uploads redraw items
        // without change animations.
        mViewBinding.rvRelease.setItemAnimator(null);
        // While the soft keyboard is up, vKeybort is sized to the keyboard height and pinned to
        // the bottom of cl_book_release; it is set GONE again when the keyboard hides, so it takes
        // no space.
        SoftKeyboardStateWatcher.setListener(BookReleaseActivity.this, new SoftKeyboardStateWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.d(TAG, "keyBoardShow.height:" + height);
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mViewBinding.vKeybort.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                layoutParams.bottomToBottom = R.id.cl_book_release;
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
        // Shows a count of 0 against MultiText.MAX_COUNT until the first recount arrives.
        setReleaseNumbers(0);
        if (bundle != null) {
            if (bundle.containsKey("KEY_BUNDLE_BOOK_ID")) {
                bookId = bundle.getString("KEY_BUNDLE_BOOK_ID");
            }
            if (bundle.containsKey("KEY_BUNDLE_BOOK_NAME")) {
                bookName = bundle.getString("KEY_BUNDLE_BOOK_NAME");
            }
            if (bundle.containsKey("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX")) {
                bookChapterIndex = bundle.getInt("KEY_BUNDLE_RELEASE_BOOK_CHAPTER_INDEX");
                // The extra is zero-based while the heading is not: index 0 is shown as 第, then
                // StringUtils.numberToChinese("1"), then 章.
                setBookChapter(bookChapterIndex + 1);
            }
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getString("groupId");
            }
            // A chapter id means update mode: the chapter is fetched, and onBookReaderSuccess and
            // onBookChapterTitle fill the adapter and the title.
            if (isUp()) {
                Map<String, Object> map = RequestBodyGenerate.getMap();
                map.put("chapterId", bundle.getString("KEY_BUNDLE_CHAPTER_ID"));
                mPresenter.requestBookReaderApi(map);
            }
        }
        // Starts empty; it is filled later by the fetched chapter or by picked media.
        releaseAdapter = new BookReleaseAdapter(new ArrayList<>());
        mViewBinding.rvRelease.setAdapter(releaseAdapter);
        // Caps only the trailing box at MultiText.MAX_COUNT characters; the total over all items
        // is checked only when publishing.
        mViewBinding.acetRelease.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(MultiText.MAX_COUNT)});
        //当有图片和视频时，设置adapter的默认输入框，一般保持为要显示的输入框即可
        releaseAdapter.setDefaultEditView(mViewBinding.acetRelease);
        // The answer comes to onOssAccessSuccess or onOssAccessFailure; until a success the
        // picture button only repeats this request.
        initOss();
    }


    @Override
    public void initListener() {
        mViewBinding.ctbRelease.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        mViewBinding.ivPicture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Set before the request so that onOssAccessSuccess opens the gallery once a
                // repeated request succeeds; openPhotoPermissions clears it again.
                isOpenFile = true;
                if (!isInitOssSuccess) {
                    initOss();
                } else {
                    //打开相册权限文件
                    openPhotoPermissions();
                }
            }
        });
        mViewBinding.ctbRelease.setRightOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Checks run in order: title, measured height, then character total. Each failure
                // shows a toast and sends nothing.
                if (getInputTitle().length() < MIN_RELEASE_TITLE) {
                    ToastUtil.showShort(String.format("标题至少输入%d个字哦～", MIN_RELEASE_TITLE));
                    return;
                }
                // countHeight is set only by the delayed measurement in getScrollViewHeight, so it
                // stays 0, and publishing is refused, until a first measurement has run.
                if (countHeight < MIN_HEIGHT) {
                    ToastUtil.showShort("请多填写一些内容，您的内容太少啦");
                    return;
                }
                BookReleaseBody body = new BookReleaseBody();
                body.setBookId(bookId);
                //最后正文数组
                List<ContentParamBean> list = new ArrayList<>();
                //文本总长度
                int textNumber = 0;
                //adapter数据处理
                if (releaseAdapter.getData().size() > 0) {
                    //最近添加的类型，防止数据重复添加到集合中
                    int lastItemType = -1;
                    //集合最近文本数据下标，防止数据重复添加到集合中
                    int lastTextIndex = -1;
                    // Walks the items in adapter order and turns each into at most one
                    // ContentParamBean: type 1 for text, 2 for a picture with its width and
                    // height, 3 for a video.
                    for (int i = 0; i < releaseAdapter.getData().size(); i++) {
                        BookReleaseMulti item = releaseAdapter.getItem(i);
                        ContentParamBean contentParamBean = new ContentParamBean();
                        switch (item.getItemType()) {
                            case BookReleaseMulti.RELEASE_MULTI_TEXT:
                                MultiText multiText = item.getMultiText();
                                if (multiText != null && !TextUtils.isEmpty(multiText.getText())) {
                                    // A kept text item that directly follows another kept text
                                    // item is joined to that entry with a newline. Example: items
                                    // "a", "b", picture P give entries {1, "a\nb"} and {2, P}.
                                    textNumber += multiText.getText().length();
                                    //连续文本合并添加到集合
                                    if (lastItemType == BookReleaseMulti.RELEASE_MULTI_TEXT && i > 0 && lastTextIndex >= 0) {
                                        ContentParamBean tempContentParamBean = list.get(lastTextIndex);
                                        if (tempContentParamBean != null && tempContentParamBean.getItemType() == 1) {
                                            tempContentParamBean.setContent(tempContentParamBean.getContent() +
                                                    "\n" + multiText.getText());
                                        } else {
                                            contentParamBean.setContent(multiText.getText());
                                            contentParamBean.setType(1);
                                            list.add(contentParamBean);
                                        }
                                    } else {
                                        contentParamBean.setContent(multiText.getText());
                                        contentParamBean.setType(1);
                                        list.add(contentParamBean);
                                    }
                                    // Remembers where the latest text entry sits so the next
                                    // consecutive text item can be appended to it.
                                    lastTextIndex = list.size() - 1;
                                    lastItemType = item.getItemType();
                                } else {
                                    // An empty text item breaks the run: "a", empty, "b" gives two
                                    // entries "a" and "b".
                                    lastItemType = -1;
                                }
                                break;
                            case BookReleaseMulti.RELEASE_MULTI_PICTURE:
                                MultiPicture multiPicture = item.getMultiPicture();
                                //只添加上传成功的图片
                                if (multiPicture != null && multiPicture.isSuccess()) {
                                    contentParamBean.setContent(multiPicture.getPicUrl());
                                    contentParamBean.setWidth(multiPicture.getWidth());
                                    contentParamBean.setHeight(multiPicture.getHeight());
                                    contentParamBean.setType(2);
                                    list.add(contentParamBean);
                                    // Only kept media end a text run. A picture still uploading or
                                    // failed is skipped without changing lastItemType, so "a",
                                    // failed picture, "b" gives a single entry "a\nb".
                                    lastItemType = item.getItemType();
                                }
                                break;
                            case BookReleaseMulti.RELEASE_MULTI_VIDEO:
                                MultiVideo multiVideo = item.getMultiVideo();
                                //只添加上传成功的视频
                                if (multiVideo != null && multiVideo.isSuccess()) {
                                    contentParamBean.setContent(multiVideo.getVideoUrl());
                                    //设置视频类型
                                    contentParamBean.setType(3);
                                    list.add(contentParamBean);
                                    lastItemType = item.getItemType();
                                }
                                break;
                        }
                    }
                }
                //输入框的数据添加到正文内容中
                if (!TextUtils.isEmpty(textString())) {
                    // The trailing box text is counted untrimmed and always added as its own
                    // entry, never joined to a text entry before it.
                    textNumber += textString().length();
                    ContentParamBean contentParamBean = new ContentParamBean();
                    contentParamBean.setContent(textString());
                    contentParamBean.setType(1);
                    list.add(contentParamBean);
                }
                // textNumber sums the item texts without the joining newlines. Example: texts of
                // 30 and 25 characters give 55, which passes the minimum of 50.
                if (textNumber < MIN_RELEASE_CONTENT) {
                    ToastUtil.showShort(String.format("正文至少输入%d个字哦～", MIN_RELEASE_CONTENT));
                    return;
                }
                if (textNumber > MultiText.MAX_COUNT) {
                    ToastUtil.showShort(String.format("每章内容最多只能%d字", MultiText.MAX_COUNT));
                    return;
                }
                body.setContentParam(list);
                body.setTitle(getInputTitle());
                // Update mode sends the list and title with the chapter id from the extras; create
                // mode sends the BookReleaseBody filled above. The answer arrives at
                // onBookUpChapterSuccess/Failure or onReleaseSuccess/Error.
                if (isUp()) {//更新
                    BookChapterUpBody up = new BookChapterUpBody();
                    up.setBookId(bookId);
                    up.setChapterId(bundle.getString("KEY_BUNDLE_CHAPTER_ID"));
                    up.setContentParam(list);
                    up.setTitle(getInputTitle());
                    LogUtil.d(TAG, "更新参数：" + list.toString());
                    showDialog("更新中...");
                    mPresenter.requestBookUpChapterApi(up);
                } else {//新建
                    showDialog("发布中...");
                    mPresenter.requestRelease(body);
                }
            }
        });
        mViewBinding.acetTitle.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "---- mViewBinding.acetTitle.setOnFocusChangeListener");
            // Dropping the recorded split means a pick made after editing the title cannot split
            // an adapter text item.
            if (hasFocus) {
                //隐藏选择图片按钮
                clearData();
                showPictureSelect(false);
            }
        });
        mViewBinding.acetRelease.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "---- mViewBinding.acetRelease.setOnFocusChangeListener");
            // Focus in the trailing box also drops any split recorded from an adapter item, so
            // picked media then go to the end of the list.
            if (hasFocus) {
                //显示选择图片按钮
                clearData();
                showPictureSelect(hasFocus);
            }
        });
        mViewBinding.acetRelease.setOnTouchListener((v, event) -> {
            // Setting the index back to -1 makes refreshAdapterData append new media instead of
            // inserting them inside the list.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //重置adapter的文本分割下标为-1
                adapterDivisionTextPosition = -1;
                if (releaseAdapter != null) {
                    //设置adapter中要使用的编辑框，这里为acetRelease
                    releaseAdapter.setEditViewMaxLength(mViewBinding.acetRelease);
                }
            }
            // Returning false lets the EditText still handle the touch itself, so cursor placement
            // and the keyboard work as usual.
            return false;
        });
        mViewBinding.acetRelease.setEditTextFocusChangeListener((view, position, selStart, selEnd, text) -> {
            // openPhoto reads this flag: with the cursor at the start, the box text is placed
            // after the new media instead of before them.
            isInputBegin = selStart == 0;
            LogUtil.d(TAG, "---- mViewBinding.acetRelease.setEditTextFocusChangeListener" + "---selStart--" + selStart + "---selEnd--" + selEnd);
        });
        releaseAdapter.setEditTextFocusChangeListener((view, position, selectionStart, selectionEnd, text) -> {
            String editInfo = (String) text;
            // Empty adapter text only hides the add button and keeps any split recorded earlier.
            if (!TextUtils.isEmpty(editInfo)) {
                //选择图片控件显示
                LogUtil.d(TAG, "---- releaseAdapter.setEditTextFocusChangeListener true");
                showPictureSelect(true);
                calculationInputNumbers();
                // Records the item and the cursor for openPhoto. Example: item 3 holding
                // "HelloWorld" with the cursor at 5 stores ["Hello", "World"]; a cursor at 0 or at
                // the end stores two empty halves, so no text is cut.
                adapterDivisionTextPosition = position;
                adapterDivisionSelEnd = selectionEnd;
                if (adapterDivisionSelEnd != 0
                        && adapterDivisionSelEnd != editInfo.length()) {
                    adapterDivisionTexts[0] = editInfo.substring(0, adapterDivisionSelEnd);
                    adapterDivisionTexts[1] = editInfo.substring(adapterDivisionSelEnd);
                } else {
                    adapterDivisionTexts[0] = "";
                    adapterDivisionTexts[1] = "";
                }
                StringBuffer stringBuffer = new StringBuffer()
                        .append("被分割的文本在adapter中的下标:")
                        .append(adapterDivisionTextPosition)
                        .append(",光标在输入框中的结束值:")
                        .append(adapterDivisionSelEnd)
                        .append(",当前分割文字长度：")
                        .append(editInfo.length())
                        .append(",被分割的文字:")
                        .append(editInfo)
                        .append(",分割后的文字数组:[")
                        .append(adapterDivisionTexts[0])
                        .append(",")
                        .append(adapterDivisionTexts[1])
                        .append("]");
                LogUtil.d(TAG, stringBuffer.toString());
            } else {
                //选择图片控件不显示
                LogUtil.d(TAG, "---- releaseAdapter.setEditTextFocusChangeListener false");
                showPictureSelect(false);
            }
        });
        // One watcher serves both the title and the box; every edit schedules a fresh height
        // measurement and character count.
        mViewBinding.acetTitle.addTextChangedListener(textWatcher);
        mViewBinding.acetRelease.addTextChangedListener(textWatcher);
        //图片删除监听
        releaseAdapter.setDeleteListener((view, type, entity) -> {
            // The entity is read as a string; for types 1 and 2 it is matched against the preview
            // paths after getFullImageUrl.
            String fileName = (String) entity;
            if (type == 1) {//图片
                if (picNums > 0) {
                    picNums = picNums - 1;
                }
            } else if (type == 2) {//视频
                if (videoNums > 0) {
                    videoNums = videoNums - 1;
                }
            }
            //删除预览的图片或视频
            if (type != 0 && pictures.size() > 0) {
                // Type 0 removes nothing from the preview list; otherwise only the first path
                // equal to the full URL is dropped.
                Iterator<PicVideoPathInfo> iterator = pictures.iterator();
                while (iterator.hasNext()) {
                    PicVideoPathInfo info = iterator.next();
                    if (TextUtils.equals(TeamCommonUtil.getFullImageUrl(fileName), info.getPath())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            LogUtil.d("setDeleteListener----------releaseCount=" + releaseAdapter.getItemCount());
            // Removing an item can leave text items next to each other; this pass folds each run
            // into its first item. The later item's division flag picks the joint: "Hello" plus a
            // division item "World" becomes "Hello\nWorld", otherwise "HelloWorld".
            int lastItemType = -1;
            BookReleaseMulti lastItem = null;
            Iterator<BookReleaseMulti> multiIterator = releaseAdapter.getData().iterator();
            while (multiIterator.hasNext()) {
                BookReleaseMulti multiItem = multiIterator.next();
                //合并到上一个文本中
                if (lastItemType == BookReleaseMulti.RELEASE_MULTI_TEXT
                        && multiItem.getItemType() == lastItemType && lastItem != null
                        && lastItem.getMultiText() != null && multiItem.getMultiText() != null) {
                    MultiText multiText = lastItem.getMultiText();
                    multiText.setText(lastItem.getMultiText().getText() + (multiItem.getMultiText().isDivision() ? "\n" : "")
                            + multiItem.getMultiText().getText());
                    lastItem.setMultiText(multiText);
                    multiIterator.remove();
                } else {
                    lastItemType = multiItem.getItemType();
                    lastItem = multiItem;
                }
            }
            //处理第一、最后一个输入框合并的问题
            String bannerTitleString = mViewBinding.acetRelease.getText().toString();
            // When the list now ends with a text item, the box text is appended to it after a
            // newline. handleLastInputWidgetVisibility below then empties and hides the box, so
            // this append has to come first or the box text would be lost.
            if (!TextUtils.isEmpty(bannerTitleString)) {
                if (releaseAdapter.getData() != null && !releaseAdapter.getData().isEmpty()
                               && releaseAdapter.getData().get(releaseAdapter.getData().size() - 1).getItemType() == BookReleaseMulti.RELEASE_MULTI_TEXT) {
                    BookReleaseMulti bookReleaseMulti =
                            releaseAdapter.getData().get(releaseAdapter.getData().size() - 1);
                    bookReleaseMulti.getMultiText().setText(
                            bookReleaseMulti.getMultiText().getText() + "\n" + bannerTitleString);
                }
            }
            // Items were removed straight from the data list, so the whole adapter is refreshed
            // rather than single positions.
            releaseAdapter.notifyDataSetChanged();
            handleLastInputWidgetVisibility();
            calculationInputNumbers();
        });
        //图片视频点击监听
        releaseAdapter.setPicVideoClickListener((view, type, entity) -> {
            // Type -1 resends one item's file. The bean keeps the item's file name, so the
            // progress, success and failure callbacks find the same item again; fileType is 2 for
            // a video and 1 otherwise.
            if (type == -1) {//主动上传文件继续上传
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                ReportPictureBean pictureBean = new ReportPictureBean();
                if (entity instanceof MultiPicture) {
                    MultiPicture multiPicture = (MultiPicture) entity;
                    pictureBean.setUrl(multiPicture.getPicUrl());
                    pictureBean.setSize(multiPicture.getSize());
                    pictureBean.setHeight(multiPicture.getHeight());
                    pictureBean.setWidth(multiPicture.getWidth());
                    pictureBean.setType(1);
                    pictureBean.setFileName(multiPicture.getFileName());
                    pictureBean.setRequest(false);
                    pictureBean.setError(false);
                    pictureBean.setProgress(true);
                } else if (entity instanceof MultiVideo) {
                    MultiVideo multiVideo = (MultiVideo) entity;
                    pictureBean.setUrl(multiVideo.getVideoUrl());
                    pictureBean.setSize(multiVideo.getSize());
                    pictureBean.setType(2);
                    pictureBean.setFileName(multiVideo.getFileName());
                    pictureBean.setRequest(false);
                    pictureBean.setError(false);
                    pictureBean.setProgress(true);
                }
                map.put("filePath", pictureBean);
                map.put("fileType", entity instanceof MultiVideo ? 2 : 1);
                list.add(map);
                mPresenter.requestUpLoadFile(list);
            } else {//预览功能
                // Any other type opens the preview on this item, with the full picture and video
                // list for paging.
                String url = (String) entity;
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUNDLE_PREVIEW_SINGLE_PATH", TeamCommonUtil.getFullImageUrl(url));
                bundle.putSerializable("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS", (Serializable) pictures);
                bundle.putBoolean("notSelf", false);
                bundle.putString("KEY_BUNDLE_PREVIEW_SETTING_SHOW", "KEY_BUNDLE_PREVIEW_SETTING_SHOW");
                IntentUtils.getIntance().intent(this, PreviewPictureActivity.class, bundle);
            }
        });
        //选择的输入框发生变化
        releaseAdapter.setShowSelectPictureListener(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View v, int position, Object o) {
                // Only the item position is recorded here; the cursor and the two halves keep
                // their last values.
                adapterDivisionTextPosition = position;
                mViewBinding.ivPicture.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides and empties the trailing box when the last item is text, and shows it when the list is
     * empty or ends with media. Example: items text, picture leave the box visible; items picture,
     * text hide and empty it.
     */
    private void handleLastInputWidgetVisibility() {
        int isLastInput = 0x1;
        if (releaseAdapter != null && releaseAdapter.getItemCount() > 0) {
            BookReleaseMulti releaseMulti = releaseAdapter.getItem(releaseAdapter.getItemCount() - 1);
            if (releaseMulti != null && releaseMulti.getItemType() == BookReleaseMulti.RELEASE_MULTI_TEXT) {
                isLastInput = 0x0;
            }
        }

        mViewBinding.acetRelease.setVisibility(isLastInput == 0 ? View.GONE : View.VISIBLE);
        if (isLastInput == 0) {
            //如果最后一个是文本列表，那么不展示edittext，并把edittext的数据置为空
            mViewBinding.acetRelease.setText("");
        }
    }

    private void initOss() {
        mPresenter.requestOssAccess(BookReleaseActivity.this);
    }

    @Override
    public void destroy() {

    }

    /**
     * These five checks test only whether a key is present in the extras, never its value. isUp
     * selects update mode; the other four choose where onReleaseSuccess and jumpBookDirActivity
     * navigate.
     */
    private boolean isUp() {
        return bundle.containsKey("KEY_BUNDLE_CHAPTER_ID");
    }

    private boolean isCreate() {
        return bundle.containsKey("KEY_BUNDLE_BOOK_CONTENT");
    }

    private boolean isDetails() {
        return bundle.containsKey("KEY_BUNDLE_BOOK_DETALIS");
    }

    private boolean isSetting() {
        return bundle.containsKey("KEY_BUNDLE_BOOK_SETTING");
    }

    private boolean isChapter() {
        return bundle.containsKey("KEY_BUNDLE_CHAPTER_CATALOGUE");
    }

    /**
     * Both are trimmed, unlike textString, so blank input counts as empty.
     */
    private String getInputTitle() {
        return mViewBinding.acetTitle.getText().toString().trim();
    }

    private String getInputContent() {
        return mViewBinding.acetRelease.getText().toString().trim();
    }

    /**
     * The button stays enabled in every case; only its text colour shows whether the title and the
     * measured height meet their minimums, and the click handler repeats both checks.
     */
    private void setRightEnabled() {
        //设置发布按钮文字颜色
        boolean rightEnabled = getInputTitle().length() >= MIN_RELEASE_TITLE
                && countHeight >= MIN_HEIGHT;
        mViewBinding.ctbRelease.setRightEnabled(true);
        mViewBinding.ctbRelease.setRightTextColor(rightEnabled);
    }

    /**
     * Example: 120 counted characters show as "120/" followed by MultiText.MAX_COUNT and 字.
     */
    private void setReleaseNumbers(int releaseNumbers) {
        //设置文本数量实时统计
        mViewBinding.ctbRelease.getDescView().setText(String.format("%d/%d字", releaseNumbers, MultiText.MAX_COUNT));
        mViewBinding.ctbRelease.getDescView().setVisibility(View.VISIBLE);
    }

    private void setBookChapter(int index) {
        StringBuffer stringBuffer = new StringBuffer("第")
                .append(StringUtils.numberToChinese(String.valueOf(index))).append("章");
        mViewBinding.tvTitleName.setText(stringBuffer.toString());
    }

    private void getScrollViewHeight() {
        // The 500 ms delay lets layout apply the latest change before heights are read. Each call
        // posts its own runnable, so fast typing queues several measurements.
        mViewBinding.nsvRelease.postDelayed(new Runnable() {
            @Override
            public void run() {
                int scrollViewHeight = mViewBinding.nsvRelease.getHeight();
                int acetReleaseHeight = mViewBinding.acetRelease.getHeight();
                int releaseViewHeight = mViewBinding.rvRelease.getHeight();
                StringBuffer stringBuffer = new StringBuffer()
                        .append("RecyclerView 高度：")
                        .append(releaseViewHeight)
                        .append(",acetReleaseHeight 高度：")
                        .append(acetReleaseHeight)
                        .append(",scrollViewHeight 高度：")
                        .append(scrollViewHeight);
                // The box height counts only when it holds non-blank text. Example: list 1500 px
                // plus box 500 px with text gives 2000, enough for MIN_HEIGHT 1920; with a blank
                // box it is 1500 and publishing is refused.
                if (!TextUtils.isEmpty(getInputContent())) {
                    countHeight = releaseViewHeight + acetReleaseHeight;
                } else {
                    countHeight = releaseViewHeight;
                }
                stringBuffer.append("，实际高度：").append(countHeight);
                LogUtil.d(TAG, stringBuffer.toString());
                setRightEnabled();
                if (releaseAdapter != null) {
                    // The presenter counts the characters of the adapter items and answers in
                    // onCalculationSuccess.
                    mPresenter.calculationInputNumbers(releaseAdapter.getData());
                }
            }
        }, 500);

    }

    @Override
    public void onReleaseSuccess() {
        // The three mode checks are independent, so more than one screen can be opened; every path
        // ends in jumpBookDirActivity, which finishes this activity.
        hideDialog();
        ToastUtil.showShort("发布成功");
        if (isDetails()) {
            ARouter.getInstance().build("/team_book/ui/BookDetailActivity")
                    .withString("KEY_PARAMS_BOOK_ID", bookId)
                    .withString("groupId", groupId)
                    .navigation();
        }
        if (isCreate()) {
            EventBusUtils.getIntance().eventSendMsg(new RefreshBookListEvent());
            ARouter.getInstance().build("/team_book/ui/TeamBookContainerActivity")
                    .withString("groupId", groupId)
                    .navigation();
        }
        if (isSetting()) {
            ARouter.getInstance().build("/team_book/ui/BookSettingActivity")
                    .withString("KEY_PARAMS_BOOK_ID", bookId)
                    .withString("KEY_PARAMS_BOOK_NAME", bookName).navigation();
        }
        jumpBookDirActivity();
    }

    /**
     * 跳转至目录页
     */
    private void jumpBookDirActivity() {
        // The refresh event with status 2 is sent on every success, create or update; the
        // directory screen is opened only when the chapter-catalogue key is present.
        BookRefreshDataEvent bookRefreshDataEvent = new BookRefreshDataEvent();
        //刷新书籍目录
        bookRefreshDataEvent.setStatus(2);
        EventBusUtils.getIntance().eventSendMsg(bookRefreshDataEvent);
        if (isChapter()) {
            ARouter.getInstance().build("/team_book/ui/BookDirActivity")
                    .withString("KEY_PARAMS_BOOK_ID", bookId)
                    .withString("KEY_BUNDLE_BOOK_NAME", bookName)
                    .withString("groupId", groupId)
                    .withBoolean("KEY_BUNDLE_CHAPTER_CATALOGUE", true)
                    .navigation();
        }
        finish();
    }

    @Override
    public void onReleaseError() {
        hideDialog();
        ToastUtil.showShort("发布失败");
    }

    @Override
    public void onOssAccessSuccess() {
        // The gallery opens only when the picture button asked for it; a success from the request
        // in initData alone just records that access is ready.
        isInitOssSuccess = true;
        if (isOpenFile) {
            //打开相册权限文件
            openPhotoPermissions();
        }
    }

    @Override
    public void onOssAccessFailure() {
        isInitOssSuccess = false;
    }

    @Override
    public void onUpLoadFileProgress(Object entity) {
        // Progress, success and failure all go through refreshAdapterData with isUp true, which
        // rebuilds the item having the same file name; nothing is inserted.
        if (entity != null && entity instanceof ReportPictureBean) {
            ReportPictureBean pictureBean = (ReportPictureBean) entity;
            LogUtil.d(TAG, "上传文件进度:" + pictureBean.getProgress());
            refreshAdapterData(pictureBean, true, 0);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object entity) {
        if (entity != null && entity instanceof ReportPictureBean) {
            ReportPictureBean pictureBean = (ReportPictureBean) entity;
            LogUtil.d(TAG, "上传至OSS服务上得到的路径:" + pictureBean.getUrl());
            // The saved record maps the file name to the uploaded URL; openPhoto looks it up so a
            // later pick of a file with that name is not uploaded again.
            CooperationUrlSql cooperationUrlSql = new CooperationUrlSql();
            cooperationUrlSql.setFileName(pictureBean.getFileName());
            cooperationUrlSql.setFileUrl(pictureBean.getUrl());
            cooperationUrlSql.setHeight(pictureBean.getHeight());
            cooperationUrlSql.setSize(pictureBean.getSize());
            cooperationUrlSql.setType(pictureBean.getType());
            cooperationUrlSql.setDuration(pictureBean.getDuration());
            boolean save = cooperationUrlSql.save();
            LogUtil.d(TAG, "文件保存数据库状态：" + (save ? "成功" : "失败"));
            refreshAdapterData(pictureBean, true, 0);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object entity) {
        if (entity != null && entity instanceof ReportPictureBean) {
            ReportPictureBean pictureBean = (ReportPictureBean) entity;
            refreshAdapterData(pictureBean, true, 0);
        }
    }

    /**
     * Example: items totalling 400 characters and a box holding "  hi " show 402, since the box
     * text is trimmed before counting.
     */
    @Override
    public void onCalculationSuccess(int releaseNumbers) {
        //文本总长度加上输入框中的长度才是文本总数量，因此需要把输入框中的内容加上
        setReleaseNumbers(releaseNumbers + getInputContent().length());
    }

    @Override
    public void onBookReaderSuccess(List<BookReleaseMulti> list) {
        // The loaded items replace all current ones; the preview list, the box visibility and the
        // counts are then rebuilt from them.
        releaseAdapter.setNewData(list);
        setPicturesList();
        handleLastInputWidgetVisibility();
        calculationInputNumbers();
    }

    @Override
    public void onBookReaderFailure() {
        ToastUtil.showShort("获取章节阅读数据失败");
    }

    @Override
    public void onBookChapterTitle(BookReaderBean readerBean) {
        // A blank title leaves the title box unchanged.
        if (readerBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(readerBean.getTitle())) {
            mViewBinding.acetTitle.setText(readerBean.getTitle());
        }
        // A chapter number above 0 replaces the heading set earlier from the index extra.
        if (readerBean.getChapterNum() > 0) {
            setBookChapter(readerBean.getChapterNum());
        }
    }

    @Override
    public void onBookUpChapterSuccess() {
        hideDialog();
        ToastUtil.showShort("更新成功");
        jumpBookDirActivity();
    }

    @Override
    public void onBookUpChapterFailure() {
        hideDialog();
        ToastUtil.showShort("更新失败");
    }

    private void showPictureSelect(boolean isShow) {
        // Counts are recomputed first. The button is hidden when pictures exceed MAX_PIXTURE or
        // when both limits are reached; otherwise isShow decides. Example: 30 pictures and no
        // video leave it visible, since a video can still be added.
        int videoState = isPictureOrVideoMaxNum();
        if (videoState == PICTURE_STATE || (picNums >= MAX_PIXTURE && videoNums >= 1)) {
            LogUtil.d(TAG, "showPictureSelect gone");
            //如果图片和视频已经达到最大值，则隐藏添加图片或视频按钮
            mViewBinding.ivPicture.setVisibility(View.GONE);
        } else {
            //图片和视频没达到最大值，则显示添加图片或视频按钮
            LogUtil.d(TAG, "showPictureSelect isShow:" + isShow);
            mViewBinding.ivPicture.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void calculationInputNumbers() {
        getScrollViewHeight();
    }

    /**
     * Overwrites counts lowered by the delete listener with a fresh count over all items, whatever
     * their upload state.
     */
    private int isPictureOrVideoMaxNum() {
        picNums = 0;
        videoNums = 0;
        if (releaseAdapter.getData().size() > 0) {
            for (BookReleaseMulti item : releaseAdapter.getData()) {
                if (item.getItemType() == BookReleaseMulti.RELEASE_MULTI_PICTURE) {
                    picNums += 1;
                }
                if (item.getItemType() == BookReleaseMulti.RELEASE_MULTI_VIDEO) {
                    videoNums += 1;
                }
            }
        }
        LogUtil.d(TAG, "当前adapter中图片数量：" + picNums + "，视频数量：" + videoNums);
        if (picNums > MAX_PIXTURE) {
            return PICTURE_STATE;
        } else if (videoNums > 1) {
            return VIDEO_STATE;
        } else {
            return 0;
        }
    }

    /**
     * The parameter adapterDivisionTextPosition is an offset, not the field of the same name.
     * "this." reads the field, and the insert index is field + offset. With the field at -1 the
     * item is appended at the end. isUp true replaces an existing item in place, found by file
     * name among the adapter's items, instead of inserting one.
     */
    private void refreshAdapterData(ReportPictureBean pictureBean, boolean isUp, int adapterDivisionTextPosition) {
        if (isUp) {//更新
            // A video needs a map entry, written when its item is created; a picture is matched by
            // file name alone.
            if (pictureBean.getType() == 2) {
                if (integerMap.containsKey(pictureBean.getFileName())) {
                    // The item is looked up by file name where it is now, so items removed or
                    // inserted during the upload do not shift it.
                    int index = indexOfFile(pictureBean.getFileName());
                    // indexOfFile gives -1 when no item has that name, for example after the item
                    // was deleted during its upload, and then nothing changes.
                    if (index >= 0 && releaseAdapter.getData().size() > index) {
                        BookReleaseMulti multi = releaseAdapter.getData().get(index);
                        MultiVideo multiVideo = multiVideo(pictureBean);
                        // The item is rebuilt from the bean, so upload state, URL and size all
                        // come from the latest callback.
                        multi.setItemType(BookReleaseMulti.RELEASE_MULTI_VIDEO);
                        multi.setMultiVideo(multiVideo);
                        releaseAdapter.notifyItemChanged(index, multi);
                    }
                }
            } else if (pictureBean.getType() == 1) {
                int index = indexOfFile(pictureBean.getFileName());
                if (index >= 0 && releaseAdapter.getData().size() > index) {
                    BookReleaseMulti multi = releaseAdapter.getData().get(index);
                    MultiPicture multiPicture = multiPicture(pictureBean);
                    multi.setItemType(BookReleaseMulti.RELEASE_MULTI_PICTURE);
                    multi.setMultiPicture(multiPicture);
                    releaseAdapter.notifyItemChanged(index, multi);
                }
            }
        } else {//新建
            if (pictureBean.getType() == 1) {
                BookReleaseMulti multi = new BookReleaseMulti();
                MultiPicture multiPicture = multiPicture(pictureBean);
                multi.setItemType(BookReleaseMulti.RELEASE_MULTI_PICTURE);
                multi.setMultiPicture(multiPicture);
                // The field is the recorded split index and the parameter the offset. Example:
                // split at item 3 with a kept first half, the second medium (offset 2) goes to
                // index 5.
                if (this.adapterDivisionTextPosition != -1) {
                    //如果有分割为2段的文本，那么要把图片添加到中间
                    releaseAdapter.addData(this.adapterDivisionTextPosition + adapterDivisionTextPosition, multi);
                } else {
                    releaseAdapter.addData(multi);
                }
                // The update branch only tests the map for the file name and then finds the item
                // again with indexOfFile.
                int adapterPosition = releaseAdapter.getData().indexOf(multi);
                LogUtil.d(TAG, "@---添加成功图片下标 " + adapterPosition);
                // Records the file name, so later progress, success and failure callbacks know
                // the file.
                integerMap.put(multiPicture.getFileName(), adapterPosition);
            } else {
                BookReleaseMulti multi = new BookReleaseMulti();
                MultiVideo multiVideo = multiVideo(pictureBean);
                multi.setItemType(BookReleaseMulti.RELEASE_MULTI_VIDEO);
                multi.setMultiVideo(multiVideo);
                if (this.adapterDivisionTextPosition != -1) {
                    //如果有分割为2段的文本，那么要把视频添加到中间
                    releaseAdapter.addData(this.adapterDivisionTextPosition + adapterDivisionTextPosition, multi);
                } else {
                    releaseAdapter.addData(multi);
                }
                int adapterPosition = releaseAdapter.getData().indexOf(multi);
                LogUtil.d(TAG, "@---添加成功视频下标 " + adapterPosition);
                integerMap.put(multiVideo.getFileName(), adapterPosition);
            }
            //控制最后的命令文本控件显示和隐藏
            handleLastInputWidgetVisibility();
        }
        // Runs on every call, each progress callback included: the preview list is rebuilt and a
        // new height measurement is scheduled.
        setPicturesList();
        getScrollViewHeight();
    }

    /**
     * Returns the first picture or video item with that file name, so two picks with the same name
     * resolve to the earlier item; text items never match, and -1 means none did.
     */
    private int indexOfFile(String fileName) {
        List<BookReleaseMulti> data = releaseAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            BookReleaseMulti multi = data.get(i);
            if (multi.getItemType() == BookReleaseMulti.RELEASE_MULTI_PICTURE && multi.getMultiPicture() != null
                    && TextUtils.equals(multi.getMultiPicture().getFileName(), fileName)) {
                return i;
            }
            if (multi.getItemType() == BookReleaseMulti.RELEASE_MULTI_VIDEO && multi.getMultiVideo() != null
                    && TextUtils.equals(multi.getMultiVideo().getFileName(), fileName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The list is rebuilt only when the adapter has items; with none it is left as it was.
     */
    private void setPicturesList() {
        if (releaseAdapter.getData().size() > 0) {
            pictures.clear();
            for (int i = 0; i < releaseAdapter.getData().size(); i++) {
                BookReleaseMulti multi = releaseAdapter.getData().get(i);
                switch (multi.getItemType()) {
                    case BookReleaseMulti.RELEASE_MULTI_PICTURE:
                        MultiPicture multiPicture = multi.getMultiPicture();
                        if (multiPicture != null) {
                            addPicVideoUrl(multiPicture.getPicUrl(), false);
                        }
                        break;
                    case BookReleaseMulti.RELEASE_MULTI_VIDEO:
                        MultiVideo multiVideo = multi.getMultiVideo();
                        if (multiVideo != null) {
                            addPicVideoUrl(multiVideo.getVideoUrl(), true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stores the full URL, the same form the delete listener and the preview compare against.
     */
    private void addPicVideoUrl(String s, boolean isVideo) {
        PicVideoPathInfo pathInfo = new PicVideoPathInfo();
        pathInfo.setVideo(isVideo);
        pathInfo.setPath(TeamCommonUtil.getFullImageUrl(s));
        pictures.add(pathInfo);
    }

    /**
     * Appends at the end and empties the box; empty or null text adds nothing and leaves the box
     * untouched.
     */
    private void addMultiText(String text) {
        if (!TextUtils.isEmpty(text)) {
            BookReleaseMulti releaseMulti = new BookReleaseMulti();
            releaseMulti.setItemType(BookReleaseMulti.RELEASE_MULTI_TEXT);
            releaseMulti.setMultiText(multiText(text));
            mViewBinding.acetRelease.setText("");
            releaseAdapter.addData(releaseMulti);
            handleLastInputWidgetVisibility();
        }
    }

    /**
     * Inserts at the given position and leaves the box alone; empty text adds nothing.
     */
    private void addMultiText(String text, int position) {
        if (!TextUtils.isEmpty(text)) {
            BookReleaseMulti releaseMulti = new BookReleaseMulti();
            releaseMulti.setItemType(BookReleaseMulti.RELEASE_MULTI_TEXT);
            releaseMulti.setMultiText(multiText(text));
            releaseAdapter.addData(position, releaseMulti);
            handleLastInputWidgetVisibility();
        }
    }

    private MultiText multiText(String text) {
        MultiText multiText = new MultiText();
        multiText.setText(text);
        return multiText;
    }

    /**
     * Success is copied from the bean's request flag, which openPhoto sets true for a file found
     * in the upload records.
     */
    private MultiPicture multiPicture(ReportPictureBean pictureBean) {
        LogUtil.d(TAG, "multiPicture:" + pictureBean.toString());
        MultiPicture multiPicture = new MultiPicture();
        multiPicture.setPicUrl(pictureBean.getUrl());
        multiPicture.setError(pictureBean.isError());
        multiPicture.setProgress(pictureBean.isProgress());
        multiPicture.setSuccess(pictureBean.isRequest());
        multiPicture.setSize(pictureBean.getSize());
        multiPicture.setWidth(pictureBean.getWidth());
        multiPicture.setHeight(pictureBean.getHeight());
        multiPicture.setFileName(pictureBean.getFileName());
        return multiPicture;
    }

    /**
     * Same mapping as multiPicture plus the duration; success again follows the request flag.
     */
    private MultiVideo multiVideo(ReportPictureBean pictureBean) {
        LogUtil.d(TAG, "multiVideo:" + pictureBean.toString());
        MultiVideo multiVideo = new MultiVideo();
        multiVideo.setVideoUrl(pictureBean.getUrl());
        multiVideo.setError(pictureBean.isError());
        multiVideo.setProgress(pictureBean.isProgress());
        multiVideo.setSuccess(pictureBean.isRequest());
        multiVideo.setProgress(pictureBean.getProgress());
        multiVideo.setDuration(pictureBean.getDuration());
        multiVideo.setSize(pictureBean.getSize());
        multiVideo.setFileName(pictureBean.getFileName());
        return multiVideo;
    }

    private void openPhotoPermissions() {
        // Cleared first so a later OSS success cannot reopen the gallery by itself; the keyboard
        // is hidden before the permission dialog.
        isOpenFile = false;
        //隐藏键盘
        hideSoftInput(mViewBinding.acetRelease);
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The gallery opens only when camera and both storage permissions are
                        // granted; otherwise an explanation dialog is shown.
                        openPhoto();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(BookReleaseActivity.this,
                                R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });
    }

    private void openPhoto() {
        // Chooses what may be picked from the current counts. Example: 12 pictures and no video
        // allow any media, up to 18; 30 and none allow one video; 30 and 1 refuse with a toast;
        // fewer than 30 with one video allow pictures only. Other counts keep any media and 30.
        int ofAll = PictureMimeType.ofAll();
        int maxSelectNum = MAX_PIXTURE;
        if (picNums == MAX_PIXTURE && videoNums == 0) {
            ofAll = PictureMimeType.ofVideo();
            maxSelectNum = 1;
        } else if (picNums < MAX_PIXTURE && videoNums == 0) {
            ofAll = PictureMimeType.ofAll();
            maxSelectNum = MAX_PIXTURE - picNums;
        } else if (picNums == MAX_PIXTURE && videoNums == 1) {
            ToastUtil.showShort(String.format("每章只能上传%d张图和一个视频", MAX_PIXTURE));
            return;
        } else if (picNums < MAX_PIXTURE && videoNums == 1) {
            ofAll = PictureMimeType.ofImage();
            maxSelectNum = MAX_PIXTURE - picNums;
        }
        // maxVideoSelectNum(1) caps videos per pick; the result is still checked against the
        // totals before anything changes.
        PictureSelector.create(this)
                .openGallery(ofAll)
                .imageEngine(GrideUtils.getInstance())
                //选择图片视频后是否压缩
                .isCompress(true)
                //不需要裁剪
                .isEnableCrop(false)
                //最多选择图片数
                .maxSelectNum(maxSelectNum)
                //最多选择视频数
                .maxVideoSelectNum(1)
                .filterMaxFileSize(100 * 1024)
                //视频秒数
                .videoMaxSecond(2401)
                .videoMinSecond(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // The whole pick is checked before the box text or the list changes,
                            // so a refused pick leaves both, and the recorded split, as they were.
                            // A medium counts as a video only when its duration is positive, and
                            // only pictures count towards MAX_PIXTURE. Example: 28 existing and 3
                            // pictures picked gives 31 > 30.
                            int pickedPictures = 0;
                            boolean pickedVideo = false;
                            for (LocalMedia media : result) {
                                if (media.getDuration() > 0) {
                                    pickedVideo = true;
                                } else {
                                    pickedPictures++;
                                }
                            }
                            if (pickedPictures > 0 && picNums + pickedPictures > MAX_PIXTURE) {
                                ToastUtil.showShort(String.format("最多只能上传%d张图", MAX_PIXTURE));
                                return;
                            }
                            // Any picked video is refused once the list already holds one, even
                            // when pictures fit.
                            if (pickedVideo && videoNums >= 1) {
                                ToastUtil.showShort("最多只能上传一个视频");
                                return;
                            }
                            //设置提交按钮文字颜色
                            mViewBinding.ctbRelease.setRightTextColor(true);
                            List<Map<String, Object>> uploadFileList = new ArrayList<>();
                            //输入框中光标前后的文本
                            String[] divisionTexts = new String[2];
                            // Offset handed to refreshAdapterData for each medium; set per medium
                            // in step 3.
                            int start = 0;
                            //selectionEnd下的位置为分割点
                            int selectionEnd = mViewBinding.acetRelease.getSelectionEnd();
                            //1、已有文本是否要进行分割
                            boolean isDivision = false;
                            // Step 1 handles the box. Example: "HelloWorld" with the cursor at 5
                            // appends item "Hello" and keeps "World" for the end; a cursor at the
                            // end appends the whole text before the media; a cursor at the start
                            // leaves the box as it is, so textString() still returns it at step 4.
                            if (!TextUtils.isEmpty(textString())) {//默认文本要重置为分割文本，因此先把默认文本解决
                                LogUtil.d(TAG, "@---添加默认文本 ");
                                if (selectionEnd != 0 && selectionEnd != textString().length()) {//如果要进行分割
                                    isDivision = true;
                                    divisionTexts[0] = textString().substring(0, selectionEnd);
                                    divisionTexts[1] = textString().substring(selectionEnd);
                                    if (!TextUtils.isEmpty(divisionTexts[0])) {
                                        addMultiText(divisionTexts[0]);
                                    }
                                } else {
                                    if (!isInputBegin) {
                                        addMultiText(textString());
                                    }
                                }
                            }
                            //2、分割过程
                            if (adapterDivisionTextPosition != -1
                                    && adapterDivisionSelEnd != 0
                                    && !TextUtils.isEmpty(adapterDivisionTexts[0])
                                    && releaseAdapter.getData().size() > adapterDivisionTextPosition) {
                                //更新分割后的adapter
                                LogUtil.d(TAG, "@---更新分割文本，下标是 " + adapterDivisionTextPosition);
                                // Step 2 cuts the focused adapter item down to its first half and
                                // marks it as divided. Example: item 3 "HelloWorld" split at 5
                                // becomes "Hello".
                                BookReleaseMulti releaseMulti = releaseAdapter.getItem(adapterDivisionTextPosition);
                                releaseMulti.setItemType(BookReleaseMulti.RELEASE_MULTI_TEXT);
                                releaseMulti.getMultiText().setText(adapterDivisionTexts[0]);
                                releaseMulti.getMultiText().setDivision(true);
                                //更新文字
                                releaseAdapter.notifyItemChanged(adapterDivisionTextPosition, releaseMulti);
                            }
                            //3、添加图片或视频到adapter中，如果是分割文本操作，则添加到已有文本的后面，否则就添加到adapter最后
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                // A positive duration marks a video, the same test the validation
                                // above uses.
                                boolean isVideo = media.getDuration() > 0;
                                ReportPictureBean pictureBean = new ReportPictureBean();
                                pictureBean.setSize(media.getSize());
                                pictureBean.setHeight(media.getHeight());
                                pictureBean.setWidth(media.getWidth());
                                pictureBean.setType(isVideo ? 2 : 1);
                                pictureBean.setFileName(media.getFileName());
                                pictureBean.setRequest(false);
                                pictureBean.setError(false);
                                pictureBean.setProgress(true);
                                LogUtil.d("---bookRelease---" + "选择图片路径----media----=" + media);
                                // A file name found in the upload records reuses its stored URL
                                // and is marked uploaded, so it is inserted but not queued for
                                // upload.
                                List<CooperationUrlSql> cooperationUrlSqls = LitepalUtils.getIntance().findCooperationUrlSqls(media.getFileName());
                                if (cooperationUrlSqls != null && cooperationUrlSqls.size() > 0) {
                                    //已上传过的文件直接使用保存的地址
                                    pictureBean.setUrl(cooperationUrlSqls.get(0).getFileUrl());
                                    pictureBean.setRequest(true);
                                    pictureBean.setProgress(false);
                                    pictureBean.setError(false);
                                    LogUtil.d("---bookRelease---" + "选择图片路径----media----=" + pictureBean.getUrl());
                                    // With a kept first half the offset is i + 1, so media land
                                    // right after the cut item: a split at 3 puts two media at 4
                                    // and 5. With empty halves it is i, giving 3 and 4, ahead of
                                    // the focused item. Without a split the offset is ignored and
                                    // media are appended.
                                    start = TextUtils.isEmpty(adapterDivisionTexts[0]) ? i : i + 1;
                                    refreshAdapterData(pictureBean, false, start);
                                } else {
                                    // Until its upload finishes the item carries a local path: the
                                    // compressed output first, then the real path, then the picker
                                    // path; the success callback rebuilds the item from the
                                    // returned bean's URL.
                                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                                        pictureBean.setUrl(media.getCompressPath());
                                    } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                        pictureBean.setUrl(media.getRealPath());
                                    } else {
                                        pictureBean.setUrl(media.getPath());
                                    }
                                    start = TextUtils.isEmpty(adapterDivisionTexts[0]) ? i : i + 1;

                                    // Inserting before queuing lets every upload callback find its
                                    // item by file name.
                                    refreshAdapterData(pictureBean, false, start);
                                    //记录需要上传的文件
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("filePath", pictureBean);
                                    map.put("fileType", isVideo ? 2 : 1);
                                    uploadFileList.add(map);
                                }
                            }
                            //4、分割过程
                            if (!isDivision && isInputBegin) {//如果光标在输入框开头，则文本要添加到图片后面
                                addMultiText(textString());
                            }
                            if (adapterDivisionTextPosition != -1
                                    && adapterDivisionSelEnd != 0 && !TextUtils.isEmpty(adapterDivisionTexts[1])
                                    && releaseAdapter.getData().size() > adapterDivisionTextPosition + result.size()) {
                                // The second half goes after the media. Example: a split item at 3
                                // with two media at 4 and 5 puts "World" at 6.
                                LogUtil.d(TAG, "@---添加分割文本，下标是 " + (adapterDivisionTextPosition + result.size()));
                                addMultiText(adapterDivisionTexts[1], adapterDivisionTextPosition + result.size() + 1);
                            }
                            // The box's second half from step 1 closes the list, after any adapter
                            // split text.
                            if (!TextUtils.isEmpty(divisionTexts[1])) {
                                addMultiText(divisionTexts[1]);
                            }

                            //5、图片到底
                            mViewBinding.nsvRelease.postDelayed(
                                    () -> mViewBinding.nsvRelease.fullScroll(View.FOCUS_DOWN),
                                    600);

                            // Recounts so the add button and the next openPhoto see the new
                            // totals; uploads start only once all items exist.
                            isPictureOrVideoMaxNum();
                            if (uploadFileList.size() > 0) {
                                mPresenter.requestUpLoadFile(uploadFileList);
                            }
                            //最后重置isInputBegin标识
                            isInputBegin = false;
                            // The split is used up; the next pick appends unless a new focus event
                            // records another.
                            clearData();
                            mViewBinding.rvRelease.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d(TAG, "--openPhoto onCancel---");
                    }
                });
    }

    /**
     * Untrimmed, unlike getInputContent, so its length includes spaces.
     */
    private String textString() {
        return mViewBinding.acetRelease.getText().toString();
    }

    /**
     * Resets the split to none: index -1, cursor 0 and both halves empty, which every split check
     * in openPhoto treats as no split.
     */
    private void clearData() {
        adapterDivisionSelEnd = 0;
        adapterDivisionTextPosition = -1;
        adapterDivisionTexts[0] = "";
        adapterDivisionTexts[1] = "";
    }

    /**
     * Initialised with the field, so it exists before initListener attaches it to both boxes.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change hook acts; each edit schedules a height measurement and a
            // recount.
            calculationInputNumbers();
        }
    };
}
