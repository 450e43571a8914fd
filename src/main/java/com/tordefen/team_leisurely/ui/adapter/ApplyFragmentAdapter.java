/*
 * Binds group-blend application rows: the group avatar and name, an introduction, an optional
 * voice clip with its duration, the blend time, an onlooker label, and child click targets for
 * chat, refuse, accept and the avatar. One shared MediaPlayerUtils plays clips, and
 * mPlayingPosition records which row owns playback. Pause, stop and reset from the player all run
 * onPause, which redraws that row and clears the position. Playback changes use the
 * VOICE_PLAYER_PAYLOAD partial refresh, which redraws only the play icon and animation instead of
 * the whole row.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.util.Const;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.ApplyBlendBean;

import java.io.File;
import java.util.List;

/**
 * des: 申请列表的adapter
 */

public class ApplyFragmentAdapter extends BaseQuickAdapter<ApplyBlendBean, BaseViewHolder> {

    /**
     * Payload key that makes onBindViewHolder refresh only the voice controls.
     */
    private final String VOICE_PLAYER_PAYLOAD = "voicePlayerPayload";
    MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Adapter position of the row whose clip is playing, or -1 when none is.
     */
    int mPlayingPosition = -1;
    /**
     * Previous and current indices used by select.
     */
    private Integer lastSelIndex = -1;
    private Integer curSelIndex = -1;

    public void onPause() {
        // The refresh is queued before the position is cleared; the rebind then runs with -1 and
        // draws the play icon and a stopped animation.
        if (mPlayingPosition >= 0) {
            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
            resetVoicePlayingPosition();
        }
    }

    public ApplyFragmentAdapter(MediaPlayerUtils mMediaPlayerUtils) {
        super(R.layout.item_apply);
        this.mMediaPlayerUtils = mMediaPlayerUtils;
        // Player state changes driven outside this adapter, such as the clip ending, are routed to
        // onPause so the row's icon follows.
        mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void start() {

            }

            @Override
            public void pause() {
                onPause();
            }

            @Override
            public void stop() {
                onPause();
            }

            @Override
            public void reset() {
                onPause();
            }

            @Override
            public void prepared() {

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyBlendBean applyBlendBean) {
        // When there is no avatar, any pending Glide load is cleared so the view does not keep an
        // image from an earlier bind.
        if (applyBlendBean.getClaimGroupInfo() != null && applyBlendBean.getClaimGroupInfo().getAvatar() != null) {
            RoundedImageView iv_apply_avatar = holder.getView(R.id.iv_apply_avatar);
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(applyBlendBean.getClaimGroupInfo().getAvatar()), iv_apply_avatar);
        } else {
            Glide.with(mContext).clear((View) holder.getView(R.id.iv_apply_avatar));
        }
        if (applyBlendBean.getClaimGroupInfo() != null && !TextUtils.isEmpty(applyBlendBean.getClaimGroupInfo().getGroupName())) {
            holder.setText(R.id.tv_team_name, applyBlendBean.getClaimGroupInfo().getGroupName());
        } else {
            holder.setText(R.id.tv_team_name, "");
        }
        TextView tv_comment = holder.getView(R.id.tv_comment);
        String intro;
        if (!TextUtils.isEmpty(applyBlendBean.getIntro())) {
            intro = applyBlendBean.getIntro();
        } else {
            intro = "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(intro);
        tv_comment.setText(intro);

        // In this adapter library, setGone shows the play control when the flag is true and hides
        // it otherwise, so it appears only when the application has an audio URL.
        holder.setGone(R.id.cy_play_apply, !TextUtils.isEmpty(applyBlendBean.getAudioUrl()));
        // Draws the icon for this row based on whether it is the one currently playing.
        handleVoicePlayAnimation(holder, holder.getAdapterPosition());

        if (!TextUtils.isEmpty(applyBlendBean.getAudioUrl())) {
            if (applyBlendBean.getAudioDuration() > 0) {
                // The duration is written only when positive; a zero or negative value leaves the
                // text as it was.
                holder.setText(R.id.tv_duration_apply, applyBlendBean.getAudioDuration() + "‘’");
            }
            // The full clip address is a base taken from the app.ossEndpoint system property, with
            // a built-in fallback, followed by the relative audio path.
            handleVoicePlayer(holder, System.getProperty("app.ossEndpoint", "https://oss.voice-host.example/") + applyBlendBean.getAudioUrl());
        }
        //交融时间
        if (!TextUtils.isEmpty(applyBlendBean.getBlendTime())) {
            holder.setText(R.id.tv_time, "交融时间：" + applyBlendBean.getBlendTime());
        }

        //看客
        TextView tv_onlooker = holder.getView(R.id.tv_onlooker);
        // The onlooker label is shown when the value is 0; otherwise it is INVISIBLE, which keeps
        // its space in the layout.
        if (applyBlendBean.getOnlooker() == 0) {
            tv_onlooker.setVisibility(View.VISIBLE);
        } else {
            tv_onlooker.setVisibility(View.INVISIBLE);
        }
        // These views report taps through the adapter's child click listener, which the host sets.
        holder.addOnClickListener(R.id.tv_private_chat);
        holder.addOnClickListener(R.id.tv_refuse);
        holder.addOnClickListener(R.id.tv_accept);
        holder.addOnClickListener(R.id.iv_apply_avatar);
    }

    private void handleVoicePlayer(BaseViewHolder holder, String substring) {
        holder.setOnClickListener(R.id.cy_play_apply, v -> {
            // Tapping the row that is playing stops playback and returns. Tapping it while it is
            // not playing falls through and plays it again. Tapping any other row stops the
            // current clip and loads the new one.
            if (mPlayingPosition == holder.getAdapterPosition()) {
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

            // The clip is fetched through a cache directory and saved under the last path segment
            // of its URL; for example, a URL ending in /a/voice.mp3 is stored as voice.mp3.
            FileDownLoadCacheManager.downloadWithCache(substring, Const.getGroupMixVoiceCacheDir(mContext), substring.substring(substring.lastIndexOf("/") + 1),
                    new FileDownLoadCacheManager.Callback() {
                        @Override
                        public void onLoadSuccess(String result, boolean cache) {
                            // Captured before mPlayingPosition is overwritten so the old row can
                            // be switched back to its play icon.
                            int previousPosition = mPlayingPosition;
                            // If the player is still playing when the file arrives, it is stopped
                            // and the new file is started.
                            if (mMediaPlayerUtils.isPlaying()) {
                                mMediaPlayerUtils.stop();
                            }
                            mMediaPlayerUtils.setFilePlay(new File(result));
                            mMediaPlayerUtils.start();
                            // The position is read when the download finishes, so it reflects the
                            // row's current place in the list.
                            mPlayingPosition = holder.getAdapterPosition();
                            if (previousPosition >= 0) {
                                notifyItemChanged(previousPosition, VOICE_PLAYER_PAYLOAD);
                            }
                            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
                        }

                        @Override
                        public void onLoadError(Exception e) {
                            // A failed download only shows a toast; the playing position is left
                            // unchanged.
                            ToastUtil.showError(e.getMessage());
                        }

                        @Override
                        public void onDownLoading(String progress) {

                        }
                    });
        });
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A playback payload redraws only the icon and animation, without reloading images or
        // text; any other refresh runs a full bind.
        if (payloads.contains(VOICE_PLAYER_PAYLOAD)) {
            handleVoicePlayAnimation(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void handleVoicePlayAnimation(BaseViewHolder holder, int position) {
        LottieAnimationView lv_play_apply = holder.getView(R.id.lv_play_apply);
        // The pause icon and a looping animation are shown only when the player is playing and
        // this row owns playback.
        if (mMediaPlayerUtils.isPlaying() && mPlayingPosition == position) {
            holder.setImageResource(R.id.iv_play_type, R.drawable.team_common_voice_pause);
            lv_play_apply.loop(true);
            lv_play_apply.playAnimation();
        } else {
            holder.setImageResource(R.id.iv_play_type, R.drawable.team_common_voice_play);
            // The animation is stopped and rewound to frame 0 only when it is running, so idle
            // rows are left alone.
            if (lv_play_apply.isAnimating()) {
                lv_play_apply.loop(false);
                lv_play_apply.pauseAnimation();
                lv_play_apply.setProgress(0f);
            }
        }
    }

    private void resetVoicePlayingPosition() {
        mPlayingPosition = -1;
    }

    public void select(int position) {
        // Works like the same method in AdmItemAdapter: the old current index becomes the last
        // one, and both rows are redrawn unless the index is -1.
        lastSelIndex = new Integer(curSelIndex);
        curSelIndex = position;
        if (lastSelIndex != -1) notifyItemChanged(lastSelIndex);
        if (curSelIndex != -1) notifyItemChanged(curSelIndex);
    }
}
