/*
 * Shows friends as a row of avatars in a RecyclerView, one item_friend_small item per FriendBean,
 * loading each face URL through GrideUtils. The adapter keeps the list it was given rather than a
 * copy, so the caller's later changes show up once the adapter is notified.
 */
package com.tordefen.team_message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.bean.FriendBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.widget.ExpandRoundImageView;
import com.tordefen.team_message.R;

import java.util.ArrayList;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    private Context context;
    private ArrayList<FriendBean> list;

    public FriendAdapter(Context context, ArrayList<FriendBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend_small, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the avatar is bound. A null list never reaches here, because getItemCount reports
        // zero items for it.
        GrideUtils.getInstance().loadImage(context, list.get(position).getFaceUrl(), holder.ivFriendAvatar);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ExpandRoundImageView ivFriendAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The avatar view is looked up once per holder, so binding does not search the layout
            // again.
            ivFriendAvatar = itemView.findViewById(R.id.iv_friend_avatar);
        }
    }
}
