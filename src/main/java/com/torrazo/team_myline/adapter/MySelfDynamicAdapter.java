/*
 * Binds each post in a profile's dynamic list: send time, text, praise/comment/share counts, one
 * cover image and an optional voice clip. convert() sorts the media entries by type code, shows
 * the first image and connects the voice view to the shared AudioPlayer singleton. Every row
 * shares two fields. pos holds the adapter position of the last tapped voice row and
 * mDynamicVoiceView holds its view. Tapping another row stops the old clip and resets that row's
 * bean before the new clip starts. stopVoicePlay() runs before either item click is passed on, and
 * outside code can also call it.
 */
package com.torrazo.team_myline.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.DynamicIconsView;
import com.almevan.team_common.widget.DynamicVoiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   :
 *              个人详情---动态----
 *              带图片，文字，声音的列表类型
 * </pre>
 */
public class MySelfDynamicAdapter extends BaseQuickAdapter<DynamicHotBean, BaseViewHolder> {

    public MySelfDynamicAdapter() {
        // Every row inflates the same layout; convert() shows or hides the text, icon and media
        // views inside it for each item.
        super(R.layout.item_mine_dynamis_textandimage);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicHotBean item) {
        // A null bean leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }

        // An empty time is not written, so the time view keeps its previous text.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_sent_time, item.getCreateTime());
        }

        TextView tvSentInfo = helper.getView(R.id.tv_sent_info);
        if (!TextUtils.isEmpty(item.getMessage())) {
            tvSentInfo.setText(item.getMessage());
            tvSentInfo.setVisibility(View.VISIBLE);
        } else {
            tvSentInfo.setVisibility(View.GONE);
        }

        DynamicIconsView divDynamic = helper.getView(R.id.div_dynamic);
        // Counts of zero or below show as "0"; for example a praise amount of -2 shows "0" and 15
        // shows "15".
        divDynamic.setCollections(item.getPraiseAmount() > 0
                ? String.valueOf(item.getPraiseAmount()) : "0");
        divDynamic.setComments(item.getCommentAmount() > 0
                ? String.valueOf(item.getCommentAmount()) : "0");
        divDynamic.setShares(item.getShareAmount() > 0
                ? String.valueOf(item.getShareAmount()) : "0");
        divDynamic.setCollectionsOn(item.isPraise());
        // The row's layout position is read when the click happens, not at bind time, so the
        // reported position reflects moves made after binding.
        divDynamic.setListener((v, position, data) -> {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, helper.getLayoutPosition(), data);
            }
        });
        DynamicVoiceView dynamicVoiceView = helper.getView(R.id.dvv_dynamic);
        RoundedImageView rivMediumVos = helper.getView(R.id.riv_mediumVos);
        // A missing or empty media list hides both the image and the voice view.
        if (item.getMediumVos() != null && item.getMediumVos().size() > 0) {
            List<String> imageUrlLists = new ArrayList<>();
            String voiceUrl = null;
            int voiceDuration = 0;
            String videoUrl;
            int videoDuration = 0;
            // Type 1 entries add image URLs in order; type 3 sets the voice URL and duration, and
            // with several type 3 entries the last one wins.
            for (DynamicHotBean.MediumVo vo : item.getMediumVos()) {
                if (vo.getType() == 1) {
                    imageUrlLists.add(TeamCommonUtil.getFullImageUrl(vo.getUrl()));
                } else if (vo.getType() == 2) {
                    videoUrl = TeamCommonUtil.getFullImageUrl(vo.getUrl());
                    videoDuration = vo.getDuration();
                } else if (vo.getType() == 3) {
                    voiceUrl = TeamCommonUtil.getFullImageUrl(vo.getUrl());
                    voiceDuration = vo.getDuration();
                }
            }
            if (imageUrlLists.size() > 0) {
                rivMediumVos.setVisibility(View.VISIBLE);
                // Only the first image is shown; three type 1 entries still give one thumbnail.
                String url = imageUrlLists.get(0);
                GrideUtils.getInstance().loadImageWithNoPlaceholder(rivMediumVos,
                        TeamCommonUtil.getFullImageUrl(url));
            } else {
                rivMediumVos.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(voiceUrl)) {
                String finalVoiceUrl = voiceUrl;
                // The duration is shown as the raw integer from the media entry.
                dynamicVoiceView.setDuration(String.valueOf(voiceDuration));
                dynamicVoiceView.showCloseView(false);
                dynamicVoiceView.setVisibility(View.VISIBLE);
                // The play state comes from the bean, so a row reset through notifyItem() is drawn
                // as stopped.
                dynamicVoiceView.setPlayer(item.isPlayer());
                dynamicVoiceView.setOnClickListener(v -> {
                    // Kept so that stopVoicePlay() can reset this view later.
                    mDynamicVoiceView = dynamicVoiceView;
                    boolean playing = AudioPlayer.getInstance().isPlaying();
                    // pos starts at 0, so the first tap on row 0 takes the same-row branch: it
                    // stops playback if something is playing and otherwise starts this clip.
                    if (pos == helper.getAdapterPosition()) {
                        if (playing) {
                            AudioPlayer.getInstance().stopPlay();
                            dynamicVoiceView.setPlayer(false);
                        } else {
                            dynamicVoiceView.setPlayer(true);
                            AudioPlayer.getInstance().startPlay(finalVoiceUrl,
                                    success -> {
                                        LogUtil.d(TAG, "voice startPlay success " + success);
                                        // When the callback reports success, the view returns to
                                        // its not-playing look.
                                        if (success) {
                                            dynamicVoiceView.setPlayer(false);
                                        }
                                    });
                        }
                    } else {
                        // Tapping a different row stops any clip that is playing. If pos is a
                        // valid index, it clears the old bean's flag and rebinds that row with the
                        // bean as payload. Then it starts this row's clip.
                        if (playing) {
                            AudioPlayer.getInstance().stopPlay();
                            if (pos >= 0 && pos < mData.size()) {
                                DynamicHotBean dynamicHotBean = mData.get(pos);
                                dynamicHotBean.setPlayer(false);
                                notifyItem(pos, dynamicHotBean);
                            }
                        }
                        dynamicVoiceView.setPlayer(true);
                        AudioPlayer.getInstance().startPlay(finalVoiceUrl,
                                success -> {
                                    LogUtil.d(TAG, "voice startPlay success " + success);
                                    if (success) {
                                        dynamicVoiceView.setPlayer(false);
                                    }
                                });
                    }
                    // Set after the branch, so the next tap is compared against this row.
                    pos = helper.getAdapterPosition();
                });
            } else {
                dynamicVoiceView.setVisibility(View.GONE);
            }


        } else {
            dynamicVoiceView.setVisibility(View.GONE);
            rivMediumVos.setVisibility(View.GONE);
        }

        LinearLayoutCompat layContent = helper.getView(R.id.llc_dynamic);
        layContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Voice playback stops before the row click is passed on.
                stopVoicePlay();
                if (clickItemListener != null) {
                    clickItemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });

        rivMediumVos.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The same stop comes before an image tap is passed on.
                stopVoicePlay();
                if (clickItemListener != null) {
                    clickItemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Passes the bean as the payload to notifyItemChanged().
     */
    private void notifyItem(int position, DynamicHotBean dynamicHotBean) {
        notifyItemChanged(position, dynamicHotBean);
    }

    /**
     * Adapter position of the last tapped voice row; it defaults to 0.
     */
    private int pos;

    private DynamicVoiceView mDynamicVoiceView;

    /**
     * Resets the last tapped voice view, and stops the player only if it reports that it is
     * playing.
     */
    public void stopVoicePlay() {
        if (mDynamicVoiceView != null) {
            mDynamicVoiceView.setPlayer(false);
        }
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
    }

    /**
     * Receives clicks from the icon bar.
     */
    private OnAdapterItemListener itemListener;

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives taps on the content area and on the image, along with the bound bean.
     */
    private OnAdapterItemListener clickItemListener;

    public void setClickListener(OnAdapterItemListener clickListener) {
        this.clickItemListener = clickListener;
    }
}
