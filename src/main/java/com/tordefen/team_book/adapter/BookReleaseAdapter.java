/*
 * Drives a release editor list that mixes editable text blocks with uploaded pictures and videos,
 * and reports user actions to the host through the listeners passed to the setters. convert binds
 * each item by its type. Text items get a fresh TextWatcher, plus touch and focus listeners that
 * write edits back into the MultiText at the holder's layout position. Picture and video items
 * show upload progress, an error overlay or the loaded media. setEditViewMaxLength recomputes each
 * text view's length filter from every item plus the default view, so the combined text stays
 * within MultiText.MAX_COUNT. Deleting removes the item from mData and notifies deleteListener.
 */
package com.tordefen.team_book.adapter;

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
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.BookReleaseMulti;
import com.tordefen.team_book.bean.MultiPicture;
import com.tordefen.team_book.bean.MultiText;
import com.tordefen.team_book.bean.MultiVideo;

import java.util.List;

/**
 * Multi-type adapter for the release editor with text, picture and video items. The combined text
 * of all text items and the default view is capped at 5000 characters.
 */
public class BookReleaseAdapter extends BaseMultiItemQuickAdapter<BookReleaseMulti, BaseViewHolder> {

    // item types: 1 = text, 2 = picture, 3 = video
    public BookReleaseAdapter(List<BookReleaseMulti> datas) {
        super(datas);
        // getItemType of each BookReleaseMulti picks both the layout that is inflated and the
        // switch branch in convert that binds it.
        addItemType(BookReleaseMulti.RELEASE_MULTI_TEXT, R.layout.item_release_text);
        addItemType(BookReleaseMulti.RELEASE_MULTI_PICTURE, R.layout.item_release_picture);
        addItemType(BookReleaseMulti.RELEASE_MULTI_VIDEO, R.layout.item_release_video);
    }

    /**
     * Called each time a text item's content is written back, with the view, the layout position,
     * the selection range and the full text; while it is null, afterTextChanged writes nothing
     * back.
     */
    private CooperationEditView.EditTextFocusChangeListener editTextFocusChangeListener;
    /**
     * deleteListener gets type code 0 with null view and data for a cleared text item, 1 with the
     * URL for a picture and 2 with the URL for a video. picVideoClickListener gets -1 with the
     * bean for an error overlay, 1 for a picture URL and 2 for a video URL.
     */
    private OnAdapterItemListener showSelectPictureListener, deleteListener, picVideoClickListener;
    /**
     * Editor outside the list whose text counts toward the shared limit; it is shown and focused
     * when the list empties, and while it is null setEditViewMaxLength returns at once.
     */
    private CooperationEditView defaultView;

    @Override
    protected void convert(BaseViewHolder helper, BookReleaseMulti item) {
        LogUtil.d(TAG, "coop---release---position=" + helper.getLayoutPosition()
                + ",itemType=" + item.getItemType() + ",itemText=" + item.getMultiText());
        // Types other than the three registered ones bind nothing.
        switch (item.getItemType()) {
            case BookReleaseMulti.RELEASE_MULTI_TEXT:
                MultiText multiText = item.getMultiText();
                if (multiText != null) {
                    CooperationEditView appCompatEditText = helper.getView(R.id.acet_release_text);
                    // A layout without this view leaves the holder unbound.
                    if (appCompatEditText == null) {
                        return;
                    }
                    // Views are recycled, so the watcher added when this view last bound an item
                    // is still attached. Removing it keeps one watcher per view; otherwise each
                    // edit would rerun every earlier watcher, repeating the write-back, the
                    // callbacks and, on clearing, the removal.
                    Object oldWatcher = appCompatEditText.getTag(R.id.acet_release_text);
                    if (oldWatcher instanceof TextWatcher) {
                        appCompatEditText.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    // The item the view shows now, so setEditViewMaxLength leaves its text out.
                    appCompatEditText.setTag(item);
                    if (!TextUtils.isEmpty(multiText.getText())) {
                        appCompatEditText.setText(multiText.getText());
                        // Puts the cursor after the restored text.
                        appCompatEditText.setSelection(multiText.getText().length());
                        // On focus change the current text is saved into the item at the holder's
                        // current position, bounds-checked against mData because the item may have
                        // moved or been removed since binding, and then forwarded to
                        // editTextFocusChangeListener.
                        appCompatEditText.setEditTextFocusChangeListener((v, position, selectionStart, selectionEnd, content) -> {
                            if (helper.getLayoutPosition() >= 0 && helper.getLayoutPosition() < mData.size()) {
                                if (editTextFocusChangeListener != null) {
                                    if (mData.get(helper.getLayoutPosition()) != null) {
                                        this.mData.get(helper.getLayoutPosition()).getMultiText().setText(appCompatEditText.getText().toString());
                                        LogUtil.d(TAG, "setOnFocusChangeListener----" + mData.get(helper.getLayoutPosition()).getMultiText().toString());
                                        editTextFocusChangeListener.onEditTextFocusChangeListener(appCompatEditText,
                                                helper.getLayoutPosition(), appCompatEditText.getSelectionStart(),
                                                appCompatEditText.getSelectionEnd(), appCompatEditText.getText().toString());
                                    }
                                }
                            }
                        });
                    } else {
                        appCompatEditText.setText("");
                    }

                    // ACTION_UP refreshes the filter so the limit reflects the other items'
                    // current text before typing starts; ACTION_DOWN hands the bound item to
                    // showSelectPictureListener. Returning false lets the edit view still handle
                    // the touch itself.
                    appCompatEditText.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                setEditViewMaxLength(appCompatEditText);
                            }
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                if (showSelectPictureListener != null) {
                                    showSelectPictureListener.onItemClickListener(view, helper.getLayoutPosition(), item);
                                }
                            }
                            return false;
                        }
                    });

                    TextWatcher textWatcher = new TextWatcher() {
                        // Snapshot of the text before each change, used to tell a real clearing
                        // from a change on text that was already empty.
                        String beforeText = "";

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            beforeText = s.toString();
                            LogUtil.d(TAG, "beforeTextChanged----"
                                    + "start:" + start + ",after:" + after);
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            LogUtil.d(TAG, "onTextChanged----"
                                    + "start:" + start + ",after:" + before);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Runs on every change, so the limit tracks the text just typed or
                            // deleted.
                            setEditViewMaxLength(appCompatEditText);
                            if (!TextUtils.isEmpty(s) && s.length() > 0) {
                                if (appCompatEditText != null) {
                                    if (editTextFocusChangeListener != null) {
                                        // The item is looked up by the holder's current layout
                                        // position, not by the item captured at bind time.
                                        if (mData.get(helper.getLayoutPosition()) != null) {
                                            mData.get(helper.getLayoutPosition()).getMultiText().setText(appCompatEditText.getText().toString());
                                            LogUtil.d(TAG, "addTextChangedListener----" + mData.get(helper.getLayoutPosition()).getMultiText().toString());
                                            editTextFocusChangeListener.onEditTextFocusChangeListener(appCompatEditText,
                                                    helper.getLayoutPosition(), appCompatEditText.getSelectionStart(),
                                                    appCompatEditText.getSelectionEnd(), appCompatEditText.getText().toString());

                                        }
                                    }
                                }
                            } else {
                                // Example: deleting the only character "a" gives s = "" and
                                // beforeText = "a", so the item is removed; a change on text that
                                // was already empty has beforeText "" and removes nothing.
                                LogUtil.d("book---beforeText---=" + beforeText + ",s=" + s.toString());
                                // the text was cleared: drop this text item
                                if (TextUtils.isEmpty(s.toString()) && beforeText.length() > 0) {
                                    remove(helper.getLayoutPosition());
                                    if (deleteListener != null) {
                                        // Null view, position 0 and null data are what mark a text
                                        // deletion for deleteListener.
                                        deleteListener.onItemClickListener(null, 0, null);
                                    }
                                    // With no items left, the default view is shown and focused so
                                    // there is still a place to type.
                                    if (mData.isEmpty() && defaultView != null) {
                                        defaultView.setVisibility(View.VISIBLE);
                                        defaultView.requestFocus();
                                    }
                                }
                            }
                        }
                    };
                    // Stored under a keyed tag, separate from the plain tag holding the item, so
                    // the next bind can find and remove this watcher.
                    appCompatEditText.setTag(R.id.acet_release_text, textWatcher);
                    // Added only after setText above, so restoring the item's text does not run
                    // afterTextChanged. If it ran, clearing a recycled view that had text would
                    // see beforeText non-empty and s empty, and would remove the item.
                    appCompatEditText.addTextChangedListener(textWatcher);
                }
                break;
            case BookReleaseMulti.RELEASE_MULTI_PICTURE:
                MultiPicture multiPicture = item.getMultiPicture();
                if (multiPicture != null) {
                    ImageView imageView;
                    ConstraintLayout temBlurView;
                    ImageView imageViewReleaseError;
                    RoundProgressBar roundProgressBar;
                    TextView tvReleaseError;
                    // Image and overlay are bound only for a non-empty URL; the delete button
                    // below is wired either way.
                    if (!TextUtils.isEmpty(multiPicture.getPicUrl())) {
                        imageView = helper.getView(R.id.iv_release);
                        temBlurView = helper.getView(R.id.cl_progress);
                        roundProgressBar = helper.getView(R.id.rpb_release);
                        imageViewReleaseError = helper.getView(R.id.iv_error_release);
                        tvReleaseError = helper.getView(R.id.tv_error_release);
                        // Progress values are read on the same scale as getSize, which is cast to
                        // int for the bar's maximum.
                        roundProgressBar.setMax((int) multiPicture.getSize());
                        // Uploading shows the progress overlay, failure shows the error icon and
                        // text with a clickable overlay, and anything else hides the overlay.
                        if (multiPicture.isProgress()) {
                            imageViewReleaseError.setVisibility(View.GONE);
                            tvReleaseError.setVisibility(View.GONE);
                            roundProgressBar.setProgress(multiPicture.getProgress());
                            roundProgressBar.setVisibility(View.VISIBLE);
                            temBlurView.setVisibility(View.VISIBLE);
                        } else if (multiPicture.isError()) {
                            roundProgressBar.setVisibility(View.GONE);
                            imageViewReleaseError.setVisibility(View.VISIBLE);
                            tvReleaseError.setVisibility(View.VISIBLE);
                            temBlurView.setVisibility(View.VISIBLE);
                            temBlurView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    if (picVideoClickListener != null) {
                                        picVideoClickListener.onItemClickListener(view, -1, multiPicture);
                                    }
                                }
                            });
                        } else {
                            temBlurView.setVisibility(View.GONE);
                        }
                        String urlPath;
                        // URLs starting with "http" are used as they are; any other value is
                        // treated as a relative path and expanded by getFullImageUrl.
                        if (multiPicture.getPicUrl().startsWith("http")) {
                            urlPath = multiPicture.getPicUrl();
                        } else {
                            urlPath = TeamCommonUtil.getFullImageUrl(multiPicture.getPicUrl());
                        }
                        // With no context yet, the image is not loaded but the click listener is
                        // still attached.
                        if (mContext != null) {
                            GrideUtils.getInstance().loadImageByImageWH(mContext, urlPath, imageView);
                        }
                        imageView.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                if (picVideoClickListener != null) {
                                    picVideoClickListener.onItemClickListener(view, 1, multiPicture.getPicUrl());
                                }
                            }
                        });
                    }
                    helper.getView(R.id.iv_del).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Removes by the holder's current position rather than the position at
                            // bind time, so earlier deletions don't shift the target.
                            remove(helper.getLayoutPosition());
                            if (deleteListener != null) {
                                deleteListener.onItemClickListener(v, 1, multiPicture.getPicUrl());
                            }
                        }
                    });
                }
                break;
            case BookReleaseMulti.RELEASE_MULTI_VIDEO:
                MultiVideo multiVideo = item.getMultiVideo();
                if (multiVideo != null) {
                    if (!TextUtils.isEmpty(multiVideo.getVideoUrl())) {
                        VideoPictureView videoPictureView = helper.getView(R.id.vpv_release);
                        // Same three states as pictures: progress, error with a clickable error
                        // layout, or success.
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
                            // The thumbnail URL is derived from the expanded video URL rather than
                            // stored on the item.
                            String videoUrl = TeamCommonUtil.getVideoPicUrl(TeamCommonUtil.getFullImageUrl(multiVideo.getVideoUrl()));
                            videoPictureView.setPicUrl(videoUrl);
                            videoPictureView.getImageView().setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    if (picVideoClickListener != null) {
                                        picVideoClickListener.onItemClickListener(view, 2, multiVideo.getVideoUrl());
                                    }
                                }
                            });
                        }
                        // The delete button is made visible for every video with a URL, whatever
                        // its upload state.
                        videoPictureView.getImageViewDel().setVisibility(View.VISIBLE);
                        videoPictureView.getImageViewDel().setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                remove(helper.getLayoutPosition());
                                if (deleteListener != null) {
                                    deleteListener.onItemClickListener(v, 2, multiVideo.getVideoUrl());
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Has to be called before setEditViewMaxLength does anything.
     */
    public void setDefaultEditView(CooperationEditView defaultView) {
        this.defaultView = defaultView;
    }

    public void setDeleteListener(OnAdapterItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditTextFocusChangeListener(CooperationEditView.EditTextFocusChangeListener editTextFocusChangeListener) {
        this.editTextFocusChangeListener = editTextFocusChangeListener;
    }

    public void setPicVideoClickListener(OnAdapterItemListener picVideoClickListener) {
        this.picVideoClickListener = picVideoClickListener;
    }

    public void setShowSelectPictureListener(OnAdapterItemListener showSelectPictureListener) {
        this.showSelectPictureListener = showSelectPictureListener;
    }

    /**
     * Gives editView a LengthFilter of 5000 minus the text of the other text items and, unless
     * editView is the default view, the default view's text. The items are counted, not the bound
     * views: a recycled view still shows the text of the item it showed last, and an item whose
     * view is gone is counted all the same. Example: two other items with 1200 and 800 characters
     * and 300 in the default view leave a limit of 5000 - 2300 = 2700. Does nothing until
     * setDefaultEditView has been called. Any exception is logged and the earlier filters stay.
     */
    public void setEditViewMaxLength(CooperationEditView editView) {
        if (editView == null || this.defaultView == null) {
            return;
        }
        try {
            // The default view's own text is left out when it is the view being limited, because
            // LengthFilter already counts the view's own text against the maximum.
            int totalLength = editView == defaultView ? 0 : defaultView.getText().toString().length();
            for (BookReleaseMulti multi : mData) {
                // Identity comparison with the tag set in convert skips exactly the item this view
                // shows.
                if (multi != editView.getTag() && multi.getItemType() == BookReleaseMulti.RELEASE_MULTI_TEXT
                        && multi.getMultiText() != null && multi.getMultiText().getText() != null) {
                    totalLength += multi.getMultiText().getText().length();
                }
            }
            LogUtil.e(TAG, "---------当前文字总长度：" + totalLength);
            // Replaces any filters set on the view before. A maximum of zero or below lets no new
            // characters in, though existing text stays.
            editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MultiText.MAX_COUNT - totalLength)});
        } catch (Exception e) {
            LogUtil.e(TAG, "---------error：" + e.getMessage());
        }
    }
}
