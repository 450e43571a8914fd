/*
 * Lays out report pictures where each item is either the add placeholder (isDefault) or a picture
 * in one of three states: uploading with a progress ring, failed with an error overlay, or done.
 * Taps on the add, picture and remove views go through the base adapter's child-click mechanism,
 * while a tap on a failed item's overlay goes to the listener given to setErrorItemListener.
 * getNetPicCount counts only non-placeholder items without a file name.
 */
package com.almevan.team_common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.RoundProgressBar;

/**
 * Description: 举报界面图片适配器
 */
public class PictureAdapter extends BaseQuickAdapter<ReportPictureBean, BaseViewHolder> {
    /**
     * Applied to the add icon on each bind; setIconAddResource does not refresh, so a new value
     * shows only when items are next bound.
     */
    private int iconAddResource = R.drawable.ic_picture_add;

    /**
     * Receives taps on a failed item's overlay only; while null those taps do nothing.
     */
    private OnAdapterItemListener itemListener;

    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    /**
     * 有效数量 过滤无效添加项
     */
    public int getNetPicCount() {
        int mSize = 0;
        for (ReportPictureBean bean : getData()) {
            if (bean != null) {
                // Example: a picture with a null file name, a picture with a file name and the
                // placeholder give a count of 1.
                if (bean.getFileName() == null && !bean.isDefault()) {
                    mSize += 1;
                }
            }
        }
        return mSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPictureBean item) {
        RoundedImageView rivPicture = helper.getView(R.id.iv_item_report_picture);
        ImageView ivRemove = helper.getView(R.id.iv_item_report_remove);
        ImageView ivAdd = helper.getView(R.id.iv_item_report_add);
        RoundProgressBar rpbProgress = helper.getView(R.id.rpb_picture);
        ImageView ivError = helper.getView(R.id.iv_error);
        CardView cvProgress = helper.getView(R.id.cv_progress);
        ivAdd.setImageResource(iconAddResource);
        if (item.isDefault()) {
            rivPicture.setVisibility(View.GONE);
            ivRemove.setVisibility(View.GONE);
            cvProgress.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
            rivPicture.setVisibility(View.VISIBLE);
            // The ring's maximum is the item's size, so getProgress must use the same unit as
            // getSize.
            rpbProgress.setMax((int) item.getSize());
            if (item.isProgress()) {
                ivRemove.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);
                cvProgress.setVisibility(View.VISIBLE);
                rpbProgress.setVisibility(View.VISIBLE);
                rpbProgress.setProgress(item.getProgress());
            } else if (item.isError()) {
                // Outside the uploading state the ring is reset to 0 and hidden.
                rpbProgress.setProgress(0);
                rpbProgress.setVisibility(View.GONE);
                ivError.setVisibility(View.VISIBLE);
                cvProgress.setVisibility(View.VISIBLE);
                ivRemove.setVisibility(View.VISIBLE);
            } else {
                rpbProgress.setProgress(0);
                rpbProgress.setVisibility(View.GONE);
                cvProgress.setVisibility(View.GONE);
                ivRemove.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getUrl())) {

                // isRequest decides whether the URL is completed by getFullImageUrl or loaded as
                // it stands.
                GrideUtils.getInstance().loadImageType(item.isRequest() ? TeamCommonUtil.getFullImageUrl(item.getUrl()) : item.getUrl(), rivPicture);
            }
            if (item.isError()) {
                cvProgress.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (itemListener != null) {
                            itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                        }
                    }
                });
            } else {
                // The overlay listener is cleared once the item is no longer failed, because the
                // same view is rebound after a state change and would otherwise keep the old
                // listener.
                cvProgress.setOnClickListener(null);
            }
        }
        // These three views report through the base adapter's child-click listener in every state,
        // including the placeholder.
        helper.addOnClickListener(R.id.iv_item_report_add, R.id.iv_item_report_picture, R.id.iv_item_report_remove);
    }

    public void setErrorItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 添加标识
     */
    public void setIconAddResource(int iconAddResource) {
        this.iconAddResource = iconAddResource;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so views are reused only for the same position.
        return position;
    }
}
