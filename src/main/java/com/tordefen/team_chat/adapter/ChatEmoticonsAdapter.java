/*
 * Lists custom emoticons as a grid. A default item is the add cell, and each other item shows its
 * image with an optional upload-progress or error overlay. The isEdit flag, switched with setEdit,
 * decides whether an image tap toggles that item's delete selection or picks the item. Three
 * listeners carry the outcomes: itemListener for the add cell and normal picks,
 * deleteSelectListener after each toggle in edit mode, and errorUpLoadAgainListener when the
 * overlay of a failed item is tapped. The overlay state is read from the bean's progress and error
 * flags on every bind.
 */
package com.tordefen.team_chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_chat.R;

public class ChatEmoticonsAdapter extends BaseQuickAdapter<ChatEmoticonsBean, BaseViewHolder> {
    private OnAdapterItemListener itemListener;
    private OnAdapterItemListener deleteSelectListener;
    private OnAdapterItemListener errorUpLoadAgainListener;
    /**
     * Edit mode: when true, image taps toggle selection and the selection icon is drawn.
     */
    private boolean isEdit;

    public ChatEmoticonsAdapter() {
        super(R.layout.item_chat_emotions);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatEmoticonsBean item) {
        ImageView ivAdd = helper.getView(R.id.iv_item_add);
        ImageView imageView = helper.getView(R.id.iv_item_picture);
        ImageView ivSelect = helper.getView(R.id.iv_item_select_picture);
        CardView cardView = helper.getView(R.id.cv_progress);
        LinearLayout linearLayout = helper.getView(R.id.ll_error);
        ProgressBar progressBar = helper.getView(R.id.pb_progress);
        // The default bean is the add cell, so only the add icon is visible.
        if (item.isDefault()) {
            cardView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getUrl())) {
                imageView.setVisibility(View.VISIBLE);
                // In edit mode the selection icon mirrors the bean's select flag; outside edit
                // mode the icon is hidden.
                if (isEdit) {
                    ivSelect.setImageResource(item.isSelect() ? R.drawable.ic_chat_emotions_picture_on : R.drawable.ic_chat_emotions_picture_default);
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setVisibility(View.GONE);
                }
                // Loads the image from the full URL that TeamCommonUtil builds from the stored
                // url.
                GrideUtils.getInstance().loadGrayscaleImage(imageView.getContext(), TeamCommonUtil.getFullImageUrl(item.getUrl()), imageView, DensityUtils.dip2px(imageView.getContext(), 6));
            }
            // Progress wins over error: a bean with both flags shows only the spinner.
            if (item.isProgress()) {
                cardView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else if (item.isError()) {
                cardView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                // Only error cells get this handler, which reports the item to
                // errorUpLoadAgainListener.
                cardView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (errorUpLoadAgainListener != null) {
                            errorUpLoadAgainListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                        }
                    }
                });
            } else {
                // With neither flag set, the whole overlay is hidden.
                progressBar.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        }
        // This handler is attached on every row, but the add icon is visible only on the default
        // cell.
        ivAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isEdit) {
                    // Flips the bean's flag and requests a redraw so the selection icon updates,
                    // then reports the toggle to deleteSelectListener.
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                    if (deleteSelectListener != null) {
                        deleteSelectListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                    }
                } else {
                    // Outside edit mode, an image tap goes to the same listener as the add icon;
                    // the bean's default flag tells the two apart.
                    if (itemListener != null) {
                        itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Redraws every row so the selection icons appear or disappear at once; the select flags are
     * left unchanged.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setDeleteSelectListener(OnAdapterItemListener deleteSelectListener) {
        this.deleteSelectListener = deleteSelectListener;
    }

    public void setErrorUpLoadAgainListener(OnAdapterItemListener errorUpLoadAgainListener) {
        this.errorUpLoadAgainListener = errorUpLoadAgainListener;
    }
}
