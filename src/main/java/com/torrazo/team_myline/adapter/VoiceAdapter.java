/*
 * Lists a post's voice clips, each with a duration, a play checkbox and an animated GIF. Checking
 * a box plays the clip through the MP3Player singleton and unchecks the row that was playing
 * before, which playingHolder tracks. Each play replaces the player's completion callback, so only
 * the latest row reacts to start and finish.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.MySelfDynamicBean;
import com.almevan.team_common.util.MP3Player;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * <pre>
 *     @desc   :   动态声音
 * </pre>
 */
public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.ViewHolder> {
    private List<MySelfDynamicBean.MediumVosDTO> mediumVos;


    public void setMediumVos(List<MySelfDynamicBean.MediumVosDTO> mediumVos) {
        this.mediumVos = mediumVos;
        notifyDataSetChanged();
    }

    private Context context;
    /**
     * The holder whose box was checked last; null until the first play.
     */
    private ViewHolder playingHolder;

    public VoiceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_dynamis_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Shows the raw duration followed by the marks, so 12 gives 12‘’.
        holder.tvDuration.setText(mediumVos.get(position).getDuration() + "‘’");
        // The cast assumes the layout's GifImageView holds a GifDrawable. The animation is stopped
        // and the box cleared so a recycled row starts still.
        GifDrawable gifDrawable = (GifDrawable) holder.giv.getDrawable();
        gifDrawable.stop();
        // The listener is removed before the reset so that unchecking here does not call
        // MP3Player.stop().
        holder.cbPlay.setOnCheckedChangeListener(null);
        holder.cbPlay.setChecked(false);
        holder.cbPlay.setOnCheckedChangeListener((compoundButton, isPlaying) -> {
            if (isPlaying) {
                // Unchecking the old row fires that row's listener, which stops the player before
                // this row starts.
                if (playingHolder != null && playingHolder != holder) {
                    ((GifDrawable) playingHolder.giv.getDrawable()).stop();
                    playingHolder.cbPlay.setChecked(false);
                }
                playingHolder = holder;
                // position is the bind-time index captured by the lambda.
                MP3Player.getInstance(context)
                        .play(TeamCommonUtil.getFullImageUrl(mediumVos.get(position).getMediumUrl()), false);
                MP3Player.getInstance(context).setOnCompletion(new MP3Player.onCompletion() {
                    @Override
                    public void completion() {
                        // Unchecking here also runs the else branch, which calls stop() on the
                        // player.
                        holder.cbPlay.setChecked(false);
                        gifDrawable.stop();
                    }

                    @Override
                    public void playing() {
                        // The GIF animates only once the player reports that it is playing.
                        gifDrawable.start();
                    }
                });
            } else {
                MP3Player.getInstance(context).stop();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mediumVos == null ? 0 : mediumVos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDuration;
        final CheckBox cbPlay;
        private final GifImageView giv;

        public ViewHolder(View inflate) {
            super(inflate);
            this.tvDuration = inflate.findViewById(R.id.tv_duration);
            this.cbPlay = inflate.findViewById(R.id.cb_play);
            this.giv = inflate.findViewById(R.id.giv);
        }
    }
}
