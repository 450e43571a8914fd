/*
 * Renders the rows of a group-creation form. Each row sets its title and hint, then rebuilds a
 * horizontal container with content chosen by the row's item type, such as the group name, member
 * avatars, a picture, a video thumbnail or label chips. Upload-capable rows also update a file
 * progress view when an upload has failed. Taps on a row's card go to the listener set through
 * setItemListener, with the row's position at tap time and its bean. Every helper clears the
 * container before adding views, so rebinding a row never stacks content.
 */
package com.tordefen.team_message.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.widget.FileProgressView;
import com.tordefen.team_message.R;

import java.util.HashMap;
import java.util.List;

public class CreateGroupAdapter extends BaseQuickAdapter<CreateGroupBean, BaseViewHolder> {

    /**
     * Receives card taps; while it is null, taps are ignored.
     */
    private OnAdapterItemListener itemListener;

    public CreateGroupAdapter() {
        super(R.layout.item_create_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateGroupBean item) {

        LogUtil.d(TAG, "item----" + item.getItemType());

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_create_group_title, item.getTitle());
        }

        // The hint starts hidden on every bind; only setVideo makes it visible again, when the row
        // has no video URL.
        TextView tvHints = helper.getView(R.id.tv_create_group_hints);
        tvHints.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getHints())) {
            tvHints.setText(item.getHints());
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_item_create_group);
        FileProgressView fpvCreateGroup = helper.getView(R.id.fpv_create_group);

        // Each case chooses what goes in the container and, for upload rows, refreshes the
        // progress view first; a type not listed leaves the container's earlier children in place.
        switch (item.getItemType()) {
            case CreateGroupBean.GROUP_TITLE://群名称
                setGroupName(linearLayout, item);
                break;
            case CreateGroupBean.GROUP_FRIEND: //群聊好友
                setFriends(linearLayout, item);
                break;
            case CreateGroupBean.GROUP_HEADER_PICTURE:
            case CreateGroupBean.GROUP_INTRO:
            case CreateGroupBean.GROUP_NOTICE:
            case CreateGroupBean.GROUP_WEAL:
            case CreateGroupBean.GROUP_PUBLISH:
                showFileProgress(item, fpvCreateGroup);
                setGroupHeaderPicture(linearLayout, item);
                break;
            case CreateGroupBean.GROUP_VIDEO://群视频
            case CreateGroupBean.GROUP_VIDEO_GREET:
                showFileProgress(item, fpvCreateGroup);
                setVideo(linearLayout, item, tvHints);
                break;
            case CreateGroupBean.GROUP_LOGO_PICTURE://群logo
            case CreateGroupBean.GROUP_COVER_PICTURE: //群封面
            case CreateGroupBean.GROUP_BANNER: //约局banner
                showFileProgress(item, fpvCreateGroup);
                setPicture(linearLayout, item);
                break;
            case CreateGroupBean.GROUP_CATEGORY:
            case CreateGroupBean.GROUP_LABEL:
                setLabel(linearLayout, item);
                break;
            default:
                break;
        }

        // getLayoutPosition is read when tapped, so the listener gets the row's current position
        // even if rows moved after binding.
        helper.setOnClickListener(R.id.cv_item_create_group, v -> {
            if (null != itemListener) {
                itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    //控制进度条的显示
    private void showFileProgress(CreateGroupBean item, FileProgressView fpvCreateGroup) {
        // Only the failed state is applied: the view is shown if the bean's show flag is set, the
        // progress is zeroed and hidden, and the error view is shown. Without an error, the view's
        // existing state is left unchanged.
        if (item.isFileUpError()) {
            fpvCreateGroup.setVisibility(item.isFileUpShow() ? View.VISIBLE : View.GONE);
            fpvCreateGroup.setProgressMax(0);
            fpvCreateGroup.setProgressShow(false);
            fpvCreateGroup.setErrorViewShow(true);

        }
    }

    /**
     * 群名称
     */
    private void setGroupName(LinearLayout linearLayout, CreateGroupBean item) {
        // Clearing first keeps a rebound row from showing the old name next to the new one; an
        // empty name leaves the container empty.
        linearLayout.removeAllViews();

        if (!TextUtils.isEmpty(item.getName())) {
            // Inflating with a null parent drops the layout's root layout params, so the
            // LinearLayout applies its defaults when the view is added.
            TextView tvTitle = (TextView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_create_group_title, null);
            tvTitle.setText(item.getName());
            linearLayout.addView(tvTitle);
        }
    }

    /**
     * 群聊好友
     */
    private void setFriends(LinearLayout linearLayout, CreateGroupBean item) {
        linearLayout.removeAllViews();

        // Avatars are 18dp squares with a 2dp left margin, converted to pixels, one per member in
        // list order; e.g. three members give three circles spaced 2dp apart.
        int size = DensityUtils.dip2px(linearLayout.getContext(), 18.0f);
        int margin = DensityUtils.dip2px(linearLayout.getContext(), 2.0F);
        // A null or empty member list leaves the container empty.
        if (item.getMemberList() != null && item.getMemberList().size() > 0) {
            for (int i = 0; i < item.getMemberList().size(); i++) {
                MemberInfo memberInfo = item.getMemberList().get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                ImageView imageView = (ImageView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_create_group_picture, null);
                params.setMargins(margin, 0, 0, 0);
                GrideUtils.getInstance().loadCircleImage(imageView.getContext(), memberInfo.getMemberUrl(), imageView);
                imageView.setLayoutParams(params);
                linearLayout.addView(imageView);
            }
        }
    }

    /**
     * 头像文件添加
     *
     * @param linearLayout
     * @param item
     */
    private void setGroupHeaderPicture(LinearLayout linearLayout, CreateGroupBean item) {
        linearLayout.removeAllViews();
        int size = DensityUtils.dip2px(linearLayout.getContext(), 26.0f);

        LogUtil.d(TAG, "itemType：" + item.getItemType());
        LogUtil.d(TAG, "头像地址：" + item.getFaceUrl());

        // The header-picture row shows the face image as a 26dp circle; the intro, notice, weal
        // and publish rows show a fixed icon instead.
        if (item.getItemType() == CreateGroupBean.GROUP_HEADER_PICTURE) {
            if (!TextUtils.isEmpty(item.getFaceUrl())) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                ImageView imageView = (ImageView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_create_group_picture, null);
                // A URL containing "http" anywhere is used as is; otherwise it is treated as a
                // path and prefixed with the app.ossEndpoint system property or its built-in
                // default, e.g. "g/a.png" becomes that endpoint followed by "g/a.png".
                String imageUrl = item.getFaceUrl().contains("http") ? item.getFaceUrl() : System.getProperty("app.ossEndpoint", "https://oss.files.example/") + item.getFaceUrl();
                GrideUtils.getInstance().loadCircleImage(imageView.getContext(), imageUrl, imageView);
                imageView.setLayoutParams(params);
                linearLayout.addView(imageView);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            ImageView imageView = (ImageView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_create_group_picture, null);

            // The check covers all four text fields whatever the row type, so any of these rows
            // shows the icon once one of the four is filled.
            if (!TextUtils.isEmpty(item.getIntro()) || !TextUtils.isEmpty(item.getNotice()) || !TextUtils.isEmpty(item.getWeal()) || !TextUtils.isEmpty(item.getPublish())) {
                imageView.setImageResource(R.drawable.ic_chat_emotions_picture_on);
                imageView.setLayoutParams(params);
                linearLayout.addView(imageView);
            }
        }
    }

    /**
     * 视频文件添加
     *
     * @param linearLayout
     * @param item
     * @param tvHints
     */
    private void setVideo(LinearLayout linearLayout, CreateGroupBean item, TextView tvHints) {
        linearLayout.removeAllViews();

        // The GROUP_VIDEO row uses the video URL; GROUP_VIDEO_GREET uses the greeting URL.
        boolean showViceo = item.getItemType() == CreateGroupBean.GROUP_VIDEO;
        String vedioUrl = showViceo ? item.getVideoUrl() : item.getGreetingUrl();

        if (!TextUtils.isEmpty(vedioUrl)) {
            LogUtil.d(TAG, "setVideo vedioUrl:" + vedioUrl);
            String videoUrl = vedioUrl.contains("http") ? vedioUrl : System.getProperty("app.ossEndpoint", "https://oss.files.example/") + vedioUrl;

            CardView cardViewVideo = (CardView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_create_group_video, null);
            ImageView ivVideoBg = cardViewVideo.findViewById(R.id.iv_item_create_group_video_bg);

            //获取视频缩略图
            new Thread(() -> {
                // Frame extraction may read the remote file, so it runs on a new thread; the
                // bitmap is handed back through post so the ImageView is only touched on its UI
                // thread.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    //根据视频地址获取所需缩略图
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    Bitmap bitmap = retriever.getFrameAtTime();
                    if (null != bitmap) {
                        ivVideoBg.post(() -> ivVideoBg.setImageBitmap(bitmap));
                    }
                } catch (RuntimeException e) {
                    LogUtil.d(TAG, "setVideo frame failed:" + e.getMessage());
                } finally {
                    try {
                        // Release runs whether or not a frame was found, and any error it throws
                        // is swallowed so the thread ends quietly.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }).start();
            // The card is added straight away; its background is filled later, once the thumbnail
            // thread has a frame.
            linearLayout.addView(cardViewVideo);

            tvHints.setVisibility(View.GONE);
        } else {
            // The hint shows only when the row has no URL, e.g. an empty greeting URL on the greet
            // row.
            tvHints.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 封面文件添加
     *
     * @param linearLayout
     * @param item
     */
    private void setPicture(LinearLayout linearLayout, CreateGroupBean item) {
        linearLayout.removeAllViews();

        String url = "";
        int width = 0;
        int height = 0;
        // Each type picks its URL and target size: logo 22 by 36dp, cover and banner 53 by 36dp;
        // the banner uses only the first list entry. A banner with a null or empty list keeps the
        // empty URL, so nothing is added.
        if (item.getItemType() == CreateGroupBean.GROUP_LOGO_PICTURE) {    //群logo
            url = item.getLogoUrl();
            width = DensityUtils.dip2px(linearLayout.getContext(), 22.0f);
            height = DensityUtils.dip2px(linearLayout.getContext(), 36.0f);
        } else if (item.getItemType() == CreateGroupBean.GROUP_COVER_PICTURE) {    //群封面
            url = item.getCoverUrl();
            width = DensityUtils.dip2px(linearLayout.getContext(), 53.0f);
            height = DensityUtils.dip2px(linearLayout.getContext(), 36.0f);
        } else if (item.getItemType() == CreateGroupBean.GROUP_BANNER
                && item.getBannerList() != null
                && item.getBannerList().size() > 0) {
            url = item.getBannerList().get(0).getUrl();
            width = DensityUtils.dip2px(linearLayout.getContext(), 53.0f);
            height = DensityUtils.dip2px(linearLayout.getContext(), 36.0f);
        }

        if (!TextUtils.isEmpty(url)) {
            // Same prefixing rule as the header picture: only a URL without "http" gets the
            // endpoint in front.
            String coverUrl = url.contains("http") ? url : System.getProperty("app.ossEndpoint", "https://oss.files.example/") + url;

            ImageView imageView = (ImageView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_create_group_picture, null);
            // Centre-crops, then rounds the corners by 8 pixels, decodes at the chosen pixel size,
            // and shows pic_default while loading and on failure.
            Glide.with(imageView.getContext())
                    .load(coverUrl)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8)))
                    .override(width, height)
                    .error(R.drawable.pic_default)
                    .placeholder(R.drawable.pic_default)
                    .into(imageView);
            linearLayout.addView(imageView);
        }
    }

    /**
     * 标签添加
     *
     * @param linearLayout
     * @param item
     */
    private void setLabel(LinearLayout linearLayout, CreateGroupBean item) {
        linearLayout.removeAllViews();

        // A category row shows one chip for its category name; a label row shows one chip per
        // label in list order.
        if (item.getItemType() == CreateGroupBean.GROUP_CATEGORY && !TextUtils.isEmpty(item.getCategoryName())) {

            TextView tvLabel = textView(linearLayout);
            // Names longer than three characters are cut to their first two plus "...", e.g.
            // "Tennis" becomes "Te..." and "Golf" becomes "Go...", while "Run" stays whole.
            String label = item.getCategoryName().length() > 3 ?
                    item.getCategoryName().substring(0, 2) + "..." : item.getCategoryName();
            tvLabel.setText(label);
            linearLayout.addView(tvLabel);
        }

        if (item.getItemType() == CreateGroupBean.GROUP_LABEL) {
            List<String> lableList = item.getLabelsList();
            // A null or empty label list leaves the container empty.
            if (lableList != null && lableList.size() > 0) {
                for (String value : lableList) {
                    TextView tvLabel = textView(linearLayout);
                    String label = value.length() > 3 ? value.substring(0, 2) + "..." : value;
                    tvLabel.setText(label);
                    linearLayout.addView(tvLabel);
                }
            }
        }
    }

    /**
     * Builds one label chip: 40dp wide with wrap-content height, 2dp margins on both sides, 5dp
     * top and bottom padding, 11sp centred text and the label background; callers add it to the
     * container.
     */
    private TextView textView(LinearLayout linearLayout) {
        int width = DensityUtils.dip2px(linearLayout.getContext(), 40.0f);
        int margin = DensityUtils.dip2px(linearLayout.getContext(), 2.0F);
        int padding = DensityUtils.dip2px(linearLayout.getContext(), 5.0F);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        TextView textView = new TextView(linearLayout.getContext());
        textView.setTextSize(11);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.color_222222));
        textView.setBackgroundResource(R.drawable.shape_create_group_item_labelbg);
        textView.setLayoutParams(params);

        return textView;
    }

}
