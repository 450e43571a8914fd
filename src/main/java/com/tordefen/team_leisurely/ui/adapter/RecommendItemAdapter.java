/*
 * Binds each RecommendBean into an item_recommend row: group avatar and name, an intro prefixed by
 * a coloured #topic# title, and an optional voice clip. Every row shares the MediaPlayerUtils
 * passed to the constructor, and mPlayingPosition marks the row that owns playback, with -1 for
 * none. A tap downloads the clip or reuses a cached copy and then plays it, and rows are refreshed
 * with VOICE_PLAYER_PAYLOAD so only the play icon and animation are redrawn. Pause, stop and reset
 * events from the player clear the playing row through onPause.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.util.Const;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.RecommendBean;

import java.io.File;
import java.util.List;

/**
 * 描述：推荐话题列表适配器，含录音播放和控制
 */
public class RecommendItemAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Adapter position of the row whose clip is playing, or -1 when nothing is.
     */
    int mPlayingPosition = -1;
    private Integer curSelIndex = -1, lastSelIndex = -1;
    private final String VOICE_PLAYER_PAYLOAD = "voicePlayerPayload";

    public RecommendItemAdapter(MediaPlayerUtils mediaPlayerUtils) {
        super(R.layout.item_recommend);
        this.mMediaPlayerUtils = mediaPlayerUtils;
        // Pause, stop and reset all end the playing state of a row; start and prepared need no UI
        // change.
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void start() {

            }

            @Override
            public void pause() {
                RecommendItemAdapter.this.onPause();
            }

            @Override
            public void stop() {
                RecommendItemAdapter.this.onPause();
            }

            @Override
            public void reset() {
                RecommendItemAdapter.this.onPause();
            }

            @Override
            public void prepared() {

            }
        });
    }

    /**
     * Redraws the playing row as idle and clears the position; when no row is playing it does
     * nothing.
     */
    public void onPause() {
        if (mPlayingPosition >= 0) {
            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
            resetVoicePlayingPosition();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        if (item.getGroupInfo() != null) {
            GrideUtils.getInstance().loadImageAvatarGroup(item.getGroupInfo().getAvatar(), helper.getView(R.id.iv_recommend_avatar));
        } else {
            // Without group info the pending image load is cleared, so a recycled view does not
            // show another group's avatar.
            Glide.with(mContext).clear((View) helper.getView(R.id.iv_recommend_avatar));
        }
        TextView tv_recommend_item_content = helper.getView(R.id.tv_recommend_item_content);
        String content = "";
        if (!TextUtils.isEmpty(item.getIntro())) {
            content = item.getIntro();
        }
        String mTitle = "";
        if (item.getBlendTopic() != null && !TextUtils.isEmpty(item.getBlendTopic().getContent())) {
            mTitle = "#" + item.getBlendTopic().getContent() + "#";
        }
        // Title and intro are joined, e.g. topic Run and intro Join us give #Run#Join us, and the
        // span below covers indexes 0 to 5, the five title characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mTitle + content);
        if (mTitle.length() > 0) {
            // The colour covers only the title; INCLUSIVE_EXCLUSIVE would extend it to text
            // inserted at the start but not at the end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_db8c58)), 0, mTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_recommend_item_content.setText(spannableStringBuilder);
        } else {
            tv_recommend_item_content.setText(content);
        }
        if (item.getGroupInfo() != null && !TextUtils.isEmpty(item.getGroupInfo().getGroupName())) {
            helper.setText(R.id.tv_team_name, item.getGroupInfo().getGroupName());
        } else {
            // Setting an empty name keeps a recycled row from showing another group's name.
            helper.setText(R.id.tv_team_name, "");
        }
        // The play control is visible only when the item has an audio URL.
        helper.setGone(R.id.cy_play, !TextUtils.isEmpty(item.getAudioUrl()));
        // Runs for every row so a recycled view does not keep another row's playing animation; it
        // uses the layout position for the comparison.
        handleVoicePlayAnimation(helper, helper.getLayoutPosition());
        // The click handler is wired only when both group info and an audio URL are present.
        if (item.getGroupInfo() != null && !TextUtils.isEmpty(item.getAudioUrl())) {
            if (item.getAudioDuration() > 0) {
                // The duration gets a quote-mark suffix, e.g. 30 becomes 30‘’; a duration of zero
                // or less leaves the existing text.
                helper.setText(R.id.tv_duration, item.getAudioDuration() + "‘’");
            }
            handleVoicePlayer(helper, System.getProperty("app.ossEndpoint", "https://media.example/") + item.getAudioUrl());
        }
        helper.addOnClickListener(R.id.tv_time_accept);
        helper.addOnClickListener(R.id.tv_private_chat);
        helper.addOnClickListener(R.id.iv_recommend_avatar);
    }

    /**
     * Play/stop toggle for one row. Tapping the playing row stops it and returns; tapping another
     * row stops any current clip, then downloads or reuses the cached file and plays it.
     */
    private void handleVoicePlayer(BaseViewHolder helper, String url) {
        helper.setOnClickListener(R.id.cy_play, v -> {
            if (mPlayingPosition == helper.getAdapterPosition()) {
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                    notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
                    resetVoicePlayingPosition();
                    return;
                }
            } else {
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                }
            }
            FileDownLoadCacheManager.downloadWithCache(url, Const.getGroupMixVoiceCacheDir(mContext),
                    url.substring(url.lastIndexOf("/") + 1), new FileDownLoadCacheManager.Callback() {
                        @Override
                        public void onDownLoading(String downLoadPath) {
                        }

                        @Override
                        public void onLoadSuccess(String loadPath, boolean isCache) {
                            // The previous owner is kept so both it and the new row are redrawn
                            // after the switch; the new position is read when the download
                            // completes.
                            int temp = mPlayingPosition;
                            //暂停播放器
                            if (mMediaPlayerUtils.isPlaying()) {
                                mMediaPlayerUtils.stop();
                            }
                            mMediaPlayerUtils.setFilePlay(new File(loadPath));
                            mMediaPlayerUtils.start();
                            mPlayingPosition = helper.getAdapterPosition();
                            if (temp >= 0) {
                                notifyItemChanged(temp, VOICE_PLAYER_PAYLOAD);
                            }
                            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
                        }

                        @Override
                        public void onLoadError(Exception exception) {
                            // A failed download only shows a toast and leaves mPlayingPosition
                            // unchanged.
                            ToastUtil.showError(exception.getMessage());
                        }
                    });

        });
    }

    /**
     * Only the voice payload gets a partial update; any other payload, or none, falls back to the
     * full bind, which ends in convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.contains(VOICE_PLAYER_PAYLOAD)) {
            handleVoicePlayAnimation(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void handleVoicePlayAnimation(BaseViewHolder holder, int position) {
        LottieAnimationView mAnimationView = holder.getView(R.id.lv_play);
        // A row animates only when the shared player is playing and this position owns it;
        // otherwise a running animation is stopped and rewound to frame 0.
        if (mMediaPlayerUtils.isPlaying() && mPlayingPosition == position) {
            holder.setImageResource(R.id.iv_play_type, R.drawable.team_common_voice_pause);
            mAnimationView.loop(true);
            mAnimationView.playAnimation();
        } else {
            holder.setImageResource(R.id.iv_play_type, R.drawable.team_common_voice_play);
            if (mAnimationView.isAnimating()) {
                mAnimationView.loop(false);
                mAnimationView.pauseAnimation();
                mAnimationView.setProgress(0);
            }
        }

    }

    private void resetVoicePlayingPosition() {
        mPlayingPosition = -1;
    }

    /**
     * Moves the selection and fully rebinds the previously and newly selected rows; -1 in either
     * slot is skipped.
     */
    public void select(int position) {
        lastSelIndex = new Integer(curSelIndex);
        curSelIndex = position;
        if (lastSelIndex != -1)
            notifyItemChanged(lastSelIndex);
        if (curSelIndex != -1)
            notifyItemChanged(curSelIndex);
    }
}
