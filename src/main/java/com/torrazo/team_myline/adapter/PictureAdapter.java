/*
 * Shows a post's pictures with corners rounded by 10 dp, prefixing each stored media path with the
 * media host and loading it with Glide. If the adapter was built with isPreviewPic true, a tap
 * opens PreviewPictureActivity at the tapped picture; otherwise the tap calls the onClick
 * callback.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.MySelfDynamicBean;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.RoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   :   动态图片
 * </pre>
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    private List<MySelfDynamicBean.MediumVosDTO> mediumVos;

    /**
     * Replaces the list and redraws every row; a null list gives zero rows.
     */
    public void setMediumVos(List<MySelfDynamicBean.MediumVosDTO> mediumVos) {
        this.mediumVos = mediumVos;
        notifyDataSetChanged();
    }

    private Context context;
    /**
     * Written on each bind and read by Glide right after in the same bind; it carries no state
     * from one row to the next.
     */
    private String url;


    public PictureAdapter(Context context, boolean isPreviewPic) {
        this.context = context;
        this.isPreviewPic = isPreviewPic;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_mine_dynamis_picture, parent, false));
    }

    private boolean isPreviewPic;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new transform is built on each bind, with the 10 dp radius converted to pixels.
        RoundTransform roundTransform = new RoundTransform(context,
                RoundTransform.dip2px(context, 10));
        String mediumUrl = mediumVos.get(position).getMediumUrl();
        if (mediumUrl != null && !TextUtils.isEmpty(mediumUrl)) {
            // The stored path is appended to the media host (app.ossEndpoint when set).
            url = System.getProperty("app.ossEndpoint", "https://oss.media-host.example/") + mediumUrl;
        } else {
            // A null or empty path gives Glide a null model instead of the bare host.
            url = null;
        }
        Glide.with(context).load(url).transform(roundTransform).into(holder.ivPicture);
        holder.ivPicture.setOnClickListener(view -> {
            // position is the bind-time index captured by the lambda and serves as the preview's
            // start index.
            if (isPreviewPic) {
                ArrayList<String> mPreviewUrl = new ArrayList<>();
                // The preview list takes each path as getMediumUrl() returns it, without the host
                // prefix added above.
                for (MySelfDynamicBean.MediumVosDTO mediumVosDTO : mediumVos) {
                    mPreviewUrl.add(mediumVosDTO.getMediumUrl());
                }
                if (mPreviewUrl.size() > 0) {
                    Bundle bundle = new Bundle();
                    //预览起始位置
                    bundle.putInt("previewPosition", position);
                    //提供预览的网络图片集合
                    bundle.putStringArrayList("previewPaths", mPreviewUrl);
                    //非本人图片预览
                    bundle.putBoolean("notSelf", true);
                    IntentUtils.getIntance().intentContext(context, PreviewPictureActivity.class, bundle);
                }
            } else {
                // With previews off, the tap is reported only when a callback has been set.
                if (onClick != null) {
                    onClick.onclick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mediumVos == null ? 0 : mediumVos.size();
    }

    onClick onClick;

    public com.torrazo.team_myline.adapter.PictureAdapter.onClick getOnClick() {
        return onClick;
    }

    public void setOnClick(com.torrazo.team_myline.adapter.PictureAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Callback for taps when previews are off; it carries no position.
     */
    public interface onClick {
        void onclick();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPicture;

        public ViewHolder(View inflate) {
            super(inflate);
            ivPicture = inflate.findViewById(R.id.iv_picture);
        }
    }

}
