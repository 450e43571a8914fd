/*
 * Lists upcoming mix tasks and plays each task's voice clip through one shared MediaPlayerUtils.
 * mPlayingPosition records which row is playing. A click on a row's voice area downloads the clip
 * through a file cache and starts it. The player's pause, stop and reset callbacks clear that
 * position. Rows are refreshed with the VOICE_PLAYER_PAYLOAD partial update, which redraws only
 * the play icon and the Lottie animation.
 */
package com.tordefen.team_group.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.util.Const;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_group.R;
import com.tordefen.team_group.bean.GroupNextMixBean;

import java.io.File;
import java.util.List;

/**
 * 下一个混音任务 列表
 */
public class GroupNextMixAdapter extends BaseQuickAdapter<GroupNextMixBean, BaseViewHolder> {


    /**
     * -1 means no row is playing; onPause and the stop on the same row both set it back to -1.
     */
    int mPlayingPosition = -1;  //当前播放下标

    MediaPlayerUtils mMediaPlayerUtils;
    private final String VOICE_PLAYER_PAYLOAD = "voicePlayerPayload";

    public GroupNextMixAdapter(MediaPlayerUtils mediaPlayerUtils) {
        super(R.layout.item_group_next_mix);
        this.mMediaPlayerUtils = mediaPlayerUtils;
        // Registering this listener lets the adapter redraw the playing row as idle whenever the
        // player itself pauses, stops or resets.
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {

            @Override
            public void prepared() {
                LogUtil.d("MediaPlayer=====prepared");
            }

            @Override
            public void start() {
                LogUtil.d("MediaPlayer=====start");
            }


            @Override
            public void pause() {
                LogUtil.d("MediaPlayer=====pause");
                GroupNextMixAdapter.this.onPause();
            }

            @Override
            public void stop() {
                LogUtil.d("MediaPlayer=====stop");
                GroupNextMixAdapter.this.onPause();
            }

            @Override
            public void reset() {
                GroupNextMixAdapter.this.onPause();
                LogUtil.d("MediaPlayer=====reset");
            }

        });

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupNextMixBean item) {
        TextView tvTopicDesc = helper.getView(R.id.tv_topic_desc);
        String topicDesc = item.getIntro();
        // Joining with an empty string turns a null intro into the text "null" instead of
        // throwing.
        SpannableStringBuilder builder = new SpannableStringBuilder("" + topicDesc);
        ForegroundColorSpan descSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_db8c58));
        // The span runs from 0 to 0, so it colours no characters.
        builder.setSpan(descSpan, 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTopicDesc.setText(builder);
        // With setGone, true keeps the voice block visible, so rows without an audio URL collapse
        // it.
        helper.setGone(R.id.cl_voice_layout, TextUtils.isEmpty(item.getAudioUrl()) ? false : true);
        if (!TextUtils.isEmpty(item.getAudioUrl())) {
            helper.setText(R.id.tv_voice_time, item.getAudioDuration() + "\u2032\u2032");
            //播放语音
            handleVoicePlayer(helper, item.getAudioUrl());
            // Rebinding with the current position lets a scrolled-back row show the playing state
            // if it is the recorded row.
            handleVoicePlayAnimation(helper, helper.getAdapterPosition());
        }
        //模特
        helper.setVisible(R.id.tv_model_flag, item.getOnlooker() == 0);

        //交融时间设置
        try {
            // If formatting throws, the time text shows the label only.
            String mixTime = DateFormatUtils.transFormatYMDHM(item.getBlendTime());
            helper.setText(R.id.tv_next_mix_time, "交融时间：" + mixTime);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_next_mix_time, "交融时间：");
        }

        //团体头像设置
        RoundedImageView civGroupAvatar = helper.getView(R.id.iv_group_next_mix_avatar);
        // getGroupInfo() is dereferenced without a check, so every bean must carry group info.
        GrideUtils.getInstance().loadImageAvatarGroup(item.getGroupInfo().getAvatar(), civGroupAvatar);
        //团体名称设置
        helper.setText(R.id.tv_group_next_mix_groupName, item.getGroupInfo().getGroupName());
        //团体头像点击事件
        helper.addOnClickListener(R.id.iv_group_next_mix_avatar);
    }

    /**
     * Notifies with the old index before clearing it, so the right row is redrawn idle; does
     * nothing when no row is playing.
     */
    public void onPause() {
        if (mPlayingPosition >= 0) {
            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
            resetVoicePlayingPosition();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A payload-only update redraws just the voice icon and animation; any other update runs
        // the full bind through convert.
        if (payloads.contains(VOICE_PLAYER_PAYLOAD)) {
            handleVoicePlayAnimation(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void handleVoicePlayAnimation(BaseViewHolder helper, int position) {
        LottieAnimationView lottieAnimationView = helper.getView(R.id.lav_voice_anim);
        // Only the recorded row, and only while audio is playing, shows pause and a looping
        // animation; e.g. with row 2 playing, row 5 shows the play icon.
        if (mMediaPlayerUtils.isPlaying() && mPlayingPosition == position) {
            helper.setImageResource(R.id.iv_voice_player, R.drawable.team_common_voice_pause);
            lottieAnimationView.loop(true);
            //开始执行动画
            lottieAnimationView.playAnimation();
        } else {
            helper.setImageResource(R.id.iv_voice_player, R.drawable.team_common_voice_play);
            if (lottieAnimationView.isAnimating()) {
                //停止执行动画
                lottieAnimationView.loop(false);//要先设置静止
                lottieAnimationView.pauseAnimation();
                lottieAnimationView.setProgress(0f);//进度到最初状态
            }
        }
    }

    private void handleVoicePlayer(BaseViewHolder helper, String voiceUrl) {
        helper.setOnClickListener(R.id.cl_voice_layout, v -> {
            // A click on the playing row stops it and returns. A click on any other row stops the
            // current audio and falls through to load the new clip. If this row is recorded but
            // the player has already stopped, the click also falls through and the clip plays
            // again.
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

            // Read when the click happens and captured before the asynchronous download, so the
            // callback marks the clicked row even if the list shifts meanwhile.
            final int clickPosition = helper.getAdapterPosition();
            // The cache file name is the URL's last path segment; e.g. a URL ending in /a/clip.mp3
            // is cached as clip.mp3, and a URL with no slash keeps its whole text.
            FileDownLoadCacheManager.downloadWithCache(voiceUrl, Const.getGroupMixVoiceCacheDir(mContext),
                    voiceUrl.substring(voiceUrl.lastIndexOf("/") + 1), new FileDownLoadCacheManager.Callback() {
                        @Override
                        public void onLoadSuccess(String cachePath, boolean fromCache) {
                            int oldPosition;
                            // The previous index is kept so that both the old row and the new row
                            // can be redrawn after mPlayingPosition changes.
                            oldPosition = mPlayingPosition;
                            // Audio that started meanwhile is stopped and this file plays instead.
                            if (mMediaPlayerUtils.isPlaying()) {
                                mMediaPlayerUtils.stop();
                            }
                            mMediaPlayerUtils.setFilePlay(new File(cachePath));
                            mMediaPlayerUtils.start();
                            mPlayingPosition = clickPosition;
                            //更新旧播放对象的动画状态
                            if (oldPosition >= 0) {
                                notifyItemChanged(oldPosition, VOICE_PLAYER_PAYLOAD);
                            }

                            //更新新播放对象的动画状态
                            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
                        }

                        @Override
                        public void onLoadError(Exception e) {
                            // A failed download only shows a toast and leaves mPlayingPosition
                            // unchanged.
                            ToastUtil.showError(e.getMessage());
                        }

                        @Override
                        public void onDownLoading(String progress) {

                        }
                    });
        });
    }

    private void resetVoicePlayingPosition() {
        mPlayingPosition = -1;

    }
}
