/*
 * Shows a list of comment beans in a RecyclerView, each row with avatar, nickname, time, text and
 * a like checkbox whose text is a count. Binding sets each bean's selected flag from whether it
 * carries a praise object. A tap on the checkbox flips that flag, rewrites the count locally and
 * reports the row position through the onClickLike listener. The list is kept by reference;
 * setData swaps it and refreshes every row.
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
import com.almevan.team_common.bean.MineCommentBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.ExpandRoundImageView;

import java.util.List;

public class MineCommentAdapter extends RecyclerView.Adapter<MineCommentAdapter.ViewHolder> {

    /**
     * Stays null until setData is called; getItemCount treats null as an empty list.
     */
    private List<MineCommentBean> data;
    private Context context;

    public MineCommentAdapter(Context context) {
        this.context = context;

    }

    public List<MineCommentBean> getData() {
        return data;
    }

    public void setData(List<MineCommentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The selected flag is rebuilt from the praise object on every bind, so a local toggle
        // from a tap is replaced the next time the row is bound unless the bean's praise object
        // changes too.
        MineCommentBean.CommentPraiseVoDTO objects = data.get(position).getCommentPraiseVo();

        if (objects != null){
            data.get(position).setSelect(true);
        }else {
            data.get(position).setSelect(false);
        }

        holder.cbLikeNum.setChecked(data.get(position).isSelect());

        holder.cbLikeNum.setChecked(data.get(position).isSelect());

        // The first label is the raw praiseAmount; the click handler adjusts the count relative to
        // this same value, not to the label's current text.
        holder.cbLikeNum.setText(String.valueOf(data.get(position).getPraiseAmount()));
        //头像
        GrideUtils.getInstance().loadImageAvatar(
                TeamCommonUtil.getFullImageUrl(data.get(position).getUserVo().getAvatar()),
                holder.ivCommentAvatar);
        //时间
        holder.tvCommentTime.setText(data.get(position).getCreateTime());
        //评论
        holder.tvCommentContent.setText(data.get(position).getMessage());
        //昵称
        holder.tvCommentNickName.setText(data.get(position).getUserVo().getNickname());

        // The listener keeps the position from bind time and reads the bean at that index on each
        // tap.
        holder.cbLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.get(position).isSelect()) {
                    data.get(position).setSelect(false);

                    // The label is relative to the received like state: with praiseAmount 5,
                    // unliking a received like shows 4 and liking an unliked comment shows 6. A
                    // count of 0 stays 0 instead of showing -1.
                    holder.cbLikeNum.setText(String.valueOf(data.get(position).getCommentPraiseVo() == null ? data.get(position).getPraiseAmount() : (data.get(position).getPraiseAmount() != 0 ? data.get(position).getPraiseAmount() - 1 : 0)));
                } else {
                    data.get(position).setSelect(true);
                    // For example, with praiseAmount 5, liking a comment with no praise object
                    // shows 6. Re-liking one whose received like was just removed shows 5 again.
                    holder.cbLikeNum.setText(String.valueOf(data.get(position).getCommentPraiseVo() != null ? data.get(position).getPraiseAmount() : data.get(position).getPraiseAmount() + 1));

                }
                // The CheckBox has already toggled itself on click; setting it from the flag keeps
                // the box and the bean in step.
                holder.cbLikeNum.setChecked(data.get(position).isSelect());

                // The flag is changed before this call, so a listener can read isSelect at that
                // position to tell a like from an unlike.
                if (onClickLike != null) {
                    onClickLike.onClick(position);
                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    onClickLike onClickLike;

    public MineCommentAdapter.onClickLike getOnClickLike() {
        return onClickLike;
    }

    public void setOnClickLike(MineCommentAdapter.onClickLike onClickLike) {
        this.onClickLike = onClickLike;
    }

    /**
     * The only callback is the row position; the listener looks the bean up in getData itself.
     */
    public interface onClickLike {
        void onClick(int position);
    }


    /**
     * Looks up the five row views once, when the holder is created, so binding does no view
     * searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ExpandRoundImageView ivCommentAvatar;
        private final TextView tvCommentNickName;
        private final CheckBox cbLikeNum;
        private final TextView tvCommentTime;
        private final TextView tvCommentContent;

        public ViewHolder(View view) {
            super(view);

            ivCommentAvatar = (ExpandRoundImageView) view.findViewById(R.id.iv_comment_avatar);
            tvCommentNickName = (TextView) view.findViewById(R.id.tv_comment_nick_name);
            cbLikeNum = (CheckBox) view.findViewById(R.id.cb_like_num);
            tvCommentTime = (TextView) view.findViewById(R.id.tv_comment_time);
            tvCommentContent = (TextView) view.findViewById(R.id.tv_comment_content);

        }
    }
}
