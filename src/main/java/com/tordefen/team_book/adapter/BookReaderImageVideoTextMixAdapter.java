/*
 * Binds one reader page's content blocks by item type: text rows get an indented paragraph, image
 * rows load a scaled image, and video rows get a player only while on screen. On attach, a
 * VideoFragment is added into the row's container and recorded both in a map keyed by full URL and
 * as a tag on the row. On detach, the tag finds that fragment, which is then removed from the
 * FragmentManager and from the map. The stop methods walk the map and call the fragments'
 * lifecycle callbacks directly.
 */
package com.tordefen.team_book.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.base.VideoFragment;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.BookContentParamBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘本图文混排
 * 条目类型：1 文字，2 图片，3 视频
 */
public class BookReaderImageVideoTextMixAdapter extends BaseMultiItemQuickAdapter<BookContentParamBean, BaseViewHolder> {
    /**
     * Maps each full video URL to its fragment; a second row with the same URL replaces the
     * earlier entry, so only the latest one is reachable by the stop methods.
     */
    private Map<String, VideoFragment> mVideoFragmentMap = new HashMap<>();
    private FragmentManager mFragmentManager;
    private int screenWidth;

    public BookReaderImageVideoTextMixAdapter(List<BookContentParamBean> data, FragmentManager fm) {
        super(data);
        this.mFragmentManager = fm;
        addItemType(1, R.layout.item_book_reader_text);
        addItemType(2, R.layout.item_book_reader_image);
        addItemType(3, R.layout.item_book_reader_video);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach looks the item up by layout position to read its type and video URL.
        BookContentParamBean bean = getItem(holder.getLayoutPosition());
        int itemType = bean.getItemType();
        LogUtil.d("reader----onViewAttachedToWindow");
        if (itemType == 3) {
            if (holder.itemView != null) {
                try {
                    CardView videoContainer = holder.getView(R.id.cv_book_reader_video_player_container);
                    // A fresh id on each attach lets the transaction's container id match this
                    // row's card rather than another row inflated from the same layout.
                    videoContainer.setId(View.generateViewId());
                    // With no usable FragmentManager the method stops after renaming the
                    // container; no tag is set, so detach has nothing to remove.
                    if (mFragmentManager == null || mFragmentManager.isDestroyed()) {
                        return;
                    }
                    if (videoContainer != null) {
                        videoContainer.removeAllViews();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", TeamCommonUtil.getFullImageUrl(bean.getContent()));
                        bundle.putString("title", "");
                        bundle.putBoolean("KEY_BUNDLE_VIDEO_LOOP", true);
                        bundle.putString("KEY_BUNDLE_VIDEO_PREVIEW_URL", "");
                        bundle.putInt("KEY_BUNDLE_VIDEO_PAUSE_STATE_ICON", R.drawable.ic_mix_video_play);
                        VideoFragment fragment = VideoFragment.newInstance(bundle);
                        mFragmentManager.beginTransaction()
                                .add(videoContainer.getId(), fragment)
                                .commitAllowingStateLoss();
                        mVideoFragmentMap.put(TeamCommonUtil.getFullImageUrl(bean.getContent()), fragment);
                        // The tag ties the fragment to this holder, so detach removes exactly this
                        // fragment even if the map entry for its URL was replaced.
                        holder.itemView.setTag(R.id.cv_book_reader_video_player_container, fragment);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // The holder's own view type is used, so no item lookup is needed while the row leaves.
        int itemType = holder.getItemViewType();
        if (itemType == 3) {
            if (holder.itemView != null) {
                LogUtil.d("reader----onViewDetachedFromWindow");
                try {
                    // The fragment is found by the tag set on this holder at attach, then dropped
                    // from the map.
                    VideoFragment fragment = (VideoFragment) holder.itemView.getTag(R.id.cv_book_reader_video_player_container);
                    if (fragment != null && mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                        mFragmentManager.beginTransaction()
                                .remove(fragment)
                                .commitAllowingStateLoss();
                        // The map is keyed by URL, so it is searched by value; values().remove
                        // drops one entry holding this fragment, if there is one.
                        mVideoFragmentMap.values().remove(fragment);
                        holder.itemView.setTag(R.id.cv_book_reader_video_player_container, null);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    protected void convert(BaseViewHolder helper, BookContentParamBean item) {
        if (helper.itemView != null) {
            // Video rows (type 3) bind nothing here; their player is set up on attach.
            if (item.getItemType() == 2) {
                ImageView ivBookReaderImage = helper.getView(R.id.iv_book_reader_image);
                GrideUtils.getInstance().loadImageByImageWH(mContext, TeamCommonUtil.getFullImageUrl(item.getContent())
                        , ivBookReaderImage, item.getWidth(), item.getHeight(), DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(36.0F));

            } else if (item.getItemType() == 1) {
                //首行空两格
                helper.setText(R.id.tv_book_reader_text, "　　" + item.getContent());
            }
        }
    }

    public void stopAllVideo() {
        if (mVideoFragmentMap == null) {
            return;
        }
        // Each fragment has onPause called directly; an exception from one is swallowed and the
        // loop moves on to the next.
        for (Map.Entry<String, VideoFragment> entry : mVideoFragmentMap.entrySet()) {
            if (entry != null) {
                try {
                    if (entry.getValue() != null) {

                        entry.getValue().onPause();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public void stopVideo(String url) {
        if (mVideoFragmentMap == null) {
            return;
        }
        for (Map.Entry<String, VideoFragment> entry : mVideoFragmentMap.entrySet()) {
            if (entry != null) {
                try {
                    // TextUtils.equals treats two nulls as equal; the matching fragment gets
                    // onPause, onDestroyView and onDestroy called directly, and its map entry
                    // stays in place.
                    if (entry.getValue() != null && TextUtils.equals(entry.getKey(), url)) {

                        entry.getValue().onPause();
                        entry.getValue().onDestroyView();
                        entry.getValue().onDestroy();
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public void stopOtherVideo(String url) {
        if (mVideoFragmentMap == null) {
            return;
        }
        for (Map.Entry<String, VideoFragment> entry : mVideoFragmentMap.entrySet()) {
            if (entry != null) {
                try {
                    // The same three callbacks go to a fragment whose URL differs from url, picked
                    // in HashMap iteration order.
                    if (entry.getValue() != null && !TextUtils.equals(entry.getKey(), url)) {
                        entry.getValue().onPause();
                        entry.getValue().onDestroyView();
                        entry.getValue().onDestroy();
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
