/*
 * Binds a mixed list of text boxes, pictures and videos for a release screen. Each row is bound by
 * its ReleaseMulti type in convert. Text rows copy typed text back into their item and cap the
 * length through setEditViewMaxLength. A text row whose box is emptied is removed. Picture and
 * video rows show one of three states: upload progress, an error with a retry tap, or the loaded
 * media; each also gets a delete button. Host callbacks come in through the setters and are
 * null-checked before each call. Positions are looked up by item identity when a callback runs.
 */
package com.tordefen.team_cooperation.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.CooperationEditView;
import com.almevan.team_common.widget.RoundProgressBar;
import com.almevan.team_common.widget.VideoPictureView;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.bean.MultiPicture;
import com.tordefen.team_cooperation.bean.MultiText;
import com.tordefen.team_cooperation.bean.MultiVideo;
import com.tordefen.team_cooperation.bean.ReleaseMulti;

import java.util.List;

/**
 * 描述 ：协作发布
 */
public class CooperationReleaseAdapter extends BaseMultiItemQuickAdapter<ReleaseMulti, BaseViewHolder> {
    /**
     * Called after a row is removed. A text row passes (null, 0, null), a picture passes (view, 1,
     * picture URL) and a video passes (view, 2, video URL).
     */
    private OnAdapterItemListener deleteListener;
    /**
     * Reports a text box's data position, selection and content. The item's text is also written
     * back from the box only while this listener is set.
     */
    private CooperationEditView.EditTextFocusChangeListener editTextFocusChangeListener;
    /**
     * Called with the layout position and item when a text box gets ACTION_DOWN.
     */
    private OnAdapterItemListener showSelectPictureListener;
    /**
     * The second argument tells taps apart: -1 with the picture or video bean for a tap on the
     * error overlay, 1 with the picture URL, 2 with the video URL.
     */
    private OnAdapterItemListener picVideoClickListener;
    /**
     * Edit box held outside the list. Its text counts toward the shared total, and it is shown and
     * focused again once the list is empty.
     */
    private CooperationEditView defaultView;

    public void setDefaultEditView(CooperationEditView defaultView) {
        this.defaultView = defaultView;
    }

    public void setDeleteListener(OnAdapterItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditTextFocusChangeListener(CooperationEditView.EditTextFocusChangeListener listener) {
        this.editTextFocusChangeListener = listener;
    }

    public void setPicVideoClickListener(OnAdapterItemListener picVideoClickListener) {
        this.picVideoClickListener = picVideoClickListener;
    }

    public void setShowSelectPictureListener(OnAdapterItemListener showSelectPictureListener) {
        this.showSelectPictureListener = showSelectPictureListener;
    }

    /**
     * 按文件名查找图片或视频条目的下标，没有时返回-1
     */
    public int findMediaPosition(String fileName) {
        // Only picture and video items are compared; text items never match. TextUtils.equals
        // treats two nulls as equal, so a null fileName matches an item whose file name is null.
        // The first match wins.
        for (int i = 0; i < mData.size(); i++) {
            ReleaseMulti item = mData.get(i);
            if (item.getItemType() == ReleaseMulti.RELEASE_MULTI_PICTURE && item.getMultiPicture() != null && TextUtils.equals(fileName, item.getMultiPicture().getFileName())) {
                return i;
            }
            if (item.getItemType() == ReleaseMulti.RELEASE_MULTI_VIDEO && item.getMultiVideo() != null && TextUtils.equals(fileName, item.getMultiVideo().getFileName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares by reference, so two items with equal contents are still told apart. Once an item
     * has been removed from mData, it returns -1.
     */
    private int getDataPosition(ReleaseMulti item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 限制文本输入长度
     *
     * @param editView
     */
    public void setEditViewMaxLength(CooperationEditView editView) {
        // Without the default view no cap is computed, and the box keeps its previous filter.
        if (editView == null || defaultView == null) {
            return;
        }
        try {
            // The text items are counted, not the bound boxes: a recycled box still shows the text
            // of the item it showed last, and an item whose box is gone is counted all the same.
            // editView's own item is left out, and so is the default view when it is editView.
            // Any exception while summing is logged and the previous filter stays in place.
            int lengthSum = editView == defaultView ? 0 : defaultView.getText().toString().length();
            // The tag is the item set in convert. Text items with null text add nothing.
            for (ReleaseMulti multi : mData) {
                if (multi != editView.getTag() && multi.getItemType() == ReleaseMulti.RELEASE_MULTI_TEXT
                        && multi.getMultiText() != null && multi.getMultiText().getText() != null) {
                    lengthSum += multi.getMultiText().getText().length();
                }
            }
            LogUtil.e(TAG, "---------当前文字总长度：" + lengthSum);
            // The cap is the 3000-character total minus what all other text items hold, so all
            // text together stays within 3000. For example, with other items at 1000 and 500
            // and the default view at 200, this box gets a limit of 3000 - 1700 = 1300.
            editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MultiText.MAX_COUNT - lengthSum)});
        } catch (Exception e) {
            LogUtil.e(TAG, "---------error：" + e.getMessage());
        }
    }

    /**
     * 协作发布
     *
     * @param data
     */
    public CooperationReleaseAdapter(List<ReleaseMulti> data) {
        // Each type must be registered before any row is bound, so the adapter can pick the layout
        // for it.
        super(data);
        // These must match ReleaseMulti.getItemType() for text, picture and video; any other type
        // binds nothing.
        addItemType(ReleaseMulti.RELEASE_MULTI_TEXT, R.layout.item_release_text);
        addItemType(ReleaseMulti.RELEASE_MULTI_PICTURE, R.layout.item_release_picture);
        addItemType(ReleaseMulti.RELEASE_MULTI_VIDEO, R.layout.item_release_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseMulti item) {
        LogUtil.d(TAG, "coop---release---position=" + helper.getLayoutPosition() + ",itemType=" + item.getItemType() + ",itemText="
                + item.getMultiText());
        // A text or picture item whose MultiText or MultiPicture is null is left unbound. So is a
        // video item with no MultiVideo or an empty URL.
        switch (item.getItemType()) {
            case ReleaseMulti.RELEASE_MULTI_TEXT:
                MultiText multiText = item.getMultiText();
                if (multiText == null) {
                    break;
                }
                CooperationEditView appCompatEditText = helper.getView(R.id.acet_release_text);
                if (appCompatEditText != null) {
                    // The item the box shows now, so setEditViewMaxLength leaves its text out.
                    appCompatEditText.setTag(item);
                    // The watcher from this view's last bind is stored under the view id. It is
                    // detached before setText, so the new text is not written into the old item or
                    // treated as that item being emptied.
                    Object oldWatcher = appCompatEditText.getTag(R.id.acet_release_text);
                    if (oldWatcher instanceof TextWatcher) {
                        appCompatEditText.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    // The previous item's focus callback must not see the text set below.
                    appCompatEditText.setEditTextFocusChangeListener(null);
                    // The cursor is moved to the end of the restored text.
                    if (!TextUtils.isEmpty(multiText.getText())) {
                        appCompatEditText.setText(multiText.getText());
                        appCompatEditText.setSelection(multiText.getText().length());
                    } else {
                        // The new watcher is not attached yet, so clearing here cannot trigger
                        // removal.
                        appCompatEditText.setText("");
                    }
                    // The focus callback is attached on every bind, for the item bound now.
                    appCompatEditText.setEditTextFocusChangeListener((view, position, selectionStartIndex, selectionEndIndex, content) ->
                    {
                        // The position is read when the callback runs, not when the row was
                        // bound, so it follows rows shifted by removals. The check skips
                        // callbacks from a row whose item is no longer in the list.
                        int itemPosition = getDataPosition(item);
                        if (itemPosition >= 0 && editTextFocusChangeListener != null) {
                            if (mData.get(itemPosition) != null) {
                                mData.get(itemPosition).getMultiText().setText(appCompatEditText.getText().toString());
                                LogUtil.d(TAG, "setOnFocusChangeListener----" + mData.get(itemPosition).getMultiText().toString());
                                editTextFocusChangeListener.onEditTextFocusChangeListener(appCompatEditText, itemPosition,
                                        appCompatEditText.getSelectionStart(), appCompatEditText.getSelectionEnd(), appCompatEditText.getText().toString());
                            }
                        }
                    });
                    // Returning false lets the edit box still take focus and place the cursor.
                    // ACTION_UP recomputes this box's cap before typing starts.
                    appCompatEditText.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                setEditViewMaxLength(appCompatEditText);
                            }
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (showSelectPictureListener != null) {
                                    // The layout position is read at touch time, not at bind time.
                                    showSelectPictureListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                                }
                            }
                            return false;
                        }
                    });
                    TextWatcher textWatcher = new TextWatcher() {
                        // Snapshot taken before every change. It tells a box that has just been
                        // emptied apart from one that was already empty.
                        String beforeText = "";

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            LogUtil.d(TAG, "beforeTextChanged----start:" + start + ",after:" + after);
                            beforeText = s.toString();
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            LogUtil.d(TAG, "onTextChanged----start:" + start + ",after:" + before);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            //限制文字长度
                            setEditViewMaxLength(appCompatEditText);
                            // Non-empty text is synced into the item at its current data position
                            // and reported with the selection. Both happen only if the listener is
                            // set and the item is still in the list.
                            if (!TextUtils.isEmpty(s) && s.length() > 0 && appCompatEditText != null) {
                                int itemPosition = getDataPosition(item);
                                if (editTextFocusChangeListener != null) {
                                    if (itemPosition >= 0) {
                                        mData.get(itemPosition).getMultiText().setText(appCompatEditText.getText().toString());
                                        LogUtil.d(TAG, "addTextChangedListener----" + mData.get(itemPosition).getMultiText().toString());
                                        editTextFocusChangeListener.onEditTextFocusChangeListener(appCompatEditText, itemPosition,
                                                appCompatEditText.getSelectionStart(), appCompatEditText.getSelectionEnd(), appCompatEditText.getText().toString());
                                    }
                                }
                            } else {
                                LogUtil.d("coop---beforeText---=" + beforeText + ",s=" + s.toString());
                                int itemPosition = getDataPosition(item);
                                // Removal needs the text to go from non-empty to empty. For
                                // example, deleting the only character of "a" gives beforeText "a"
                                // and s "", so the item is removed. An empty box set to "" again
                                // has beforeText "" and stays. The itemPosition check stops a
                                // second removal of an item that is already gone.
                                if (TextUtils.isEmpty(s.toString()) && beforeText.length() > 0 && itemPosition >= 0) {
                                    remove(itemPosition);
                                    if (deleteListener != null) {
                                        // The text deletion carries no view, position or data.
                                        deleteListener.onItemClickListener(null, 0, null);
                                    }
                                    //删除结束显示默认输入文本
                                    if (mData.isEmpty() && defaultView != null) {
                                        // With the last item gone, the default box reappears and
                                        // takes focus so typing can go on.
                                        defaultView.setVisibility(View.VISIBLE);
                                        defaultView.requestFocus();

                                    }
                                }
                            }
                        }
                    };
                    appCompatEditText.addTextChangedListener(textWatcher);
                    // Stored so the next bind of this recycled view can detach it first.
                    appCompatEditText.setTag(R.id.acet_release_text, textWatcher);
                }


                break;
            case ReleaseMulti.RELEASE_MULTI_PICTURE:
                //布局加载
                MultiPicture multiPicture = item.getMultiPicture();
                if (multiPicture == null) {
                    break;
                }
                // A picture with an empty URL gets no image, state overlay or tap handler, only
                // the delete button.
                if (!TextUtils.isEmpty(multiPicture.getPicUrl())) {
                    ImageView imageView = helper.getView(R.id.iv_release);
                    ConstraintLayout constraintLayout = helper.getView(R.id.cl_progress);
                    RoundProgressBar roundProgressBar = helper.getView(R.id.rpb_release);
                    ImageView imageViewError = helper.getView(R.id.iv_error_release);
                    TextView textViewError = helper.getView(R.id.tv_error_release);

                    // The bar's maximum is the file size truncated to int, and progress is read on
                    // that scale.
                    roundProgressBar.setMax((int) multiPicture.getSize());
                    // Progress takes priority over error: the bar is shown and the error icon and
                    // text are hidden. The error state shows the icon and text, and a tap there
                    // reports -1 with the bean. If neither flag is set, the overlay is hidden.
                    if (multiPicture.isProgress()) {
                        roundProgressBar.setProgress(multiPicture.getProgress());
                        imageViewError.setVisibility(View.GONE);
                        textViewError.setVisibility(View.GONE);
                        roundProgressBar.setVisibility(View.VISIBLE);
                        constraintLayout.setVisibility(View.VISIBLE);
                    } else if (multiPicture.isError()) {
                        roundProgressBar.setVisibility(View.GONE);
                        imageViewError.setVisibility(View.VISIBLE);
                        textViewError.setVisibility(View.VISIBLE);
                        constraintLayout.setVisibility(View.VISIBLE);
                        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                if (picVideoClickListener != null) {
                                    picVideoClickListener.onItemClickListener(view, -1, multiPicture);

                                }
                            }
                        });
                    } else {
                        constraintLayout.setVisibility(View.GONE);
                    }
                    String picPath;
                    // A URL containing "http" anywhere is used as it is. Any other value is
                    // treated as a relative path and expanded through getFullImageUrl.
                    if (multiPicture.getPicUrl().contains("http")) {
                        picPath = multiPicture.getPicUrl();
                    } else {
                        picPath = TeamCommonUtil.getFullImageUrl(multiPicture.getPicUrl());

                    }
                    GrideUtils.getInstance().loadImageByImageWH(mContext, picPath, imageView, 0, 0, 0);
                    imageView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            if (picVideoClickListener != null) {
                                // The raw URL is passed, not the expanded picPath.
                                picVideoClickListener.onItemClickListener(view, 1, multiPicture.getPicUrl());

                            }
                        }
                    });
                }
                ImageView imageViewDel = helper.getView(R.id.iv_del);
                imageViewDel.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // The layout position is read at click time, so it stays right after
                        // earlier rows have been removed. The listener is called after the
                        // removal, with the raw URL.
                        remove(helper.getLayoutPosition());
                        if (deleteListener != null) {
                            deleteListener.onItemClickListener(view, 1, multiPicture.getPicUrl());
                        }
                    }
                });

                break;
            case ReleaseMulti.RELEASE_MULTI_VIDEO:
                //布局加载
                MultiVideo multiVideo = item.getMultiVideo();
                if (multiVideo == null || TextUtils.isEmpty(multiVideo.getVideoUrl())) {
                    break;
                }
                VideoPictureView videoPictureView = helper.getView(R.id.vpv_release);
                // Progress takes priority over error. In the progress state, size and progress go
                // to the combined view. In the error state, a tap on its error layout reports -1
                // with the bean. Otherwise the view shows success with a thumbnail.
                if (multiVideo.isProgress()) {
                    videoPictureView.setMax(multiVideo.getSize());
                    videoPictureView.setProgress(multiVideo.getProgress());
                } else if (multiVideo.isError()) {
                    videoPictureView.setError();
                    videoPictureView.getErrorLayout().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            if (picVideoClickListener != null) {
                                picVideoClickListener.onItemClickListener(view, -1, multiVideo);

                            }
                        }
                    });
                } else {
                    videoPictureView.setSuccess();
                    // The thumbnail URL is derived from the video URL after expanding it with
                    // getFullImageUrl. Unlike the picture URL, it is expanded even when it
                    // contains "http".
                    videoPictureView.setPicUrl(TeamCommonUtil.getVideoPicUrl(TeamCommonUtil.getFullImageUrl(multiVideo.getVideoUrl())));
                    videoPictureView.getImageView().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            if (picVideoClickListener != null) {
                                // The raw video URL is passed, with 2 marking a video.
                                picVideoClickListener.onItemClickListener(view, 2, multiVideo.getVideoUrl());

                            }
                        }
                    });
                }
                // The delete icon is made visible in all three states.
                videoPictureView.getImageViewDel().setVisibility(View.VISIBLE);
                videoPictureView.getImageViewDel().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // As with pictures, the row is removed at the position read at click time.
                        // The listener then gets 2 and the raw video URL.
                        remove(helper.getLayoutPosition());
                        if (deleteListener != null) {
                            deleteListener.onItemClickListener(view, 2, multiVideo.getVideoUrl());
                        }
                    }
                });
                break;
            default:
                break;

        }
    }
}
