/*
 * Shows saved login accounts with an avatar, nickname and a checkbox, and tracks which account is
 * current through userId. Binding marks the row whose id equals userId as selected in its
 * LoginBean. Tapping a different account notifies the onClick listener, then moves userId and the
 * selection to that account and redraws every row. setList replaces the data; setSelectUserId
 * changes the current account from outside.
 */
package com.tordefen.team_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_main.R;

import java.util.List;

public class SwitchAccountAdapter extends RecyclerView.Adapter<SwitchAccountAdapter.ViewHolder> {
    private List<LoginBean> mList;
    private Context context;
    /**
     * Id of the account treated as current. It decides which bean gets marked selected during
     * binding and which row ignores taps.
     */
    private long userId;
    onClick onClick;


    /**
     * The list is held by reference, and selection flags are written into its LoginBean objects.
     */
    public void setList(List<LoginBean> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    public SwitchAccountAdapter(Context context, long userId) {
        this.context = context;
        this.userId = userId;

    }

    @Override
    public SwitchAccountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchAccountAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_account_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SwitchAccountAdapter.ViewHolder holder, int position) {


        // Binding only ever sets a flag to true. Clearing old flags is left to the click handler
        // and setSelectUserId.
        if (userId == mList.get(position).getId()) {
            mList.get(position).setSelect(true);
            holder.ivSelect.setChecked(mList.get(position).isSelect());

        }
        holder.ivSelect.setChecked(mList.get(position).isSelect());
        holder.itemView.setOnClickListener(view -> {
            // With no onClick listener set, taps do nothing at all, and the selection does not
            // move.
            if (onClick != null) {
                // Tapping the current account is ignored, so the listener fires only on a real
                // switch.
                if (mList.get(position).getId() == userId) {
                    return;
                }
                // The listener runs before userId and the flags change, so it sees the old
                // selection still in place.
                onClick.onclick(mList.get(position));
                userId = mList.get(position).getId();
                // All flags are cleared before the tapped account is marked, leaving exactly one
                // selected row. notifyDataSetChanged then redraws every checkbox.
                for (LoginBean li : mList
                ) {
                    li.setSelect(false);

                }
                mList.get(position).setSelect(true);
                notifyDataSetChanged();
            }

        });
        holder.tvNickName.setText(mList.get(position).getNickname());
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(mList.get(position).getAvatar()), holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView ivAvatar;
        private final TextView tvNickName;
        private final CheckBox ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            ivSelect = itemView.findViewById(R.id.iv_select);

        }
    }

    /**
     * Iterates mList, so setList must have been called with a non-null list first. Flags are only
     * cleared here; the next bind re-marks the row whose id matches the new userId.
     */
    public void setSelectUserId(long userId) {

        for (LoginBean li : mList
        ) {
            li.setSelect(false);

        }
        this.userId = userId;

        notifyDataSetChanged();

    }

    public onClick getOnClick() {
        return onClick;
    }

    public void setOnClick(onClick onclick) {
        this.onClick = onclick;
    }

    public interface onClick {
        void onclick(LoginBean li);
    }
}
