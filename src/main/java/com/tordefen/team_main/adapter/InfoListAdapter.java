/*
 * Shows a chat-style message list in a RecyclerView, placing each InfoListBean on the left or
 * right by its type. getItemViewType maps the bean type to one of two view types.
 * onCreateViewHolder inflates the matching left or right row layout, and onBindViewHolder sets the
 * message content into that row's text view. The list is used as given, not copied.
 */
package com.tordefen.team_main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.bean.InfoListBean;
import com.tordefen.team_main.R;

import java.util.ArrayList;

public class InfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InfoListBean> infoListBeans;


    public InfoListAdapter(ArrayList<InfoListBean> infoListBeans) {

        this.infoListBeans = infoListBeans;

    }

    @Override
    public int getItemViewType(int position) {
        //通过getItemViewType判断左右
        if (infoListBeans.get(position).getType() == 1) {
            return ITEM_RIGHT;
        } else {
            return ITEM_LEFT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_LEFT gets the right-side layout, matching the two values
        // getItemViewType returns.
        if (viewType == ITEM_LEFT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_msgleft_item, parent, false);
            return new LeftViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_msgright_item, parent, false);
            return new RightViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A holder that is not a LeftViewHolder is cast to RightViewHolder, which holds because
        // onCreateViewHolder only creates these two kinds.
        if (holder instanceof LeftViewHolder) {
            ((LeftViewHolder) holder).callUpTv.setText(infoListBeans.get(position).getContent());
        } else {
            ((RightViewHolder) holder).answerUptTv.setText(infoListBeans.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return infoListBeans == null ? 0 : infoListBeans.size();
    }


    /**
     * 左侧ViewHolder
     */
    static class LeftViewHolder extends RecyclerView.ViewHolder {
        private final TextView callUpTv;

        public LeftViewHolder(View view) {
            super(view);

            callUpTv = (TextView) view.findViewById(R.id.call_up_tv);

        }
    }

    /**
     * 右侧ViewHolder
     */
    static class RightViewHolder extends RecyclerView.ViewHolder {

        private final TextView answerUptTv;

        public RightViewHolder(View view) {
            super(view);

            answerUptTv = (TextView) view.findViewById(R.id.answer_up_tv);

        }
    }

    public static final int ITEM_LEFT = 1;
    public static final int ITEM_RIGHT = 2;

}
