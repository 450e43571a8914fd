/*
 * Shows the grid of pictures attached to a report, including an add tile. Each bean is drawn in
 * one of four states: default (add tile only), uploading (progress ring over the image), failed
 * (error icon and remove button) or done (image and remove button). Taps on the add, picture and
 * remove views go to the base adapter's child click listener. A tap on the failed overlay goes to
 * the listener set through setErrorItemListener().
 */
package com.torrazo.team_myline.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.RoundProgressBar;

public class ReportPictureAdapter extends BaseQuickAdapter<ReportPictureBean, BaseViewHolder> {

    public ReportPictureAdapter() {
        super(R.layout.item_report_picture);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPictureBean item) {
        ImageView ivPicture = helper.getView(R.id.iv_item_report_picture);
        ImageView ivRemove = helper.getView(R.id.iv_item_report_remove);
        ImageView ivAdd = helper.getView(R.id.iv_item_report_add);
        RoundProgressBar rpbPicture = helper.getView(com.almevan.team_common.R.id.rpb_picture);
        ImageView ivError = helper.getView(com.almevan.team_common.R.id.iv_error);
        CardView cvProgress = helper.getView(com.almevan.team_common.R.id.cv_progress);
        if (item.isDefault()) {
            ivPicture.setVisibility(View.GONE);
            ivRemove.setVisibility(View.GONE);
            cvProgress.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
            ivPicture.setVisibility(View.VISIBLE);
            // The ring's maximum is the item size cast to int, and progress values are measured
            // against it.
            rpbPicture.setMax((int) item.getSize());
            if (item.isProgress()) {
                //上传进度中
                ivRemove.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);
                cvProgress.setVisibility(View.VISIBLE);
                rpbPicture.setVisibility(View.VISIBLE);
                // For example, a size of 2000 with progress 500 fills a quarter of the ring.
                rpbPicture.setProgress(item.getProgress());
            } else if (item.isError()) {
                //上传失败
                rpbPicture.setProgress(0);
                rpbPicture.setVisibility(View.GONE);
                ivError.setVisibility(View.VISIBLE);
                cvProgress.setVisibility(View.VISIBLE);
                ivRemove.setVisibility(View.VISIBLE);
            } else {
                //上传完成
                rpbPicture.setProgress(0);
                rpbPicture.setVisibility(View.GONE);
                cvProgress.setVisibility(View.GONE);
                ivRemove.setVisibility(View.VISIBLE);
            }
            // When isRequest is true the url is expanded by getFullImageUrl(); otherwise it goes
            // to the loader as stored. An empty url loads nothing.
            if (!TextUtils.isEmpty(item.getUrl())) {
                //图片url不为空--加载图片
                GrideUtils.getInstance().loadImageType(item.isRequest()
                        ? TeamCommonUtil.getFullImageUrl(item.getUrl()) : item.getUrl(), ivPicture);
            }

            // Only failed items make the overlay clickable; the other states clear the listener so
            // a rebound row does not keep an old one.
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
                cvProgress.setOnClickListener(null);
            }
        }

        // All three ids are registered in every state, including ids that are hidden in that
        // state.
        helper.addOnClickListener(R.id.iv_item_report_add,
                R.id.iv_item_report_picture,
                R.id.iv_item_report_remove);
    }

    private OnAdapterItemListener itemListener;

    /**
     * Listener for taps on the overlay of a failed upload.
     */
    public void setErrorItemListener(OnAdapterItemListener listener) {
        this.itemListener = listener;
    }
}
