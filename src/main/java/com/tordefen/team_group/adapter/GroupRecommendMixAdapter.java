/*
 * Binds recommended group-mix cards to a list and plays each card's voice clip through one shared
 * MediaPlayerUtils. The adapter tracks the single playing row in mPlayingPosition. Clicking a
 * voice area stops any current clip, fetches the audio through FileDownLoadCacheManager (or its
 * cache), starts it and records the row. The player's pause, stop and reset callbacks all call
 * onPause, which redraws that row and clears the position. Partial binds that carry
 * VOICE_RECOMMEND_PLAYER_PAYLOAD redraw only the play icon and the Lottie animation, not the whole
 * card.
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
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_group.R;
import com.tordefen.team_group.bean.GroupRecommendMixBean;

import java.io.File;
import java.util.List;

public class GroupRecommendMixAdapter extends BaseQuickAdapter<GroupRecommendMixBean, BaseViewHolder> {

    /**
     * Player passed in by the caller. The constructor calls a method on it straight away, so it
     * must be non-null when the adapter is built.
     */
    MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Adapter position of the row whose clip is playing, or -1 when no clip is playing. It is
     * compared with getAdapterPosition and passed to notifyItemChanged, so it counts header rows.
     */
    int mPlayingPosition = -1;
    /**
     * Payload marker that tells onBindViewHolder to redraw only the voice controls.
     */
    private final String VOICE_RECOMMEND_PLAYER_PAYLOAD = "voiceRecommendPlayerPayload";

    public GroupRecommendMixAdapter(List<GroupRecommendMixBean> data,
                                    MediaPlayerUtils mediaPlayerUtils) {
        super(R.layout.item_group_recommend_mix, data);
        mMediaPlayerUtils = mediaPlayerUtils;
        // Pause, stop and reset all go through onPause, so the playing row returns to its idle
        // look whatever ended playback. The prepared and start callbacks only log.
        mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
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
                onPause();
            }

            @Override
            public void stop() {
                LogUtil.d("MediaPlayer=====stop");
                onPause();
            }

            @Override
            public void reset() {
                onPause();
                LogUtil.d("MediaPlayer=====reset");
            }
        });
    }

    /**
     * Refreshes the tracked row with the voice payload, so handleVoiceAnimation finds the player
     * idle and shows the play icon, then clears the position. When no row is tracked (-1), only
     * the reset runs.
     */
    public void onPause() {
        LogUtil.d("推荐adapter---onPause===mPlayingPosition=" +
                mPlayingPosition);
        if (mPlayingPosition >= 0) {
            notifyItemChanged(mPlayingPosition, VOICE_RECOMMEND_PLAYER_PAYLOAD);
        }

        resetPlayingPosition();
    }

    /**
     * Removes the item at pos and keeps mPlayingPosition on the same clip. Removing the playing
     * row stops the player first. A pos at or beyond the data size returns after that check, with
     * nothing removed.
     */
    public void refreshItemRemoved(int pos) {
        if (currentIsPlaying(pos)) {
            stopVoicePlayer();
            onPause();
        }
        if (pos >= getData().size()) {
            return;
        }
        notifyItemRemoved(pos);
        getData().remove(pos);

        // A removal before the playing row shifts it down by one, e.g. playing at 5 and removing 2
        // leaves 4.
        if (mPlayingPosition > pos) {
            mPlayingPosition--;
        } else if (mPlayingPosition == pos) {
            resetPlayingPosition();
        }
        LogUtil.d(getData() + ",dataSize=" + getData().size());
    }

    private boolean currentIsPlaying(int position) {
        return mPlayingPosition == position;
    }

    /**
     * Stops the shared player only while it reports playing, and does nothing when no player was
     * supplied.
     */
    private void stopVoicePlayer() {
        if (mMediaPlayerUtils != null &&
                mMediaPlayerUtils.isPlaying()) {
            mMediaPlayerUtils.stop();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRecommendMixBean item) {
        // Fills one card with the topic-tagged intro, the optional voice controls, the apply
        // button and the group header.
        TextView mTopicDesc = helper.getView(R.id.tv_recommend_topic_desc);

        // The topic content is wrapped in '#' marks. When the topic or its content is missing, the
        // tag is an empty string and the intro shows without a tag.
        String mTopicStr = item.getBlendTopic() != null &&
                !TextUtils.isEmpty(item.getBlendTopic().getContent()) ? "#" +
                item.getBlendTopic().getContent() + "#" : "";
        String mIntro = item.getIntro();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mTopicStr + mIntro);
        // Only the tag range [0, tag length) is coloured, so an empty tag colours nothing. For
        // topic "music" and intro "hi", the text is "#music#hi" and characters 0 to 6 are
        // coloured.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_db8c58)), 0, mTopicStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTopicDesc.setText(spannableStringBuilder);

        // getAudioUrl returns an empty or null value unchanged when no path is stored, so this
        // check skips the voice wiring for cards without audio.
        if (!TextUtils.isEmpty(item.getAudioUrl())) {
            // The duration is followed by a double-prime sign, e.g. 12 is shown as 12″.
            helper.setText(R.id.tv_recommend_voice_time, item.getAudioDuration() + "″");
            handleVoicePlayer(helper, item);
            // The animation state is set again on every full bind, so a recycled holder does not
            // keep another row's playing look.
            handleVoiceAnimation(helper, helper.getAdapterPosition());
        }
        // The whole voice area is hidden when there is no audio URL.
        helper.setGone(R.id.cl_recommend_voice_layout, !TextUtils.isEmpty(item.getAudioUrl()));
        // Apply and avatar clicks reach the caller through the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_recommend_apply_mix);
        if (item.getGroupInfo() != null) {
            RoundedImageView headView = helper.getView(R.id.iv_recommend_group_avatar);
            GrideUtils.getInstance().loadImageAvatarGroup(item.getGroupInfo().getAvatar(), headView);
            helper.setText(R.id.tv_recommend_groupName, item.getGroupInfo().getGroupName());
        }
        helper.addOnClickListener(R.id.iv_recommend_group_avatar);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.contains(VOICE_RECOMMEND_PLAYER_PAYLOAD)) {
            //播放
            LogUtil.d("payload===position="+position);
            handleVoiceAnimation(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * 处理声音播放动画
     *
     * @param helper
     * @param position
     */
    private void handleVoiceAnimation(BaseViewHolder helper, int position) {
        // Shows the pause icon and loops the animation only when the player is playing and
        // position is the tracked row. Otherwise it shows the play icon and, if the animation is
        // running, stops the loop, pauses it and rewinds it to progress 0.
        LottieAnimationView playerView = helper.getView(R.id.lav_recommend_voice_anim);

        LogUtil.d(
                "voiceHandlePayLoad---mPlayingPosition=" + mPlayingPosition);
        if (mMediaPlayerUtils.isPlaying() && mPlayingPosition == position) {
            helper.setImageResource(R.id.iv_recommend_voice_player, R.drawable.team_common_voice_pause);
            playerView.loop(true);
            playerView.playAnimation();
        } else {
            helper.setImageResource(R.id.iv_recommend_voice_player, R.drawable.team_common_voice_play);
            if (playerView.isAnimating()) {
                playerView.loop(false);
                playerView.pauseAnimation();
                playerView.setProgress(0);
            }
        }
    }


    /**
     * 处理声音播放
     *
     * @param helper
     * @param item
     */
    private void handleVoicePlayer(BaseViewHolder helper, GroupRecommendMixBean item) {
        // The handler reads getAdapterPosition when the click happens, not when the row was bound,
        // so it still matches mPlayingPosition after rows shift.
        helper.setOnClickListener(R.id.cl_recommend_voice_layout, view -> {
            String fullUrl = item.getAudioUrl();
            // Clicking the playing row while audio runs stops it, redraws the row, clears the
            // position and returns. If the row is still tracked but playback has already ended,
            // control falls through and the clip is fetched and played again.
            if (mPlayingPosition == helper.getAdapterPosition()) {
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                    notifyItemChanged(mPlayingPosition, VOICE_RECOMMEND_PLAYER_PAYLOAD);
                    resetPlayingPosition();
                    return;
                }
            } else {
                // Clicking a different row stops any clip, redraws the previously tracked row and
                // clears the position before the new download starts.
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                }
                notifyItemChanged(mPlayingPosition, VOICE_RECOMMEND_PLAYER_PAYLOAD);
                resetPlayingPosition();
            }
            // The cache file name is the last path segment of the URL, e.g. a/b/c.mp3 is cached as
            // c.mp3. For a URL with no slash, lastIndexOf gives -1, so the whole string is used.
            FileDownLoadCacheManager.downloadWithCache(fullUrl,
                    Const.getGroupMixVoiceCacheDir(mContext),
                    fullUrl.substring(fullUrl.lastIndexOf("/") + 1),
                    new FileDownLoadCacheManager.Callback() {
                        @Override
                        public void onLoadSuccess(String filePath, boolean fromCache) {
                            // If audio is already playing when the file arrives, it is stopped and
                            // this file is started in its place.
                            if (mMediaPlayerUtils.isPlaying()) {
                                mMediaPlayerUtils.stop();
                            }
                            mMediaPlayerUtils.setFilePlay(new File(filePath));
                            mMediaPlayerUtils.start();
                            // The position is looked up from the item when the callback fires, since
                            // rows may have moved or the holder been reused during the download.
                            int index = getData().indexOf(item);
                            // Header rows are added so the value matches adapter positions, e.g.
                            // data index 2 with one header gives 3. If the item has left the list,
                            // the position is -1.
                            mPlayingPosition = index >= 0 ? index + getHeaderLayoutCount() : -1;
                            notifyItemChanged(mPlayingPosition, VOICE_RECOMMEND_PLAYER_PAYLOAD);
                        }

                        @Override
                        public void onLoadError(Exception e) {
                            // A failed download only shows an error toast and changes no playback
                            // state here.
                            ToastUtil.showError("无效url");
                        }

                        @Override
                        public void onDownLoading(String filePath) {
                        }
                    });
        });
    }

    private void resetPlayingPosition() {
        mPlayingPosition = -1;
    }
}
