/*
 * Binds each DynamicHotBean into an item_query_other_info row: send time, message, an optional
 * image and an optional voice clip, plus like, comment and share counts. The MediaPlayerUtils
 * given to the constructor is shared by every row, and mPlayingPosition records which adapter
 * position owns current playback, with -1 meaning none. Tapping a voice row downloads the clip or
 * reuses a cached copy, starts playback and refreshes the old and new rows with
 * VOICE_PLAYER_PAYLOAD, so onBindViewHolder redraws only the play icon and animation rather than
 * the whole row. Pause, stop and reset events from the player clear the playing row through
 * onPause.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minlukj.mediaplaylib.MediaPlayFunctionListener;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.util.Const;
import com.almevan.team_common.util.RoundTransform;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_leisurely.R;

import java.io.File;
import java.util.List;

public class QueryOtherInfoAdapter extends BaseQuickAdapter<DynamicHotBean, BaseViewHolder> {
    /**
     * Selection bookkeeping for select(); -1 means no row is selected.
     */
    private Integer curSelIndex = -1, lastSelIndex = -1;
    /**
     * Adapter position of the row whose clip is playing, or -1; handleVoicePlayAnimation compares
     * it with the bound position to decide which row animates.
     */
    int mPlayingPosition = -1;
    MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Partial-update payload: rows notified with it refresh only the play icon and the Lottie
     * animation.
     */
    private final String VOICE_PLAYER_PAYLOAD = "voicePlayerPayload";
    /**
     * Payload a caller can pass to notifyItemChanged so that only the like icon and count are
     * redrawn, through handlePraiseType.
     */
    private final String PRAISE_TYPE = "PraiseType";
    public QueryOtherInfoAdapter(MediaPlayerUtils mediaPlayerUtils) {
        super(R.layout.item_query_other_info);
        this.mMediaPlayerUtils = mediaPlayerUtils;
        // Pause, stop and reset all end the playing state of a row, while start and prepared need
        // no UI change.
        mediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void start() {

            }

            @Override
            public void pause() {
                QueryOtherInfoAdapter.this.onPause();
            }

            @Override
            public void stop() {
                QueryOtherInfoAdapter.this.onPause();
            }

            @Override
            public void reset() {
                QueryOtherInfoAdapter.this.onPause();
            }

            @Override
            public void prepared() {

            }
        });
    }
    /**
     * Redraws the playing row as idle and then forgets it; when no row is playing it does nothing,
     * so later calls after the first have no effect.
     */
    public void onPause() {
        if (mPlayingPosition >= 0) {
            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
            resetVoicePlayingPosition();
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, DynamicHotBean item) {
                if (item != null) {
                    if (item.getCreateTime() != null) {
                        helper.setText(R.id.tv_sent_time, item.getCreateTime());
                    }
                    if (item.getMessage() != null) {
                        helper.setText(R.id.tv_sent_info, item.getMessage());
                    }
                    List<DynamicHotBean.MediumVo> mediumVos = item.getMediumVos();
                    ImageView iv_mediumVos = helper.getView(R.id.iv_mediumVos);
                    // Rounds the image corners to 10dp, converted to pixels for the current screen
                    // density.
                    RoundTransform roundTransform = new RoundTransform(mContext, RoundTransform.dip2px(mContext, 10));
                    if (mediumVos != null) {
                        // Both media views start hidden, and the branches below show only what the
                        // media list holds, which also hides views left visible by a recycled row;
                        // an empty list leaves both hidden.
                        helper.setGone(R.id.iv_mediumVos, false);
                        helper.setGone(R.id.cy_play_apply, false);
                        if (mediumVos.size() == 1) {
                            // A single type-1 entry shows only the image, loaded from the
                            // app.ossEndpoint system property prefix (or its default) followed by
                            // the entry's relative URL.
                            if (mediumVos.get(0).getType() == 1) {
                                helper.setGone(R.id.cy_play_apply, false);
                                helper.setGone(R.id.iv_mediumVos, true);
                                Glide.with(mContext).load(System.getProperty("app.ossEndpoint", "https://media.example/") + mediumVos.get(0).getUrl())
                                        .transform(roundTransform).dontAnimate()
                                        .into(iv_mediumVos);
                            } else if (mediumVos.get(0).getType()== 3) {
                                // A single type-3 entry shows only the voice player, and its click
                                // handler is wired only when the URL is non-empty.
                                helper.setGone(R.id.cy_play_apply, true);
                                helper.setGone(R.id.iv_mediumVos, false);

                                if (!TextUtils.isEmpty(mediumVos.get(0).getUrl())) {
                                    if (mediumVos.get(0).getDuration() > 0) {
                                        // The duration gets a quote-mark suffix, e.g. 12 becomes
                                        // 12‘’; a zero or negative duration leaves whatever text
                                        // the view already had.
                                        helper.setText(R.id.tv_duration_apply, mediumVos.get(0).getDuration() + "‘’");
                                    }
                                    handleVoicePlayer(helper, System.getProperty("app.ossEndpoint", "https://media.example/") + mediumVos.get(0).getUrl());
                                }
                            }
                        } else if (mediumVos.size() > 1) {
                            // With several entries only the first two are examined: a type-1 first
                            // entry shows just its image, and any other combination except the one
                            // below leaves both views hidden.
                            if (mediumVos.get(0).getType()== 1) {
                                helper.setGone(R.id.cy_play_apply, false);
                                helper.setGone(R.id.iv_mediumVos, true);
                                Glide.with(mContext).load(System.getProperty("app.ossEndpoint", "https://media.example/") + mediumVos.get(0).getUrl())
                                        .transform(roundTransform).dontAnimate().into(iv_mediumVos);
                            } else if (mediumVos.get(0).getType() == 3&&mediumVos.get(1).getType() == 1) {
                                // Type 3 followed by type 1 shows both views: the image comes from
                                // the second entry and the voice clip from the first.
                                helper.setGone(R.id.iv_mediumVos, true);
                                helper.setGone(R.id.cy_play_apply, true);
                                Glide.with(mContext).load(System.getProperty("app.ossEndpoint", "https://media.example/") + mediumVos.get(1).getUrl())
                                        .transform(roundTransform).dontAnimate().into(iv_mediumVos);

                                if (!TextUtils.isEmpty(mediumVos.get(0).getUrl())) {
                                    if (mediumVos.get(0).getDuration() > 0) {
                                        helper.setText(R.id.tv_duration_apply, mediumVos.get(0).getDuration() + "‘’");
                                    }
                                    handleVoicePlayer(helper, System.getProperty("app.ossEndpoint", "https://media.example/") + mediumVos.get(0).getUrl());
                                }
                            }
                        }
                    } else {
                        helper.setGone(R.id.iv_mediumVos, false);
                        helper.setGone(R.id.cy_play_apply, false);
                    }
                    // Runs for every row, including rows without voice, so a recycled view does
                    // not keep another row's playing animation.
                    handleVoicePlayAnimation(helper, helper.getAdapterPosition());
                    helper.setImageResource(R.id.cb_like, item.isPraise() ? R.drawable.ic_dynamic_collection_on : R.drawable.ic_dynamic_collection_default);
                    // The counts are turned into strings because the int overload of setText
                    // treats its argument as a string resource id.
                    helper.setText(R.id.tv_like, "" + item.getPraiseAmount());
                    helper.setText(R.id.tv_msg, "" + item.getCommentAmount());
                    helper.setText(R.id.tv_forward, "" + item.getShareAmount());
                    // Taps on these children reach the host through the adapter's item child click
                    // listener.
                    helper.addOnClickListener(R.id.ly_thumbs, R.id.ly_comment, R.id.ly_share, R.id.iv_mediumVos);
                }
    }
    /**
     * Installs the play/stop toggle for one row. The lambda reads helper.getAdapterPosition() at
     * click time, so it uses the row's current position even after items have shifted.
     */
    private void handleVoicePlayer(BaseViewHolder helper, String url) {
        helper.setOnClickListener(R.id.cy_play_apply, v -> {
            // Tapping the row that is already playing stops it, redraws it as idle and returns
            // without loading anything.
            if (mPlayingPosition == helper.getAdapterPosition()) {
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                    notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
                    resetVoicePlayingPosition();
                    return;
                }
            } else {
                // Tapping a different row stops the current clip first; the old row's icon is
                // refreshed later, in onLoadSuccess.
                if (mMediaPlayerUtils != null && mMediaPlayerUtils.isPlaying()) {
                    mMediaPlayerUtils.stop();
                }
            }
            // The cache file name is the URL after its last slash, e.g. .../voice/a1.mp3 gives
            // a1.mp3, so URLs ending in the same name share one cached file.
            FileDownLoadCacheManager.downloadWithCache(url, Const.getGroupMixVoiceCacheDir(mContext),
                    url.substring(url.lastIndexOf("/")+1), new FileDownLoadCacheManager.Callback() {
                        @Override
                        public void onDownLoading(String downLoadPath) {
                        }

                        @Override
                        public void onLoadSuccess(String loadPath, boolean isCache) {
                            // The previous owner is kept so that both it and the new row can be
                            // redrawn once playback has switched.
                            int temp = mPlayingPosition;
                            //暂停播放器
                            if (mMediaPlayerUtils.isPlaying()) {
                                mMediaPlayerUtils.stop();
                            }
                            mMediaPlayerUtils.setFilePlay(new File(loadPath));
                            mMediaPlayerUtils.start();
                            // The position is read when the download finishes, so the clip belongs
                            // to wherever the row sits at that moment.
                            mPlayingPosition = helper.getAdapterPosition();
                            if (temp >= 0) {
                                notifyItemChanged(temp, VOICE_PLAYER_PAYLOAD);
                            }
                            notifyItemChanged(mPlayingPosition, VOICE_PLAYER_PAYLOAD);
                        }

                        @Override
                        public void onLoadError(Exception exception) {
                            // A failed download only shows a toast; mPlayingPosition is left
                            // unchanged.
                            ToastUtil.showError(exception.getMessage());
                        }
                    });

        });
    }

    /**
     * Chooses a partial update by payload: the voice payload refreshes the animation, the praise
     * payload refreshes the like views, and anything else, including an empty payload list, falls
     * back to the full bind, which ends in convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.contains(VOICE_PLAYER_PAYLOAD)) {
            handleVoicePlayAnimation(holder, position);
        } else if (payloads.contains(PRAISE_TYPE)) {
            handlePraiseType(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void handleVoicePlayAnimation(BaseViewHolder holder, int position) {
        LottieAnimationView mAnimationView = holder.getView(R.id.lv_play_apply);
        // A row animates only when the shared player is playing and this position owns it.
        if (mMediaPlayerUtils.isPlaying() && mPlayingPosition == position) {
            holder.setImageResource(R.id.iv_play_type, R.drawable.team_common_voice_pause);
            mAnimationView.loop(true);
            mAnimationView.playAnimation();
        } else {
            holder.setImageResource(R.id.iv_play_type, R.drawable.team_common_voice_play);
            // Only a running animation is stopped and rewound to frame 0; idle views are left as
            // they are.
            if (mAnimationView.isAnimating()) {
                mAnimationView.loop(false);
                mAnimationView.pauseAnimation();
                mAnimationView.setProgress(0);
            }
        }

    }

    /**
     * Reads the bean at this position again, so isPraise and the praise count must already be
     * updated on the item before notifying with PRAISE_TYPE.
     */
    private void handlePraiseType(BaseViewHolder holder, int position) {
        holder.setImageResource(R.id.cb_like, (getItem(position)).isPraise() ? R.drawable.ic_dynamic_collection_on : R.drawable.ic_dynamic_collection_default);
        holder.setText(R.id.tv_like, "" + (getItem(position).getPraiseAmount()));
    }
    private void resetVoicePlayingPosition() {
        mPlayingPosition = -1;
    }

    /**
     * Moves the selection and fully rebinds the previously and newly selected rows; e.g. select(3)
     * then select(5) rebinds rows 3 and 5, while select(-1) redraws only the old row.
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
